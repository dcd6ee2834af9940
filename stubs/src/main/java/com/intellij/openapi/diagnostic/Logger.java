// Stand-in for the IDE platform API: only what the plug-ins use.
package com.intellij.openapi.diagnostic;

public class Logger {
  private final java.util.logging.Logger myLogger;
  private Logger(String name) { myLogger = java.util.logging.Logger.getLogger(name); }
  public static Logger getInstance(Class<?> aClass) { return new Logger(aClass.getName()); }
  public void warn(String message) { myLogger.warning(message); }
}
