// Stand-in for the IDE platform API: only what the plug-ins use.
package com.intellij.openapi.extensions;

import com.intellij.ide.plugins.PluginManagerCore;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;
import java.util.function.Predicate;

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

  public T findFirstSafe(Predicate<? super T> predicate) {
    for (T t : getExtensionList()) if (predicate.test(t)) return t;
    return null;
  }

  public <V extends T> V findExtension(Class<V> instanceOf) {
    for (T t : getExtensionList()) if (instanceOf.isInstance(t)) return instanceOf.cast(t);
    return null;
  }

  public void forEachExtensionSafe(Consumer<? super T> consumer) { getExtensionList().forEach(consumer); }

  @Override public String toString() { return myName; }
}
