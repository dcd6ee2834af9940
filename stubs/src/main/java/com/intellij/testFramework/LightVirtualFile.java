// Stand-in for the IDE platform API: only what the plug-ins use.
package com.intellij.testFramework;

import com.intellij.lang.Language;
import com.intellij.openapi.fileTypes.FileType;
import com.intellij.openapi.vfs.VirtualFile;
import com.intellij.openapi.vfs.VirtualFileSystem;
import java.nio.charset.StandardCharsets;

/** A file in memory, made from text, outside any folder. */
public class LightVirtualFile extends VirtualFile {
  private static final VirtualFileSystem FS = new VirtualFileSystem() {
    @Override public String getProtocol() { return "mock"; }
    @Override public VirtualFile findFileByPath(String path) { return null; }
  };
  private final String myName;
  private final FileType myFileType;
  private final Language myLanguage;
  private CharSequence myContent;

  public LightVirtualFile(String name, CharSequence content) { this(name, (FileType)null, content); }
  public LightVirtualFile(String name, FileType fileType, CharSequence content) { myName = name; myFileType = fileType; myLanguage = null; myContent = content; }
  public LightVirtualFile(String name, Language language, CharSequence content) { myName = name; myFileType = null; myLanguage = language; myContent = content; }

  public Language getLanguage() { return myLanguage; }
  public CharSequence getContent() { return myContent; }

  @Override public FileType getFileType() {
    if (myFileType != null) return myFileType;
    if (myLanguage != null && myLanguage.getAssociatedFileType() != null) return myLanguage.getAssociatedFileType();
    return super.getFileType();
  }
  @Override public String getName() { return myName; }
  @Override public VirtualFileSystem getFileSystem() { return FS; }
  @Override public String getPath() { return "/" + myName; }
  @Override public boolean isDirectory() { return false; }
  @Override public boolean isValid() { return true; }
  @Override public VirtualFile getParent() { return null; }
  @Override public VirtualFile[] getChildren() { return EMPTY_ARRAY; }
  @Override public byte[] contentsToByteArray() { return myContent.toString().getBytes(StandardCharsets.UTF_8); }
  @Override public void setBinaryContent(byte[] content) { myContent = new String(content, StandardCharsets.UTF_8); }
  @Override public CharSequence loadText() { return myContent; }
  /**
   * Throws UnsupportedOperationException here, where the platform's light file throws IOException
   * on any attempt to create a child.
   */
  @Override public VirtualFile createChildData(Object requestor, String name) { throw new UnsupportedOperationException(); }
  @Override public VirtualFile createChildDirectory(Object requestor, String name) { throw new UnsupportedOperationException(); }
  @Override public void delete(Object requestor) { }
}
