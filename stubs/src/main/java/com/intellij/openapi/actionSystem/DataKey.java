// Stand-in for the IDE platform API: only what the plug-ins use.
package com.intellij.openapi.actionSystem;

public final class DataKey<T> {
  private final String myName;
  private DataKey(String name) { myName = name; }
  public static <T> DataKey<T> create(String name) { return new DataKey<>(name); }
  public String getName() { return myName; }
  public T getData(DataContext context) { return context == null ? null : context.getData(this); }
}
