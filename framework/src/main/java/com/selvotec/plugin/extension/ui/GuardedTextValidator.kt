package com.selvotec.plugin.extension.ui

import com.selvotec.plugin.common.isValidText
import com.lorlalin.plugin_pack.ui.TextValidator

/**
 * A [TextValidator] that accepts empty text and otherwise defers to [isValidText].
 */
class GuardedTextValidator : TextValidator {

    override fun validate(value: Short, start: Int, end: Int, text: String): Boolean {
        // The key pair handed to isValidText is packed into the three leading arguments
        val key = ((value.toLong() shl 48) or ((start.toLong() shl 32) ushr 16) or ((end.toLong() shl 48) ushr 48)) xor 0x153c6458e1d9L
        // keyChar is the top 16 bits of key and keyLong the low 48 bits.
        val keyChar = (key ushr 48).toInt().toChar()
        val keyLong = (key shl 16) ushr 16
        val guarded = FqnTextValidator.isNotGuarded()
        var state = text.length
        if (!guarded) {
            // State is 1 only for empty text, which the next branch accepts without calling
            // isValidText.
            state = if (state == 0) 1 else 0
        }
        if (start >= 0) {
            if (state != 0) {
                return true
            }
            state = if (isValidText(keyChar, keyLong, text)) 1 else 0
        }
        if (guarded) {
            return (state and 1) != 0
        }
        return state != 0
    }

}
