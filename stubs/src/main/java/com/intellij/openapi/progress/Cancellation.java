// Stand-in for the IDE platform API: only what the plug-ins use.
package com.intellij.openapi.progress;

import com.intellij.openapi.application.AccessToken;

public final class Cancellation {
  private Cancellation() {
  }

  /** The stand-in cancels no running code, so the section needs no bookkeeping. */
  public static AccessToken withNonCancelableSection() {
    return AccessToken.EMPTY_ACCESS_TOKEN;
  }
}
