/*
 * Gives parameters, return type and closure flag for callables; INSTANCEOF plugs into
 * condition-based searches such as PhpPsiUtil.getParentByCondition.
 */
package com.jetbrains.php.lang.psi.elements;

import com.intellij.openapi.util.Condition;
import com.intellij.psi.PsiElement;
import org.jetbrains.annotations.Nullable;

/** A function declaration, a method or a closure. */
public interface Function extends PhpNamedElement {
  Condition<PsiElement> INSTANCEOF = e -> e instanceof Function;

  Parameter[] getParameters();

  @Nullable PhpTypeDeclaration getReturnType();

  boolean isClosure();
}
