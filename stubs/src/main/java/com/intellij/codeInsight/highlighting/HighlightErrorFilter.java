// Stand-in for the IDE platform API: only what the plug-ins use.
package com.intellij.codeInsight.highlighting;

import com.intellij.psi.PsiErrorElement;

/** Registered as `highlightErrorFilter`: false hides the error. */
public abstract class HighlightErrorFilter {
  public abstract boolean shouldHighlightErrorElement(PsiErrorElement element);
}
