// Stand-in for the IDE platform API: only what the plug-ins use.
package com.intellij.openapi.application;

import com.intellij.openapi.components.ComponentManager;
import com.intellij.openapi.util.Computable;

public interface Application extends ComponentManager {
  void invokeLater(Runnable runnable);
  void invokeLater(Runnable runnable, ModalityState state);
  void invokeAndWait(Runnable runnable);
  void runReadAction(Runnable action);
  <T> T runReadAction(Computable<T> computation);
  void runWriteAction(Runnable action);
  <T> T runWriteAction(Computable<T> computation);
  boolean isUnitTestMode();
  boolean isHeadlessEnvironment();
  boolean isDispatchThread();
  boolean isReadAccessAllowed();
  void assertIsDispatchThread();
}
