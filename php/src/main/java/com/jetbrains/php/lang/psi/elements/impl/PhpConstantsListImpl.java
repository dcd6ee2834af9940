/*
 * PSI element for a PHP class constants list, with only the shared PhpPsiElementImpl behavior.
 */
package com.jetbrains.php.lang.psi.elements.impl;

import com.intellij.lang.ASTNode;
import com.jetbrains.php.lang.psi.elements.PhpConstantsList;

public class PhpConstantsListImpl extends PhpPsiElementImpl implements PhpConstantsList {
  public PhpConstantsListImpl(ASTNode node) {
    super(node);
  }
}
