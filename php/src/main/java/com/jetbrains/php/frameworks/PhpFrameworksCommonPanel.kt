/*
 * Lays out the frameworks settings page. With no configurables it shows a single message.
 * Otherwise each configurable gets a collapsible group titled with its display name and holding
 * its component, stretched to full width. The groups are recorded in configurablesRows, keyed by
 * their configurable.
 */
package com.jetbrains.php.frameworks

import com.intellij.openapi.options.Configurable
import com.intellij.openapi.ui.DialogPanel
import com.intellij.ui.dsl.builder.AlignX
import com.intellij.ui.dsl.builder.CollapsibleRow
import com.intellij.ui.dsl.builder.panel
import com.jetbrains.php.PhpBundle

class PhpFrameworksCommonPanel(
  configurables: List<Configurable>,
) {

  @JvmField
  val panel: DialogPanel

  @JvmField
  val configurablesRows = mutableMapOf<PhpFrameworkConfigurable, CollapsibleRow>()

  init {
    panel = panel {
      if (configurables.isEmpty()) {
        row {
          text(PhpBundle.message("frameworks.settings.none.installed"))
        }
      }
      else {
        configurables.forEach {
          // The leading & marks the title for a keyboard mnemonic.
          val group = collapsibleGroup("&${it.getDisplayName()}") {
            row {
              // A null component leaves the group's row empty.
              it.createComponent()?.let { panel ->
                cell(panel).align(AlignX.FILL)
              }
            }
          }
          // The cast throws for any configurable that is not a PhpFrameworkConfigurable, so the
          // list must contain only those.
          configurablesRows[it as PhpFrameworkConfigurable] = group
        }
      }
    }
  }
}
