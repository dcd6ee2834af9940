package com.jetbrains.php.codeInsight.controlFlow.instructions;

import com.intellij.psi.PsiElement;

/** An access of a field of the object a variable holds ({@code $v->f}); the anchor is the FieldReference. */
public class PhpAccessFieldByVariableInstruction extends PhpAccessInstruction {
  public PhpAccessFieldByVariableInstruction(PsiElement anchor, String variableName, boolean write) {
    super(anchor, variableName, write);
  }
}
