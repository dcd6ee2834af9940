package com.jetbrains.php.blade.psi;

import com.intellij.extapi.psi.PsiFileBase;
import com.intellij.lang.Language;
import com.intellij.psi.FileViewProvider;

/**
 * A Blade template file.
 */
public abstract class BladeFileImpl extends PsiFileBase {
  protected BladeFileImpl(FileViewProvider viewProvider, Language language) {
    super(viewProvider, language);
  }
}
