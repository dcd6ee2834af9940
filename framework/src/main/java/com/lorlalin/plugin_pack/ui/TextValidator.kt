/*
 * Declares a boolean check on a text range with a short value.
 */
package com.lorlalin.plugin_pack.ui

interface TextValidator {
    fun validate(value: Short, start: Int, end: Int, text: String): Boolean
}
