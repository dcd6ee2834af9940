/*
 * Feedback survey configuration whose dialog is a SymfonySupportSurveyDialog for the given
 * project, with the test flag passed through unchanged.
 */
package com.jetbrains.php.feedback

import com.intellij.openapi.project.Project
import com.intellij.platform.feedback.InIdeFeedbackSurveyConfig
import com.intellij.platform.feedback.dialog.BlockBasedFeedbackDialog

class SymfonySupportSurveyConfig : InIdeFeedbackSurveyConfig {
  override fun createFeedbackDialog(project: Project, forTest: Boolean): BlockBasedFeedbackDialog =
    SymfonySupportSurveyDialog(project, forTest)
}
