/*
 * A singleton language with the ID "Blade", used by the file type, the tokens and the file.
 */
package com.jetbrains.php.blade;

import com.intellij.lang.Language;

public final class BladeLanguage extends Language {
  public static final BladeLanguage INSTANCE = new BladeLanguage();

  private BladeLanguage() {
    super("Blade");
  }
}
