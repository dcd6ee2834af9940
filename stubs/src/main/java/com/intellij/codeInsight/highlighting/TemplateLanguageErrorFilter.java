// Stand-in for the IDE platform API: only what the plug-ins use.
package com.intellij.codeInsight.highlighting;

import com.intellij.psi.FileViewProvider;
import com.intellij.psi.PsiErrorElement;
import com.intellij.psi.PsiFile;
import com.intellij.psi.tree.TokenSet;
import com.intellij.psi.util.PsiUtilCore;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Hides an error of a known sub-language (the given ones, JavaScript and CSS) in a file whose view provider is exactly the
 * given class, when the template-language token one character after the error is an edge token.
 */
public abstract class TemplateLanguageErrorFilter extends HighlightErrorFilter {
  private final TokenSet myEdgeTokens;
  private final Class<?> myViewProviderClass;
  private final Set<String> myKnownSubLanguages = new HashSet<>(List.of("JavaScript", "CSS"));

  protected TemplateLanguageErrorFilter(TokenSet templateExpressionEdgeTokens, Class<?> templateFileViewProviderClass, String... knownSubLanguages) {
    myEdgeTokens = templateExpressionEdgeTokens;
    myViewProviderClass = templateFileViewProviderClass;
    myKnownSubLanguages.addAll(List.of(knownSubLanguages));
  }

  @Override public boolean shouldHighlightErrorElement(PsiErrorElement element) {
    PsiFile file = element.getContainingFile();
    if (file == null || !myKnownSubLanguages.contains(file.getLanguage().getID())) return true;
    FileViewProvider provider = file.getViewProvider();
    if (provider.getClass() != myViewProviderClass) return true;
    return !myEdgeTokens.contains(PsiUtilCore.getElementType(provider.findElementAt(element.getTextRange().getStartOffset() + 1)));
  }
}
