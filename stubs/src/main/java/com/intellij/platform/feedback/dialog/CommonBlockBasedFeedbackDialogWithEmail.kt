// Stand-in for the IDE platform API (in-IDE feedback): only what the plug-ins use.
package com.intellij.platform.feedback.dialog

import com.intellij.openapi.project.Project

abstract class CommonBlockBasedFeedbackDialogWithEmail(project: Project?, forTest: Boolean) : BlockBasedFeedbackDialog(project, forTest) {
  abstract val zendeskTicketTitle: String
  abstract val zendeskFeedbackType: String

  protected open fun shouldAutoCloseZendeskTicket(): Boolean = true
}
