// Stand-in for the IDE platform API: only what the plug-ins use.
package com.intellij.openapi.diagnostic;

public class Logger {
  private final java.util.logging.Logger myLogger;
  private Logger(String name) { myLogger = java.util.logging.Logger.getLogger(name); }
  public static Logger getInstance(Class<?> aClass) { return new Logger(aClass.getName()); }
  public static Logger getInstance(String category) { return new Logger(category); }
  public void debug(String message) { myLogger.fine(message); }
  public void info(String message) { myLogger.info(message); }
  public void warn(String message) { myLogger.warning(message); }
  public void warn(Throwable t) { myLogger.log(java.util.logging.Level.WARNING, t.getMessage(), t); }
  public void warn(String message, Throwable t) { myLogger.log(java.util.logging.Level.WARNING, message, t); }
  public void error(String message) { myLogger.severe(message); }
  public void error(Throwable t) { myLogger.log(java.util.logging.Level.SEVERE, t.getMessage(), t); }
  public void error(String message, Throwable t) { myLogger.log(java.util.logging.Level.SEVERE, message, t); }
  public boolean isDebugEnabled() { return false; }
}
