/*
 * Builds throwaway PHP PSI from source snippets. createPsiFileFromText prepends "<?php\n" and
 * parses the result as a file named dummy.php. The two lookup methods then search that file's tree
 * for the first element of a given element type or PSI class, so callers pass PHP code without the
 * opening tag.
 */
package com.jetbrains.php.lang.psi;

import com.intellij.openapi.project.Project;
import com.intellij.psi.PsiElement;
import com.intellij.psi.PsiFile;
import com.intellij.psi.PsiFileFactory;
import com.intellij.psi.tree.IElementType;
import com.intellij.psi.util.PsiTreeUtil;
import com.jetbrains.php.lang.PhpLanguage;
import org.jetbrains.annotations.Nullable;

public final class PhpPsiElementFactory {
  private PhpPsiElementFactory() {
  }

  /** Parses "&lt;?php\n" + text and returns the first element of the given type. */
  public static @Nullable PsiElement createPhpPsiFromText(Project project, IElementType type, String text) {
    // Descendants are checked in the order findChildrenOfType returns them, and the first whose
    // node type matches by identity wins; null if none does.
    for (PsiElement e : PsiTreeUtil.findChildrenOfType(createPsiFileFromText(project, text), PsiElement.class)) {
      if (e.getNode().getElementType() == type) return e;
    }
    return null;
  }

  public static @Nullable <T extends PsiElement> T createPhpPsiFromText(Project project, Class<T> aClass, String text) {
    return PsiTreeUtil.findChildOfType(createPsiFileFromText(project, text), aClass);
  }

  public static PsiFile createPsiFileFromText(Project project, String text) {
    return PsiFileFactory.getInstance(project).createFileFromText("dummy.php", PhpLanguage.INSTANCE, "<?php\n" + text);
  }
}
