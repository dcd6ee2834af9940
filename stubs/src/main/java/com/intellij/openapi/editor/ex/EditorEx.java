// Stand-in for the IDE platform API: only what the plug-ins use.
package com.intellij.openapi.editor.ex;

import com.intellij.openapi.editor.Editor;
import com.intellij.openapi.editor.highlighter.EditorHighlighter;
import com.intellij.openapi.editor.highlighter.HighlighterClient;
import com.intellij.openapi.vfs.VirtualFile;

public interface EditorEx extends Editor, HighlighterClient {
  void setHighlighter(EditorHighlighter highlighter);
  VirtualFile getVirtualFile();
}
