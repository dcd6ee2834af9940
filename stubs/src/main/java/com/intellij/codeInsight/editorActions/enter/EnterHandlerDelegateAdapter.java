// Stand-in for the IDE platform API: only what the plug-ins use.
package com.intellij.codeInsight.editorActions.enter;

import com.intellij.openapi.actionSystem.DataContext;
import com.intellij.openapi.editor.Editor;
import com.intellij.psi.PsiFile;

public class EnterHandlerDelegateAdapter implements EnterHandlerDelegate {
  @Override public Result postProcessEnter(PsiFile file, Editor editor, DataContext dataContext) { return Result.Continue; }
}
