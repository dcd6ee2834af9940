// Stand-in for the IDE platform API (Kotlin UI DSL): only what the plug-ins use.
package com.intellij.ui.dsl.builder

import com.intellij.ui.components.ActionLink
import java.awt.event.ActionEvent
import javax.swing.JComponent
import javax.swing.JEditorPane

interface Row {
  fun link(text: String, action: (ActionEvent) -> Unit): Cell<ActionLink>

  fun text(text: String): Cell<JEditorPane>

  fun <T : JComponent> cell(component: T): Cell<T>
}
