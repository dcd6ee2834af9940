/*
 * Tests the inspection that reports a clone followed by property writes and rewrites it as a
 * clone(...) call taking those writes as an array. inspect runs the inspection's visitor over
 * every PSI element of a file and collects the problems. problems prefixes a PHP opening tag and
 * returns the text of each flagged element. The tests cover the report and its replacement text,
 * cases that must not be reported, and the language level gate.
 */
package com.jetbrains.php.lang

import com.intellij.codeInspection.LocalInspectionTool
import com.intellij.codeInspection.ProblemsHolder
import com.intellij.psi.PsiElement
import com.intellij.psi.PsiFile
import com.intellij.psi.PsiRecursiveElementWalkingVisitor
import com.jetbrains.php.PhpBundle
import com.jetbrains.php.config.PhpLanguageLevel
import com.jetbrains.php.config.PhpProjectConfigurationFacade
import com.jetbrains.php.extension
import com.jetbrains.php.lang.inspections.PhpCloneCanBeReplacedWithCloneWithInspection
import com.jetbrains.php.phpFile
import com.jetbrains.php.testProject
import org.junit.jupiter.api.Assertions.*
import org.junit.jupiter.api.Test

class PhpCloneCanBeReplacedWithCloneWithInspectionTest {
  private val tool = extension<PhpCloneCanBeReplacedWithCloneWithInspection>("localInspection")

  private fun inspect(file: PsiFile): ProblemsHolder {
    val holder = ProblemsHolder()
    // A file the tool declares unavailable yields an empty holder without being visited.
    if (!(tool as LocalInspectionTool).isAvailableForFile(file)) return holder
    val visitor = tool.buildVisitor(holder, true)
    // The walking visitor passes each element to the inspection's visitor before it descends into
    // that element's children.
    file.accept(object : PsiRecursiveElementWalkingVisitor() {
      override fun visitElement(element: PsiElement) {
        element.accept(visitor)
        super.visitElement(element)
      }
    })
    return holder
  }

  /**
   * Callers pass only statements; each result is the flagged element's text, for example clone $o.
   */
  private fun problems(php: String) = inspect(phpFile("<?php\n$php")).results.map { it.psiElement.text }

  @Test
  fun cloneFollowedByWritesIsReportedAndFixed() {
    // the write in the nested block stays where it is
    val file = phpFile("<?php\n\$c = clone \$o;\n\$c->a = 1;\nif (\$x) { \$c->n = 0; }\n\$c->b = 2;\necho 1;")
    // single() also asserts that exactly one problem is reported.
    val problem = inspect(file).results.single()
    assertEquals(PhpBundle.message("inspection.php.clone.can.be.replaced.with.clone.with"), problem.descriptionTemplate)
    problem.fixes.single().applyFix(testProject, problem)
    // The writes to a and b, both at the clone's own level, move into the array in source order,
    // and their lines are left empty. The nested write to n and the echo stay in place.
    assertEquals("<?php\n\$c = clone(\$o, [\n\"a\" => 1,\n\"b\" => 2\n]);\n\nif (\$x) { \$c->n = 0; }\n\necho 1;", file.text)
  }

  @Test
  fun readsNestedWritesAndOtherUses() {
    // None of these may be reported: a read before the write, passing the clone to a call, a write
    // whose value reads the clone, an existing clone(...) call, and a clone that is not assigned
    // directly.
    assertEquals(listOf<String>(), problems("\$c = clone \$o;\necho \$c->a;\n\$c->a = 1;"))
    assertEquals(listOf<String>(), problems("\$c = clone \$o;\nfoo(\$c);\n\$c->a = 1;"))
    assertEquals(listOf<String>(), problems("\$c = clone \$o;\n\$c->a = \$c->b;"))
    assertEquals(listOf<String>(), problems("\$c = clone(\$o, []);\n\$c->a = 1;"))
    assertEquals(listOf<String>(), problems("\$c = foo(clone \$o);\n\$c->a = 1;"))
    // The pattern is still found inside a function body.
    assertEquals(listOf("clone \$o"), problems("function f(\$o) { \$c = clone \$o; \$c->a = 1; return \$c; }"))
  }

  @Test
  fun laterWriteAfterNestedWriteToSamePropertyStaysInPlace() {
    val file = phpFile("<?php\n\$c = clone \$o;\n\$c->a = 1;\nif (\$x) { \$c->a = 5; }\n\$c->a = 2;")
    val problem = inspect(file).results.single()
    problem.fixes.single().applyFix(testProject, problem)
    // Only the first write to a moves into the array. The later top-level write stays after the
    // nested one, so a still ends as 2 after the if.
    assertEquals("<?php\n\$c = clone(\$o, [\n\"a\" => 1\n]);\n\nif (\$x) { \$c->a = 5; }\n\$c->a = 2;", file.text)
  }

  @Test
  fun fileBelowPhp85IsNotInspected() {
    // The level is changed on the shared test project and set back to PHP850 in finally, so later
    // tests run at that level.
    val facade = testProject.getService(PhpProjectConfigurationFacade::class.java)
    facade.languageLevel = PhpLanguageLevel.PHP840
    try {
      assertEquals(listOf<String>(), problems("\$c = clone \$o;\n\$c->a = 1;"))
    }
    finally {
      facade.languageLevel = PhpLanguageLevel.PHP850
    }
  }
}
