package com.jetbrains.twig;

import com.intellij.lexer.Lexer;
import com.intellij.psi.PsiFile;
import com.intellij.psi.impl.search.IndexPatternBuilder;
import com.intellij.psi.tree.IElementType;
import com.intellij.psi.tree.TokenSet;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

final class TwigIndexPatternBuilder implements IndexPatternBuilder {
  @Override
  public @Nullable Lexer getIndexingLexer(@NotNull PsiFile file) {
    if (file instanceof TwigFile) return new TwigLexer(file.getProject());
    return null;
  }

  @Override
  public @NotNull TokenSet getCommentTokenSet(@NotNull PsiFile file) {
    // The same set is returned for any file, though only TwigFile gets a lexer above.
    return TokenSet.create(TwigTokenTypes.COMMENT_TEXT);
  }

  @Override
  public int getCommentStartDelta(IElementType tokenType) {
    return 0;
  }

  @Override
  public int getCommentEndDelta(IElementType tokenType) {
    return 0;
  }
}
