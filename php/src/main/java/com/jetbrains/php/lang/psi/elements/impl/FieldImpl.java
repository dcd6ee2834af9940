/*
 * Field PSI that takes its name from its own text and its type from its parent field list.
 */
package com.jetbrains.php.lang.psi.elements.impl;

import com.intellij.lang.ASTNode;
import com.jetbrains.php.lang.psi.elements.Field;
import com.jetbrains.php.lang.psi.elements.PhpTypeDeclaration;

public class FieldImpl extends PhpPsiElementImpl implements Field {
  public FieldImpl(ASTNode node) {
    super(node);
  }

  @Override
  public String getName() {
    // Drops the first character and cuts at the first whitespace or '=', so "$count = 0" gives
    // count.
    return getText().substring(1).split("[\\s=]")[0];
  }

  @Override
  public PhpTypeDeclaration getTypeDeclaration() {
    // The type is read from the parent, so fields declared together share one declaration.
    return getParent() instanceof PhpPsiElementImpl list ? list.findChild(PhpTypeDeclaration.class) : null;
  }
}
