// Stand-in for the IDE platform API: only what the plug-ins use.
package com.intellij.find.usages.api;

import com.intellij.model.Pointer;

public interface Usage {
  Pointer<? extends Usage> createPointer();
  boolean getDeclaration();
}
