// Stand-in for the IDE platform API: only what the plug-ins use.
package com.intellij.find.usages.api;

import com.intellij.model.Pointer;
import com.intellij.openapi.util.TextRange;
import com.intellij.psi.PsiElement;
import com.intellij.psi.PsiFile;

/** A usage at a range of a file. */
public interface PsiUsage extends Usage {
  PsiFile getFile();
  TextRange getRange();
  @Override Pointer<? extends PsiUsage> createPointer();

  /** A usage in the element's file at the range within the element, moved by the element's start. */
  static PsiUsage textUsage(PsiElement element, TextRange rangeInElement) {
    PsiFile file = element.getContainingFile();
    TextRange range = rangeInElement.shiftRight(element.getTextRange().getStartOffset());
    return new PsiUsage() {
      @Override public PsiFile getFile() { return file; }
      @Override public TextRange getRange() { return range; }
      @Override public Pointer<? extends PsiUsage> createPointer() { return () -> this; }
      @Override public boolean getDeclaration() { return false; }
    };
  }
}
