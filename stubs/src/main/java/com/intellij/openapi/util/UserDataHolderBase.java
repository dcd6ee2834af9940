// Stand-in for the IDE platform API: only what the plug-ins use.
package com.intellij.openapi.util;

public class UserDataHolderBase implements UserDataHolder {
  private final java.util.Map<Key<?>, Object> myData = new java.util.concurrent.ConcurrentHashMap<>();
  @SuppressWarnings("unchecked")
  @Override public <T> T getUserData(Key<T> key) { return (T)myData.get(key); }
  @Override public <T> void putUserData(Key<T> key, T value) { if (value == null) myData.remove(key); else myData.put(key, value); }
}
