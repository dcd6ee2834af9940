/*
 * Singleton file type tying PhpLanguage to the name and description "PHP" and the default
 * extension "php"; the constructor is private, so INSTANCE is the only one.
 */
package com.jetbrains.php.lang;

import com.intellij.openapi.fileTypes.LanguageFileType;

public final class PhpFileType extends LanguageFileType {
  public static final PhpFileType INSTANCE = new PhpFileType();

  private PhpFileType() {
    super(PhpLanguage.INSTANCE);
  }

  @Override
  public String getName() {
    return "PHP";
  }

  @Override
  public String getDescription() {
    return "PHP";
  }

  @Override
  public String getDefaultExtension() {
    return "php";
  }
}
