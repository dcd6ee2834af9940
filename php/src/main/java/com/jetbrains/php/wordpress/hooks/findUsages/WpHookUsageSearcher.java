/*
 * Connects WordPress hook symbols to the find-usages search. collectSearchRequest returns null for
 * any other target, and usageQuery builds a lazy query. When that query runs, it finds the hook's
 * usages in the given scope under a read lock. Each usage is handed to the consumer, marked by
 * whether it is a registration.
 */
package com.jetbrains.php.wordpress.hooks.findUsages;

import com.intellij.find.usages.api.PsiUsage;
import com.intellij.find.usages.api.SearchTarget;
import com.intellij.find.usages.api.Usage;
import com.intellij.find.usages.api.UsageSearchParameters;
import com.intellij.find.usages.api.UsageSearcher;
import com.intellij.model.Pointer;
import com.intellij.openapi.application.ReadAction;
import com.intellij.psi.search.SearchScope;
import com.intellij.util.AbstractQuery;
import com.intellij.util.Processor;
import com.intellij.util.Query;
import com.jetbrains.php.wordpress.hooks.WPHookUtils;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class WpHookUsageSearcher implements UsageSearcher {
  @Override
  public @Nullable Query<? extends Usage> collectSearchRequest(@NotNull UsageSearchParameters parameters) {
    SearchTarget target = parameters.getTarget();
    if (!(target instanceof WPHookSymbol)) {
      return null;
    }

    return usageQuery((WPHookSymbol)target, parameters.getSearchScope());
  }

  public static @NotNull Query<Usage> usageQuery(@NotNull WPHookSymbol target, @NotNull SearchScope searchScope) {
    return new AbstractQuery<>() {
      // A pointer is kept instead of the symbol because the query may run later; it is resolved
      // again on each run, and a symbol that no longer resolves yields no results.
      private final Pointer<WPHookSymbol> hookSymbolPointer = target.createPointer();

      @Override
      protected boolean processResults(@NotNull Processor<? super Usage> consumer) {
        return ReadAction.compute(() -> {
          WPHookSymbol hookSymbol = hookSymbolPointer.dereference();
          if (hookSymbol == null) {
            return true;
          }

          // Each string literal becomes a text usage covering its range inside its parent, flagged
          // by whether that literal registers the hook.
          WPHookUtils.getHookUsages(hookSymbol.getElement(), searchScope)
            .map(literal -> new WPHookUsage(PsiUsage.textUsage(literal, literal.getTextRangeInParent()),
                                        WPHookUtils.isRegistration(literal)))
            .forEach(consumer::process);
          return true;
        });
      }
    };
  }
}
