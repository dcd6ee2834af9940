// Stand-in for the IDE platform API: only what the plug-ins use.
package com.intellij.psi.impl.source.tree;

import com.intellij.psi.PsiElementVisitor;
import com.intellij.psi.PsiErrorElement;
import com.intellij.psi.TokenType;

public class PsiErrorElementImpl extends CompositePsiElement implements PsiErrorElement {
  private final String myDescription;
  public PsiErrorElementImpl(String description) { super(TokenType.ERROR_ELEMENT); myDescription = description; }
  @Override public String getErrorDescription() { return myDescription; }
  @Override public void accept(PsiElementVisitor visitor) { visitor.visitErrorElement(this); }
  @Override protected CompositeElement createCopy() { return new PsiErrorElementImpl(myDescription); }
}
