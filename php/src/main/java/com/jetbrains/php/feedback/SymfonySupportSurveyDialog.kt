/*
 * Builds the Symfony support feedback dialog as a top label followed by rating blocks. Each rating
 * carries a string key under which its answer is reported. The list is built once, when the dialog
 * is constructed. Two plugin-specific ratings are included only if the Symfony plugin is installed
 * and enabled at that moment.
 */
package com.jetbrains.php.feedback

import com.intellij.ide.plugins.PluginManager
import com.intellij.openapi.extensions.PluginId
import com.intellij.openapi.project.Project
import com.intellij.platform.feedback.dialog.CommonBlockBasedFeedbackDialogWithEmail
import com.intellij.platform.feedback.dialog.uiBlocks.FeedbackBlock
import com.intellij.platform.feedback.dialog.uiBlocks.RatingBlock
import com.intellij.platform.feedback.dialog.uiBlocks.TopLabelBlock
import com.intellij.platform.feedback.impl.notification.ThanksForFeedbackNotification

class SymfonySupportSurveyDialog(project: Project?, forTest: Boolean) :
  CommonBlockBasedFeedbackDialogWithEmail(project, forTest) {
  /**
   * Reports one version above the base dialog's JSON version, so if the base gives 2, this dialog
   * gives 3.
   */
  override val myFeedbackJsonVersion: Int = super.myFeedbackJsonVersion + 1

  override val zendeskTicketTitle: String = "Symfony Support in-IDE Survey"
  override val zendeskFeedbackType: String = "Symfony Support in-IDE Survey"
  override val myFeedbackReportId: String = "symfony_support_ide_survey"

  /**
   * Returning false keeps tickets created from this survey open.
   */
  override fun shouldAutoCloseZendeskTicket(): Boolean {
    return false
  }

  override val myTitle: String = SymfonySupportSurveyBundle.message("dialog.symfony.support.survey.top.title")

  override val myBlocks: List<FeedbackBlock> = buildList {
    add(TopLabelBlock(SymfonySupportSurveyBundle.message("dialog.symfony.support.survey.title")))
    add(
      RatingBlock(
        SymfonySupportSurveyBundle.message("dialog.symfony.support.survey.dev.experience.label"), "dev_experience_rating"
      )
    )
    // findId gives null for an unknown id, which makes enabled false and skips the two plugin
    // ratings.
    val id = PluginId.findId("fr.adrienbrault.idea.symfony2plugin")
    val enabled = id != null && PluginManager.getInstance().findEnabledPlugin(id) != null
    if (enabled) {
      add(
        RatingBlock(
          SymfonySupportSurveyBundle.message("dialog.symfony.support.survey.symfony.plugin.experience.label"),
          "symfony_plugin_experience_rating"
        )
      )
      add(
        RatingBlock(
          SymfonySupportSurveyBundle.message("dialog.symfony.support.survey.feature.fullness.label"),
          "symfony_plugin_feature_fullness_rating"
        )
      )
    }
    add(
      RatingBlock(
        SymfonySupportSurveyBundle.message("dialog.symfony.support.survey.performance.label"),
        "performance_rating"
      )
    )
    add(
      RatingBlock(
        SymfonySupportSurveyBundle.message("dialog.symfony.support.survey.reliability"),
        "reliability_rating"
      )
    )
  }

  /**
   * Kotlin runs the property initializers above before this block, so the titles and blocks are
   * already set when init() is called.
   */
  init {
    init()
  }

  /**
   * The thanks notification is raised against myProject, using this survey's own message text.
   */
  override fun showThanksNotification() {
    ThanksForFeedbackNotification(
      description = SymfonySupportSurveyBundle.message("notification.symfony.support.thanks.feedback.content")
    ).notify(myProject)
  }
}
