// Stand-in for the IDE platform API: only what the plug-ins use.
package com.intellij.psi.stubs;

import com.intellij.psi.StubBuilder;

/** Registered per language as `languageStubDefinition`. */
public interface LanguageStubDefinition {
  int getStubVersion();
  StubBuilder getBuilder();
}
