/*
 * Per-project holder of the PHP language level, which is PhpLanguageLevel.DEFAULT until a setter
 * call replaces it.
 */
package com.jetbrains.php.config;

/** Project service holding the project's PHP settings. */
public class PhpProjectConfigurationFacade {
  private PhpLanguageLevel myLanguageLevel = PhpLanguageLevel.DEFAULT;

  public PhpLanguageLevel getLanguageLevel() {
    return myLanguageLevel;
  }

  public void setLanguageLevel(PhpLanguageLevel languageLevel) {
    myLanguageLevel = languageLevel;
  }
}
