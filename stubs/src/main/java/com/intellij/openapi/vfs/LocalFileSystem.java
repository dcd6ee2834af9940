// Stand-in for the IDE platform API: only what the plug-ins use.
package com.intellij.openapi.vfs;

import com.intellij.openapi.vfs.newvfs.NewVirtualFileSystem;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.stream.Stream;

/** Files on disk, through java.nio. */
public class LocalFileSystem extends NewVirtualFileSystem {
  private static final LocalFileSystem ourInstance = new LocalFileSystem();

  public static LocalFileSystem getInstance() { return ourInstance; }

  @Override public String getProtocol() { return "file"; }
  @Override public VirtualFile findFileByPath(String path) {
    Path p = Paths.get(path.isEmpty() ? "/" : path);
    // Each lookup builds a fresh object, so files here compare by path, while the platform keeps
    // one VirtualFile instance per path.
    return Files.exists(p) ? new NioFile(this, p.toAbsolutePath().normalize()) : null;
  }
  public VirtualFile findFileByNioFile(Path path) { return findFileByPath(path.toString()); }

  private static final class NioFile extends VirtualFile {
    private final LocalFileSystem myFs;
    private final Path myPath;

    NioFile(LocalFileSystem fs, Path path) { myFs = fs; myPath = path; }

    @Override public String getName() { return myPath.getFileName() == null ? "" : myPath.getFileName().toString(); }
    @Override public VirtualFileSystem getFileSystem() { return myFs; }
    @Override public String getPath() { return myPath.toString().replace('\\', '/'); }
    @Override public boolean isDirectory() { return Files.isDirectory(myPath); }
    @Override public boolean isValid() { return Files.exists(myPath); }
    @Override public VirtualFile getParent() { return myPath.getParent() == null ? null : new NioFile(myFs, myPath.getParent()); }
    @Override public VirtualFile[] getChildren() {
      if (!isDirectory()) return EMPTY_ARRAY;
      try (Stream<Path> s = Files.list(myPath)) { return s.sorted().map(p -> new NioFile(myFs, p)).toArray(VirtualFile[]::new); }
      catch (IOException e) { return EMPTY_ARRAY; }
    }
    @Override public byte[] contentsToByteArray() throws IOException { return Files.readAllBytes(myPath); }
    @Override public void setBinaryContent(byte[] content) throws IOException { Files.write(myPath, content); }
    /**
     * The requestor is ignored and no write action is asserted, whereas the platform requires
     * write access and fires file events that carry the requestor.
     */
    @Override public VirtualFile createChildData(Object requestor, String name) throws IOException { return new NioFile(myFs, Files.createFile(myPath.resolve(name))); }
    @Override public VirtualFile createChildDirectory(Object requestor, String name) throws IOException { return new NioFile(myFs, Files.createDirectory(myPath.resolve(name))); }
    @Override public void delete(Object requestor) throws IOException {
      try (Stream<Path> s = Files.walk(myPath)) { for (Path p : s.sorted(java.util.Comparator.reverseOrder()).toList()) Files.delete(p); }
    }
    @Override public boolean equals(Object o) { return o instanceof NioFile f && f.myPath.equals(myPath); }
    @Override public int hashCode() { return myPath.hashCode(); }
  }
}
