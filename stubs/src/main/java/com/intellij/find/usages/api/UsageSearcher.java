// Stand-in for the IDE platform API: only what the plug-ins use.
package com.intellij.find.usages.api;

import com.intellij.util.Query;

/** Registered as a searcher for UsageSearchParameters; null leaves the target to other searchers. */
public interface UsageSearcher {
  default Query<? extends Usage> collectSearchRequest(UsageSearchParameters parameters) { return null; }
}
