/*
 * Declares the Twig language under the ID Twig, shared through one INSTANCE.
 */
package com.jetbrains.twig;

import com.intellij.lang.Language;

public final class TwigLanguage extends Language {
  public static final TwigLanguage INSTANCE = new TwigLanguage();

  private TwigLanguage() {
    super("Twig");
  }
}
