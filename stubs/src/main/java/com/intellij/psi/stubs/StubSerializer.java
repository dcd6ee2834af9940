// Stand-in for the IDE platform API: only what the plug-ins use.
package com.intellij.psi.stubs;

import java.io.IOException;

public interface StubSerializer<T extends StubElement<?>> {
  String getExternalId();
  void serialize(T stub, StubOutputStream dataStream) throws IOException;
  T deserialize(StubInputStream dataStream, StubElement parentStub) throws IOException;
  void indexStub(T stub, IndexSink sink);
}
