// Stand-in for the IDE platform API: only what the plug-ins use.
package com.intellij.lang;

import com.intellij.openapi.util.TextRange;
import com.intellij.psi.PsiElement;

/** Registered as `lang.elementManipulator` with the `forClass` it handles. */
public interface ElementManipulator<T extends PsiElement> {
  T handleContentChange(T element, TextRange range, String newContent);
  TextRange getRangeInElement(T element);
}
