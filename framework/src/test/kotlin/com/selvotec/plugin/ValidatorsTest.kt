/*
 * Tests the text validators used by the settings UI against a pattern held in ValidationRules.
 * That pattern is shared, so it is reset to null after each test to keep one test's pattern out of
 * the next. Two validator kinds are covered through local check helpers. Field validators are
 * given a whole text, while character validators are given a character, a text and two offsets.
 */
package com.selvotec.plugin

import com.selvotec.plugin.extension.ui.CharStringRangeValidator
import com.selvotec.plugin.extension.ui.CharStringValidator
import com.selvotec.plugin.extension.ui.FqnTextValidator
import com.selvotec.plugin.extension.ui.GuardedTextValidator
import com.selvotec.plugin.extension.ui.ValidationRules
import org.junit.jupiter.api.AfterEach
import org.junit.jupiter.api.Assertions.*
import org.junit.jupiter.api.Test
import com.lorlalin.plugin_pack.ui.TextValidator as FieldValidator
import com.selvotec.plugin.extension.ui.TextValidator as CharValidator

class ValidatorsTest {
    @AfterEach
    fun resetPattern() = ValidationRules.setPattern(null)

    /**
     * The arguments other than the text are fixed, so each case varies only the text.
     */
    private fun FieldValidator.check(text: String) = validate(1, 0, 2, text)
    private fun CharValidator.check(text: String) = isValid('a', text, 0, 1)

    @Test
    fun `fqn validator`() {
        val validator: FieldValidator = FqnTextValidator()
        assertTrue(validator.check("\\App\\Models\\User"))
        assertTrue(validator.check("User_1"))
        // Doubled separators, a trailing separator, a leading digit and empty text are rejected,
        // while a leading backslash is accepted.
        assertFalse(validator.check("App\\\\User"))
        assertFalse(validator.check("App\\"))
        assertFalse(validator.check("1User"))
        assertFalse(validator.check(""))
    }

    @Test
    fun `guarded validator accepts empty text and checks the rest`() {
        val validator: FieldValidator = GuardedTextValidator()
        // Empty text passes with or without a pattern. Other text passes freely until a pattern is
        // set, then must match it.
        assertTrue(validator.check(""))
        assertTrue(validator.check("anything"))
        ValidationRules.setPattern("[a-z]+")
        assertTrue(validator.check(""))
        assertTrue(validator.check("users"))
        assertFalse(validator.check("Users"))
    }

    @Test
    fun `char string validators`() {
        val single: CharValidator = CharStringValidator()
        val range: CharValidator = CharStringRangeValidator()
        // Without a pattern, empty text fails for both kinds. With a last offset of -1, ab fails
        // but abc passes.
        assertFalse(single.check(""))
        assertTrue(single.check("php"))
        assertFalse(range.check(""))
        assertTrue(range.check("php,blade"))
        assertFalse(single.isValid('a', "ab", 0, -1))
        assertTrue(single.isValid('a', "abc", 0, -1))
        // Once a pattern is set, empty text passes and a single value must match it. The range
        // validator checks each comma-separated part, so an empty part or an uppercase part fails.
        ValidationRules.setPattern("[a-z]+")
        assertTrue(single.check(""))
        assertTrue(single.check("php"))
        assertFalse(single.check("p.hp"))
        assertTrue(range.check(""))
        assertTrue(range.check("php,blade"))
        assertFalse(range.check("php,,blade"))
        assertFalse(range.check("php,Blade"))
    }
}
