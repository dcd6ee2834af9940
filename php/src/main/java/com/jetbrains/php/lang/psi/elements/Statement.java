/*
 * Statement marker whose INSTANCEOF lets statements serve as PsiElement search conditions.
 */
package com.jetbrains.php.lang.psi.elements;

import com.intellij.openapi.util.Condition;
import com.intellij.psi.PsiElement;

public interface Statement extends PhpPsiElement {
  Condition<PsiElement> INSTANCEOF = e -> e instanceof Statement;
}
