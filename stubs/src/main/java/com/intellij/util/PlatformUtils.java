// Stand-in for the IDE platform API: only what the plug-ins use.
package com.intellij.util;

/** Which IDE the host is; the host's part says so. */
public final class PlatformUtils {
  private static volatile boolean ourPhpIde;

  private PlatformUtils() { }

  public static boolean isPhpStorm() { return ourPhpIde; }
  public static void setPhpIde(boolean value) { ourPhpIde = value; }
}
