// Stand-in for the IDE platform API: only what the plug-ins use.
package com.intellij.openapi.vfs;

import com.intellij.openapi.fileTypes.FileType;
import com.intellij.openapi.fileTypes.FileTypeManager;
import com.intellij.openapi.util.UserDataHolderBase;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

public abstract class VirtualFile extends UserDataHolderBase {
  public static final VirtualFile[] EMPTY_ARRAY = new VirtualFile[0];

  public abstract String getName();
  public abstract VirtualFileSystem getFileSystem();
  public abstract String getPath();
  public abstract boolean isDirectory();
  public abstract boolean isValid();
  public abstract VirtualFile getParent();
  public abstract VirtualFile[] getChildren();
  public abstract byte[] contentsToByteArray() throws IOException;
  public abstract void setBinaryContent(byte[] content) throws IOException;
  public abstract VirtualFile createChildData(Object requestor, String name) throws IOException;
  public abstract VirtualFile createChildDirectory(Object requestor, String name) throws IOException;
  public abstract void delete(Object requestor) throws IOException;

  public String getUrl() { return getFileSystem().getProtocol() + "://" + getPath(); }
  public boolean exists() { return isValid(); }
  public boolean isWritable() { return true; }
  public long getLength() { try { return contentsToByteArray().length; } catch (IOException e) { return 0; } }
  /**
   * Always 0 here, while the platform's stamp changes whenever the content does, so stamp
   * comparisons never see a change.
   */
  public long getModificationStamp() { return 0; }
  public FileType getFileType() { return FileTypeManager.getInstance().getFileTypeByFileName(getName()); }
  public VirtualFile findChild(String name) {
    for (VirtualFile c : getChildren()) if (c.getName().equals(name)) return c;
    return null;
  }
  public VirtualFile findFileByRelativePath(String relativePath) {
    VirtualFile f = this;
    for (String part : relativePath.split("/")) {
      if (part.isEmpty() || part.equals(".")) continue;
      f = part.equals("..") ? f.getParent() : f.findChild(part);
      if (f == null) return null;
    }
    return f;
  }
  public void setBinaryContent(byte[] content, long newModificationStamp, long newTimeStamp, Object requestor) throws IOException { setBinaryContent(content); }
  /** The text of the file (UTF-8). */
  public CharSequence loadText() {
    // Always decodes as UTF-8, whereas the platform uses the file's own charset.
    try { return new String(contentsToByteArray(), StandardCharsets.UTF_8); }
    catch (IOException e) { throw new IllegalStateException(e); }
  }
  @Override public String toString() { return "file://" + getPath(); }
}
