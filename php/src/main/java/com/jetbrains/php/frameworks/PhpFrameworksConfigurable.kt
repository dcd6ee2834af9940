/*
 * Builds every provider's configurable once, then routes the page's modification check and apply
 * to all of them; the panel of rows is built by PhpFrameworksCommonPanel.
 */
package com.jetbrains.php.frameworks

import com.intellij.openapi.options.SearchableConfigurable
import com.intellij.openapi.project.Project
import com.jetbrains.php.PhpBundle
import javax.swing.JComponent

/** The PHP "Frameworks" settings page: one section per framework provider, the used ones expanded. */
class PhpFrameworksConfigurable(private val project: Project) : SearchableConfigurable {
  /**
   * Lazy, so the extension list is read on the first call that needs it and the same configurables
   * serve every later createComponent, isModified and apply.
   */
  private val configurables by lazy {
    PhpFrameworkConfigurableProvider.EP_NAME.extensionList.map { it.createConfigurable(project) }
  }

  override fun getId(): String = "reference.settings.php.frameworks"

  override fun getDisplayName(): String = PhpBundle.message("php.frameworks.settings.display.name")

  override fun createComponent(): JComponent {
    val common = PhpFrameworksCommonPanel(configurables)
    common.configurablesRows.forEach { (configurable, row) -> row.expanded = configurable.isBeingUsed() }
    return common.panel
  }

  /**
   * True as soon as one section reports a change; apply then calls every section in extension
   * order, changed or not.
   */
  override fun isModified(): Boolean = configurables.any { it.isModified() }

  override fun apply() = configurables.forEach { it.apply() }
}
