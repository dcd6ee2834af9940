// Stand-in for the IDE platform API (Kotlin UI DSL): only what the plug-ins use.
package com.intellij.ui.dsl.builder.impl

import com.intellij.ui.dsl.builder.Align
import com.intellij.ui.dsl.builder.Cell
import javax.swing.JComponent

/** Alignment only tunes the layout: the stand-in leaves it to Swing. */
internal class CellImpl<T : JComponent> : Cell<T> {
  override fun align(align: Align): Cell<T> = this
}
