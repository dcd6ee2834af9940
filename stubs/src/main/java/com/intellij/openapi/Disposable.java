// Stand-in for the IDE platform API: only what the plug-ins use.
package com.intellij.openapi;

public interface Disposable {
  void dispose();
}
