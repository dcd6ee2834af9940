// Stand-in for the IDE platform API: only what the plug-ins use.
package com.intellij.xml.util;

import java.util.Locale;
import java.util.Set;

public final class HtmlUtil {
  private static final Set<String> SINGLE_TAGS = Set.of("area", "base", "basefont", "br", "col", "embed", "frame", "hr", "meta", "img",
                                                        "input", "isindex", "link", "param", "source", "track", "wbr");

  private HtmlUtil() { }

  /** HTML void elements (no closing tag). */
  public static boolean isSingleHtmlTag(String tagName, boolean caseSensitive) {
    return SINGLE_TAGS.contains(caseSensitive ? tagName : tagName.toLowerCase(Locale.ROOT));
  }
}
