// Stand-in for the IDE platform API (in-IDE feedback): only what the plug-ins use.
package com.intellij.platform.feedback

class InIdeFeedbackSurveyType<T : InIdeFeedbackSurveyConfig>(val feedbackSurveyConfig: T) : FeedbackSurveyType<T>()
