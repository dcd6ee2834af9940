// Stand-in for the IDE platform API (Kotlin UI DSL): only what the plug-ins use.
package com.intellij.ui.dsl.builder.impl

import com.intellij.ui.components.ActionLink
import com.intellij.ui.dsl.builder.Cell
import com.intellij.ui.dsl.builder.Row
import java.awt.event.ActionEvent
import javax.swing.JComponent
import javax.swing.JEditorPane
import javax.swing.JPanel
import javax.swing.JTextPane

/** Adds its cells left to right to [line]. */
internal open class RowImpl(private val line: JPanel) : Row {
  override fun link(text: String, action: (ActionEvent) -> Unit): Cell<ActionLink> = cell(ActionLink(text) { action(it) })

  override fun text(text: String): Cell<JEditorPane> = cell(JTextPane().apply { this.text = text; isEditable = false })

  override fun <T : JComponent> cell(component: T): Cell<T> {
    line.add(component)
    return CellImpl()
  }
}
