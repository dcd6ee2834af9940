// Stand-in for the IDE platform API: only what the plug-ins use.
package com.intellij.psi.stubs;

import com.intellij.util.io.StringRef;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;

/** Reads what StubOutputStream wrote. */
public class StubInputStream extends DataInputStream {
  public StubInputStream(InputStream in) { super(in); }

  public StringRef readName() throws IOException { return StringRef.fromString(readNameString()); }

  public String readNameString() throws IOException { return readBoolean() ? readUTF() : null; }
}
