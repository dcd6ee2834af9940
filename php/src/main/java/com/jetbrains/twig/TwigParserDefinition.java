/*
 * Connects TwigLexer, a parser and TwigFile into Twig's parser definition. The parser walks the
 * tokens, skips from each start delimiter to the next end delimiter, and wraps every token in the
 * single file node. The comment token set feeds comment handling, and STRING tokens count as
 * string literals.
 */
package com.jetbrains.twig;

import com.intellij.extapi.psi.ASTWrapperPsiElement;
import com.intellij.lang.ASTNode;
import com.intellij.lang.ParserDefinition;
import com.intellij.lang.PsiBuilder;
import com.intellij.lang.PsiParser;
import com.intellij.lexer.Lexer;
import com.intellij.openapi.project.Project;
import com.intellij.psi.FileViewProvider;
import com.intellij.psi.PsiElement;
import com.intellij.psi.PsiFile;
import com.intellij.psi.tree.IFileElementType;
import com.intellij.psi.tree.TokenSet;

import org.jetbrains.annotations.NotNull;

/**
 * A flat tree of the lexer's tokens; a block or print block left open at the end of the file gets an error.
 */
public final class TwigParserDefinition implements ParserDefinition {
  public static final IFileElementType FILE = new IFileElementType(TwigLanguage.INSTANCE);

  @Override
  public @NotNull Lexer createLexer(Project project) {
    return new TwigLexer(project);
  }

  @Override
  public @NotNull PsiParser createParser(Project project) {
    return (root, builder) -> {
      PsiBuilder.Marker file = builder.mark();
      while (!builder.eof()) {
        // The type is read before advancing, because advanceLexer moves on to the next token.
        // Tokens that open nothing are simply passed over.
        boolean opened = TwigTokenTypes.START_DELIMITERS.contains(builder.getTokenType());
        builder.advanceLexer();
        if (!opened) continue;
        while (!builder.eof() && !TwigTokenTypes.END_DELIMITERS.contains(builder.getTokenType())) builder.advanceLexer();
        // Reaching eof before any end delimiter puts the error at the end. An unclosed comment
        // also gets it, because its text token runs to the end of the file.
        if (builder.eof()) builder.error(TwigBundle.message("parsing.block.not.closed"));
        // Consumes the end delimiter when one was found; at eof the builder has no token left to
        // consume.
        builder.advanceLexer();
      }
      file.done(root);
      return builder.getTreeBuilt();
    };
  }

  @Override
  public @NotNull IFileElementType getFileNodeType() {
    return FILE;
  }

  @Override
  public @NotNull TokenSet getCommentTokens() {
    return TwigTokenTypes.COMMENTS;
  }

  @Override
  public @NotNull TokenSet getStringLiteralElements() {
    return TwigTokenTypes.STRING_LITERALS;
  }

  @Override
  public @NotNull PsiElement createElement(ASTNode node) {
    return new ASTWrapperPsiElement(node);
  }

  @Override
  public @NotNull PsiFile createFile(@NotNull FileViewProvider viewProvider) {
    return new TwigFile(viewProvider);
  }
}
