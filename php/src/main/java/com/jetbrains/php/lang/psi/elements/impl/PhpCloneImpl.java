/*
 * PSI element for a PHP clone expression. The cloned object and the optional second argument are
 * found among its direct PhpPsiElement children, in source order, and visitors reach it through
 * visitPhpClone.
 */
package com.jetbrains.php.lang.psi.elements.impl;

import com.intellij.lang.ASTNode;
import com.intellij.psi.PsiElement;
import com.intellij.psi.PsiElementVisitor;
import com.jetbrains.php.lang.psi.elements.PhpClone;
import com.jetbrains.php.lang.psi.elements.PhpPsiElement;
import com.jetbrains.php.lang.psi.visitors.PhpElementVisitor;
import java.util.List;

/** {@code clone $x} or {@code clone($x, [...])}. */
public class PhpCloneImpl extends PhpPsiElementImpl implements PhpClone {
  public PhpCloneImpl(ASTNode node) {
    super(node);
  }

  public PsiElement getObject() {
    return findChild(PhpPsiElement.class);
  }

  public PsiElement getWithProperties() {
    // Children are counted in source order, so for clone($x, [...]) index 1 is the array; with a
    // single child the result is null.
    List<PhpPsiElement> arguments = findChildren(this, PhpPsiElement.class);
    return arguments.size() > 1 ? arguments.get(1) : null;
  }

  @Override
  public void accept(PsiElementVisitor visitor) {
    // Visitors that are not PHP visitors fall back to the generic visitElement.
    if (visitor instanceof PhpElementVisitor phpVisitor) phpVisitor.visitPhpClone(this);
    else visitor.visitElement(this);
  }
}
