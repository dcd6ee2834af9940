// Stand-in for the IDE platform API: only what the plug-ins use.
package com.intellij.psi.tree;

public final class TemplateLanguageStubBaseVersion {
  private static final int VERSION = 1;

  private TemplateLanguageStubBaseVersion() { }

  public static int getVersion() { return VERSION; }
}
