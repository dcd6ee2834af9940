/*
 * PSI node behind PhpDocType; all of its behaviour comes from PhpPsiElementImpl over the given AST
 * node.
 */
package com.jetbrains.php.lang.documentation.phpdoc.psi.impl;

import com.intellij.lang.ASTNode;
import com.jetbrains.php.lang.documentation.phpdoc.psi.PhpDocType;
import com.jetbrains.php.lang.psi.elements.impl.PhpPsiElementImpl;

public class PhpDocTypeImpl extends PhpPsiElementImpl implements PhpDocType {
  public PhpDocTypeImpl(ASTNode node) {
    super(node);
  }
}
