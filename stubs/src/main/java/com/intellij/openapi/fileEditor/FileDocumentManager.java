// Stand-in for the IDE platform API: only what the plug-ins use.
package com.intellij.openapi.fileEditor;

import com.intellij.openapi.editor.Document;
import com.intellij.openapi.editor.impl.DocumentImpl;
import com.intellij.openapi.vfs.VirtualFile;
import java.util.Map;
import java.util.WeakHashMap;

public class FileDocumentManager {
  private static final FileDocumentManager ourInstance = new FileDocumentManager();
  private final Map<VirtualFile, Document> myDocuments = new WeakHashMap<>();
  private final Map<Document, VirtualFile> myFiles = new WeakHashMap<>();

  public static FileDocumentManager getInstance() { return ourInstance; }

  /**
   * Makes a document for any file here; the platform's manager gives null for directories and
   * binary files.
   */
  public synchronized Document getDocument(VirtualFile file) {
    return myDocuments.computeIfAbsent(file, f -> {
      Document d = new DocumentImpl(f.loadText());
      myFiles.put(d, f);
      return d;
    });
  }
  public synchronized Document getCachedDocument(VirtualFile file) { return myDocuments.get(file); }
  public synchronized VirtualFile getFile(Document document) { return myFiles.get(document); }
}
