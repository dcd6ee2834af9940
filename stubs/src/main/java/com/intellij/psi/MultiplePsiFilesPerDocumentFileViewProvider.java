// Stand-in for the IDE platform API: only what the plug-ins use.
package com.intellij.psi;

import com.intellij.lang.Language;
import com.intellij.openapi.vfs.VirtualFile;
import java.util.HashMap;
import java.util.Map;

/** A view provider with a PSI file per language (e.g. a template language over its data language). */
public abstract class MultiplePsiFilesPerDocumentFileViewProvider extends FileViewProvider {
  private final Map<Language, PsiFile> myRoots = new HashMap<>();

  protected MultiplePsiFilesPerDocumentFileViewProvider(PsiManager manager, VirtualFile file, boolean eventSystemEnabled) {
    super(manager, file);
  }

  protected abstract PsiFile createFile(Language lang);

  @Override public synchronized PsiFile getPsi(Language language) {
    if (!getLanguages().contains(language)) return null;
    return myRoots.computeIfAbsent(language, this::createFile);
  }
}
