/*
 * Visitor for PHP elements whose clone hook falls back to visitElement unless a subclass overrides
 * it.
 */
package com.jetbrains.php.lang.psi.visitors;

import com.intellij.psi.PsiElementVisitor;
import com.jetbrains.php.lang.psi.elements.PhpClone;

public class PhpElementVisitor extends PsiElementVisitor {
  public void visitPhpClone(PhpClone clone) {
    visitElement(clone);
  }
}
