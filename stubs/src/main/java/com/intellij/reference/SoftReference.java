// Stand-in for the IDE platform API: only what the plug-ins use.
package com.intellij.reference;

import org.jetbrains.annotations.Nullable;

import java.util.function.Supplier;

public final class SoftReference {
  private SoftReference() {
  }

  public static @Nullable <T> T deref(@Nullable Supplier<? extends T> ref) {
    return ref == null ? null : ref.get();
  }
}
