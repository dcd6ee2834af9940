package com.jetbrains.php.lang

import com.intellij.openapi.actionSystem.DataContext
import com.jetbrains.php.extension
import com.jetbrains.php.lang.editor.enterHandlers.BackendPhpDocEnterHandler
import com.jetbrains.php.phpEditor
import org.junit.jupiter.api.Assertions.*
import org.junit.jupiter.api.Test

class PhpDocEnterHandlerTest {
  private val handler = extension<BackendPhpDocEnterHandler>("enterHandlerDelegate")

  // Enter typed after the doc comment start: the host has inserted the line break, then calls the handler.
  private fun enter(before: String, after: String): String {
    // `phpEditor` returns the editor with the caret at the `<caret>` marker, together with the
    // file.
    val (editor, file) = phpEditor("<?php\n$before/**\n<caret>\n$after")
    handler.postProcessEnter(file, editor, DataContext.EMPTY_CONTEXT)
    // The caret marker is re-inserted at the caret offset and the `<?php` prefix added by `enter`
    // is stripped.
    return StringBuilder(editor.document.text).insert(editor.caretModel.offset, "<caret>").removePrefix("<?php\n").toString()
  }

  @Test
  fun generatesCommentForDeclarations() {
    // A function gets `@param` lines, using the declared type where there is one. The nullable
    // `?string` return becomes `string|null`.
    assertEquals("/**\n * <caret>\n * @param int \$a\n * @param \$b\n * @return string|null\n */\nfunction f(int \$a, \$b): ?string {}",
                 enter("", "function f(int \$a, \$b): ?string {}"))
    assertEquals("class C {\n/**\n * <caret>\n * @var int\n */\nprivate int \$x; }", enter("class C {\n", "private int \$x; }"))
    assertEquals("/**\n * <caret>\n * Class C\n */\nclass C {}", enter("", "class C {}"))
    // Before a plain statement, the handler leaves the text as typed.
    assertEquals("/**\n<caret>\n\$a = 1;", enter("", "\$a = 1;"))
    // The generated lines follow the indentation of the comment opener inside the class.
    assertEquals("class C {\n    /**\n     * <caret>\n     * @return int\n     */\n    function f(): int {} }",
                 enter("class C {\n    ", "    function f(): int {} }"))
  }
}
