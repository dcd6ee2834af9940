/*
 * Gives read access to a call's name and arguments; INSTANCEOF serves as a PsiElement condition in
 * searches like PhpPsiUtil.getParentByCondition.
 */
package com.jetbrains.php.lang.psi.elements;

import com.intellij.openapi.util.Condition;
import com.intellij.psi.PsiElement;
import org.jetbrains.annotations.Nullable;

/** A function or method call. */
public interface FunctionReference extends PhpPsiElement {
  Condition<PsiElement> INSTANCEOF = e -> e instanceof FunctionReference;

  @Nullable String getName();

  @Nullable ParameterList getParameterList();

  PsiElement[] getParameters();

  @Nullable PsiElement getParameter(int index);
}
