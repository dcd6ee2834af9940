// Stand-in for the IDE platform API: only what the plug-ins use.
package com.intellij.psi.stubs;

import com.intellij.psi.PsiElement;
import com.intellij.psi.tree.IElementType;
import java.util.ArrayList;
import java.util.List;

/** Keeps its parent and type; registers itself as a child of the parent. */
public abstract class StubBase<T extends PsiElement> implements StubElement<T> {
  private final StubElement<?> myParent;
  private final IElementType myType;
  private final List<StubElement<?>> myChildren = new ArrayList<>();

  protected StubBase(StubElement parent, IElementType elementType) {
    myParent = parent;
    myType = elementType;
    if (parent instanceof StubBase<?> base) base.myChildren.add(this);
  }

  @Override public StubElement<?> getParentStub() { return myParent; }
  @Override public List<StubElement<?>> getChildrenStubs() { return myChildren; }
  @Override public IElementType getStubType() { return myType; }
}
