// Stand-in for the IDE platform API: only what the plug-ins use.
package com.intellij.openapi.options;

public class ConfigurationException extends Exception {
  public ConfigurationException(String message) { super(message); }
}
