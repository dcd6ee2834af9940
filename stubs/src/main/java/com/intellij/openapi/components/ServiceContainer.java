// Stand-in for the IDE platform API: only what the plug-ins use.
package com.intellij.openapi.components;

import com.intellij.ide.plugins.PluginManagerCore;
import com.intellij.openapi.util.UserDataHolderBase;
import java.lang.reflect.Constructor;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

/**
 * Makes one instance of each service class on first request; an interface is mapped to the implementation that a descriptor
 * registers. A constructor may take the owner (application or project) and a coroutine scope.
 */
public class ServiceContainer extends UserDataHolderBase implements ComponentManager {
  private final Map<Class<?>, Object> myServices = new ConcurrentHashMap<>();
  private final String myLevel;

  public ServiceContainer(String level) { myLevel = level; }

  @SuppressWarnings("unchecked")
  @Override
  public synchronized <T> T getService(Class<T> serviceClass) {
    Object existing = myServices.get(serviceClass);
    if (existing != null) return (T)existing;
    Class<?> impl = PluginManagerCore.findServiceImplementation(myLevel, serviceClass);
    try {
      Constructor<?> best = null;
      for (Constructor<?> c : impl.getDeclaredConstructors()) {
        if (best == null || c.getParameterCount() > best.getParameterCount()) {
          boolean ok = true;
          for (Class<?> p : c.getParameterTypes()) ok &= p.isInstance(this) || p == CoroutineScope.class;
          if (ok) best = c;
        }
      }
      if (best == null) throw new IllegalStateException("No usable constructor in " + impl.getName());
      Object[] args = new Object[best.getParameterCount()];
      for (int i = 0; i < args.length; i++) {
        args[i] = best.getParameterTypes()[i] == CoroutineScope.class ? CoroutineScopeKt.CoroutineScope(Dispatchers.getDefault()) : this;
      }
      best.setAccessible(true);
      Object instance = best.newInstance(args);
      myServices.put(serviceClass, instance);
      return (T)instance;
    }
    catch (ReflectiveOperationException e) {
      throw new IllegalStateException("Cannot create service " + impl.getName(), e);
    }
  }
}
