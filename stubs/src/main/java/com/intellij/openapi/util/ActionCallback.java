// Stand-in for the IDE platform API: only what the plug-ins use.
package com.intellij.openapi.util;

/** Returned by the settings dialog's {@code select}; the stand-in has no dialog that completes one. */
public class ActionCallback {
  public ActionCallback doWhenDone(Runnable runnable) {
    return this;
  }
}
