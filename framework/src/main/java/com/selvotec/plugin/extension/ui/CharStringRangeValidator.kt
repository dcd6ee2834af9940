/*
 * Decides whether a text entry passes. With a pattern from ValidationRules, an empty extensions
 * string passes at once; without one, a non-empty string passes at once. Every other case goes to
 * isValidTextEntry, using keys unpacked from the arguments.
 */
package com.selvotec.plugin.extension.ui

import com.selvotec.plugin.common.isValidTextEntry

class CharStringRangeValidator : TextValidator {
    override fun isValid(char: Char, extensions: String, index: Int, validatorId: Short): Boolean {
        // The arguments carry the keys for the text check packed into one value
        val packedKey = ((char.code.toLong() shl 48) or (index.toLong() shl 32 ushr 16) or (validatorId.toLong() shl 48 ushr 48)) xor 0x49dd24c581bcL
        // Bits 48–63 hold the char code, bits 16–47 the low 32 bits of index, and bits 0–15
        // validatorId, all xored with the constant. These three shifts split those fields back
        // out.
        val keyHigh = (packedKey ushr 48).toInt()
        val keyMiddle = (packedKey shl 16 ushr 32).toInt()
        val keyLow = (packedKey shl 48 ushr 48).toInt()

        try {
            val pattern: String? = ValidationRules.pattern()

            var result = extensions.length
            if (pattern != null) {
                result = if (result == 0) 1 else 0
            }

            // Every Char satisfies this, so isValidTextEntry runs whenever result is still zero.
            if (char >= '\u0000') {
                if (result != 0) return true
                result = if (isValidTextEntry(keyHigh.toShort(), keyMiddle, extensions, keyLow.toChar())) 1 else 0
            }
            // Without a pattern the raw length decides: odd lengths pass
            if (pattern == null) return (result and 1) != 0

            return result != 0
        } catch (e: RuntimeException) {
            // reThrow returns the same instance, so the caller gets the original RuntimeException.
            throw reThrow(e)
        }
    }

    private fun reThrow(e: RuntimeException): RuntimeException {
        return e
    }
}
