/*
 * Declares an in-IDE feedback survey whose type is built around a new SymfonySupportSurveyConfig,
 * wrapped in an InIdeFeedbackSurveyType.
 */
package com.jetbrains.php.feedback

import com.intellij.platform.feedback.FeedbackSurvey
import com.intellij.platform.feedback.InIdeFeedbackSurveyConfig
import com.intellij.platform.feedback.InIdeFeedbackSurveyType

class SymfonySupportSurvey : FeedbackSurvey() {
  override val feedbackSurveyType: InIdeFeedbackSurveyType<InIdeFeedbackSurveyConfig> =
    InIdeFeedbackSurveyType(SymfonySupportSurveyConfig())
}
