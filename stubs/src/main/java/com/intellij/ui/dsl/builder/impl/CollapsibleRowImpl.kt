// Stand-in for the IDE platform API (Kotlin UI DSL): only what the plug-ins use.
package com.intellij.ui.dsl.builder.impl

import com.intellij.ui.dsl.builder.CollapsibleRow
import javax.swing.JComponent
import javax.swing.JPanel
import javax.swing.JToggleButton

/** A toggle titled [title] ('&' marks the mnemonic) showing or hiding [body]. */
internal class CollapsibleRowImpl(header: JPanel, title: String, private val body: JComponent) : RowImpl(header), CollapsibleRow {
  private val toggle = JToggleButton(title.replace("&", ""), true)

  init {
    title.indexOf('&').let { if (it >= 0 && it + 1 < title.length) toggle.setMnemonic(title[it + 1]) }
    toggle.addActionListener { body.isVisible = toggle.isSelected }
    header.add(toggle)
  }

  override var expanded: Boolean
    get() = toggle.isSelected
    set(value) {
      toggle.isSelected = value
      body.isVisible = value
    }
}
