// Stand-in for the IDE platform API: only what the plug-ins use.
package com.intellij.codeInsight.editorActions;

import com.intellij.openapi.actionSystem.DataContext;
import com.intellij.openapi.editor.Editor;
import com.intellij.openapi.fileTypes.FileType;
import com.intellij.openapi.project.Project;
import com.intellij.psi.PsiFile;

/** Registered as `typedHandler`; the editor calls it around each typed character. */
public abstract class TypedHandlerDelegate {
  public enum Result { CONTINUE, DEFAULT, STOP }

  public Result beforeCharTyped(char c, Project project, Editor editor, PsiFile file, FileType fileType) { return Result.CONTINUE; }
  public Result charTyped(char c, Project project, Editor editor, PsiFile file) { return Result.CONTINUE; }
  public Result checkAutoPopup(char charTyped, Project project, Editor editor, PsiFile file) { return Result.CONTINUE; }
  public boolean isImmediatePaintingEnabled(Editor editor, char c, DataContext context) { return true; }
}
