/*
 * PSI node for a doc tag, whose name is the text of its DOC_TAG_NAME child.
 */
package com.jetbrains.php.lang.documentation.phpdoc.psi.impl;

import com.intellij.lang.ASTNode;
import com.jetbrains.php.lang.documentation.phpdoc.lexer.PhpDocTokenTypes;
import com.jetbrains.php.lang.documentation.phpdoc.psi.tags.PhpDocTag;
import com.jetbrains.php.lang.psi.elements.impl.PhpPsiElementImpl;


public class PhpDocTagImpl extends PhpPsiElementImpl implements PhpDocTag {
  public PhpDocTagImpl(ASTNode node) {
    super(node);
  }

  @Override
  public String getName() {
    ASTNode name = getNode().findChildByType(PhpDocTokenTypes.DOC_TAG_NAME);
    // A tag with no name token yields "" rather than null, so callers need no null check.
    return name == null ? "" : name.getText();
  }
}
