/*
 * Creates a new TwigFileViewProvider for each file with the given manager and event flag. The
 * provider, not this factory, decides the file's languages, with Twig as the base.
 */
package com.jetbrains.twig;

import com.intellij.lang.Language;
import com.intellij.openapi.vfs.VirtualFile;
import com.intellij.psi.FileViewProvider;
import com.intellij.psi.FileViewProviderFactory;
import com.intellij.psi.PsiManager;

import org.jetbrains.annotations.NotNull;

public final class TwigFileViewProviderFactory implements FileViewProviderFactory {
  @Override
  public @NotNull FileViewProvider createFileViewProvider(@NotNull VirtualFile file, Language language, @NotNull PsiManager manager, boolean eventSystemEnabled) {
    return new TwigFileViewProvider(manager, file, eventSystemEnabled);
  }
}
