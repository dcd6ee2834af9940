/*
 * Supplies the Laravel entry to the PHP frameworks settings. It creates a FrameworkConfigurable
 * with the Laravel plugin's id, the id of this page, the id of the plugin's settings page to jump
 * to, and a display name. The display name comes from the same bundle key as getName.
 */
package com.jetbrains.php.frameworks

import com.intellij.openapi.extensions.PluginId
import com.intellij.openapi.project.Project
import com.jetbrains.php.PhpBundle

public class LaravelConfigurableProvider : PhpFrameworkConfigurableProvider {

  override fun getName(): String {
    return PhpBundle.message("php.framework.laravel.plugin")
  }

  override fun createConfigurable(project: Project): PhpFrameworkConfigurable {
    return FrameworkConfigurable(project,
                                 PluginId.getId("com.selvotec.plugin"),
                                 "php.laravel.configurable",
                                 "configurable.group.LaravelIdea.Settings",
                                 PhpBundle.message("php.framework.laravel.plugin"))
  }
}
