// Stand-in for the IDE platform API: only what the plug-ins use.
package com.intellij.ide.plugins;

import com.intellij.openapi.extensions.PluginId;

public final class PluginManager {
  private static final PluginManager ourInstance = new PluginManager();
  public static PluginManager getInstance() { return ourInstance; }
  public IdeaPluginDescriptor findEnabledPlugin(PluginId id) {
    IdeaPluginDescriptor d = PluginManagerCore.getPlugin(id);
    return d != null && d.isEnabled() ? d : null;
  }
}
