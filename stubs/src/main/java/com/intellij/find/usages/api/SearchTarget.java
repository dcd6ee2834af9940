// Stand-in for the IDE platform API: only what the plug-ins use.
package com.intellij.find.usages.api;

import com.intellij.model.Pointer;

/** Something whose usages can be searched. */
public interface SearchTarget {
  Pointer<? extends SearchTarget> createPointer();
  UsageHandler getUsageHandler();
}
