/*
 * Checks that toString gives the name passed in. presentableName is built from the type alone, as
 * the node class followed by a variable named after it, so the given name never appears in it.
 */
package com.jetbrains.php.behat.steps.generation

import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test

class BehatMultilineArgumentTest {
  @Test
  fun `toString gives the given name and getPresentableName the type's class and variable`() {
    val string = BehatMultilineArgument(BehatMultilineArgument.Type.PY_STRING_NODE, "text")
    val table = BehatMultilineArgument(BehatMultilineArgument.Type.TABLE_NODE, "rows")
    assertEquals(listOf("text", "rows"), listOf(string.toString(), table.toString()))
    assertEquals(listOf("PyStringNode \$string", "TableNode \$table"), listOf(string.presentableName, table.presentableName))
  }
}
