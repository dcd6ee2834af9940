/*
 * Typed as a PhpDocMethodTag, but its name lookup and all other behaviour come from PhpDocTagImpl.
 */
package com.jetbrains.php.lang.documentation.phpdoc.psi.impl;

import com.intellij.lang.ASTNode;
import com.jetbrains.php.lang.documentation.phpdoc.psi.PhpDocMethodTag;

public class PhpDocMethodTagImpl extends PhpDocTagImpl implements PhpDocMethodTag {
  public PhpDocMethodTagImpl(ASTNode node) {
    super(node);
  }
}
