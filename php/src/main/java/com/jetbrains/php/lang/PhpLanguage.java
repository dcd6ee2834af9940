/*
 * Singleton language with the ID "PHP"; the private constructor leaves INSTANCE as the only one.
 */
package com.jetbrains.php.lang;

import com.intellij.lang.Language;

public final class PhpLanguage extends Language {
  public static final PhpLanguage INSTANCE = new PhpLanguage();

  private PhpLanguage() {
    super("PHP");
  }
}
