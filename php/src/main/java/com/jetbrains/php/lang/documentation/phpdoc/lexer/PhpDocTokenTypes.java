/*
 * Constants of the PhpDoc lexer. Each token kind is its own PhpTokenType object, so tokens are
 * told apart by identity, and the interface serves as a holder for these constants.
 */
package com.jetbrains.php.lang.documentation.phpdoc.lexer;

import com.intellij.psi.tree.IElementType;
import com.jetbrains.php.lang.lexer.PhpTokenType;

public interface PhpDocTokenTypes {
  IElementType DOC_COMMENT_START = new PhpTokenType("DOC_COMMENT_START");
  IElementType DOC_COMMENT_END = new PhpTokenType("DOC_COMMENT_END");
  IElementType DOC_LEADING_ASTERISK = new PhpTokenType("DOC_LEADING_ASTERISK");
  /**
   * An alias, not a new type: both names hold the same object, so a check against either matches
   * the same tokens.
   */
  IElementType DOC_COMMENT_LEADING_ASTERISK = DOC_LEADING_ASTERISK;
  IElementType DOC_TAG_NAME = new PhpTokenType("DOC_TAG_NAME");
  IElementType DOC_IDENTIFIER = new PhpTokenType("DOC_IDENTIFIER");
  IElementType DOC_VARIABLE = new PhpTokenType("DOC_VARIABLE");
  IElementType DOC_STATIC = new PhpTokenType("DOC_STATIC");
  IElementType DOC_TEXT = new PhpTokenType("DOC_TEXT");
  IElementType DOC_PIPE = new PhpTokenType("DOC_PIPE");
  IElementType DOC_LPAREN = new PhpTokenType("DOC_LPAREN");
  IElementType DOC_RPAREN = new PhpTokenType("DOC_RPAREN");
  IElementType DOC_COMMA = new PhpTokenType("DOC_COMMA");
  /** The free text after a {@code @method} signature (a composite of the tag). */
  IElementType DOC_METHOD_DESCRIPTION = new PhpTokenType("DOC_METHOD_DESCRIPTION");
}
