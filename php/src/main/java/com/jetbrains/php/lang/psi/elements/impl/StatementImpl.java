/*
 * PSI element for a PHP statement, adding nothing to PhpPsiElementImpl.
 */
package com.jetbrains.php.lang.psi.elements.impl;

import com.intellij.lang.ASTNode;
import com.jetbrains.php.lang.psi.elements.Statement;

public class StatementImpl extends PhpPsiElementImpl implements Statement {
  public StatementImpl(ASTNode node) {
    super(node);
  }
}
