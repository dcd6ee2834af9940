/*
 * A singleton file type tying Blade templates to the Blade language. Its description comes from
 * the Blade bundle, and new files get the double extension blade.php.
 */
package com.jetbrains.php.blade;

import com.intellij.openapi.fileTypes.LanguageFileType;

public final class BladeFileType extends LanguageFileType {
  public static final BladeFileType INSTANCE = new BladeFileType();

  private BladeFileType() {
    super(BladeLanguage.INSTANCE);
  }

  @Override
  public String getName() {
    return "Blade";
  }

  @Override
  public String getDescription() {
    return BladeBundle.message("blade.file.type.description");
  }

  @Override
  public String getDefaultExtension() {
    return "blade.php";
  }
}
