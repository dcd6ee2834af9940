/*
 * Joins the PHP PSI base type with PsiNamedElement naming.
 */
package com.jetbrains.php.lang.psi.elements;

import com.intellij.psi.PsiNamedElement;

public interface PhpNamedElement extends PhpPsiElement, PsiNamedElement {
}
