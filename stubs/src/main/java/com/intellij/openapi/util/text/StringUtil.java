// Stand-in for the IDE platform API: only what the plug-ins use.
package com.intellij.openapi.util.text;

import java.util.Locale;

public final class StringUtil {
  private StringUtil() { }
  public static boolean isEmpty(String s) { return s == null || s.isEmpty(); }
  public static boolean isEmpty(CharSequence s) { return s == null || s.length() == 0; }
  public static boolean isNotEmpty(String s) { return !isEmpty(s); }
  public static boolean isEmptyOrSpaces(String s) { return s == null || s.trim().isEmpty(); }
  public static String toLowerCase(String s) { return s == null ? null : s.toLowerCase(Locale.ROOT); }
  public static String nullize(String s) { return isEmpty(s) ? null : s; }
  public static boolean equalsIgnoreCase(CharSequence a, CharSequence b) { return a == null ? b == null : b != null && a.toString().equalsIgnoreCase(b.toString()); }
  public static boolean startsWith(CharSequence text, CharSequence prefix) { return text.toString().startsWith(prefix.toString()); }
  public static boolean endsWith(CharSequence text, CharSequence suffix) { return text.toString().endsWith(suffix.toString()); }
  public static String trimEnd(String s, String suffix) { return s.endsWith(suffix) ? s.substring(0, s.length() - suffix.length()) : s; }
}
