// Stand-in for the IDE platform API: only what the plug-ins use.
package com.intellij.psi.stubs;

import java.io.DataOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/** A data stream; a name is a presence flag and, if present, the UTF string. */
public class StubOutputStream extends DataOutputStream {
  public StubOutputStream(OutputStream out) { super(out); }

  public void writeName(String name) throws IOException {
    writeBoolean(name != null);
    if (name != null) writeUTF(name);
  }
}
