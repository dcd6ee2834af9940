// Stand-in for the IDE platform API (in-IDE feedback): only what the plug-ins use.
package com.intellij.platform.feedback.dialog

import com.intellij.openapi.project.Project
import com.intellij.openapi.ui.DialogWrapper
import com.intellij.platform.feedback.dialog.uiBlocks.FeedbackBlock
import com.intellij.platform.feedback.impl.notification.ThanksForFeedbackNotification
import com.intellij.ui.dsl.builder.panel
import javax.swing.JComponent

/** A form of [myTitle] and [myBlocks]; OK closes it and thanks the user (the stand-in sends nothing). */
abstract class BlockBasedFeedbackDialog(protected val myProject: Project?, forTest: Boolean) : DialogWrapper(myProject) {
  protected open val myFeedbackJsonVersion: Int = 1
  protected abstract val myFeedbackReportId: String
  protected abstract val myTitle: String
  protected abstract val myBlocks: List<FeedbackBlock>

  override fun createCenterPanel(): JComponent = panel {
    row { text(myTitle) }
    myBlocks.forEach { it.addToPanel(this) }
  }

  override fun doOKAction() {
    super.doOKAction()
    showThanksNotification()
  }

  protected open fun showThanksNotification() {
    ThanksForFeedbackNotification().notify(myProject)
  }
}
