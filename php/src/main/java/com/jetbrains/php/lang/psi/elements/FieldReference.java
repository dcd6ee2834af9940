package com.jetbrains.php.lang.psi.elements;

import com.intellij.psi.PsiElement;
import org.jetbrains.annotations.Nullable;

public interface FieldReference extends PhpPsiElement {
  @Nullable String getName();

  /** The object whose field is accessed. */
  @Nullable PsiElement getClassReference();

  boolean isWriteAccess();
}
