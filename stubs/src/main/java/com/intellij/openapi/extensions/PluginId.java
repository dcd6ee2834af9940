// Stand-in for the IDE platform API: only what the plug-ins use.
package com.intellij.openapi.extensions;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class PluginId {
  private static final Map<String, PluginId> ourIds = new ConcurrentHashMap<>();
  private final String myIdString;

  /**
   * Ids are interned, so each id string maps to one shared PluginId, as in the platform.
   */
  private PluginId(String idString) { myIdString = idString; }

  public static PluginId getId(String idString) { return ourIds.computeIfAbsent(idString, PluginId::new); }
  public static PluginId findId(String idString) {
    // Loads the descriptors first so their ids get made; the platform's findId only looks up ids
    // that already exist.
    com.intellij.ide.plugins.PluginManagerCore.getPlugins();
    return ourIds.get(idString);
  }
  public String getIdString() { return myIdString; }
  @Override public String toString() { return myIdString; }
}
