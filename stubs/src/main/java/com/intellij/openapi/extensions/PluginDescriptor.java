// Stand-in for the IDE platform API: only what the plug-ins use.
package com.intellij.openapi.extensions;

public interface PluginDescriptor {
  PluginId getPluginId();
  String getName();
  boolean isEnabled();
}
