/*
 * Declares a single per-character check that returns a Boolean.
 */
package com.selvotec.plugin.extension.ui

interface TextValidator {
    fun isValid(char: Char, extensions: String, index: Int, validatorId: Short): Boolean
}
