// Stand-in for the IDE platform API: only what the plug-ins use.
package com.intellij.psi;

import com.intellij.lang.Language;
import com.intellij.openapi.fileTypes.FileType;
import com.intellij.openapi.project.Project;
import com.intellij.testFramework.LightVirtualFile;

public class PsiFileFactory {
  private final Project myProject;

  public PsiFileFactory(Project project) { myProject = project; }

  public static PsiFileFactory getInstance(Project project) { return project.getService(PsiFileFactory.class); }

  public PsiFile createFileFromText(String name, Language language, CharSequence text) {
    return PsiManager.getInstance(myProject).findFile(new LightVirtualFile(name, language, text));
  }

  public PsiFile createFileFromText(String name, FileType fileType, CharSequence text) {
    return PsiManager.getInstance(myProject).findFile(new LightVirtualFile(name, fileType, text));
  }
}
