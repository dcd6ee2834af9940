// Stand-in for the IDE platform API (Kotlin UI DSL): only what the plug-ins use.
package com.intellij.ui.dsl.builder

import javax.swing.JComponent

interface Cell<out T : JComponent> {
  fun align(align: Align): Cell<T>
}
