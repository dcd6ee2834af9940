// Stand-in for the IDE platform API: only what the plug-ins use.
package com.intellij.openapi.vfs;

public class VfsUtilCore {
  public static boolean isAncestor(VirtualFile ancestor, VirtualFile file, boolean strict) {
    for (VirtualFile f = strict ? file.getParent() : file; f != null; f = f.getParent()) if (f.equals(ancestor)) return true;
    return false;
  }
  /** An absolute path is found in the local file system; otherwise it is relative to the base. */
  public static VirtualFile findRelativeFile(String uriOrPath, VirtualFile base) {
    if (uriOrPath.startsWith("/") || (base == null)) return LocalFileSystem.getInstance().findFileByPath(uriOrPath);
    return base.findFileByRelativePath(uriOrPath.replace('\\', '/'));
  }
  public static String getRelativePath(VirtualFile file, VirtualFile ancestor) { return getRelativePath(file, ancestor, '/'); }
  public static String getRelativePath(VirtualFile file, VirtualFile ancestor, char separator) {
    if (!isAncestor(ancestor, file, false)) return null;
    StringBuilder sb = new StringBuilder();
    for (VirtualFile f = file; !f.equals(ancestor); f = f.getParent()) {
      if (sb.length() > 0) sb.insert(0, separator);
      sb.insert(0, f.getName());
    }
    return sb.toString();
  }
  public static String loadText(VirtualFile file) { return file.loadText().toString(); }
}
