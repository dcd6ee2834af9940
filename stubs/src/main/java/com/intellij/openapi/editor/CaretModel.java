// Stand-in for the IDE platform API: only what the plug-ins use.
package com.intellij.openapi.editor;

public interface CaretModel {
  int getOffset();
  void moveToOffset(int offset);
}
