// Stand-in for the IDE platform API: only what the plug-ins use.
package com.intellij.ide.plugins;

import com.intellij.openapi.extensions.ExtensionBean;
import com.intellij.openapi.extensions.PluginId;
import java.util.ArrayList;
import java.util.List;

/** One plug-in as its META-INF/plugin.xml describes it. */
public class PluginDescriptorImpl implements IdeaPluginDescriptor {
  final PluginId myId;
  final String myName;
  final List<ExtensionBean> myExtensions = new ArrayList<>();
  final List<String> myExtensionPoints = new ArrayList<>();

  PluginDescriptorImpl(PluginId id, String name) { myId = id; myName = name; }

  @Override public PluginId getPluginId() { return myId; }
  @Override public String getName() { return myName; }
  @Override public boolean isEnabled() { return !PluginManagerCore.isDisabled(myId); }
  public List<ExtensionBean> getExtensions() { return myExtensions; }
  public List<String> getExtensionPoints() { return myExtensionPoints; }
}
