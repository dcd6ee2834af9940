// Stand-in for the IDE platform API: only what the plug-ins use.
package com.intellij.openapi.application.impl;

import com.intellij.openapi.application.Application;
import com.intellij.openapi.application.ModalityState;
import com.intellij.openapi.components.ServiceContainer;
import com.intellij.openapi.util.Computable;

/** The application: services made on first request; invokeLater and read/write actions run what they are given at once. */
public class ApplicationImpl extends ServiceContainer implements Application {
  private boolean myUnitTestMode = Boolean.getBoolean("idea.is.unit.test");

  public ApplicationImpl() { super("application"); }

  public void setUnitTestMode(boolean value) { myUnitTestMode = value; }
  /**
   * Runs the runnable at once on the caller's thread; the platform queues it for the event
   * dispatch thread.
   */
  @Override public void invokeLater(Runnable runnable) { runnable.run(); }
  @Override public void invokeLater(Runnable runnable, ModalityState state) { runnable.run(); }
  @Override public void invokeAndWait(Runnable runnable) { runnable.run(); }
  @Override public void runReadAction(Runnable action) { action.run(); }
  @Override public <T> T runReadAction(Computable<T> computation) { return computation.compute(); }
  @Override public void runWriteAction(Runnable action) { action.run(); }
  @Override public <T> T runWriteAction(Computable<T> computation) { return computation.compute(); }
  @Override public boolean isUnitTestMode() { return myUnitTestMode; }
  @Override public boolean isHeadlessEnvironment() { return java.awt.GraphicsEnvironment.isHeadless(); }
  /**
   * True on any thread here, unlike the platform.
   */
  @Override public boolean isDispatchThread() { return true; }
  @Override public boolean isReadAccessAllowed() { return true; }
  @Override public void assertIsDispatchThread() { }
}
