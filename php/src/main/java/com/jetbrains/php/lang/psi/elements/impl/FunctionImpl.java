/*
 * Function, method and closure PSI that reads its parts from child nodes. Closures are told apart
 * by the CLOSURE element type, and the name is taken from before the PARAMETER_LIST.
 */
package com.jetbrains.php.lang.psi.elements.impl;

import com.intellij.lang.ASTNode;
import com.jetbrains.php.lang.parser.PhpElementTypes;
import com.jetbrains.php.lang.psi.elements.Function;
import com.jetbrains.php.lang.psi.elements.Parameter;
import com.jetbrains.php.lang.psi.elements.PhpTypeDeclaration;

public class FunctionImpl extends PhpPsiElementImpl implements Function {
  public FunctionImpl(ASTNode node) {
    super(node);
  }

  @Override
  public String getName() {
    // Closures get a null name without consulting nameBefore.
    return isClosure() ? null : nameBefore(PhpElementTypes.PARAMETER_LIST);
  }

  @Override
  public Parameter[] getParameters() {
    // Only Parameter elements inside the PARAMETER_LIST child are collected, in the order
    // findChildren gives them.
    return findChildren(findChild(PhpElementTypes.PARAMETER_LIST), Parameter.class).toArray(new Parameter[0]);
  }

  @Override
  public PhpTypeDeclaration getReturnType() {
    // The return type is the PhpTypeDeclaration that findChild yields on the function node itself.
    return findChild(PhpTypeDeclaration.class);
  }

  @Override
  public boolean isClosure() {
    return getNode().getElementType() == PhpElementTypes.CLOSURE;
  }
}
