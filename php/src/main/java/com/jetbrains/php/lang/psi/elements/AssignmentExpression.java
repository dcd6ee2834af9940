package com.jetbrains.php.lang.psi.elements;

import com.intellij.psi.PsiElement;
import org.jetbrains.annotations.Nullable;

public interface AssignmentExpression extends PhpPsiElement {
  /** The assigned target, left of '='. */
  @Nullable PsiElement getVariable();

  /** The assigned value, right of '='. */
  @Nullable PsiElement getValue();
}
