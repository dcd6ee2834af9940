package com.jetbrains.php.lang.inspections;

import com.intellij.codeInspection.LocalInspectionTool;
import com.intellij.psi.PsiFile;
import com.jetbrains.php.config.PhpLanguageLevel;
import com.jetbrains.php.lang.psi.PhpFile;

/** A PHP inspection; it runs only on PHP files of projects at its minimum language level or above. */
public abstract class PhpInspection extends LocalInspectionTool {
  public PhpLanguageLevel getMinimumSupportedLanguageLevel() {
    return PhpLanguageLevel.PHP740;
  }

  @Override
  public boolean isAvailableForFile(PsiFile file) {
    return file instanceof PhpFile && PhpLanguageLevel.current(file.getProject()).isAtLeast(getMinimumSupportedLanguageLevel());
  }
}
