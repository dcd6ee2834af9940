// Stand-in for the IDE platform API: only what the plug-ins use.
package com.intellij.openapi.editor;

import com.intellij.openapi.editor.highlighter.EditorHighlighter;
import com.intellij.openapi.project.Project;
import com.intellij.openapi.util.UserDataHolder;

public interface Editor extends UserDataHolder {
  Document getDocument();
  CaretModel getCaretModel();
  SelectionModel getSelectionModel();
  Project getProject();
  EditorHighlighter getHighlighter();
  default boolean isViewer() { return false; }
  /**
   * Gives null here, while the platform's editor declares a non-null Swing component.
   */
  default javax.swing.JComponent getComponent() { return null; }
  default javax.swing.JComponent getContentComponent() { return null; }
}
