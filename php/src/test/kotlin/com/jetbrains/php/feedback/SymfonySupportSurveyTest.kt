/*
 * Builds the idle Symfony feedback survey dialog from its registered extension and inspects it.
 * The rating sliders are collected by name in component order. Which sliders appear depends on
 * whether the Symfony plug-in is enabled, so the dialog is rebuilt after switching it. Pressing OK
 * shows a thank-you notification whose text comes from the survey bundle.
 */
package com.jetbrains.php.feedback

import com.intellij.ide.plugins.PluginManagerCore
import com.intellij.notification.Notifications
import com.intellij.openapi.extensions.PluginId
import com.intellij.openapi.project.impl.ProjectImpl
import com.intellij.platform.feedback.FeedbackSurvey
import com.intellij.platform.feedback.InIdeFeedbackSurveyType
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test
import java.awt.Container
import java.nio.file.Path
import javax.swing.JSlider

class SymfonySupportSurveyTest {
  private val project = ProjectImpl(Path.of("project"))
  /**
   * The enabled state of this plug-in decides whether the two Symfony-specific ratings are shown.
   */
  private val symfonyId = PluginId.getId("fr.adrienbrault.idea.symfony2plugin")

  /**
   * Exactly one `idleFeedbackSurvey` bean is expected. A new dialog is built on each call, so it
   * reflects the current plug-in state.
   */
  private fun dialog() = (PluginManagerCore.getExtensionBeans("com.intellij.feedback.idleFeedbackSurvey").single().instance as FeedbackSurvey)
    .feedbackSurveyType.let { it as InIdeFeedbackSurveyType<*> }.feedbackSurveyConfig.createFeedbackDialog(project, true)

  /**
   * Walks the component tree depth first and returns slider names in the order the panel holds
   * them.
   */
  private fun Container.ratings(): List<String> =
    components.flatMap { (if (it is JSlider) listOf(it.name) else emptyList()) + ((it as? Container)?.ratings() ?: emptyList()) }

  @Test
  fun `survey dialog has five ratings with the Symfony plug-in enabled and three without`() {
    assertEquals(listOf("dev_experience_rating", "symfony_plugin_experience_rating", "symfony_plugin_feature_fullness_rating",
                        "performance_rating", "reliability_rating"), dialog().contentPanel.ratings())
    // The plug-in is enabled again in `finally` so later tests see the original setup.
    PluginManagerCore.disablePlugin(symfonyId)
    try {
      assertEquals(listOf("dev_experience_rating", "performance_rating", "reliability_rating"), dialog().contentPanel.ratings())
    }
    finally {
      PluginManagerCore.enablePlugin(symfonyId)
    }
  }

  @Test
  fun `OK thanks the user with the bundle's text`() {
    // The default button is OK. The most recent shown notification must carry the bundle's thanks
    // text.
    dialog().clickDefaultButton()
    assertEquals(SymfonySupportSurveyBundle.message("notification.symfony.support.thanks.feedback.content"),
                 Notifications.Bus.getShown().last().content)
  }
}
