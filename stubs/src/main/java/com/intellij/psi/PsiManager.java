// Stand-in for the IDE platform API: only what the plug-ins use.
package com.intellij.psi;

import com.intellij.lang.Language;
import com.intellij.lang.LanguageExtension;
import com.intellij.openapi.fileTypes.FileType;
import com.intellij.openapi.fileTypes.LanguageFileType;
import com.intellij.openapi.fileTypes.PlainTextLanguage;
import com.intellij.openapi.project.Project;
import com.intellij.openapi.vfs.VirtualFile;
import java.util.Map;
import java.util.WeakHashMap;

/** Project service: the view provider (and so the PSI) of each virtual file, made once. */
public class PsiManager {
  private static final LanguageExtension<FileViewProviderFactory> FACTORIES = new LanguageExtension<>("com.intellij.lang.fileViewProviderFactory");
  private final Project myProject;
  private final Map<VirtualFile, FileViewProvider> myProviders = new WeakHashMap<>();

  public PsiManager(Project project) { myProject = project; }

  public static PsiManager getInstance(Project project) { return project.getService(PsiManager.class); }

  public Project getProject() { return myProject; }

  public synchronized FileViewProvider findViewProvider(VirtualFile file) {
    return myProviders.computeIfAbsent(file, f -> {
      Language language = languageOf(f);
      FileViewProviderFactory factory = FACTORIES.forLanguage(language);
      return factory != null ? factory.createFileViewProvider(f, language, this, true) : new SingleRootFileViewProvider(this, f, true, language);
    });
  }

  public PsiFile findFile(VirtualFile file) {
    if (file.isDirectory()) return null;
    FileViewProvider provider = findViewProvider(file);
    return provider.getPsi(provider.getBaseLanguage());
  }

  static Language languageOf(VirtualFile file) {
    // The platform runs the file type's language through its language substitutors before using
    // it; this stub takes the language as it stands.
    if (file instanceof com.intellij.testFramework.LightVirtualFile light && light.getLanguage() != null) return light.getLanguage();
    FileType type = file.getFileType();
    return type instanceof LanguageFileType lft ? lft.getLanguage() : PlainTextLanguage.INSTANCE;
  }
}
