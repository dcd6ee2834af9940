package com.jetbrains.php.wordpress.hooks.findUsages;

import com.intellij.find.usages.api.SearchTarget;
import com.intellij.find.usages.api.UsageHandler;
import com.intellij.model.Pointer;
import com.jetbrains.php.lang.psi.elements.StringLiteralExpression;

import org.jetbrains.annotations.NotNull;

/**
 * The search target of a WordPress hook: its name literal.
 */
public final class WPHookSymbol implements SearchTarget {
  private final StringLiteralExpression myElement;

  public WPHookSymbol(@NotNull StringLiteralExpression element) {
    myElement = element;
  }

  public @NotNull StringLiteralExpression getElement() {
    return myElement;
  }

  /** Finds the literal again; null once it is no longer in a file. */
  @Override
  public @NotNull Pointer<WPHookSymbol> createPointer() {
    StringLiteralExpression element = myElement;
    return () -> element.isValid() ? new WPHookSymbol(element) : null;
  }

  @Override
  public @NotNull UsageHandler getUsageHandler() {
    return new WPHookUsageHandler(this);
  }

  @Override
  public boolean equals(Object o) {
    return o instanceof WPHookSymbol symbol && myElement.equals(symbol.myElement);
  }

  @Override
  public int hashCode() {
    return myElement.hashCode();
  }
}
