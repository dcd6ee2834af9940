package com.jetbrains.php.codeInsight.controlFlow.instructions;

import com.intellij.psi.PsiElement;

/** An access of a variable; the anchor is the Variable. */
public class PhpAccessVariableInstruction extends PhpAccessInstruction {
  public PhpAccessVariableInstruction(PsiElement anchor, String variableName, boolean write) {
    super(anchor, variableName, write);
  }
}
