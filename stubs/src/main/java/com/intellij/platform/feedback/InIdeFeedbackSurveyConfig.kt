// Stand-in for the IDE platform API (in-IDE feedback): only what the plug-ins use.
package com.intellij.platform.feedback

import com.intellij.openapi.project.Project
import com.intellij.platform.feedback.dialog.BlockBasedFeedbackDialog

interface InIdeFeedbackSurveyConfig {
  fun createFeedbackDialog(project: Project, forTest: Boolean): BlockBasedFeedbackDialog
}
