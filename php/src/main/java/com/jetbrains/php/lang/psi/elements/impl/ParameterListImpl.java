/*
 * Argument or parameter list whose entries are the PhpPsiElement elements that findChildren lists,
 * kept in order.
 */
package com.jetbrains.php.lang.psi.elements.impl;

import com.intellij.lang.ASTNode;
import com.intellij.psi.PsiElement;
import com.jetbrains.php.lang.psi.elements.ParameterList;
import com.jetbrains.php.lang.psi.elements.PhpPsiElement;

public class ParameterListImpl extends PhpPsiElementImpl implements ParameterList {
  public ParameterListImpl(ASTNode node) {
    super(node);
  }

  @Override
  public PsiElement[] getParameters() {
    // When the list is empty, toArray returns PsiElement.EMPTY_ARRAY itself; otherwise it
    // allocates a new array.
    return findChildren(this, PhpPsiElement.class).toArray(PsiElement.EMPTY_ARRAY);
  }
}
