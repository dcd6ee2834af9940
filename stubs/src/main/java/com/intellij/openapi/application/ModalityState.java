// Stand-in for the IDE platform API: only what the plug-ins use.
package com.intellij.openapi.application;

public class ModalityState {
  private static final ModalityState NON_MODAL = new ModalityState();
  public static ModalityState nonModal() { return NON_MODAL; }
  public static ModalityState any() { return NON_MODAL; }
  public static final ModalityState NON_MODAL_STATE = NON_MODAL;
}
