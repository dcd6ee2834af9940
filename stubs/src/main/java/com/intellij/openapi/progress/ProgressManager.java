// Stand-in for the IDE platform API: only what the plug-ins use.
package com.intellij.openapi.progress;

public class ProgressManager {
  private static final ProgressManager ourInstance = new ProgressManager();
  public static ProgressManager getInstance() { return ourInstance; }
}
