/*
 * Element types of the Blade language: the lexer emits the first group, and the parser builds the
 * composite nodes of the second group over them. As interface constants, each is created once, and
 * the parser compares them with ==.
 */
package com.jetbrains.php.blade.psi;

import com.intellij.psi.tree.IElementType;
import com.intellij.psi.tree.IFileElementType;
import com.jetbrains.php.blade.BladeLanguage;

/**
 * Tokens of Blade templates and the elements the parser builds from them.
 */
public interface BladeTokenTypes {
  /**
   * Covers text outside any construct, including blanks after a directive name that has no '('
   * behind it.
   */
  IElementType TEMPLATE_TEXT = new IElementType("BLADE_TEMPLATE_TEXT", BladeLanguage.INSTANCE);
  IElementType COMMENT = new IElementType("BLADE_COMMENT", BladeLanguage.INSTANCE);
  IElementType DIRECTIVE = new IElementType("BLADE_DIRECTIVE", BladeLanguage.INSTANCE);
  IElementType LPAREN = new IElementType("BLADE_LPAREN", BladeLanguage.INSTANCE);
  IElementType RPAREN = new IElementType("BLADE_RPAREN", BladeLanguage.INSTANCE);
  IElementType ECHO_START = new IElementType("BLADE_ECHO_START", BladeLanguage.INSTANCE);
  IElementType ECHO_END = new IElementType("BLADE_ECHO_END", BladeLanguage.INSTANCE);
  IElementType RAW_ECHO_START = new IElementType("BLADE_RAW_ECHO_START", BladeLanguage.INSTANCE);
  IElementType RAW_ECHO_END = new IElementType("BLADE_RAW_ECHO_END", BladeLanguage.INSTANCE);
  /** PHP code between the delimiters of an echo or the parentheses of a directive. */
  IElementType PHP_CODE = new IElementType("BLADE_PHP_CODE", BladeLanguage.INSTANCE);

  /**
   * The root type that the parser definition reports for Blade files.
   */
  IFileElementType FILE = new IFileElementType("BLADE_FILE", BladeLanguage.INSTANCE);
  IElementType DIRECTIVE_STATEMENT = new IElementType("BLADE_DIRECTIVE_STATEMENT", BladeLanguage.INSTANCE);
  IElementType DIRECTIVE_ARGUMENTS = new IElementType("BLADE_DIRECTIVE_ARGUMENTS", BladeLanguage.INSTANCE);
  IElementType ECHO = new IElementType("BLADE_ECHO", BladeLanguage.INSTANCE);
  IElementType RAW_ECHO = new IElementType("BLADE_RAW_ECHO", BladeLanguage.INSTANCE);
}
