// Stand-in for the IDE platform API: only what the plug-ins use.
package com.intellij.openapi.editor;

import com.intellij.openapi.editor.colors.TextAttributesKey;
import static com.intellij.openapi.editor.colors.TextAttributesKey.createTextAttributesKey;

public interface DefaultLanguageHighlighterColors {
  TextAttributesKey TEMPLATE_LANGUAGE_COLOR = createTextAttributesKey("DEFAULT_TEMPLATE_LANGUAGE_COLOR");
  TextAttributesKey IDENTIFIER = createTextAttributesKey("DEFAULT_IDENTIFIER");
  TextAttributesKey NUMBER = createTextAttributesKey("DEFAULT_NUMBER");
  TextAttributesKey KEYWORD = createTextAttributesKey("DEFAULT_KEYWORD");
  TextAttributesKey STRING = createTextAttributesKey("DEFAULT_STRING");
  TextAttributesKey BLOCK_COMMENT = createTextAttributesKey("DEFAULT_BLOCK_COMMENT");
  TextAttributesKey LINE_COMMENT = createTextAttributesKey("DEFAULT_LINE_COMMENT");
  TextAttributesKey DOC_COMMENT = createTextAttributesKey("DEFAULT_DOC_COMMENT");
  TextAttributesKey OPERATION_SIGN = createTextAttributesKey("DEFAULT_OPERATION_SIGN");
  TextAttributesKey BRACES = createTextAttributesKey("DEFAULT_BRACES");
  TextAttributesKey BRACKETS = createTextAttributesKey("DEFAULT_BRACKETS");
  TextAttributesKey PARENTHESES = createTextAttributesKey("DEFAULT_PARENTHESES");
  TextAttributesKey COMMA = createTextAttributesKey("DEFAULT_COMMA");
  TextAttributesKey SEMICOLON = createTextAttributesKey("DEFAULT_SEMICOLON");
  TextAttributesKey DOT = createTextAttributesKey("DEFAULT_DOT");
  /**
   * These three keys get no fallback in this stub, so getFallbackAttributeKey gives null; in the
   * platform LOCAL_VARIABLE, FUNCTION_CALL and CONSTANT fall back to IDENTIFIER.
   */
  TextAttributesKey LOCAL_VARIABLE = createTextAttributesKey("DEFAULT_LOCAL_VARIABLE");
  TextAttributesKey FUNCTION_CALL = createTextAttributesKey("DEFAULT_FUNCTION_CALL");
  TextAttributesKey CONSTANT = createTextAttributesKey("DEFAULT_CONSTANT");
  TextAttributesKey MARKUP_TAG = createTextAttributesKey("DEFAULT_TAG");
}
