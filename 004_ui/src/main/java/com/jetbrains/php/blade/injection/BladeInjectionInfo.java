package com.jetbrains.php.blade.injection;

/**
 * The PHP text put around a Blade directive's argument when it is injected as PHP.
 */
public class BladeInjectionInfo {
  private final String myPrefix;
  private final String mySuffix;

  private BladeInjectionInfo(String prefix, String suffix) {
    myPrefix = prefix;
    mySuffix = suffix;
  }

  public static BladeInjectionInfo createForDirective(String prefix, String suffix) {
    return new BladeInjectionInfo(prefix, suffix);
  }

  public String getPrefix() { return myPrefix; }

  public String getSuffix() { return mySuffix; }
}
