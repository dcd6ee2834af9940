/*
 * Usage of a hook name that forwards its file, range, declaration status and pointers to a wrapped
 * platform usage, and adds a flag telling a registration from a firing.
 */
package com.jetbrains.php.wordpress.hooks.findUsages;

import com.intellij.find.usages.api.PsiUsage;
import com.intellij.model.Pointer;
import com.intellij.openapi.util.TextRange;
import com.intellij.psi.PsiFile;

import org.jetbrains.annotations.NotNull;

/**
 * A usage of a WordPress hook name, telling whether it registers the hook or fires it.
 */
public final class WPHookUsage implements PsiUsage {
  private final PsiUsage myUsage;
  private final boolean myRegistration;

  public WPHookUsage(@NotNull PsiUsage usage, boolean isRegistration) {
    myUsage = usage;
    myRegistration = isRegistration;
  }

  public boolean isRegistration() {
    return myRegistration;
  }

  @Override
  public @NotNull PsiFile getFile() {
    return myUsage.getFile();
  }

  @Override
  public @NotNull TextRange getRange() {
    return myUsage.getRange();
  }

  @Override
  public @NotNull Pointer<WPHookUsage> createPointer() {
    Pointer<? extends PsiUsage> pointer = myUsage.createPointer();
    // The flag is captured rather than recomputed, so a dereferenced usage keeps it; when the
    // wrapped usage is gone the pointer gives null.
    return () -> {
      PsiUsage usage = pointer.dereference();
      return usage == null ? null : new WPHookUsage(usage, myRegistration);
    };
  }

  @Override
  public boolean getDeclaration() {
    return myUsage.getDeclaration();
  }
}
