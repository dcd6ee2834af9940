// Stand-in for the IDE platform API (Kotlin UI DSL): only what the plug-ins use.
package com.intellij.ui.dsl.builder.impl

import com.intellij.ui.dsl.builder.CollapsibleRow
import com.intellij.ui.dsl.builder.Panel
import com.intellij.ui.dsl.builder.Row
import java.awt.FlowLayout
import javax.swing.BorderFactory
import javax.swing.BoxLayout
import javax.swing.JLabel
import javax.swing.JPanel

/** Lays its rows out top to bottom in [container]. */
internal class PanelImpl(private val container: JPanel) : Panel {
  init {
    container.layout = BoxLayout(container, BoxLayout.Y_AXIS)
  }

  override fun row(label: String?, init: Row.() -> Unit): Row {
    val line = JPanel(FlowLayout(FlowLayout.LEFT)).also { container.add(it) }
    label?.let { line.add(JLabel(it)) }
    return RowImpl(line).apply(init)
  }

  override fun collapsibleGroup(title: String, indent: Boolean, init: Panel.() -> Unit): CollapsibleRow {
    val header = JPanel(FlowLayout(FlowLayout.LEFT)).also { container.add(it) }
    val body = JPanel().also { container.add(it) }
    if (indent) body.border = BorderFactory.createEmptyBorder(0, 20, 0, 0)
    PanelImpl(body).init()
    return CollapsibleRowImpl(header, title, body)
  }
}
