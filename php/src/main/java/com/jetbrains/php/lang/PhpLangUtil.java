package com.jetbrains.php.lang;

import org.jetbrains.annotations.Nullable;

public final class PhpLangUtil {
  private PhpLangUtil() {
  }

  /** PHP function names are case-insensitive; a leading '\' (global namespace) is ignored. */
  public static boolean equalsFunctionNames(@Nullable String a, @Nullable String b) {
    return a != null && b != null && trimLeadingSlash(a).equalsIgnoreCase(trimLeadingSlash(b));
  }

  /** Joins a namespace ("\A\B\" or "\A\B") and a short name into a fully qualified name. */
  public static String concat(@Nullable String namespace, String name) {
    String ns = namespace == null || namespace.isEmpty() ? "\\" : namespace;
    return ns.endsWith("\\") ? ns + name : ns + "\\" + name;
  }

  private static String trimLeadingSlash(String name) {
    return name.startsWith("\\") ? name.substring(1) : name;
  }
}
