// Stand-in for the IDE platform API: only what the plug-ins use.
package com.intellij.grazie.text;

import com.intellij.lang.LanguageExtension;
import com.intellij.psi.PsiElement;
import com.intellij.psi.PsiFile;
import java.util.Set;

/** Registered per language as `grazie.textExtractor`. */
public abstract class TextExtractor {
  private static final LanguageExtension<TextExtractor> EP = new LanguageExtension<>("com.intellij.grazie.textExtractor");

  protected abstract TextContent buildTextContent(PsiElement element, Set<TextContent.TextDomain> allowedDomains);

  /** The text of the innermost element at (or above) the given one that a registered extractor gives a text for. */
  public static TextContent findTextAt(PsiElement psi, Set<TextContent.TextDomain> allowedDomains) {
    for (PsiElement e = psi; e != null && !(e instanceof PsiFile); e = e.getParent()) {
      for (TextExtractor extractor : EP.allForLanguage(e.getLanguage())) {
        TextContent content = extractor.buildTextContent(e, allowedDomains);
        if (content != null) return content;
      }
    }
    return null;
  }
}
