/*
 * Checks that the major and minor version properties read the two numbers of an interpreter group,
 * and that `get` on any other type fails.
 */
package com.jetbrains.php.eval

import com.jetbrains.php.eval.Php3v4lInterpretersService.Php3v4lInterpretersGroup
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertThrows
import org.junit.jupiter.api.Test

class VersionPropertyTest {
  @Test
  fun `version properties read major and minor of a group, and only of a group`() {
    val group = Php3v4lInterpretersGroup(8, 3)
    assertEquals(8, MajorVersionProperty.get(group))
    assertEquals(3, MinorVersionProperty.get(group))
    // A plain string is cast to the group type and throws `ClassCastException`.
    assertThrows(ClassCastException::class.java) { MajorVersionProperty.get("8.3") }
  }
}
