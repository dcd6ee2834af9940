/*
 * Reports a PHP clone expression whose result is assigned to a variable that then has properties
 * written through it, and offers a fix that folds those writes into the clone call. The visitor
 * finds the assignment that stores the clone. collectAssignmentsToProperties then walks the
 * control-flow successors of that variable's access and gathers the property writes. Each write
 * that survives is wrapped in a smart pointer so the quick fix can resolve it again later. The fix
 * deletes the statements holding those writes and swaps the clone for a new clone expression built
 * from text with an array of name-value pairs.
 */
package com.jetbrains.php.lang.inspections

import com.intellij.codeInspection.ProblemsHolder
import com.intellij.codeInspection.util.IntentionFamilyName
import com.intellij.modcommand.ModPsiUpdater
import com.intellij.modcommand.PsiUpdateModCommandQuickFix
import com.intellij.openapi.project.Project
import com.intellij.openapi.util.Ref
import com.intellij.psi.PsiElement
import com.intellij.psi.PsiElementVisitor
import com.intellij.psi.SmartPointerManager
import com.intellij.psi.SmartPsiElementPointer
import com.jetbrains.php.PhpBundle
import com.jetbrains.php.codeInsight.controlFlow.PhpControlFlowUtil
import com.jetbrains.php.codeInsight.controlFlow.PhpInstructionProcessor
import com.jetbrains.php.codeInsight.controlFlow.instructions.PhpAccessFieldByVariableInstruction
import com.jetbrains.php.codeInsight.controlFlow.instructions.PhpAccessVariableInstruction
import com.jetbrains.php.config.PhpLanguageLevel
import com.jetbrains.php.lang.parser.PhpElementTypes
import com.jetbrains.php.lang.psi.PhpPsiElementFactory
import com.jetbrains.php.lang.psi.PhpPsiUtil
import com.jetbrains.php.lang.psi.elements.AssignmentExpression
import com.jetbrains.php.lang.psi.elements.FieldReference
import com.jetbrains.php.lang.psi.elements.PhpClone
import com.jetbrains.php.lang.psi.elements.Statement
import com.jetbrains.php.lang.psi.elements.impl.PhpCloneImpl
import com.jetbrains.php.lang.psi.visitors.PhpElementVisitor

class PhpCloneCanBeReplacedWithCloneWithInspection : PhpInspection() {

  override fun buildVisitor(holder: ProblemsHolder, isOnTheFly: Boolean): PsiElementVisitor {
    return object : PhpElementVisitor() {
      override fun visitPhpClone(clone: PhpClone) {
        // Clones that already have a with-properties part are skipped, and so is any PhpClone that
        // is not a PhpCloneImpl, because withProperties is read from that class.
        if (clone !is PhpCloneImpl || clone.withProperties != null) {
          return
        }

        // The clone must be the value an assignment stores, because the assigned variable is what
        // gets tracked.
        val assignment = PhpPsiUtil.getParentOfClass(clone, AssignmentExpression::class.java)?.takeIf { it.value == clone } ?: return
        val assignments = collectAssignmentsToProperties(assignment)
          .map { SmartPointerManager.createPointer(it) }
        // Without a qualifying property write, nothing is reported.
        if (assignments.isEmpty()) {
          return
        }

        holder.registerProblem(clone, PhpBundle.message("inspection.php.clone.can.be.replaced.with.clone.with"),
                               PhpReplaceCloneWithCloneWithQuickFix(assignments))
      }
    }
  }

  private fun collectAssignmentsToProperties(assignment: AssignmentExpression): List<AssignmentExpression> {
    val variable = assignment.variable ?: return emptyList()
    val varInstruction = PhpControlFlowUtil.getAccessInstruction(variable, PhpAccessVariableInstruction::class.java) ?: return emptyList()
    val entityName: CharSequence = varInstruction.variableName

    // The !! throws if the assignment has no enclosing Statement; the parent of that statement is
    // the reference point each write's parent statement is compared against below.
    val varDeclarationStatement = PhpPsiUtil.getParentOfClass(assignment, Statement::class.java)!!
    val parentVarDeclarationStatement = PhpPsiUtil.getParentOfClass(varDeclarationStatement, Statement::class.java)

    val assignments = mutableListOf<AssignmentExpression>()
    val nestedWrites = mutableListOf<AssignmentExpression>()
    // Ref lets the anonymous processor pass the ambiguity flag back out to this method.
    val ambiguous = Ref(false)

    // Handlers return true to keep walking the instructions after the declaration and false to
    // stop the walk.
    PhpControlFlowUtil.processSuccessors(varInstruction, false, object : PhpInstructionProcessor() {
      override fun processAccessVariableInstruction(instruction: PhpAccessVariableInstruction): Boolean {
        // Accesses to any other variable are ignored.
        if (instruction.variableName != entityName) return true

        // A plain use of the variable, not as the object of a field access, stops the walk without
        // marking ambiguity, so writes gathered so far are kept.
        if (instruction.anchor.parent !is FieldReference) {
          return false
        }

        val reference = instruction.anchor.parent as FieldReference
        // A write through the field reference continues the walk; a read stops it.
        return reference.isWriteAccess
      }

      override fun processAccessFieldByVariableInstruction(instruction: PhpAccessFieldByVariableInstruction): Boolean {
        if (entityName != instruction.variableName) return true

        // Reading a property of the variable makes the whole result ambiguous.
        if (!instruction.access.isWrite) {
          ambiguous.set(true)
          return false
        }

        val assignment = PhpPsiUtil.getParentOfClass(instruction.anchor, AssignmentExpression::class.java)
        val value = assignment?.value
        // A property write with no enclosing assignment, or one whose assignment has no value, is
        // also ambiguous.
        if (assignment == null || value == null) {
          ambiguous.set(true)
          return false
        }

        val statement = PhpPsiUtil.getParentOfClass(assignment, Statement::class.java)!!
        val parentStatement = PhpPsiUtil.getParentOfClass(statement, Statement::class.java)

        // Only writes whose enclosing statement shares the declaration's parent statement are
        // collected; others are remembered, stay in place and the walk goes on.
        if (parentStatement == parentVarDeclarationStatement) {
          assignments += assignment
          return true
        }
        else {
          nestedWrites += assignment
          return true
        }
      }
    })

      // One ambiguous access discards every collected assignment. A write after a nested write to
      // the same property stays in place, so it still runs after the nested one.
      return if (ambiguous.get()) emptyList() else assignments.filter { a ->
        nestedWrites.none { (it.variable as? FieldReference)?.name == (a.variable as? FieldReference)?.name && it.textOffset < a.textOffset }
      }
  }

  override fun getMinimumSupportedLanguageLevel(): PhpLanguageLevel {
    return PhpLanguageLevel.PHP850
  }

  /**
   * Pointers, not raw elements, are stored so the assignments can still be found when the fix runs
   * after the file has changed.
   */
  class PhpReplaceCloneWithCloneWithQuickFix(private val assignmentPointers: List<SmartPsiElementPointer<AssignmentExpression>>) :
    PsiUpdateModCommandQuickFix() {
    override fun getFamilyName(): @IntentionFamilyName String {
      return PhpBundle.message("quick.fix.replace.clone.with.clone.with")
    }

    override fun applyFix(project: Project, element: PsiElement, updater: ModPsiUpdater) {
      val clone = element as PhpCloneImpl
      val obj = clone.`object` ?: return
      val argument = obj.text ?: return

      // The !! throws if any pointed-to assignment no longer exists.
      val assignments = assignmentPointers.map { it.element!! }
      // Each assignment's parent is made writable through the updater before anything is edited.
      val statements = assignments.map { updater.getWritable(it.parent) }

      // associate keys by property name, so a later write wins: $c->a = 1 followed by $c->a = 2
      // gives a => 2. An assignment lacking value text or a name maps null to null, and that entry
      // is dropped on the next line.
      val pairs = assignments.associate  {
        val value = it.value?.text
        val name = (it.variable as? FieldReference)?.name
        if (value != null && name != null) name to value else null to null
      }
      val withProperties = pairs.filter { it.key != null && it.value != null }.map { "\"${it.key}\" => ${it.value}" }
      // Example: pairs a → 1 and b → $x give an array literal holding "a" => 1 and "b" => $x on
      // separate lines between brackets.
      val withPropertiesArgument = withProperties.joinToString(",\n", "[\n", "\n]")

      statements.forEach {
        it.delete()
      }

      // The replacement is parsed from text of the form clone(object text, array literal) and put
      // in the clone's place.
      val cloneWith = PhpPsiElementFactory.createPhpPsiFromText(clone.project, PhpElementTypes.CLONE_EXPRESSION, "clone($argument, $withPropertiesArgument)")
      clone.replace(cloneWith)
    }
  }

}
