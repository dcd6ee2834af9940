// Stand-in for the IDE platform API: only what the plug-ins use.
package com.intellij.openapi.editor.highlighter;

import com.intellij.openapi.editor.Document;
import com.intellij.openapi.editor.colors.TextAttributesKey;
import com.intellij.psi.tree.IElementType;

public interface HighlighterIterator {
  int getStart();
  int getEnd();
  IElementType getTokenType();
  void advance();
  void retreat();
  boolean atEnd();
  Document getDocument();
  TextAttributesKey[] getTextAttributesKeys();
}
