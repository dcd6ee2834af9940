// Stand-in for the IDE platform API: only what the plug-ins use.
package com.intellij.psi.impl.source.tree;

import com.intellij.psi.PsiFile;
import com.intellij.psi.tree.IElementType;

/** The root node of a file; its PSI is the file. */
public class FileElement extends CompositeElement {
  public FileElement(IElementType type, PsiFile file) {
    super(type);
    setPsi(file);
  }
}
