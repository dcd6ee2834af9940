// Stand-in for the IDE platform API: only what the plug-ins use.
package com.intellij.psi;

public class SmartPointerManager {
  /** A pointer to the element; null once the element has left its file. */
  public static <E extends PsiElement> SmartPsiElementPointer<E> createPointer(E element) {
    return () -> element.isValid() ? element : null;
  }
}
