// Stand-in for the IDE platform API: only what the plug-ins use.
package com.intellij.openapi.editor.colors;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class TextAttributesKey {
  public static final TextAttributesKey[] EMPTY_ARRAY = new TextAttributesKey[0];
  private static final Map<String, TextAttributesKey> ourKeys = new ConcurrentHashMap<>();
  private final String myExternalName;
  private final TextAttributesKey myFallback;

  private TextAttributesKey(String externalName, TextAttributesKey fallback) { myExternalName = externalName; myFallback = fallback; }

  public static TextAttributesKey createTextAttributesKey(String externalName) { return createTextAttributesKey(externalName, null); }
  public static TextAttributesKey createTextAttributesKey(String externalName, TextAttributesKey fallback) {
    return ourKeys.computeIfAbsent(externalName, n -> new TextAttributesKey(n, fallback));
  }
  /**
   * Gives null for a name not yet created in this stub; the platform's find creates the key
   * instead.
   */
  public static TextAttributesKey find(String externalName) { return ourKeys.get(externalName); }
  public String getExternalName() { return myExternalName; }
  public TextAttributesKey getFallbackAttributeKey() { return myFallback; }
  @Override public String toString() { return myExternalName; }
}
