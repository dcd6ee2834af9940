// Stand-in for the IDE platform API: only what the plug-ins use.
package com.intellij.openapi.editor.highlighter;

public interface EditorHighlighter {
  HighlighterIterator createIterator(int startOffset);
  void setEditor(HighlighterClient editor);
  default void setText(CharSequence text) { }
}
