/*
 * Hands each control-flow instruction to the callback for its kind. Subclasses override only the
 * kinds they handle, and every default returns true so a walk goes on past the rest.
 */
package com.jetbrains.php.codeInsight.controlFlow;

import com.jetbrains.php.codeInsight.controlFlow.instructions.PhpAccessFieldByVariableInstruction;
import com.jetbrains.php.codeInsight.controlFlow.instructions.PhpAccessVariableInstruction;
import com.jetbrains.php.codeInsight.controlFlow.instructions.PhpInstruction;

/** Visits instructions by kind; returning false stops the walk. */
public class PhpInstructionProcessor {
  public boolean processAccessVariableInstruction(PhpAccessVariableInstruction instruction) {
    return true;
  }

  public boolean processAccessFieldByVariableInstruction(PhpAccessFieldByVariableInstruction instruction) {
    return true;
  }

  /**
   * The two instanceof checks pick the typed callback; these two kinds are sibling subclasses, so
   * their order does not matter, and any other instruction gets true with no callback.
   */
  public boolean processInstruction(PhpInstruction instruction) {
    if (instruction instanceof PhpAccessVariableInstruction access) return processAccessVariableInstruction(access);
    if (instruction instanceof PhpAccessFieldByVariableInstruction access) return processAccessFieldByVariableInstruction(access);
    return true;
  }
}
