/*
 * Field access PSI: the name comes from nameBefore or a trailing $-variable, the accessed object
 * from findChild, and write access from an enclosing assignment.
 */
package com.jetbrains.php.lang.psi.elements.impl;

import com.intellij.lang.ASTNode;
import com.intellij.psi.PsiElement;
import com.jetbrains.php.lang.psi.elements.AssignmentExpression;
import com.jetbrains.php.lang.psi.elements.FieldReference;
import com.jetbrains.php.lang.psi.elements.PhpPsiElement;

public class FieldReferenceImpl extends PhpPsiElementImpl implements FieldReference {
  public FieldReferenceImpl(ASTNode node) {
    super(node);
  }

  @Override
  public String getName() {
    String name = nameBefore(null);
    PsiElement last = getLastChild();
    // When nameBefore gives null and the last child reads $prop, as in $obj->$prop, the name is
    // prop; otherwise the result is null.
    return name != null ? name : last != null && last.getText().startsWith("$") ? last.getText().substring(1) : null;
  }

  @Override
  public PsiElement getClassReference() {
    return findChild(PhpPsiElement.class);
  }

  @Override
  public boolean isWriteAccess() {
    // Only the assigned target counts as a write, so in "$a = $o->f" the reference is a read.
    return getParent() instanceof AssignmentExpression assignment && assignment.getVariable() == this;
  }
}
