// Stand-in for the IDE platform API: only what the plug-ins use.
package com.intellij.ui.breadcrumbs;

import com.intellij.lang.Language;
import com.intellij.psi.PsiElement;

/** Registered as `breadcrumbsInfoProvider`. */
public interface BreadcrumbsProvider {
  Language[] getLanguages();
  boolean acceptElement(PsiElement element);
  String getElementInfo(PsiElement element);
}
