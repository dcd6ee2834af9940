// Stand-in for the IDE platform API: only what the plug-ins use.
package com.intellij.psi.stubs;

public interface ObjectStubSerializer<T extends StubElement<?>, P> extends StubSerializer<T> {
}
