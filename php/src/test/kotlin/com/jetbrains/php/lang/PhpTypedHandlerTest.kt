/*
 * Tests the PHP typed handler by calling its hooks directly on editors built from PHP text, then
 * checking the returned Result, the caret offset or the document text. The checks cover auto-popup
 * of completion, immediate painting, jumping the caret when ';' is typed, expanding "<?" and
 * closing HTML tags in doc comments. Scheduled pop-ups go to a list that lives for the whole test
 * class and is never cleared, so the tests compare sizes rather than contents.
 */
package com.jetbrains.php.lang

import com.intellij.codeInsight.AutoPopupController
import com.intellij.codeInsight.editorActions.TypedHandlerDelegate.Result
import com.intellij.openapi.actionSystem.CommonDataKeys
import com.intellij.openapi.actionSystem.DataContext
import com.intellij.lang.html.HTMLLanguage
import com.jetbrains.php.completion.smartEnter.PhpSmartKeysConfiguration
import com.jetbrains.php.extension
import com.jetbrains.php.phpEditor
import com.jetbrains.php.testProject
import org.junit.jupiter.api.Assertions.*
import org.junit.jupiter.api.Test

class PhpTypedHandlerTest {
  private val handler = extension<PhpTypedHandler>("typedHandler")
  /**
   * The project service's list only grows, so each check looks at entries added after its own
   * call.
   */
  private val popups = AutoPopupController.getInstance(testProject).scheduled

  /**
   * Pairs the handler's Result with whether the call added a pop-up whose condition holds for the
   * file; a pop-up that was added with a false condition counts as false.
   */
  private fun popup(text: String, c: Char): Pair<Result, Boolean> {
    val before = popups.size
    val (editor, file) = phpEditor(text)
    val result = handler.checkAutoPopup(c, testProject, editor, file)
    return result to (popups.size > before && popups.last().value(file))
  }

  @Test
  fun completionPopsUpOnPhpTriggers() {
    assertEquals(Result.CONTINUE to true, popup("<?php echo <caret>", '$'))
    assertEquals(Result.CONTINUE to true, popup("<?php <caret>", '\\'))
    assertEquals(Result.CONTINUE to true, popup("<?php \$a-<caret>", '>'))
    assertEquals(Result.CONTINUE to true, popup("<?php A:<caret>", ':'))
    // Only the whole word "new" followed by a space triggers; "renew" does not.
    assertEquals(Result.CONTINUE to true, popup("<?php \$a = new<caret>", ' '))
    assertEquals(Result.CONTINUE to false, popup("<?php \$a = renew<caret>", ' '))
    assertEquals(Result.CONTINUE to false, popup("<?php \$a = <caret>", ':'))
    val (editor, file) = phpEditor("<p><caret></p>")
    // Given the HTML tree of the same file, the handler still answers CONTINUE.
    assertEquals(Result.CONTINUE, handler.checkAutoPopup('$', testProject, editor, file.viewProvider.getPsi(HTMLLanguage.INSTANCE)))
  }

  @Test
  fun versionCompareOperatorSchedulesCheckedPopup() {
    // Only the third argument of version_compare, the operator, gets a pop-up that shows.
    assertEquals(Result.DEFAULT to true, popup("<?php version_compare(\$a, \$b, '<caret>');", '<'))
    assertEquals(Result.DEFAULT to false, popup("<?php version_compare(\$a, '<caret>', \$b);", '='))
    assertEquals(Result.DEFAULT to false, popup("<?php strpos(\$a, \$b, '<caret>');", '!'))
    assertEquals(Result.CONTINUE to false, popup("<?php \$a = (<caret>", '('))
  }

  @Test
  fun immediatePaintingOffAfterFullOpenTag() {
    for ((text, expected) in listOf("<?php<caret>" to false, "<?<caret>" to true, "<?php \$a<caret>" to true)) {
      val (editor, file) = phpEditor(text)
      // The context supplies the PSI file for the PSI_FILE key only; any other key gives null.
      val context = DataContext { if (it == CommonDataKeys.PSI_FILE.name) file else null }
      assertEquals(expected, handler.isImmediatePaintingEnabled(editor, 'p', context), text)
    }
    // Offset 5 is the end of "<?php".
    assertNotNull(PhpTypedHandler.findFullPhpTagAtOffset(phpEditor("<?php<caret>").second, 5))
  }

  @Test
  fun semicolonJumpsPastClosingParentheses() {
    fun caretAfterSemicolon(text: String): Int {
      val (editor, file) = phpEditor(text)
      handler.beforeCharTyped(';', testProject, editor, file, PhpFileType.INSTANCE)
      return editor.caretModel.offset
    }
    // "<?php\nfoo(bar(" is 14 characters; with no semicolon the caret moves past both ")" to 16.
    assertEquals("<?php\nfoo(bar())".length, caretAfterSemicolon("<?php\nfoo(bar(<caret>))\n"))
    // When a semicolon already follows, or more code or an arrow function surrounds the call, the
    // caret stays at the typed position.
    assertEquals("<?php\nfoo(bar(".length, caretAfterSemicolon("<?php\nfoo(bar(<caret>));\n"))
    assertEquals("<?php\nfoo(bar(".length, caretAfterSemicolon("<?php\nfoo(bar(<caret>) + 1)\n"))
    assertEquals("<?php\nmap(fn() => bar(".length, caretAfterSemicolon("<?php\nmap(fn() => bar(<caret>))\n"))
    // The setting is global, so the finally block restores it and later tests see the default.
    PhpSmartKeysConfiguration.getInstance().AUTO_INSERT_SEMICOLON_AFTER_FUNCTION_CALL = false
    try {
      assertEquals("<?php\nfoo(bar(".length, caretAfterSemicolon("<?php\nfoo(bar(<caret>))\n"))
    }
    finally {
      PhpSmartKeysConfiguration.getInstance().AUTO_INSERT_SEMICOLON_AFTER_FUNCTION_CALL = true
    }
  }

  @Test
  fun fullOpenTagUnlessInsideHtmlTag() {
    fun typeQuestion(text: String): String {
      val (editor, file) = phpEditor(text)
      handler.beforeCharTyped('?', testProject, editor, file, PhpFileType.INSTANCE)
      return editor.document.text
    }
    assertEquals("<p>a</p><?php", typeQuestion("<p>a</p><<caret>"))
    // Inside an attribute value the "<" is left as it is.
    assertEquals("<div class=\"<\"></div>", typeQuestion("<div class=\"<<caret>\"></div>"))
  }

  @Test
  fun closingHtmlTagInPhpDoc() {
    fun typeGreater(text: String): String {
      // The '>' is put into the text first, because charTyped runs after the character is
      // inserted.
      val (editor, file) = phpEditor(text.replace("<caret>", "><caret>"))
      handler.charTyped('>', testProject, editor, file)
      return editor.document.text
    }
    assertEquals("<?php /** <b></b> */", typeGreater("<?php /** <b<caret> */"))
    // A void element such as br gets no closing tag, and neither does a tag in a string literal.
    assertEquals("<?php /** <br> */", typeGreater("<?php /** <br<caret> */"))
    assertEquals("<?php \$a = '<b>';", typeGreater("<?php \$a = '<b<caret>';"))
  }
}
