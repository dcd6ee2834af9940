/*
 * Supplies the Symfony entry to the PHP frameworks settings. It creates a FrameworkConfigurable
 * with the Symfony plugin's id, this page's id, the plugin's settings form id, and a display name
 * that comes from the same bundle key as getName.
 */
package com.jetbrains.php.frameworks

import com.intellij.openapi.extensions.PluginId
import com.intellij.openapi.project.Project
import com.jetbrains.php.PhpBundle

public class SymfonyConfigurableProvider : PhpFrameworkConfigurableProvider {

  override fun getName(): String {
    return PhpBundle.message("php.framework.symfony.plugin")
  }

  override fun createConfigurable(project: Project): PhpFrameworkConfigurable {
    return FrameworkConfigurable(project,
                                 PluginId.getId("fr.adrienbrault.idea.symfony2plugin"),
                                 "php.symfony.configurable",
                                 "Symfony2.SettingsForm",
                                 PhpBundle.message("php.framework.symfony.plugin"))
  }
}
