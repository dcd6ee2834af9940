// Stand-in for the IDE platform API (in-IDE feedback): only what the plug-ins use.
package com.intellij.platform.feedback

abstract class FeedbackSurvey {
  abstract val feedbackSurveyType: FeedbackSurveyType<*>
}
