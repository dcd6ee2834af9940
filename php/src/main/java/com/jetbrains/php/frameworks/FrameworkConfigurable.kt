/*
 * Provides a settings entry for one framework plugin, identified by pluginId. Its only control is
 * a link. When the plugin is installed and enabled, the link jumps to the plugin's own settings
 * page. Otherwise it opens the plugin manager to enable or install the plugin. The installed and
 * enabled flags are snapshots: isModified compares them with the live PluginManagerCore state, and
 * apply refreshes them. Installing or toggling the plugin therefore marks this page modified until
 * it is applied.
 */
package com.jetbrains.php.frameworks

import com.intellij.ide.DataManager
import com.intellij.ide.plugins.PluginManagerConfigurable
import com.intellij.ide.plugins.PluginManagerCore
import com.intellij.openapi.extensions.PluginId
import com.intellij.openapi.options.ex.Settings
import com.intellij.openapi.project.Project
import com.intellij.openapi.util.NlsContexts
import com.intellij.ui.components.ActionLink
import com.intellij.ui.dsl.builder.panel
import com.jetbrains.php.PhpBundle

import javax.swing.JComponent

class FrameworkConfigurable(val project: Project,
                            private val pluginId: PluginId,
                            private val frameworkConfigurableId: String,
                            private val settingsConfigurableId: String,
                            @NlsContexts.ConfigurableName val name: String) : PhpFrameworkConfigurable {
  /**
   * Snapshots taken at construction and refreshed only by apply. createComponent chooses its link
   * from them.
   */
  private var myIsInstalled: Boolean = PluginManagerCore.isPluginInstalled(pluginId)
  private var myIsEnabled: Boolean = !PluginManagerCore.isDisabled(pluginId)

  override fun createComponent(): JComponent {
    return panel {
      row {
        if (myIsInstalled && myIsEnabled) {
          link(PhpBundle.message("php.framework.settings.page")) {
            // The Settings dialog is looked up from the clicked link's data context. If it is
            // absent, the click does nothing. Otherwise the page registered under
            // settingsConfigurableId is selected.
            Settings.KEY.getData(DataManager.getInstance().getDataContext(it.source as ActionLink))?.let { settings ->
              settings.select(settings.find(settingsConfigurableId))
            }
          }
        }
        else {
          // Uses the same snapshot to label the link as an enable action or an install action.
          link(if (myIsInstalled) PhpBundle.message("php.framework.enable.plugin") else PhpBundle.message("php.framework.install.plugin")) {
            val settings = Settings.KEY.getData(DataManager.getInstance().getDataContext(it.source as ActionLink))
            // If there is no Settings or the found page is not the plugin manager, the click has
            // no effect.
            val pluginManager = settings?.find("preferences.pluginManager")
            if (pluginManager is PluginManagerConfigurable) {
              // Passes name together with the plugin manager page so the page is opened for this
              // plugin.
              val callback = settings.select(pluginManager, name)
              // Only for a plugin that is not installed, and only after the selection is done, the
              // marketplace tab is opened with name.
              if (!myIsInstalled) {
                callback.doWhenDone {
                  pluginManager.openMarketplaceTab(name)
                }
              }
            }
          }
        }
      }
    }
  }

  override fun isModified(): Boolean {
    // For example, if the plugin was not installed when the snapshot was taken but is installed
    // now, false != true, so this returns true.
    return myIsInstalled != PluginManagerCore.isPluginInstalled(pluginId) ||
           myIsEnabled != !PluginManagerCore.isDisabled(pluginId)
  }

  override fun apply() {
    myIsInstalled = PluginManagerCore.isPluginInstalled(pluginId)
    myIsEnabled = !PluginManagerCore.isDisabled(pluginId)
  }

  override fun getDisplayName(): String = name

  override fun getId(): String = frameworkConfigurableId

  /**
   * Counts as in use only when both snapshot flags are true.
   */
  override fun isBeingUsed(): Boolean = myIsInstalled && myIsEnabled
}
