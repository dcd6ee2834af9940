// Stand-in for the IDE platform API: only what the plug-ins use.
package com.intellij.psi;

import com.intellij.openapi.fileTypes.FileType;
import com.intellij.openapi.vfs.VirtualFile;
import com.intellij.psi.tree.IElementType;

public interface PsiFile extends PsiElement {
  PsiFile[] EMPTY_ARRAY = new PsiFile[0];
  FileViewProvider getViewProvider();
  FileType getFileType();
  @Override com.intellij.openapi.project.Project getProject();
  default VirtualFile getVirtualFile() { return getViewProvider().getVirtualFile(); }
  default String getName() { return getViewProvider().getVirtualFile().getName(); }
  default PsiFile getOriginalFile() { return this; }
  default IElementType getFileElementType() { return getNode().getElementType(); }
  @Override default PsiFile getContainingFile() { return this; }
  /**
   * Always null, whereas the platform returns the file's containing directory.
   */
  @Override default PsiElement getParent() { return null; }
}
