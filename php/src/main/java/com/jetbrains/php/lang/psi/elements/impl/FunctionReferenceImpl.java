/*
 * Call PSI whose arguments all come from its ParameterList child. getParameters delegates to that
 * list, and getParameter indexes into the resulting array, so the three accessors agree on
 * argument order.
 */
package com.jetbrains.php.lang.psi.elements.impl;

import com.intellij.lang.ASTNode;
import com.intellij.psi.PsiElement;
import com.jetbrains.php.lang.parser.PhpElementTypes;
import com.jetbrains.php.lang.psi.elements.FunctionReference;
import com.jetbrains.php.lang.psi.elements.ParameterList;

/** A function call or (for METHOD_REFERENCE nodes) a method call. */
public class FunctionReferenceImpl extends PhpPsiElementImpl implements FunctionReference {
  public FunctionReferenceImpl(ASTNode node) {
    super(node);
  }

  @Override
  public String getName() {
    return nameBefore(PhpElementTypes.PARAMETER_LIST);
  }

  @Override
  public ParameterList getParameterList() {
    return findChild(ParameterList.class);
  }

  @Override
  public PsiElement[] getParameters() {
    ParameterList list = getParameterList();
    // A call without a ParameterList yields the shared empty array rather than null, so callers
    // can loop over the result directly.
    return list == null ? PsiElement.EMPTY_ARRAY : list.getParameters();
  }

  @Override
  public PsiElement getParameter(int index) {
    PsiElement[] parameters = getParameters();
    // An index at or past the end gives null; for a call with two arguments, index 2 returns null
    // instead of throwing.
    return index < parameters.length ? parameters[index] : null;
  }
}
