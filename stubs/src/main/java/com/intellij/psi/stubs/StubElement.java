// Stand-in for the IDE platform API: only what the plug-ins use.
package com.intellij.psi.stubs;

import com.intellij.psi.PsiElement;
import com.intellij.psi.tree.IElementType;
import java.util.List;

public interface StubElement<T extends PsiElement> {
  StubElement<?> getParentStub();
  List<StubElement<?>> getChildrenStubs();
  IElementType getStubType();
}
