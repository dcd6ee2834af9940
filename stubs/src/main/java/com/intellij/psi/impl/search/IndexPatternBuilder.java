// Stand-in for the IDE platform API: only what the plug-ins use.
package com.intellij.psi.impl.search;

import com.intellij.lexer.Lexer;
import com.intellij.psi.PsiFile;
import com.intellij.psi.tree.IElementType;
import com.intellij.psi.tree.TokenSet;

/** Registered as `indexPatternBuilder`: the lexer and comment tokens in which TODO patterns are searched. */
public interface IndexPatternBuilder {
  Lexer getIndexingLexer(PsiFile file);
  TokenSet getCommentTokenSet(PsiFile file);
  int getCommentStartDelta(IElementType tokenType);
  int getCommentEndDelta(IElementType tokenType);
}
