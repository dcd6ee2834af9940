/*
 * Validates text as a fully qualified name via isCorrectFqn, and keeps a companion flag that turns
 * true when the companion initializes, so isNotGuarded reports false unless the flag is reset.
 */
package com.selvotec.plugin.extension.ui

import com.selvotec.plugin.common.isCorrectFqn
import com.lorlalin.plugin_pack.ui.TextValidator

/**
 * Validator for FQN fields.
 */
class FqnTextValidator : TextValidator {

    /**
     * Only text decides the result; value, start and end are ignored.
     */
    override fun validate(value: Short, start: Int, end: Int, text: String): Boolean {
        return text.isCorrectFqn()
    }

    companion object {

        // Switched on when the class is loaded
        var guardEnabled: Boolean = false

        init {
            if (!guardEnabled) guardEnabled = true
        }

        fun isNotGuarded(): Boolean {
            return when {
                guardEnabled -> false
                else -> true
            }
        }

    }
}
