/*
 * Makes the same pass decision on prefix, but the key check goes to isValidText, and it only runs
 * when delimiterLength is not negative.
 */
package com.selvotec.plugin.extension.ui

import com.selvotec.plugin.common.isValidText

class CharStringValidator : TextValidator {
    override fun isValid(ch: Char, prefix: String, prefixLength: Int, delimiterLength: Short): Boolean {
        // The arguments carry the keys for the text check packed into one value
        val packedKey = ((ch.code.toLong() shl 48) or (prefixLength.toLong() shl 32 ushr 16) or (delimiterLength.toLong() shl 48 ushr 48)) xor 0x1e74bce169feL
        // Dropping the low 16 bits leaves the xored ch and prefixLength bits as one 48-bit key.
        val textKey = packedKey ushr 16
        val textKeyPart = (packedKey shl 48 ushr 48).toInt()
        val pattern: String? = ValidationRules.pattern()
        try {
            var result = prefix.length
            if (pattern != null) {
                result = if (result == 0) 1 else 0
            }

            // For a negative delimiterLength with no pattern, the raw length reaches the parity
            // test: a prefix of length 3 passes and one of length 4 fails. With a pattern, an
            // empty prefix still passes.
            if (delimiterLength >= 0) {
                if (result != 0) return true
                result = if (isValidText(prefix, textKey, textKeyPart.toShort())) 1 else 0
            }
            // Without a pattern the raw length decides: odd lengths pass
            if (pattern == null) return (result and 1) != 0

            return result != 0
        } catch (e: RuntimeException) {
            throw reThrow(e)
        }
    }

    private fun reThrow(e: RuntimeException): RuntimeException = e
}
