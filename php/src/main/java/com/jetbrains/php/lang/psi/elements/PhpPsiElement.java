package com.jetbrains.php.lang.psi.elements;

import com.intellij.psi.PsiElement;

/** A PHP element of the tree our parser builds. */
public interface PhpPsiElement extends PsiElement {
}
