// Stand-in for the IDE platform API: only what the plug-ins use.
package com.intellij.ide.plugins;

import com.intellij.openapi.options.Configurable;

/** The plug-in manager page of the settings dialog. */
public abstract class PluginManagerConfigurable implements Configurable {
  public abstract void openMarketplaceTab(String option);
}
