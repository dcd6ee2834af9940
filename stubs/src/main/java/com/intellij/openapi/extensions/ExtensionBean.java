// Stand-in for the IDE platform API: only what the plug-ins use.
package com.intellij.openapi.extensions;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Map;

/** One extension as a descriptor registers it: the point's name, the tag's attributes and the instance made on first use. */
public final class ExtensionBean {
  private static final String[] CLASS_ATTRIBUTES = {"implementation", "implementationClass", "instance", "serviceImplementation", "factoryClass", "provider"};
  private final String myExtensionPointName;
  private final Map<String, String> myAttributes;
  private final PluginId myPluginId;
  private Object myInstance;

  public ExtensionBean(String extensionPointName, Map<String, String> attributes, PluginId pluginId) {
    myExtensionPointName = extensionPointName;
    myAttributes = attributes;
    myPluginId = pluginId;
  }

  public String getExtensionPointName() { return myExtensionPointName; }
  public String getAttribute(String name) { return myAttributes.get(name); }
  public Map<String, String> getAttributes() { return myAttributes; }
  public PluginId getPluginId() { return myPluginId; }

  public Class<?> loadClass(String attribute) {
    try {
      return Class.forName(myAttributes.get(attribute), true, ExtensionBean.class.getClassLoader());
    }
    catch (ClassNotFoundException e) {
      throw new IllegalStateException("Cannot load " + myAttributes.get(attribute) + " for " + myExtensionPointName, e);
    }
  }

  public synchronized Object getInstance() {
    if (myInstance != null) return myInstance;
    for (String attribute : CLASS_ATTRIBUTES) {
      if (!myAttributes.containsKey(attribute)) continue;
      Class<?> aClass = loadClass(attribute);
      try {
        Field instance = aClass.getDeclaredField("INSTANCE");
        if (Modifier.isStatic(instance.getModifiers()) && aClass.isAssignableFrom(instance.getType())) return myInstance = instance.get(null);
      }
      catch (NoSuchFieldException | IllegalAccessException ignored) {
      }
      try {
        var constructor = aClass.getDeclaredConstructor();
        constructor.setAccessible(true);
        return myInstance = constructor.newInstance();
      }
      catch (ReflectiveOperationException e) {
        throw new IllegalStateException("Cannot create " + aClass.getName(), e);
      }
    }
    return null;
  }
}
