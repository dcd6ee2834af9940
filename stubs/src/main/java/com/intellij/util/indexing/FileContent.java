// Stand-in for the IDE platform API: only what the plug-ins use.
package com.intellij.util.indexing;

import com.intellij.openapi.project.Project;
import com.intellij.openapi.vfs.VirtualFile;
import com.intellij.psi.PsiFile;
import com.intellij.psi.PsiManager;

/** A file handed to an indexer; its PSI is made on request. */
public class FileContent {
  private final VirtualFile myFile;
  private final Project myProject;

  public FileContent(VirtualFile file, Project project) {
    myFile = file;
    myProject = project;
  }

  public VirtualFile getFile() { return myFile; }

  public Project getProject() { return myProject; }

  public PsiFile getPsiFile() { return PsiManager.getInstance(myProject).findFile(myFile); }
}
