// Stand-in for the IDE platform API: only what the plug-ins use.
package com.intellij.find.usages.api;

import com.intellij.openapi.extensions.ExtensionPointName;
import com.intellij.psi.PsiFile;

/** Gives the search target at an offset of a file, if it knows one; the IDE asks each registered provider. */
public interface SearchTargetProvider {
  ExtensionPointName<SearchTargetProvider> EP_NAME = ExtensionPointName.create("com.intellij.searchTargetProvider");

  SearchTarget getSearchTarget(PsiFile file, int offset);
}
