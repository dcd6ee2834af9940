// Stand-in for the IDE platform API: only what the plug-ins use.
package com.intellij.openapi.editor;

public interface SelectionModel {
  boolean hasSelection();
  int getSelectionStart();
  int getSelectionEnd();
  void setSelection(int startOffset, int endOffset);
  void removeSelection();
  String getSelectedText();
}
