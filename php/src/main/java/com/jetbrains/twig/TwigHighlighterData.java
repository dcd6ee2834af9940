/*
 * Defines the text attribute keys for Twig highlighting. Each key gets an external name with a
 * TWIG_ prefix and a platform default key as its fallback, so a colour scheme that sets no Twig
 * colour shows the general one. The class holds only constants and cannot be instantiated.
 */
package com.jetbrains.twig;

import com.intellij.openapi.editor.DefaultLanguageHighlighterColors;
import com.intellij.openapi.editor.HighlighterColors;
import com.intellij.openapi.editor.colors.TextAttributesKey;

import static com.intellij.openapi.editor.colors.TextAttributesKey.createTextAttributesKey;

public final class TwigHighlighterData {
  /**
   * Falls back to the template language colour. TwigTest expects this key on every delimiter and
   * Twig token, with a category key such as KEYWORD added on top.
   */
  public static final TextAttributesKey TWIG_TEMPLATE = createTextAttributesKey("TWIG_TEMPLATE", DefaultLanguageHighlighterColors.TEMPLATE_LANGUAGE_COLOR);
  public static final TextAttributesKey KEYWORD = createTextAttributesKey("TWIG_KEYWORD", DefaultLanguageHighlighterColors.KEYWORD);
  public static final TextAttributesKey OPERATION_SIGN = createTextAttributesKey("TWIG_OPERATION_SIGN", DefaultLanguageHighlighterColors.OPERATION_SIGN);
  public static final TextAttributesKey STRING = createTextAttributesKey("TWIG_STRING", DefaultLanguageHighlighterColors.STRING);
  public static final TextAttributesKey BRACKETS = createTextAttributesKey("TWIG_BRACKETS", DefaultLanguageHighlighterColors.BRACKETS);
  public static final TextAttributesKey COMMENT = createTextAttributesKey("TWIG_COMMENT", DefaultLanguageHighlighterColors.BLOCK_COMMENT);
  public static final TextAttributesKey NUMBER = createTextAttributesKey("TWIG_NUMBER", DefaultLanguageHighlighterColors.NUMBER);
  public static final TextAttributesKey BAD_CHARACTER = createTextAttributesKey("TWIG_BAD_CHARACTER", HighlighterColors.BAD_CHARACTER);
  public static final TextAttributesKey IDENTIFIER = createTextAttributesKey("TWIG_IDENTIFIER", DefaultLanguageHighlighterColors.IDENTIFIER);

  private TwigHighlighterData() {
  }
}
