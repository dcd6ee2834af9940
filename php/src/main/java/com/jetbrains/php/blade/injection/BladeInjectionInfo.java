package com.jetbrains.php.blade.injection;

import java.util.Objects;

import org.jetbrains.annotations.NotNull;

/**
 * How the PHP code of a Blade construct is injected: the code is wrapped between a prefix and a suffix.
 */
public final class BladeInjectionInfo {
  private final String myPrefix;
  private final String mySuffix;

  private BladeInjectionInfo(@NotNull String prefix, @NotNull String suffix) {
    myPrefix = prefix;
    mySuffix = suffix;
  }

  /** The injection of a directive's parenthesised arguments. */
  public static @NotNull BladeInjectionInfo createForDirective(@NotNull String prefix, @NotNull String suffix) {
    return new BladeInjectionInfo(prefix, suffix);
  }

  public @NotNull String getPrefix() {
    return myPrefix;
  }

  public @NotNull String getSuffix() {
    return mySuffix;
  }

  @Override
  public boolean equals(Object o) {
    return o instanceof BladeInjectionInfo info && myPrefix.equals(info.myPrefix) && mySuffix.equals(info.mySuffix);
  }

  @Override
  public int hashCode() {
    return Objects.hash(myPrefix, mySuffix);
  }
}
