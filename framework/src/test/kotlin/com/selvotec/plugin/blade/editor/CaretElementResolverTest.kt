/*
 * Tests findCaretParent. In a Blade file it returns the parent of the element under the caret,
 * here the whole echo block. It returns null for a PHP file, a null editor or a caret at the end
 * of the file. Each editor is created over the file's document, with the caret moved to a chosen
 * offset.
 */
package com.selvotec.plugin.blade.editor

import com.intellij.openapi.editor.Editor
import com.intellij.openapi.editor.EditorFactory
import com.intellij.psi.PsiDocumentManager
import com.intellij.psi.PsiFile
import com.intellij.psi.PsiFileFactory
import com.jetbrains.php.blade.BladeLanguage
import com.jetbrains.php.blade.psi.BladeTokenTypes
import com.jetbrains.php.lang.PhpLanguage
import com.selvotec.plugin.testProject
import java.nio.file.Path
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.io.TempDir

class CaretElementResolverTest {
    @Test
    fun `the element around the caret in a Blade file, null elsewhere`(@TempDir dir: Path) {
        val project = testProject(dir)
        val factory = PsiFileFactory.getInstance(project)
        // Local helper so each case can pick its own caret offset.
        fun editor(file: PsiFile, caret: Int): Editor =
            EditorFactory.getInstance().createEditor(PsiDocumentManager.getInstance(project).getDocument(file), project)
                .also { it.caretModel.moveToOffset(caret) }

        val blade = factory.createFileFromText("a.blade.php", BladeLanguage.INSTANCE, "<p>{{ \$name }}</p>")
        // Offset 7 falls inside $name, so the parent is the whole {{ $name }} echo element.
        val parent = CaretElementResolver.findCaretParent(editor(blade, 7), blade)!!
        assertEquals(BladeTokenTypes.ECHO, parent.node.elementType)
        assertEquals("{{ \$name }}", parent.text)

        val php = factory.createFileFromText("a.php", PhpLanguage.INSTANCE, "<?php echo \$name;")
        assertNull(CaretElementResolver.findCaretParent(editor(php, 12), php))
        assertNull(CaretElementResolver.findCaretParent(null, blade))
        // A caret at textLength, past the last character, also gives null.
        assertNull(CaretElementResolver.findCaretParent(editor(blade, blade.textLength), blade))
    }
}
