// Stand-in for the IDE platform API: only what the plug-ins use.
package com.intellij.openapi.vfs.ex.temp;

import com.intellij.openapi.vfs.VirtualFile;
import com.intellij.openapi.vfs.VirtualFileSystem;
import com.intellij.openapi.vfs.newvfs.NewVirtualFileSystem;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

/** An in-memory file system ("temp://"), for tests. */
public class TempFileSystem extends NewVirtualFileSystem {
  private static final TempFileSystem ourInstance = new TempFileSystem();
  private final TempFile myRoot = new TempFile(null, "", true);

  public static TempFileSystem getInstance() { return ourInstance; }

  public VirtualFile getRoot() { return myRoot; }

  @Override public String getProtocol() { return "temp"; }
  @Override public VirtualFile findFileByPath(String path) { return myRoot.findFileByRelativePath(path); }

  private final class TempFile extends VirtualFile {
    private final TempFile myParent;
    private final String myName;
    private final boolean myDirectory;
    private final Map<String, TempFile> myChildren = new LinkedHashMap<>();
    private byte[] myContent = new byte[0];
    private boolean myValid = true;

    TempFile(TempFile parent, String name, boolean directory) { myParent = parent; myName = name; myDirectory = directory; }

    @Override public String getName() { return myName; }
    @Override public VirtualFileSystem getFileSystem() { return TempFileSystem.this; }
    @Override public String getPath() { return myParent == null ? "/" : (myParent.myParent == null ? "" : myParent.getPath()) + "/" + myName; }
    @Override public boolean isDirectory() { return myDirectory; }
    @Override public boolean isValid() { return myValid; }
    @Override public VirtualFile getParent() { return myParent; }
    @Override public VirtualFile[] getChildren() { return myChildren.values().toArray(EMPTY_ARRAY); }
    @Override public byte[] contentsToByteArray() { return myContent.clone(); }
    @Override public void setBinaryContent(byte[] content) { myContent = content.clone(); }
    /**
     * The requestor is ignored and no write action is asserted, unlike the platform.
     */
    @Override public VirtualFile createChildData(Object requestor, String name) throws IOException { return create(name, false); }
    @Override public VirtualFile createChildDirectory(Object requestor, String name) throws IOException { return create(name, true); }
    private VirtualFile create(String name, boolean directory) throws IOException {
      if (myChildren.containsKey(name)) throw new IOException("Exists: " + name);
      TempFile f = new TempFile(this, name, directory);
      myChildren.put(name, f);
      return f;
    }
    @Override public void delete(Object requestor) {
      // Only this file is marked invalid and its descendants still report valid, unlike the
      // platform, where deleting a directory invalidates everything under it.
      if (myParent != null) myParent.myChildren.remove(myName);
      myValid = false;
    }
  }
}
