/*
 * Gives a new left-aligned label with no text on each call, through one shared instance that acts
 * as a function.
 */
package com.selvotec.plugin.extension.ui

import com.intellij.ui.components.JBLabel
import javax.swing.SwingConstants

internal class BlankLabelFactory private constructor() : () -> JBLabel {

    companion object {
        /**
         * JvmField lets Java code read instance as a static field.
         */
        @JvmField
        val instance = BlankLabelFactory()
    }

    override fun invoke(): JBLabel {
        return JBLabel("", SwingConstants.LEFT)
    }
}
