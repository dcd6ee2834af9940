/*
 * Reads both sides of an assignment from its PhpPsiElement operands: the target is what findChild
 * yields, and the value is the second in findChildren's list.
 */
package com.jetbrains.php.lang.psi.elements.impl;

import com.intellij.lang.ASTNode;
import com.intellij.psi.PsiElement;
import com.jetbrains.php.lang.psi.elements.AssignmentExpression;
import com.jetbrains.php.lang.psi.elements.PhpPsiElement;
import java.util.List;

public class AssignmentExpressionImpl extends PhpPsiElementImpl implements AssignmentExpression {
  public AssignmentExpressionImpl(ASTNode node) {
    super(node);
  }

  @Override
  public PsiElement getVariable() {
    return findChild(PhpPsiElement.class);
  }

  @Override
  public PsiElement getValue() {
    List<PhpPsiElement> operands = findChildren(this, PhpPsiElement.class);
    // With fewer than two operands, as in an unfinished "$a =", the value is null.
    return operands.size() > 1 ? operands.get(1) : null;
  }
}
