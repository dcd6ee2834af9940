// Stand-in for the IDE platform API: only what the plug-ins use.
package com.intellij.openapi.fileTypes;

import com.intellij.lexer.Lexer;
import com.intellij.lexer.LexerBase;
import com.intellij.openapi.editor.colors.TextAttributesKey;
import com.intellij.psi.tree.IElementType;

/** One text token over the whole buffer. */
public class PlainSyntaxHighlighter extends SyntaxHighlighterBase {
  public static final IElementType TEXT = new IElementType("PLAIN_TEXT", PlainTextLanguage.INSTANCE);

  @Override public Lexer getHighlightingLexer() {
    return new LexerBase() {
      CharSequence myBuffer; int myStart, myEnd, myBufferEnd;
      @Override public void start(CharSequence buffer, int startOffset, int endOffset, int initialState) { myBuffer = buffer; myStart = startOffset; myEnd = endOffset; myBufferEnd = endOffset; }
      @Override public int getState() { return 0; }
      @Override public IElementType getTokenType() { return myStart < myEnd ? TEXT : null; }
      @Override public int getTokenStart() { return myStart; }
      @Override public int getTokenEnd() { return myEnd; }
      @Override public void advance() { myStart = myEnd; }
      @Override public CharSequence getBufferSequence() { return myBuffer; }
      @Override public int getBufferEnd() { return myBufferEnd; }
    };
  }
  @Override public TextAttributesKey[] getTokenHighlights(IElementType tokenType) { return EMPTY; }
}
