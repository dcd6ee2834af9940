// Stand-in for the IDE platform API: only what the plug-ins use.
package com.intellij.psi;

import com.intellij.openapi.editor.Document;
import com.intellij.openapi.fileEditor.FileDocumentManager;
import com.intellij.openapi.project.Project;
import com.intellij.openapi.vfs.VirtualFile;

/** Documents of PSI files; committing a document makes its PSI parse the new text. */
public class PsiDocumentManager {
  private final Project myProject;

  public PsiDocumentManager(Project project) { myProject = project; }

  public static PsiDocumentManager getInstance(Project project) { return project.getService(PsiDocumentManager.class); }

  public Document getDocument(PsiFile file) { return FileDocumentManager.getInstance().getDocument(file.getViewProvider().getVirtualFile()); }

  public PsiFile getPsiFile(Document document) {
    VirtualFile file = FileDocumentManager.getInstance().getFile(document);
    return file == null ? null : PsiManager.getInstance(myProject).findFile(file);
  }

  public void commitDocument(Document document) {
    VirtualFile file = FileDocumentManager.getInstance().getFile(document);
    if (file != null) PsiManager.getInstance(myProject).findViewProvider(file).contentsChanged();
  }
}
