// Stand-in for the IDE platform API: only what the plug-ins use.
package com.intellij.util.text;

public final class CharArrayUtil {
  private CharArrayUtil() { }

  public static boolean containLineBreaks(CharSequence seq) {
    for (int i = 0; i < seq.length(); i++) if (seq.charAt(i) == '\n' || seq.charAt(i) == '\r') return true;
    return false;
  }
}
