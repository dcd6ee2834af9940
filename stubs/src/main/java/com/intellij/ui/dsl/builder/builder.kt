// Stand-in for the IDE platform API (Kotlin UI DSL): only what the plug-ins use.
package com.intellij.ui.dsl.builder

import com.intellij.openapi.ui.DialogPanel
import com.intellij.ui.dsl.builder.impl.PanelImpl

/** Builds a Swing panel: each row is a line of components. */
fun panel(init: Panel.() -> Unit): DialogPanel = DialogPanel().also { PanelImpl(it).init() }
