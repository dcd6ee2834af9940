// Stand-in for the IDE platform API: only what the plug-ins use.
package com.intellij.openapi.application;

public abstract class AccessToken implements AutoCloseable {
  public static final AccessToken EMPTY_ACCESS_TOKEN = new AccessToken() {
    @Override
    public void finish() {
    }
  };

  @Override
  public final void close() {
    finish();
  }

  public abstract void finish();
}
