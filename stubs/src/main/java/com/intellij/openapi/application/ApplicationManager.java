// Stand-in for the IDE platform API: only what the plug-ins use.
package com.intellij.openapi.application;

import com.intellij.openapi.application.impl.ApplicationImpl;

public final class ApplicationManager {
  private static final Application ourApplication = new ApplicationImpl();
  private ApplicationManager() { }
  public static Application getApplication() { return ourApplication; }
}
