// Stand-in for the IDE platform API: only what the plug-ins use.
package com.intellij.openapi.extensions;

import com.intellij.ide.plugins.PluginManagerCore;
import java.util.ArrayList;
import java.util.List;

/** The instances of the classes registered for this point in the plug-in descriptors. */
public class ExtensionPointName<T> {
  private final String myName;

  public ExtensionPointName(String name) { myName = name; }

  public static <T> ExtensionPointName<T> create(String name) { return new ExtensionPointName<>(name); }

  public String getName() { return myName; }

  @SuppressWarnings("unchecked")
  public List<T> getExtensionList() {
    List<T> result = new ArrayList<>();
    for (ExtensionBean bean : PluginManagerCore.getExtensionBeans(myName)) result.add((T)bean.getInstance());
    return result;
  }

  public List<ExtensionBean> getBeans() { return PluginManagerCore.getExtensionBeans(myName); }

  @Override public String toString() { return myName; }
}
