/*
 * Checks which text Grazie extracts from PHP for each text domain. `textAt` builds a PHP file from
 * a snippet and looks up the text at the first occurrence of a marker. The tests cover doc comment
 * prose and tags, string literals with interpolated variables, and merging of neighbouring
 * comments.
 */
package com.jetbrains.php.grazie

import com.intellij.grazie.text.TextContent.TextDomain
import com.intellij.grazie.text.TextExtractor
import com.jetbrains.php.phpFile
import org.junit.jupiter.api.Assertions.*
import org.junit.jupiter.api.Test

class PhpTextExtractorTest {
  private val all = TextDomain.entries.toSet()

  /**
   * Returns null when the element at the marker has no text in the given domains.
   */
  private fun textAt(php: String, at: String, domains: Set<TextDomain> = all): String? {
    val file = phpFile("<?php\n$php")
    return TextExtractor.findTextAt(file.findElementAt(file.text.indexOf(at))!!, domains)?.toString()
  }

  @Test
  fun docCommentGivesProseWithoutMarkupAndTags() {
    assertEquals("Hello world.", textAt("/** Hello world. */\nfunction f() {}", "Hello"))
    val doc = "/**\n * Says hello\n * to all.\n * @param int \$x The x value.\n *   More.\n * @author Some One\n * @method static int f(\$a) Does f.\n */"
    // Tag lines are left out of the main prose. The `@param` description is extracted on its own,
    // including its continuation line.
    assertEquals("Says hello\nto all.", textAt(doc, "Says"))
    assertEquals("The x value.\nMore.", textAt(doc, "The x"))
    // The `@author` value is not text of its own, so a lookup there yields the main prose.
    assertEquals("Says hello\nto all.", textAt(doc, "Some One"))
    assertEquals("Does f.", textAt(doc, "Does"))
    // With only the comments domain, doc comment text is not found.
    assertNull(textAt(doc, "Says", setOf(TextDomain.COMMENTS)))
  }

  @Test
  fun stringLiteralHasVariablesAsUnknown() {
    val content = TextExtractor.findTextAt(phpFile("<?php\n\$a = \"Hello \$name, bye\";").let { it.findElementAt(it.text.indexOf("bye"))!! }, all)!!
    // The interpolated `$name` is dropped. Its place is recorded at offset 6, the length of "Hello
    // ".
    assertEquals("Hello , bye", content.toString())
    assertEquals(listOf(6), content.unknownOffsets)
    // A single-quoted string is not in the comments domain.
    assertNull(textAt("\$a = 'word';", "word", setOf(TextDomain.COMMENTS)))
  }

  @Test
  fun adjacentCommentsAreJoined() {
    // Comments separated by a blank line are not joined, so "c" stands alone.
    assertEquals("a\nb", textAt("// a\n// b\n\n// c\n\$x = 1;", "b"))
    assertEquals("c", textAt("// a\n// b\n\n// c\n\$x = 1;", "c"))
    assertEquals("one\ntwo", textAt("/* one */\n/* two */", "two"))
  }
}
