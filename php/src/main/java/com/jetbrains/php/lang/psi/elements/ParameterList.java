package com.jetbrains.php.lang.psi.elements;

import com.intellij.psi.PsiElement;

public interface ParameterList extends PhpPsiElement {
  /** The arguments (or, in a declaration, the parameters) in order. */
  PsiElement[] getParameters();
}
