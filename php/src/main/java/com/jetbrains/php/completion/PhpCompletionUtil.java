/*
 * Non-instantiable holder of one static helper, which gets the auto-popup controller of the
 * editor's own project and hands it the editor.
 */
package com.jetbrains.php.completion;

import com.intellij.codeInsight.AutoPopupController;
import com.intellij.openapi.editor.Editor;

public final class PhpCompletionUtil {
  private PhpCompletionUtil() {
  }

  /** Schedules the completion pop-up in the editor. */
  public static void showCompletion(Editor editor) {
    AutoPopupController.getInstance(editor.getProject()).scheduleAutoPopup(editor);
  }
}
