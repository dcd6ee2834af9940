/*
 * Tests the Blade parser and the Blade settings page. Parsing goes through createFileFromText with
 * the Blade language, and checks top-level elements by type and text, nested directive arguments
 * and echoes, and error elements for unclosed blocks. The settings page is found by id among the
 * projectConfigurable beans, built for the test project, and driven through its text fields. Each
 * edit updates a message label at once. apply stores the delimiters in BladeSettings, and a layout
 * test checks where the label lands.
 */
package com.jetbrains.php.blade

import com.intellij.ide.plugins.PluginManagerCore
import com.intellij.openapi.options.ConfigurationException
import com.intellij.openapi.project.Project
import com.intellij.openapi.project.impl.ProjectImpl
import com.intellij.psi.PsiErrorElement
import com.intellij.psi.PsiFile
import com.intellij.psi.PsiFileFactory
import com.intellij.psi.util.PsiTreeUtil
import com.jetbrains.php.blade.psi.BladeFileImpl
import com.jetbrains.php.blade.psi.BladeTokenTypes.*
import com.jetbrains.php.blade.settings.BladeSettings
import java.nio.file.Path
import javax.swing.JComponent
import javax.swing.JLabel
import javax.swing.JTextField
import org.junit.jupiter.api.Assertions.*
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.assertThrows

class BladeTest {
  private val project = ProjectImpl(Path.of("/tmp/blade-test"))

  private fun parse(text: String): PsiFile = PsiFileFactory.getInstance(project).createFileFromText("a.blade.php", BladeLanguage.INSTANCE, text)

  @Test
  fun `Blade text parses into directives, echoes, comments and template text`() {
    val file = parse("<p>@if (\$a(')')) {{ \$b }}{!! \$c !!}{{-- note --}} mail@x.org @endif</p>")
    assertInstanceOf(BladeFileImpl::class.java, file)
    assertEquals(listOf("BLADE_TEMPLATE_TEXT:<p>", "BLADE_DIRECTIVE_STATEMENT:@if (\$a(')'))", "BLADE_TEMPLATE_TEXT: ",
                        "BLADE_ECHO:{{ \$b }}", "BLADE_RAW_ECHO:{!! \$c !!}", "BLADE_COMMENT:{{-- note --}}",
                        "BLADE_TEMPLATE_TEXT: mail@x.org ", "BLADE_DIRECTIVE_STATEMENT:@endif", "BLADE_TEMPLATE_TEXT:</p>"),
                 file.children.map { "${it.node.elementType}:${it.text}" })
    // The element at $a sits inside the directive arguments, which span the whole parenthesised
    // text, quoted parenthesis included.
    val arguments = file.findElementAt(file.text.indexOf("\$a"))!!.parent
    assertEquals(DIRECTIVE_ARGUMENTS, arguments.node.elementType)
    assertEquals("(\$a(')'))", arguments.text)
    assertEquals(ECHO, file.findElementAt(file.text.indexOf("\$b"))!!.parent.node.elementType)
    assertNull(PsiTreeUtil.findChildOfType(file, PsiErrorElement::class.java))
  }

  @Test
  fun `unterminated constructs get an error`() {
    // Each unterminated opener keeps the file text intact and reports the missing closer as an
    // error. An unclosed comment is checked only for forming a first element that holds all the
    // text.
    for ((text, error) in listOf("{{ \$a" to "'}}' expected", "{!! \$a" to "'!!}' expected", "@if(\$a" to "')' expected")) {
      val file = parse(text)
      assertEquals(text, file.text)
      assertEquals(error, PsiTreeUtil.findChildOfType(file, PsiErrorElement::class.java)?.errorDescription, text)
    }
    assertEquals("{{-- open", parse("{{-- open").firstChild.text)
  }

  private fun settingsPage(): Pair<com.intellij.openapi.options.Configurable, JComponent> {
    // single fails unless exactly one bean has this id. The page class is built through its
    // Project constructor, and reset fills the fields before the tests read them.
    val bean = PluginManagerCore.getExtensionBeans("com.intellij.projectConfigurable").single { it.getAttribute("id") == "settings.php.blade" }
    val page = bean.loadClass("instance").getConstructor(Project::class.java).newInstance(project) as com.intellij.openapi.options.Configurable
    val panel = page.createComponent()
    page.reset()
    return page to panel
  }

  @Test
  fun `the Blade settings page edits the text blocks and tells what is wrong on every edit`() {
    val (page, panel) = settingsPage()
    // The fields come in start and end pairs, in the same order as textBlocks: content, escaped,
    // then raw. The last label is the message.
    val fields = panel.components.filterIsInstance<JTextField>()
    val message = panel.components.filterIsInstance<JLabel>().last()
    assertEquals("{{", fields[0].text)
    assertFalse(page.isModified)

    // Clearing an end delimiter sets the message at once, and apply throws ConfigurationException
    // while that problem stands.
    fields[1].text = ""
    assertEquals("Start and end delimiters of Content tags must not be empty", message.text)
    assertThrows<ConfigurationException> { page.apply() }
    fields[1].text = "]]"
    assertEquals("", message.text)
    // A raw start equal to the escaped start in field 2 is reported as a clash. A distinct value
    // clears the message again.
    fields[4].text = "{{{"
    assertEquals("Escaped content tags and Raw tags use the same start delimiter", message.text)
    fields[4].text = "[["
    assertEquals("", message.text)

    // After valid edits the page reports a change, and apply stores all six delimiters with both
    // changed values.
    assertTrue(page.isModified)
    page.apply()
    assertEquals(listOf("{{", "]]", "{{{", "}}}", "[[", "!!}"), BladeSettings.getInstance(project).textBlocks.toList())
  }

  @Test
  fun `the settings message stands below the fields across the page's width`() {
    val (_, panel) = settingsPage()
    val fields = panel.components.filterIsInstance<JTextField>()
    val message = panel.components.filterIsInstance<JLabel>().last()
    // An empty field gives the label text before the layout is measured.
    fields[3].text = ""
    // In a 560 by 200 panel, the message must sit below the last field and be at least its
    // preferred width. It must also run from the first component's left edge to the last field's
    // right edge.
    panel.setSize(560, 200)
    panel.doLayout()
    val last = fields.last()
    assertTrue(message.y >= last.y + last.height && message.width >= message.preferredSize.width)
    assertEquals(panel.components[0].x to last.x + last.width, message.x to message.x + message.width)
  }
}
