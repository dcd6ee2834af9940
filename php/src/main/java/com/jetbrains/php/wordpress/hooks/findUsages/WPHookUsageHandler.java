/*
 * Supplies the title shown for a find-usages search on a WordPress hook symbol. The localized
 * title is built from the text contents of the symbol's element, and the search options passed in
 * are not used.
 */
package com.jetbrains.php.wordpress.hooks.findUsages;

import com.intellij.find.usages.api.UsageHandler;
import com.intellij.find.usages.api.UsageOptions;
import com.jetbrains.php.wordpress.WPBundle;

import org.jetbrains.annotations.Nls;
import org.jetbrains.annotations.NotNull;

public final class WPHookUsageHandler implements UsageHandler {

  private final WPHookSymbol mySymbol;

  public WPHookUsageHandler(WPHookSymbol symbol) {
    mySymbol = symbol;
  }

  @Override
  public @Nls(capitalization = Nls.Capitalization.Title) @NotNull String getSearchString(@NotNull UsageOptions options) {
    return WPBundle.message("wp.hook.search.title", mySymbol.getElement().getContents());
  }
}
