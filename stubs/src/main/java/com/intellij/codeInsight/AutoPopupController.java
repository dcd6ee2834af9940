// Stand-in for the IDE platform API: only what the plug-ins use.
package com.intellij.codeInsight;

import com.intellij.openapi.editor.Editor;
import com.intellij.openapi.project.Project;
import com.intellij.openapi.util.Condition;
import com.intellij.psi.PsiFile;
import java.util.ArrayList;
import java.util.List;

/** Project service; keeps the scheduled completion pop-ups (each with the condition checked when it would show). */
public class AutoPopupController {
  private final List<Condition<? super PsiFile>> myScheduled = new ArrayList<>();

  public static AutoPopupController getInstance(Project project) { return project.getService(AutoPopupController.class); }

  public void scheduleAutoPopup(Editor editor) { scheduleAutoPopup(editor, file -> true); }
  public void scheduleAutoPopup(Editor editor, Condition<? super PsiFile> condition) { myScheduled.add(condition); }
  public List<Condition<? super PsiFile>> getScheduled() { return myScheduled; }
}
