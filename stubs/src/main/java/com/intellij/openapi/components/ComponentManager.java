// Stand-in for the IDE platform API: only what the plug-ins use.
package com.intellij.openapi.components;

import com.intellij.openapi.util.UserDataHolder;

public interface ComponentManager extends UserDataHolder {
  <T> T getService(Class<T> serviceClass);
  default boolean isDisposed() { return false; }
}
