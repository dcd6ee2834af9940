/*
 * Common base for PHP stubs, passing the parent and element type to StubBase, whose constructor
 * attaches the new stub under its parent.
 */
package com.jetbrains.php.lang.psi.stubs;

import com.intellij.psi.PsiElement;
import com.intellij.psi.stubs.StubBase;
import com.intellij.psi.stubs.StubElement;
import com.intellij.psi.tree.IElementType;

public class PhpStubBase<T extends PsiElement> extends StubBase<T> {
  public PhpStubBase(StubElement<?> parent, IElementType elementType) {
    super(parent, elementType);
  }
}
