// Stand-in for the IDE platform API: only what the plug-ins use.
package com.intellij.codeInsight.editorActions.enter;

import com.intellij.openapi.actionSystem.DataContext;
import com.intellij.openapi.editor.Editor;
import com.intellij.psi.PsiFile;

/** Registered as `enterHandlerDelegate`; postProcessEnter runs after the line break is inserted. */
public interface EnterHandlerDelegate {
  enum Result { Default, Continue, DefaultForceIndent, DefaultSkipIndent, Stop }

  Result postProcessEnter(PsiFile file, Editor editor, DataContext dataContext);
}
