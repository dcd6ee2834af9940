// Stand-in for the IDE platform API: only what the plug-ins use.
package com.intellij.psi.xml;

import com.intellij.psi.PsiElement;

public interface XmlTag extends PsiElement {
  String getName();
}
