/*
 * Registers the Twig file type under the fixed name Twig with the default extension twig. Its
 * description is read from the bundle key language.name, so it follows the bundle's locale.
 */
package com.jetbrains.twig;

import com.intellij.openapi.fileTypes.LanguageFileType;

import org.jetbrains.annotations.NotNull;

public final class TwigFileType extends LanguageFileType {
  public static final TwigFileType INSTANCE = new TwigFileType();

  private TwigFileType() {
    super(TwigLanguage.INSTANCE);
  }

  @Override
  public @NotNull String getName() {
    return "Twig";
  }

  @Override
  public @NotNull String getDescription() {
    return TwigBundle.message("language.name");
  }

  @Override
  public @NotNull String getDefaultExtension() {
    return "twig";
  }
}
