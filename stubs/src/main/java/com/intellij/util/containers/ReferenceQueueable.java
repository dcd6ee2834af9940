// Stand-in for the IDE platform API: only what the plug-ins use.
package com.intellij.util.containers;

public interface ReferenceQueueable {
  /** Drops the entries whose references were collected; true if any was dropped. */
  boolean processQueue();
}
