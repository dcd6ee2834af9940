// Stand-in for the IDE platform API: only what the plug-ins use.
package com.intellij.find.usages.api;

import com.intellij.psi.search.SearchScope;

public interface UsageSearchParameters {
  SearchTarget getTarget();
  SearchScope getSearchScope();
}
