/*
 * Runs one pass over the lexer's tokens, opening a marker at each directive or echo start and
 * closing it after that construct's tokens; every other token is stepped over. A directive
 * followed by '(' gets a nested arguments node that runs from that parenthesis through the closing
 * one. A missing closing token is only reported, and the node ends where the tokens stop matching.
 */
package com.jetbrains.php.blade.parser;

import com.intellij.lang.ASTNode;
import com.intellij.lang.PsiBuilder;
import com.intellij.lang.PsiParser;
import com.intellij.psi.tree.IElementType;
import com.jetbrains.php.blade.psi.BladeTokenTypes;

import org.jetbrains.annotations.NotNull;

/**
 * Groups a directive with its arguments and each echo with its code; template text and comments stay plain leaves.
 */
public class BladeParser implements PsiParser {
  @Override
  public @NotNull ASTNode parse(@NotNull IElementType root, @NotNull PsiBuilder builder) {
    PsiBuilder.Marker file = builder.mark();
    while (!builder.eof()) {
      IElementType type = builder.getTokenType();
      if (type == BladeTokenTypes.DIRECTIVE) {
        parseDirective(builder);
      }
      else if (type == BladeTokenTypes.ECHO_START) {
        parseEcho(builder, BladeTokenTypes.ECHO_END, BladeTokenTypes.ECHO, "}}");
      }
      else if (type == BladeTokenTypes.RAW_ECHO_START) {
        parseEcho(builder, BladeTokenTypes.RAW_ECHO_END, BladeTokenTypes.RAW_ECHO, "!!}");
      }
      else {
        builder.advanceLexer();
      }
    }
    file.done(root);
    return builder.getTreeBuilt();
  }

  private static void parseDirective(PsiBuilder builder) {
    PsiBuilder.Marker directive = builder.mark();
    builder.advanceLexer();
    if (builder.getTokenType() == BladeTokenTypes.LPAREN) {
      PsiBuilder.Marker arguments = builder.mark();
      builder.advanceLexer();
      // The code token is optional: for "()" or "{{}}" the lexer drops the empty code, so the
      // closing token comes next.
      if (builder.getTokenType() == BladeTokenTypes.PHP_CODE) builder.advanceLexer();
      expect(builder, BladeTokenTypes.RPAREN, ")");
      arguments.done(BladeTokenTypes.DIRECTIVE_ARGUMENTS);
    }
    directive.done(BladeTokenTypes.DIRECTIVE_STATEMENT);
  }

  private static void parseEcho(PsiBuilder builder, IElementType end, IElementType echoType, String endText) {
    PsiBuilder.Marker echo = builder.mark();
    builder.advanceLexer();
    if (builder.getTokenType() == BladeTokenTypes.PHP_CODE) builder.advanceLexer();
    expect(builder, end, endText);
    echo.done(echoType);
  }

  private static void expect(PsiBuilder builder, IElementType type, String text) {
    // error does not advance the lexer. With this lexer's output, a missing closing token happens
    // only at the buffer end, after an unclosed echo or directive.
    if (builder.getTokenType() == type) builder.advanceLexer();
    else builder.error("'" + text + "' expected");
  }
}
