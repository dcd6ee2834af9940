/*
 * Builds a graph of PHP instructions on demand and walks it. getAccessInstruction builds the graph
 * of the element's enclosing function, or of its file outside functions, and picks the instruction
 * anchored at that very element. processSuccessors walks such a graph breadth first. The private
 * builder appends instructions in source order while tracking the pending ones, the current ends
 * of the flow, each of which gets the next instruction as a successor; every graph starts and ends
 * with an instruction without an anchor.
 */
package com.jetbrains.php.codeInsight.controlFlow;

import com.intellij.psi.PsiElement;
import com.intellij.psi.PsiFile;
import com.intellij.psi.PsiWhiteSpace;
import com.jetbrains.php.codeInsight.controlFlow.instructions.PhpAccessFieldByVariableInstruction;
import com.jetbrains.php.codeInsight.controlFlow.instructions.PhpAccessVariableInstruction;
import com.jetbrains.php.codeInsight.controlFlow.instructions.PhpInstruction;
import com.jetbrains.php.lang.lexer.PhpTokenTypes;
import com.jetbrains.php.lang.parser.PhpElementTypes;
import com.jetbrains.php.lang.psi.PhpPsiUtil;
import com.jetbrains.php.lang.psi.elements.AssignmentExpression;
import com.jetbrains.php.lang.psi.elements.FieldReference;
import com.jetbrains.php.lang.psi.elements.Function;
import com.jetbrains.php.lang.psi.elements.PhpClass;
import com.jetbrains.php.lang.psi.elements.PhpPsiElement;
import com.jetbrains.php.lang.psi.elements.Variable;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Deque;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Set;
import org.jetbrains.annotations.Nullable;

/** Control flow of a function body or of a file's top level, in execution order. */
public final class PhpControlFlowUtil {
  private PhpControlFlowUtil() {
  }

  /** The instruction of the class anchored at the element, in the flow of its enclosing function or file. */
  public static @Nullable <T> T getAccessInstruction(PsiElement element, Class<T> aClass) {
    PsiElement scope = PhpPsiUtil.getParentOfClass(element, Function.class);
    // A new graph is built on every call, and only the exact anchor element matches, not its
    // parent or child.
    for (PhpInstruction instruction : new Builder().build(scope != null ? scope : element.getContainingFile())) {
      if (instruction.getAnchor() == element && aClass.isInstance(instruction)) return aClass.cast(instruction);
    }
    return null;
  }

  /** Feeds each instruction reachable from start once (start itself only if includeStart); false from the processor stops the walk. */
  public static boolean processSuccessors(PhpInstruction start, boolean includeStart, PhpInstructionProcessor processor) {
    Set<PhpInstruction> visited = Collections.newSetFromMap(new IdentityHashMap<>());
    Deque<PhpInstruction> queue = new ArrayDeque<>();
    if (includeStart) queue.add(start);
    else {
      // Marking start as seen keeps a loop that leads back to it from passing it to the processor.
      visited.add(start);
      queue.addAll(start.getSuccessors());
    }
    while (!queue.isEmpty()) {
      PhpInstruction instruction = queue.poll();
      // An instruction can be queued several times; only its first dequeue is processed, so loops
      // terminate.
      if (!visited.add(instruction)) continue;
      if (!processor.processInstruction(instruction)) return false;
      queue.addAll(instruction.getSuccessors());
    }
    return true;
  }

  private static final class Builder {
    private final List<PhpInstruction> myInstructions = new ArrayList<>();
    /**
     * The ends of the flow so far, which the next added instruction must follow; this list is
     * empty after a return.
     */
    private List<PhpInstruction> myPending = new ArrayList<>();

    List<PhpInstruction> build(PsiElement scope) {
      add(new PhpInstruction(null));
      if (scope instanceof Function) {
        PsiElement body = PhpPsiUtil.getChildOfType(scope, PhpElementTypes.GROUP_STATEMENT);
        element(body != null ? body : PhpPsiUtil.getChildOfType(scope, PhpElementTypes.PARAMETER_LIST).getNextSibling());
      }
      else children(scope);
      add(new PhpInstruction(null));
      return myInstructions;
    }

    private void add(PhpInstruction instruction) {
      for (PhpInstruction p : myPending) p.getSuccessors().add(instruction);
      myPending = new ArrayList<>(List.of(instruction));
      myInstructions.add(instruction);
    }

    private void children(PsiElement e) {
      for (PsiElement c = e.getFirstChild(); c != null; c = c.getNextSibling()) element(c);
    }

    private static @Nullable PsiElement condition(PsiElement statement) {
      for (PsiElement c = statement.getFirstChild(); c != null; c = c.getNextSibling()) {
        if (c instanceof PhpPsiElement && !PhpPsiUtil.isOfType(c, PhpElementTypes.ELSE_IF) && !PhpPsiUtil.isOfType(c, PhpElementTypes.ELSE)) return c;
      }
      return null;
    }

    private void element(@Nullable PsiElement e) {
      // declared functions, closures and classes run elsewhere
      if (e == null || e instanceof PsiWhiteSpace || e instanceof PhpClass || e instanceof Function) return;
      if (PhpPsiUtil.isOfType(e, PhpElementTypes.IF)) {
        List<PhpInstruction> exits = new ArrayList<>();
        branch(e, exits);
        for (PsiElement c = e.getFirstChild(); c != null; c = c.getNextSibling()) {
          if (PhpPsiUtil.isOfType(c, PhpElementTypes.ELSE_IF)) branch(c, exits);
          else if (PhpPsiUtil.isOfType(c, PhpElementTypes.ELSE)) children(c);
        }
        // Adds the current ends: the else's end or, without an else, the path where every
        // condition failed. For example, if ($a) {$x = 1;} else {$x = 2;} leaves both writes of $x
        // pending.
        exits.addAll(myPending);
        myPending = new ArrayList<>(exits);
      }
      else if (PhpPsiUtil.isOfType(e, PhpElementTypes.WHILE) || PhpPsiUtil.isOfType(e, PhpElementTypes.FOR) ||
               PhpPsiUtil.isOfType(e, PhpElementTypes.FOREACH)) {
        PhpInstruction head = new PhpInstruction(e);
        add(head);
        children(e);
        // The body's ends lead back to the head, and only the head stays pending as the loop's
        // exit. In while ($i) { $i = $i - 1; }, the write of $i returns to the head and then to
        // the read of $i.
        for (PhpInstruction p : myPending) p.getSuccessors().add(head);
        myPending = new ArrayList<>(List.of(head));
      }
      else if (PhpPsiUtil.isOfType(e, PhpElementTypes.RETURN)) {
        children(e);
        // Nothing is pending afterwards, so code after a return and the exit instruction get no
        // edge from this path.
        myPending = new ArrayList<>();
      }
      else if (e instanceof AssignmentExpression assignment) {
        // The value goes first, so in $a = $a + 1 the read of $a precedes the write.
        element(assignment.getValue());
        PsiElement target = assignment.getVariable();
        // Other target kinds are walked as ordinary elements, so any variables inside them are
        // recorded as reads.
        if (target instanceof Variable || target instanceof FieldReference) access(target, true);
        else element(target);
      }
      else if (e instanceof Variable || e instanceof FieldReference) {
        access(e, false);
      }
      else children(e);
    }

    /** The condition and the branch of an if or elseif; exits collects the branch's end, the flow goes on after the condition. */
    private void branch(PsiElement statement, List<PhpInstruction> exits) {
      PsiElement condition = condition(statement);
      element(condition);
      // Kept so that the next elseif, the else, or the path past a false condition continues from
      // the condition's end rather than from the branch's end.
      List<PhpInstruction> afterCondition = myPending;
      // The branch is the first PHP element after the condition that is not an elseif or an else;
      // with no condition, the branch is left out.
      for (PsiElement c = condition == null ? null : condition.getNextSibling(); c != null; c = c.getNextSibling()) {
        if (c instanceof PhpPsiElement && !PhpPsiUtil.isOfType(c, PhpElementTypes.ELSE_IF) && !PhpPsiUtil.isOfType(c, PhpElementTypes.ELSE)) {
          element(c);
          break;
        }
      }
      exits.addAll(myPending);
      myPending = afterCondition;
    }

    private void access(PsiElement e, boolean write) {
      if (e instanceof Variable variable) {
        add(new PhpAccessVariableInstruction(e, variable.getName(), write));
        return;
      }
      FieldReference reference = (FieldReference)e;
      PsiElement object = reference.getClassReference();
      element(object);
      // Only an -> access on a plain variable, as in $obj->name, adds a field instruction;
      // element(object) above has already recorded the read of $obj.
      if (object instanceof Variable variable && reference.getNode().findChildByType(PhpTokenTypes.ARROW) != null) {
        add(new PhpAccessFieldByVariableInstruction(e, variable.getName(), write));
      }
    }
  }
}
