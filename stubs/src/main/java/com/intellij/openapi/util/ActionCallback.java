// Stand-in for the IDE platform API: only what the plug-ins use.
package com.intellij.openapi.util;

import java.util.ArrayList;
import java.util.List;

public class ActionCallback {
  private final List<Runnable> myWhenDone = new ArrayList<>();
  private boolean myDone;

  public ActionCallback doWhenDone(Runnable runnable) {
    if (myDone) runnable.run();
    else myWhenDone.add(runnable);
    return this;
  }

  public void setDone() {
    myDone = true;
    myWhenDone.forEach(Runnable::run);
    myWhenDone.clear();
  }
}
