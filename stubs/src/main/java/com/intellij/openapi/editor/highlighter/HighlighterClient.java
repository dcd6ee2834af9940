// Stand-in for the IDE platform API: only what the plug-ins use.
package com.intellij.openapi.editor.highlighter;

import com.intellij.openapi.editor.Document;
import com.intellij.openapi.project.Project;

public interface HighlighterClient {
  Project getProject();
  Document getDocument();
  void repaint(int start, int end);
}
