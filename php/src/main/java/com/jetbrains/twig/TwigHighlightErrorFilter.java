/*
 * Sets up the platform's template error filter for files that use the Twig view provider, giving
 * it Twig statement and print block delimiters as the template tokens and HTML as the data
 * language.
 */
package com.jetbrains.twig;

import com.intellij.codeInsight.highlighting.TemplateLanguageErrorFilter;
import com.intellij.lang.html.HTMLLanguage;
import com.intellij.psi.tree.TokenSet;

final class TwigHighlightErrorFilter extends TemplateLanguageErrorFilter {
  TwigHighlightErrorFilter() {
    super(
      TokenSet.create(
        TwigTokenTypes.STATEMENT_BLOCK_START,
        TwigTokenTypes.STATEMENT_BLOCK_END,
        TwigTokenTypes.PRINT_BLOCK_START,
        TwigTokenTypes.PRINT_BLOCK_END),
      TwigFileViewProvider.class,
      HTMLLanguage.INSTANCE.getID()
    );
  }
}
