/*
 * Parameter PSI that reads its name from the VARIABLE token and its type from a PhpTypeDeclaration
 * child.
 */
package com.jetbrains.php.lang.psi.elements.impl;

import com.intellij.lang.ASTNode;
import com.intellij.psi.PsiElement;
import com.jetbrains.php.lang.lexer.PhpTokenTypes;
import com.jetbrains.php.lang.psi.elements.Parameter;
import com.jetbrains.php.lang.psi.elements.PhpTypeDeclaration;

public class ParameterImpl extends PhpPsiElementImpl implements Parameter {
  public ParameterImpl(ASTNode node) {
    super(node);
  }

  @Override
  public String getName() {
    PsiElement variable = findChild(PhpTokenTypes.VARIABLE);
    // The leading '$' is dropped, so $id gives id; with no VARIABLE token the name is null.
    return variable == null ? null : variable.getText().substring(1);
  }

  @Override
  public PhpTypeDeclaration getTypeDeclaration() {
    return findChild(PhpTypeDeclaration.class);
  }
}
