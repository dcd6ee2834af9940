// Stand-in for the IDE platform API: only what the plug-ins use.
package com.intellij.openapi.progress;

public class ProcessCanceledException extends RuntimeException {
  public ProcessCanceledException() { }
  public ProcessCanceledException(Throwable cause) { super(cause); }
}
