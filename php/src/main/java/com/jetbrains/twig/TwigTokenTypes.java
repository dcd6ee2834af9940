/*
 * Declares the token types TwigLexer emits and the token sets used to group them. Every type
 * except BAD_CHARACTER is a new Twig element type.
 */
package com.jetbrains.twig;

import com.intellij.psi.TokenType;
import com.intellij.psi.tree.IElementType;
import com.intellij.psi.tree.TokenSet;

public interface TwigTokenTypes {
  IElementType TEMPLATE_HTML_TEXT = new IElementType("TEMPLATE_HTML_TEXT", TwigLanguage.INSTANCE);
  IElementType STATEMENT_BLOCK_START = new IElementType("STATEMENT_BLOCK_START", TwigLanguage.INSTANCE);
  IElementType STATEMENT_BLOCK_END = new IElementType("STATEMENT_BLOCK_END", TwigLanguage.INSTANCE);
  IElementType PRINT_BLOCK_START = new IElementType("PRINT_BLOCK_START", TwigLanguage.INSTANCE);
  IElementType PRINT_BLOCK_END = new IElementType("PRINT_BLOCK_END", TwigLanguage.INSTANCE);
  IElementType COMMENT_START = new IElementType("COMMENT_START", TwigLanguage.INSTANCE);
  IElementType COMMENT_TEXT = new IElementType("COMMENT_TEXT", TwigLanguage.INSTANCE);
  IElementType COMMENT_END = new IElementType("COMMENT_END", TwigLanguage.INSTANCE);
  IElementType IDENTIFIER = new IElementType("IDENTIFIER", TwigLanguage.INSTANCE);
  IElementType KEYWORD = new IElementType("KEYWORD", TwigLanguage.INSTANCE);
  IElementType NUMBER = new IElementType("NUMBER", TwigLanguage.INSTANCE);
  IElementType STRING = new IElementType("STRING", TwigLanguage.INSTANCE);
  IElementType OPERATOR = new IElementType("OPERATOR", TwigLanguage.INSTANCE);
  IElementType PARENTH = new IElementType("PARENTH", TwigLanguage.INSTANCE);
  /**
   * Sharing the platform type means an identity check against TokenType.BAD_CHARACTER also matches
   * Twig's stray characters.
   */
  IElementType BAD_CHARACTER = TokenType.BAD_CHARACTER;

  /**
   * TwigParserDefinition uses membership in these two sets to find where a tag opens and where it
   * closes.
   */
  TokenSet START_DELIMITERS = TokenSet.create(STATEMENT_BLOCK_START, PRINT_BLOCK_START, COMMENT_START);
  TokenSet END_DELIMITERS = TokenSet.create(STATEMENT_BLOCK_END, PRINT_BLOCK_END, COMMENT_END);
  TokenSet KEYWORDS = TokenSet.create(KEYWORD);
  TokenSet OPERATORS = TokenSet.create(OPERATOR);
  TokenSet STRING_LITERALS = TokenSet.create(STRING);
  TokenSet PARENTHS = TokenSet.create(PARENTH);
  /**
   * All three comment types count as comment, so the {# and #} delimiters are grouped with the
   * text between them.
   */
  TokenSet COMMENTS = TokenSet.create(COMMENT_START, COMMENT_TEXT, COMMENT_END);
}
