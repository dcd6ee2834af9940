/*
 * PSI element for a PHP variable, whose name is its text after the first character, so $foo gives
 * foo.
 */
package com.jetbrains.php.lang.psi.elements.impl;

import com.intellij.lang.ASTNode;
import com.jetbrains.php.lang.psi.elements.Variable;

public class VariableImpl extends PhpPsiElementImpl implements Variable {
  public VariableImpl(ASTNode node) {
    super(node);
  }

  @Override
  public String getName() {
    return getText().substring(1);
  }
}
