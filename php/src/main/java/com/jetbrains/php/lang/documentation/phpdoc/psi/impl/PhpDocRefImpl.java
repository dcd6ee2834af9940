/*
 * PSI node behind PhpDocRef; all of its behaviour comes from PhpPsiElementImpl over the given AST
 * node.
 */
package com.jetbrains.php.lang.documentation.phpdoc.psi.impl;

import com.intellij.lang.ASTNode;
import com.jetbrains.php.lang.documentation.phpdoc.psi.PhpDocRef;
import com.jetbrains.php.lang.psi.elements.impl.PhpPsiElementImpl;

public class PhpDocRefImpl extends PhpPsiElementImpl implements PhpDocRef {
  public PhpDocRefImpl(ASTNode node) {
    super(node);
  }
}
