package com.selvotec.plugin.extension.ui

/**
 * The pattern that validated text must match; null unless set.
 */
object ValidationRules {
    private var pattern: String? = null

    fun pattern(): String? = pattern

    fun setPattern(value: String?) {
        pattern = value
    }
}
