/*
 * Hands the platform the pieces that turn a Blade file into a tree: a new lexer and parser per
 * request, the file node type, and the Blade file class. Only Blade comments are declared as
 * comments, no token counts as a string literal, and each composite node is wrapped in the
 * platform's generic element instead of a Blade-specific class.
 */
package com.jetbrains.php.blade.parser;

import com.intellij.extapi.psi.ASTWrapperPsiElement;
import com.intellij.lang.ASTNode;
import com.intellij.lang.ParserDefinition;
import com.intellij.lang.PsiParser;
import com.intellij.lexer.Lexer;
import com.intellij.openapi.project.Project;
import com.intellij.psi.FileViewProvider;
import com.intellij.psi.PsiElement;
import com.intellij.psi.PsiFile;
import com.intellij.psi.tree.IFileElementType;
import com.intellij.psi.tree.TokenSet;
import com.jetbrains.php.blade.lexer.BladeLexer;
import com.jetbrains.php.blade.psi.BladeFileImpl;
import com.jetbrains.php.blade.psi.BladeTokenTypes;

import org.jetbrains.annotations.NotNull;

public class BladeParserDefinition implements ParserDefinition {
  private static final TokenSet COMMENTS = TokenSet.create(BladeTokenTypes.COMMENT);

  @Override
  public @NotNull Lexer createLexer(Project project) {
    return new BladeLexer();
  }

  @Override
  public @NotNull PsiParser createParser(Project project) {
    return new BladeParser();
  }

  @Override
  public @NotNull IFileElementType getFileNodeType() {
    return BladeTokenTypes.FILE;
  }

  @Override
  public @NotNull TokenSet getCommentTokens() {
    return COMMENTS;
  }

  @Override
  public @NotNull TokenSet getStringLiteralElements() {
    return TokenSet.EMPTY;
  }

  @Override
  public @NotNull PsiElement createElement(ASTNode node) {
    // DIRECTIVE_STATEMENT, ECHO and the other composites are therefore told apart only by their
    // node type.
    return new ASTWrapperPsiElement(node);
  }

  @Override
  public @NotNull PsiFile createFile(@NotNull FileViewProvider viewProvider) {
    return new BladeFileImpl(viewProvider);
  }
}
