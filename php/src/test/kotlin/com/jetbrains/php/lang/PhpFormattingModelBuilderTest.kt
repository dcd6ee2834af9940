/*
 * Builds the formatting model for a small PHP file with nested braces and checks the indents of
 * the blocks. The root block covers the whole file, and `find` searches the block tree for the
 * block with a given text.
 */
package com.jetbrains.php.lang

import com.intellij.formatting.Block
import com.intellij.formatting.FormattingContext
import com.intellij.formatting.FormattingModelBuilder
import com.intellij.formatting.Indent
import com.intellij.lang.LanguageExtension
import com.intellij.psi.codeStyle.CodeStyleSettings
import com.jetbrains.php.phpFile
import org.junit.jupiter.api.Assertions.*
import org.junit.jupiter.api.Test

class PhpFormattingModelBuilderTest {
  @Test
  fun blocksFollowPsiAndIndentBracedStatements() {
    val file = phpFile("<?php\nif (\$a) {\n\$b = 1;\nwhile (\$c) { f(); }\n}")
    // The builder comes from the `com.intellij.lang.formatter` extension for the PHP language.
    val builder = LanguageExtension<FormattingModelBuilder>("com.intellij.lang.formatter").forLanguage(PhpLanguage.INSTANCE)
    val root = builder.createModel(FormattingContext.create(file, CodeStyleSettings())).rootBlock
    assertEquals(file.textRange, root.textRange)
    // Depth-first search for the first block whose text range matches the given text exactly.
    fun Block.find(text: String): Block? =
      if (textRange.substring(file.text) == text) this else subBlocks.firstNotNullOfOrNull { it.find(text) }
    // Statements inside both the `if` braces and the `while` braces get a normal indent.
    assertEquals(Indent.Type.NORMAL, root.find("\$b = 1;")!!.indent.type)
    assertEquals(Indent.Type.NORMAL, root.find("f();")!!.indent.type)
    assertEquals(Indent.Type.NONE, root.find("}")!!.indent.type)
    // The expression inside the statement has no indent of its own, so the indent sits on the
    // statement block.
    assertEquals(Indent.Type.NONE, root.find("\$b = 1")!!.indent.type)
  }
}
