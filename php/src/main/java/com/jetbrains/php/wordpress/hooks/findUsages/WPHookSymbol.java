/*
 * Search target for a WordPress hook, wrapping the hook-name literal it was built from. Two
 * symbols are equal when their literals are, and usages are found through a WPHookUsageHandler
 * given this symbol.
 */
package com.jetbrains.php.wordpress.hooks.findUsages;

import com.intellij.find.usages.api.SearchTarget;
import com.intellij.find.usages.api.UsageHandler;
import com.intellij.model.Pointer;
import com.intellij.psi.SmartPointerManager;
import com.intellij.psi.SmartPsiElementPointer;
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

  /** Finds the literal again in the file's current tree; null once it is gone. */
  @Override
  public @NotNull Pointer<WPHookSymbol> createPointer() {
    // A smart pointer follows the literal across edits, and each dereference wraps the current
    // element in a new symbol.
    SmartPsiElementPointer<StringLiteralExpression> pointer = SmartPointerManager.createPointer(myElement);
    return () -> pointer.getElement() != null ? new WPHookSymbol(pointer.getElement()) : null;
  }

  @Override
  public @NotNull UsageHandler getUsageHandler() {
    return new WPHookUsageHandler(this);
  }

  @Override
  public boolean equals(Object o) {
    // Equality and the hash both use the literal, which keeps them consistent for hashed
    // collections.
    return o instanceof WPHookSymbol symbol && myElement.equals(symbol.myElement);
  }

  @Override
  public int hashCode() {
    return myElement.hashCode();
  }
}
