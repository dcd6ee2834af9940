/*
 * PSI root of a Twig template: it is created on a view provider, is tagged with TwigLanguage, and
 * reports TwigFileType as its file type.
 */
package com.jetbrains.twig;

import com.intellij.extapi.psi.PsiFileBase;
import com.intellij.openapi.fileTypes.FileType;
import com.intellij.psi.FileViewProvider;

import org.jetbrains.annotations.NotNull;

public final class TwigFile extends PsiFileBase {
  public TwigFile(@NotNull FileViewProvider viewProvider) {
    super(viewProvider, TwigLanguage.INSTANCE);
  }

  @Override
  public @NotNull FileType getFileType() {
    return TwigFileType.INSTANCE;
  }
}
