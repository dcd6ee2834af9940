package com.jetbrains.twig

import com.intellij.codeInsight.editorActions.BackspaceHandlerDelegate
import com.intellij.codeInsight.highlighting.HighlightErrorFilter
import com.intellij.lang.html.HTMLLanguage
import com.intellij.openapi.editor.EditorFactory
import com.intellij.openapi.editor.colors.EditorColorsManager
import com.intellij.openapi.extensions.ExtensionPointName
import com.intellij.openapi.fileTypes.EditorHighlighterProvider
import com.intellij.openapi.options.SearchableConfigurable
import com.intellij.openapi.project.impl.ProjectImpl
import com.intellij.psi.PsiDocumentManager
import com.intellij.psi.PsiErrorElement
import com.intellij.psi.PsiFile
import com.intellij.psi.PsiFileFactory
import com.intellij.psi.PsiManager
import com.intellij.psi.SingleRootFileViewProvider
import com.intellij.psi.impl.search.IndexPatternBuilder
import com.intellij.psi.util.PsiTreeUtil
import com.intellij.psi.util.PsiUtilCore
import com.intellij.testFramework.LightVirtualFile
import com.intellij.ui.breadcrumbs.BreadcrumbsProvider
import com.jetbrains.php.lang.PhpLanguage
import org.junit.jupiter.api.Assertions.*
import org.junit.jupiter.api.Test
import java.nio.file.Path
import javax.swing.JCheckBox

class TwigTest {
    /**
     * Shared by the helpers below; a test that loads other TwigConfiguration state loads the
     * defaults back before it ends.
     */
    private val project = ProjectImpl(Path.of("twig"))

    /**
     * Returns every registered implementation of the extension point with this short name under
     * com.intellij.
     */
    private fun <T> extensions(name: String) = ExtensionPointName.create<T>("com.intellij.$name").extensionList

    private fun twig(text: String) = PsiFileFactory.getInstance(project).createFileFromText("a.twig", TwigLanguage.INSTANCE, text)

    /** Types the backspace at `|` as the host does: the delegates before, the deletion, then the delegates after on the old tree. */
    private fun backspace(text: String, file: PsiFile = twig(text.replace("|", ""))): String {
        val offset = text.indexOf('|')
        val document = PsiDocumentManager.getInstance(project).getDocument(file)
        val editor = EditorFactory.getInstance().createEditor(document, project, file.virtualFile)
        editor.caretModel.moveToOffset(offset)
        // The deleted character is the one before the first |, so the marker must not be at offset
        // 0.
        val c = document.text[offset - 1]
        val handlers = extensions<BackspaceHandlerDelegate>("backspaceHandlerDelegate")
        handlers.forEach { it.beforeCharDeleted(c, file, editor) }
        document.deleteString(offset - 1, offset)
        editor.caretModel.moveToOffset(offset - 1)
        // firstOrNull calls the delegates in order and stops after the first one that returns
        // true.
        handlers.firstOrNull { it.charDeleted(c, file, editor) }
        return document.text
    }

    @Test
    fun `file from text is a Twig template whose leaves are the lexer's tokens`() {
        // The text ends inside an open print block, so the parser adds its error. Offsets 2 and 11
        // fall inside {% and {{.
        val file = twig("a{% if x %}{{ y")
        assertTrue(file is TwigFile && file.viewProvider is TwigFileViewProvider)
        assertEquals(TwigTokenTypes.STATEMENT_BLOCK_START, PsiUtilCore.getElementType(file.findElementAt(2)))
        assertEquals(TwigTokenTypes.PRINT_BLOCK_START, PsiUtilCore.getElementType(file.findElementAt(11)))
        val error = PsiTreeUtil.findChildOfType(file, PsiErrorElement::class.java)!!
        assertEquals("Twig block is not closed", error.errorDescription)
    }

    @Test
    fun `the error filter hides an HTML error next to a block edge in a Twig file only`() {
        // Maps each error in the HTML tree to whether every registered filter lets it through.
        fun shown(file: PsiFile) = PsiTreeUtil.findChildrenOfType(file.viewProvider.getPsi(HTMLLanguage.INSTANCE), PsiErrorElement::class.java)
            .map { error -> extensions<HighlightErrorFilter>("highlightErrorFilter").all { it.shouldHighlightErrorElement(error) } }
        // Of the four HTML errors in this text, the first three are hidden and only the last is
        // shown.
        assertEquals(listOf(false, false, false, true), shown(twig("<{% x %}><{{ y }}{% if a <%}< z")))
        // A PHP file with the same print block must keep its HTML error, because the filter acts
        // only in Twig files.
        val php = PsiFileFactory.getInstance(project).createFileFromText("a.php", PhpLanguage.INSTANCE, "<?php ?><{{ y }}")
        assertEquals(listOf(true), shown(php))
        // Twig's own error is no HTML error: the filter keeps it.
        val twigError = PsiTreeUtil.findChildOfType(twig("{% if"), PsiErrorElement::class.java)!!
        assertTrue(extensions<HighlightErrorFilter>("highlightErrorFilter").all { it.shouldHighlightErrorElement(twigError) })
    }

    @Test
    fun `highlighter colours Twig tokens by category and template text by the data language`() {
        val text = "a{% if x == 'b' %}{{ (1)@ }}{# c #}"
        // The provider comes from the bean registered for the Twig file type, so the registration
        // is tested along with the class.
        val provider = ExtensionPointName.create<EditorHighlighterProvider>("com.intellij.editorHighlighterProvider").beans
            .first { it.getAttribute("filetype") == "Twig" }.instance as EditorHighlighterProvider
        val highlighter = provider.getEditorHighlighter(project, TwigFileType.INSTANCE, twig(text).virtualFile,
            EditorColorsManager.getInstance().globalScheme)
        highlighter.setText(text)
        val it = highlighter.createIterator(0)
        val shown = mutableListOf<String>()
        while (!it.atEnd()) {
            val token = text.substring(it.start, it.end)
            // Blank tokens are dropped, and keys are shown without the TWIG_ prefix; the keyword
            // if prints as if:TEMPLATE+KEYWORD.
            if (token.isNotBlank()) shown += token + ":" + it.textAttributesKeys.joinToString("+") { k -> k.externalName.removePrefix("TWIG_") }
            it.advance()
        }
        // Template text a gets no key. Block and print delimiters carry only TEMPLATE, tokens
        // inside add their category, and comment delimiters and text all add COMMENT.
        assertEquals("a: {%:TEMPLATE if:TEMPLATE+KEYWORD x:TEMPLATE+IDENTIFIER ==:TEMPLATE+OPERATION_SIGN 'b':TEMPLATE+STRING " +
                "%}:TEMPLATE {{:TEMPLATE (:TEMPLATE+BRACKETS 1:TEMPLATE+NUMBER ):TEMPLATE+BRACKETS @:TEMPLATE+BAD_CHARACTER " +
                "}}:TEMPLATE {#:TEMPLATE+COMMENT  c :TEMPLATE+COMMENT #}:TEMPLATE+COMMENT", shown.joinToString(" "))
    }

    @Test
    fun `backspace on a delimiter's inner character deletes the mirrored one`() {
        // Deleting the inner character of an opening or closing delimiter also removes its partner
        // in the other delimiter, so all six inputs give { x }.
        assertEquals(List(6) { "{ x }" },
            listOf("{%| x %}", "{{| x }}", "{#| x #}", "{% x %|}", "{{ x }|}", "{# x #|}").map { backspace(it) })
    }

    @Test
    fun `backspace deletes nothing more when off, with custom delimiters, outside a Twig template or when another block comes first`() {
        val settings = TwigSmartKeysConfiguration.getInstance()
        // With the setting off, the partner stays; finally turns it back on for later tests.
        settings.isSyncDelimiterEditing = false
        try {
            assertEquals("{ x %}", backspace("{%| x %}"))
        } finally {
            settings.isSyncDelimiterEditing = true
        }
        val configuration = TwigConfiguration.getInstance(project)
        // With a custom comment pair loaded, no partner is removed even for the default block
        // delimiters.
        configuration.loadState(TwigConfiguration.TwigLexerProperties().apply { commentStart = "{*"; commentEnd = "*}" })
        assertEquals("{ x %}", backspace("{%| x %}"))
        configuration.loadState(TwigConfiguration.TwigLexerProperties())

        // A Twig file on a plain SingleRootFileViewProvider instead of TwigFileViewProvider must
        // not get the partner deletion either.
        val single = SingleRootFileViewProvider(PsiManager.getInstance(project), LightVirtualFile("b.twig", TwigLanguage.INSTANCE, "{% x %}"), true)
        assertEquals("{ x %}", backspace("{%| x %}", single.getPsi(TwigLanguage.INSTANCE)))
        // Another block opens before this block's closer, so only the deleted character goes.
        assertEquals("{ a {% b %}", backspace("{%| a {% b %}"))
        // With a quoted %} before the closer, deleting the closer's % removes nothing else.
        assertEquals("{% '%}' }", backspace("{% '%}' %|}"))
        // A closer inside a string is no block end, and nothing of it is left for the next backspace elsewhere.
        assertEquals("{ x '%}' %}", backspace("{%| x '%}' %}"))
        // Backspace in template text after a closed print block removes only that one character.
        assertEquals("{{ a }}x", backspace("{{ a }}xy|"))
    }

    @Test
    fun `TODO is found inside comment text only`() {
        val text = "TODO a{# TODO z #}"
        val file = twig(text)
        // The first builder that returns an indexing lexer for a Twig file is taken as Twig's.
        val builder = extensions<IndexPatternBuilder>("indexPatternBuilder").first { it.getIndexingLexer(file) != null }
        val lexer = builder.getIndexingLexer(file)!!.apply { start(text) }
        val found = mutableListOf<String>()
        while (lexer.tokenType != null) {
            val type = lexer.tokenType
            if (builder.getCommentTokenSet(file).contains(type)) {
                val range = text.substring(lexer.tokenStart + builder.getCommentStartDelta(type), lexer.tokenEnd - builder.getCommentEndDelta(type))
                Regex("\\bTODO\\b.*").find(range)?.let { found += it.value }
            }
            lexer.advance()
        }
        assertEquals(listOf("TODO z "), found)
    }

    @Test
    fun `no breadcrumbs in Twig files`() {
        val provider = extensions<BreadcrumbsProvider>("breadcrumbsInfoProvider").first { TwigLanguage.INSTANCE in it.languages }
        // Offset 3 is the x inside the print block, and the Twig breadcrumbs provider must refuse
        // it.
        assertFalse(provider.acceptElement(twig("{{ x }}").findElementAt(3)!!))
    }

    @Test
    fun `smart keys page binds its check boxes to the configuration`() {
        // The page is found by its configurable id, and its component must hold only check boxes.
        val page = extensions<SearchableConfigurable>("applicationConfigurable").first { it.id == "editor.preferences.twigOptions" }
        val settings = TwigSmartKeysConfiguration.getInstance()
        settings.isClosingDelimiterAutoInsertion = false
        val boxes = page.createComponent().components.map { it as JCheckBox }
        // With only auto-insertion turned off, the boxes read true then false, which fixes their
        // order: syncing first, auto-insertion second.
        assertEquals(listOf(true, false), boxes.map { it.isSelected })
        assertEquals("Twig", page.displayName)
        boxes[1].isSelected = true
        // Ticking a box marks the page modified; apply writes the value to the application-wide
        // settings and clears the modified flag.
        assertTrue(page.isModified)
        page.apply()
        assertTrue(settings.isClosingDelimiterAutoInsertion)
        assertFalse(page.isModified)
    }
}
