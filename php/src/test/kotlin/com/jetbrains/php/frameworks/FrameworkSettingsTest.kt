/*
 * Tests the PHP framework settings, including the provider extensions, the project settings page
 * and the per-framework configurables. The page is loaded through its `projectConfigurable` bean,
 * as the platform would load it. The Swing tree is then searched for action links, toggle buttons
 * and editor panes. `isModified` tracks plug-in enable and disable changes since the last `apply`,
 * so tests flip a plug-in with `withDisabled` and call `apply`. The `finally` blocks and trailing
 * `apply` calls put state back for later tests.
 */
package com.jetbrains.php.frameworks

import com.intellij.ide.plugins.PluginManagerCore
import com.intellij.openapi.extensions.PluginId
import com.intellij.openapi.options.Configurable
import com.intellij.openapi.project.Project
import com.intellij.openapi.project.impl.ProjectImpl
import com.intellij.ui.components.ActionLink
import com.jetbrains.php.PhpBundle
import org.junit.jupiter.api.Assertions.*
import org.junit.jupiter.api.Test
import java.awt.Component
import java.awt.Container
import java.nio.file.Path
import javax.swing.JEditorPane
import javax.swing.JToggleButton

class FrameworkSettingsTest {
  private val project = ProjectImpl(Path.of("project"))
  private val symfonyId = PluginId.getId("fr.adrienbrault.idea.symfony2plugin")
  private val laravelId = PluginId.getId("com.selvotec.plugin")

  @Test
  fun `providers registered in the descriptor make the Symfony and Laravel configurables`() {
    // The order of the configurables follows the order of the extension registrations.
    val configurables = PhpFrameworkConfigurableProvider.EP_NAME.extensionList.map { it.createConfigurable(project) }
    assertEquals(listOf("php.symfony.configurable", "php.laravel.configurable"), configurables.map { it.id })
    assertEquals(listOf("Symfony", "Laravel"), configurables.map { it.displayName })
  }

  @Test
  fun `the settings page shows a group per framework, expands the used ones and passes isModified and apply on`() {
    val page = settingsPage()
    val component = page.createComponent()
    // The first link on the page is the settings-page link and the last one is the install link.
    assertEquals(PhpBundle.message("php.framework.settings.page"), component.links().first().text)
    assertEquals(PhpBundle.message("php.framework.install.plugin"), component.links().last().text)
    // There are two group toggles in tree order: the first is selected, the second is not.
    assertEquals(listOf(true, false), component.tree().filterIsInstance<JToggleButton>().map { it.isSelected })
    assertFalse(page.isModified)
    // Disabling a used plug-in marks the page modified, and `apply` takes that as the new
    // baseline. Re-enabling it afterwards marks it modified again.
    withDisabled(laravelId) {
      assertTrue(page.isModified)
      page.apply()
      assertFalse(page.isModified)
    }
    assertTrue(page.isModified)
    // This applies the re-enabled state so the page's baseline matches the restored plug-ins.
    page.apply()
  }

  @Test
  fun `the link follows the plug-in state and isModified its changes until apply`() {
    // This configurable is built for an installed, enabled plug-in, so it shows the settings-page
    // link and counts as used.
    val installed = configurable(symfonyId)
    assertEquals(PhpBundle.message("php.framework.settings.page"), installed.createComponent().links().single().text)
    assertTrue(installed.isBeingUsed())
    withDisabled(symfonyId) {
      assertTrue(installed.isModified())
      installed.apply()
      assertFalse(installed.isModified())
      // Once the disabled state is applied, the configurable is no longer used and its link
      // changes to "enable plug-in".
      assertFalse(installed.isBeingUsed())
      val link = installed.createComponent().links().single()
      assertEquals(PhpBundle.message("php.framework.enable.plugin"), link.text)
      link.doClick(0) // outside the settings dialog the click does nothing
    }
    // An unknown plug-in id gets the install link and is never used.
    val missing = configurable(PluginId.getId("not.installed.plugin"))
    assertEquals(PhpBundle.message("php.framework.install.plugin"), missing.createComponent().links().single().text)
    assertFalse(missing.isBeingUsed())
  }

  @Test
  fun `common panel has a row per configurable, or a note when there is none`() {
    // The common panel has one row per configurable passed in.
    val common = PhpFrameworksCommonPanel(listOf(configurable(symfonyId), configurable(laravelId)))
    assertEquals(2, common.configurablesRows.size)
    val empty = PhpFrameworksCommonPanel(emptyList())
    assertTrue(empty.configurablesRows.isEmpty())
    // With no configurables there are no rows, and a single editor pane shows the "none installed"
    // note.
    assertEquals(PhpBundle.message("frameworks.settings.none.installed"), empty.panel.tree().filterIsInstance<JEditorPane>().single().text)
  }

  private fun configurable(id: PluginId) = FrameworkConfigurable(project, id, "test.configurable", "test.settings", "Test")

  private fun settingsPage(): Configurable {
    // Exactly one `projectConfigurable` bean must name `PhpFrameworksConfigurable`. It is built
    // reflectively through its `Project` constructor.
    val bean = PluginManagerCore.getExtensionBeans("com.intellij.projectConfigurable")
      .single { it.getAttribute("instance") == PhpFrameworksConfigurable::class.java.name }
    return bean.loadClass("instance").getConstructor(Project::class.java).newInstance(project) as Configurable
  }

  private fun withDisabled(id: PluginId, action: () -> Unit) {
    // Re-enabling in `finally` keeps later tests from seeing a disabled plug-in even when the
    // action fails.
    PluginManagerCore.disablePlugin(id)
    try {
      action()
    }
    finally {
      PluginManagerCore.enablePlugin(id)
    }
  }

  /**
   * Returns every descendant in pre-order, with each component listed before its own children. The
   * receiver itself is not included.
   */
  private fun Container.tree(): List<Component> = components.flatMap { listOf(it) + ((it as? Container)?.tree() ?: emptyList()) }

  private fun Container.links() = tree().filterIsInstance<ActionLink>()
}
