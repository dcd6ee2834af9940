// Stand-in for the IDE platform API (Kotlin UI DSL): only what the plug-ins use.
package com.intellij.ui.dsl.builder

sealed interface Align

sealed interface AlignX : Align {
  object FILL : AlignX
}
