// Stand-in for the IDE platform API: only what the plug-ins use.
package com.intellij.codeInsight.editorActions;

import com.intellij.openapi.editor.Editor;
import com.intellij.psi.PsiFile;

/** Registered as `backspaceHandlerDelegate`: called before and after the character left of the caret is deleted. */
public abstract class BackspaceHandlerDelegate {
  public abstract void beforeCharDeleted(char c, PsiFile file, Editor editor);
  public abstract boolean charDeleted(char c, PsiFile file, Editor editor);
}
