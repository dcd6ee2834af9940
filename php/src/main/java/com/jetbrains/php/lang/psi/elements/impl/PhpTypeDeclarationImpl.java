/*
 * PSI element for a type declaration, turning its text into a PhpType of the names it lists.
 */
package com.jetbrains.php.lang.psi.elements.impl;

import com.intellij.lang.ASTNode;
import com.jetbrains.php.lang.psi.elements.PhpTypeDeclaration;
import com.jetbrains.php.lang.psi.resolve.types.PhpType;

public class PhpTypeDeclarationImpl extends PhpPsiElementImpl implements PhpTypeDeclaration {
  public PhpTypeDeclarationImpl(ASTNode node) {
    super(node);
  }

  /** The declared names; '?T' gives T and null. */
  @Override
  public PhpType getType() {
    PhpType type = new PhpType();
    String text = getText().replaceAll("\\s", "");
    // Whitespace and every '?' are removed before splitting on | and &, so "? int" gives int then
    // null, and "A & B" gives A and B.
    for (String name : text.replace("?", "").split("[|&]")) type.add(name);
    if (text.startsWith("?")) type.add("null");
    return type;
  }
}
