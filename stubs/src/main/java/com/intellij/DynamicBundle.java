// Stand-in for the IDE platform API: only what the plug-ins use.
package com.intellij;

public class DynamicBundle extends AbstractBundle {
  public DynamicBundle(String pathToBundle) { super(pathToBundle); }
  protected DynamicBundle(Class<?> bundleClass, String pathToBundle) { super(pathToBundle); }
}
