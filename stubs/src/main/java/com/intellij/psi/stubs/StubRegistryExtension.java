// Stand-in for the IDE platform API: only what the plug-ins use.
package com.intellij.psi.stubs;

/** Registered as `stubElementRegistryExtension`. */
public interface StubRegistryExtension {
  void register(StubRegistry registry);
}
