/*
 * Tests the PHP lexer and parser. The token stream is checked for HTML mixed with PHP and for
 * interpolated strings. The PSI is checked for calls, field writes, assignments, both `clone`
 * forms, and class, function and closure declarations with PhpDoc tags. Broken input must keep its
 * text and produce error elements. `all<T>()` gathers elements of a given type in document order.
 */
package com.jetbrains.php.lang

import com.intellij.psi.PsiErrorElement
import com.intellij.psi.util.PsiTreeUtil
import com.jetbrains.php.all
import com.jetbrains.php.lang.documentation.phpdoc.psi.PhpDocComment
import com.jetbrains.php.lang.documentation.phpdoc.psi.PhpDocMethodTag
import com.jetbrains.php.lang.documentation.phpdoc.psi.PhpDocType
import com.jetbrains.php.lang.documentation.phpdoc.psi.tags.PhpDocTag
import com.jetbrains.php.lang.lexer.PhpLexer
import com.jetbrains.php.lang.lexer.PhpTokenTypes
import com.jetbrains.php.lang.parser.PhpElementTypes
import com.jetbrains.php.lang.psi.PhpPsiUtil
import com.jetbrains.php.lang.psi.elements.*
import com.jetbrains.php.lang.psi.elements.impl.PhpCloneImpl
import com.jetbrains.php.phpFile
import org.junit.jupiter.api.Assertions.*
import org.junit.jupiter.api.Test

class PhpParserTest {
  @Test
  fun lexerSplitsHtmlPhpAndStrings() {
    val lexer = PhpLexer()
    lexer.start("<b><?php \$a->b(\"x \$y\"); // c\n?>")
    // Collects token types until the lexer returns null, advancing after each token.
    val tokens = generateSequence { lexer.tokenType?.also { lexer.advance() } }.toList()
    // The double-quoted string splits into opening quote, literal, variable and closing quote, and
    // the line comment keeps its own token.
    assertEquals(listOf(PhpTokenTypes.HTML, PhpTokenTypes.PHP_OPENING_TAG, PhpTokenTypes.WHITE_SPACE, PhpTokenTypes.VARIABLE,
                        PhpTokenTypes.ARROW, PhpTokenTypes.IDENTIFIER, PhpTokenTypes.chLPAREN, PhpTokenTypes.chLDOUBLE_QUOTE,
                        PhpTokenTypes.STRING_LITERAL, PhpTokenTypes.VARIABLE, PhpTokenTypes.chRDOUBLE_QUOTE, PhpTokenTypes.chRPAREN,
                        PhpTokenTypes.opSEMICOLON, PhpTokenTypes.WHITE_SPACE, PhpTokenTypes.LINE_COMMENT, PhpTokenTypes.WHITE_SPACE,
                        PhpTokenTypes.PHP_CLOSING_TAG), tokens)
  }

  @Test
  fun expressionsAndStatements() {
    val file = phpFile("<?php\n\$c = clone \$o; \$c->a = foo(1, \"x \$y\", [1, 'k' => 2]); \$o->m(); new A(1);\n\$x = clone(\$o, ['a' => 1]);")
    val call = file.all<FunctionReference>().first { it.name == "foo" }
    // The array argument counts as one parameter, giving three. The second parameter is a string
    // literal containing the variable `y`.
    assertEquals(3, call.parameters.size)
    assertTrue(call.getParameter(1) is StringLiteralExpression)
    assertEquals("y", PsiTreeUtil.findChildOfType(call.getParameter(1), Variable::class.java)!!.name)
    // Only `foo` and `m` are function references; `new A(1)` is not among them.
    assertEquals(listOf("foo", "m"), file.all<FunctionReference>().map { it.name })
    val field = file.all<FieldReference>().single()
    assertEquals("a", field.name)
    // The field `a` is found as a write, since it is the target of an assignment.
    assertTrue(field.isWriteAccess)
    val assignments = file.all<AssignmentExpression>()
    // Each assignment's `variable` is its left-hand side, including the field target `$c->a`.
    assertEquals(listOf("\$c", "\$c->a", "\$x"), assignments.map { it.variable!!.text })
    val clones = file.all<PhpCloneImpl>()
    assertEquals(listOf("\$o", "\$o"), clones.map { it.`object`!!.text })
    // Both clone forms parse as `PhpCloneImpl`. Only the call form has a `withProperties` array.
    assertEquals(listOf(null, "['a' => 1]"), clones.map { it.withProperties?.text })
    // Every `Statement` element has the `STATEMENT` element type, and correct input yields no
    // error elements.
    assertTrue(file.all<Statement>().all { PhpPsiUtil.isOfType(it, PhpElementTypes.STATEMENT) })
    assertTrue(file.all<PsiErrorElement>().isEmpty())
  }

  @Test
  fun declarationsAndPhpDoc() {
    val file = phpFile("<?php namespace A;\n/**\n * Text.\n * @param int|string \$x The x\n * @method static int f(\$a) Does f.\n */\n" +
                       "final class C extends B implements I { use T; const X = 1; private ?int \$p;\n" +
                       "function f(int \$x, \$y = 2): string { return fn(\$z) => \$z; } }")
    val phpClass = file.all<PhpClass>().single()
    // Only the typed property `$p` is an own field of the class. The constant and the trait use
    // are not.
    assertEquals("p", phpClass.ownFields.single().name)
    val function = phpClass.ownMethods.single()
    assertEquals(listOf("x", "y"), function.parameters.map { it.name })
    // The declared return type `string` is read from the function's return type.
    assertEquals("string", function.returnType!!.type.toString())
    // The arrow function is the last function found and is marked as a closure.
    assertTrue(file.all<com.jetbrains.php.lang.psi.elements.Function>().last().isClosure)
    val doc = file.all<PhpDocComment>().single()
    // Tags are found in order. The `@method` tag has its own PSI class, and the first doc type is
    // the union text.
    assertEquals(listOf("@param", "@method"), doc.all<PhpDocTag>().map { it.name })
    assertTrue(doc.all<PhpDocTag>()[1] is PhpDocMethodTag)
    assertEquals("int|string", doc.all<PhpDocType>().first().text)
  }

  @Test
  fun brokenInputGivesErrorElements() {
    val file = phpFile("<?php\nfoo(bar()\n\$a = ;\nclass {")
    // The parse keeps the input text unchanged, character for character.
    assertEquals(file.text, "<?php\nfoo(bar()\n\$a = ;\nclass {")
    // The three broken constructs must yield at least three error elements.
    assertTrue(file.all<PsiErrorElement>().size >= 3)
    // the missing ';' of the first statement is the statement's last leaf
    assertTrue(PsiTreeUtil.getDeepestLast(file.all<Statement>().first()) is PsiErrorElement)
  }
}
