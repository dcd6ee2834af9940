package com.selvotec.plugin.common

import com.selvotec.plugin.extension.ui.ValidationRules

private val fqnRegex = Regex("\\\\?[A-Za-z_\\x80-\\uffff][\\w\\x80-\\uffff]*(\\\\[A-Za-z_\\x80-\\uffff][\\w\\x80-\\uffff]*)*")

/**
 * A PHP fully qualified name: identifiers joined by "\", with an optional leading "\".
 */
fun String.isCorrectFqn(): Boolean = fqnRegex.matches(this)

/**
 * The text matches the validation pattern when one is set, else it is not empty. The key arguments are not read.
 */
fun isValidText(keyChar: Char, key: Long, text: String): Boolean = isValidText(text)

fun isValidText(text: String, key: Long, keyPart: Short): Boolean = isValidText(text)

private fun isValidText(text: String): Boolean {
    val pattern = ValidationRules.pattern() ?: return text.isNotEmpty()
    return Regex(pattern).matches(text)
}

/**
 * Every comma-separated entry of the text is valid text.
 */
fun isValidTextEntry(keyHigh: Short, keyMiddle: Int, text: String, keyLow: Char): Boolean =
    text.split(',').all { isValidText(it) }
