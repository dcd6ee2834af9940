/*
 * Extension point for framework settings sections: each registered provider has a name and builds
 * its configurable for a given project, and EP_NAME lists the registered providers.
 */
package com.jetbrains.php.frameworks

import com.intellij.openapi.extensions.ExtensionPointName
import com.intellij.openapi.project.Project

interface PhpFrameworkConfigurableProvider {
  fun getName(): String

  fun createConfigurable(project: Project): PhpFrameworkConfigurable

  companion object {
    @JvmField
    val EP_NAME: ExtensionPointName<PhpFrameworkConfigurableProvider> =
      ExtensionPointName.create("com.jetbrains.php.frameworkConfigurableProvider")
  }
}
