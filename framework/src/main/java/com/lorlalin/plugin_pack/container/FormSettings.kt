/*
 * Holds two form display flags, both true by default, with a shared DEFAULT instance.
 */
package com.lorlalin.plugin_pack.container

public class FormSettings(
  val showHelpTooltips: Boolean = true,
  val alignFields: Boolean = true) {
  public companion object {
    public val DEFAULT: FormSettings = FormSettings()
  }
}
