// Stand-in for the IDE platform API: only what the plug-ins use.
package com.intellij.lang;

import com.intellij.openapi.extensions.ExtensionBean;
import com.intellij.openapi.extensions.ExtensionPointName;
import com.intellij.openapi.util.TextRange;
import com.intellij.psi.PsiElement;

public final class ElementManipulators {
  private static final ExtensionPointName<ElementManipulator<?>> EP = ExtensionPointName.create("com.intellij.lang.elementManipulator");

  private ElementManipulators() { }

  @SuppressWarnings("unchecked")
  public static <T extends PsiElement> ElementManipulator<T> getManipulator(T element) {
    for (ExtensionBean bean : EP.getBeans()) {
      if (bean.loadClass("forClass").isInstance(element)) return (ElementManipulator<T>)bean.getInstance();
    }
    return null;
  }

  /** The range of the element's value inside it (e.g. a string without its quotes); the whole element without a manipulator. */
  public static TextRange getValueTextRange(PsiElement element) {
    ElementManipulator<PsiElement> manipulator = getManipulator(element);
    return manipulator != null ? manipulator.getRangeInElement(element) : new TextRange(0, element.getTextLength());
  }
}
