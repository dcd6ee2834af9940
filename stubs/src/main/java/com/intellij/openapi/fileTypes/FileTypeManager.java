// Stand-in for the IDE platform API: only what the plug-ins use.
package com.intellij.openapi.fileTypes;

import com.intellij.lang.Language;
import com.intellij.openapi.extensions.ExtensionBean;
import com.intellij.openapi.extensions.ExtensionPointName;
import java.nio.file.FileSystems;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

/**
 * File types are the `fileType` extensions of the descriptors (attribute `extensions`, e.g. "php;phtml"); their
 * `patterns` (e.g. "*.blade.php") are matched against the whole file name before any extension is.
 */
public class FileTypeManager {
  private static final FileTypeManager ourInstance = new FileTypeManager();
  private static final ExtensionPointName<FileType> EP = ExtensionPointName.create("com.intellij.fileType");

  public static FileTypeManager getInstance() { return ourInstance; }

  /**
   * Only patterns and the last extension are tried here; the descriptor's fileNames attribute,
   * which the platform also matches, is ignored.
   */
  public FileType getFileTypeByFileName(String fileName) {
    for (ExtensionBean bean : EP.getBeans()) {
      String patterns = bean.getAttribute("patterns");
      if (patterns == null) continue;
      for (String p : patterns.split(";")) {
        if (FileSystems.getDefault().getPathMatcher("glob:" + p).matches(Path.of(fileName))) return fileType(bean);
      }
    }
    String extension = fileName.contains(".") ? fileName.substring(fileName.lastIndexOf('.') + 1) : "";
    return getFileTypeByExtension(extension);
  }

  public FileType getFileTypeByExtension(String extension) {
    for (ExtensionBean bean : EP.getBeans()) {
      String extensions = bean.getAttribute("extensions");
      if (extensions != null && List.of(extensions.split(";")).contains(extension)) return fileType(bean);
    }
    // An unmatched extension gives plain text here, whereas the platform gives its unknown file
    // type.
    return FileTypes.PLAIN_TEXT;
  }

  public LanguageFileType findFileTypeByLanguage(Language language) {
    if (language == PlainTextLanguage.INSTANCE) return FileTypes.PLAIN_TEXT;
    for (FileType type : getRegisteredFileTypes()) {
      if (type instanceof LanguageFileType lft && lft.getLanguage() == language) return lft;
    }
    return null;
  }

  public List<FileType> getRegisteredFileTypes() {
    List<FileType> result = new ArrayList<>();
    for (ExtensionBean bean : EP.getBeans()) result.add(fileType(bean));
    return result;
  }

  private static FileType fileType(ExtensionBean bean) {
    String field = bean.getAttribute("fieldName");
    if (field == null) return (FileType)bean.getInstance();
    try {
      return (FileType)bean.loadClass("implementationClass").getField(field).get(null);
    }
    catch (ReflectiveOperationException e) {
      throw new IllegalStateException(e);
    }
  }
}
