package com.jetbrains.php.codeInsight.controlFlow.instructions;

import com.intellij.psi.PsiElement;

/** A read or write of a variable (or of a field through a variable), named by the variable. */
public class PhpAccessInstruction extends PhpInstruction {
  public record Access(boolean isWrite) {
  }

  private final String myVariableName;
  private final Access myAccess;

  public PhpAccessInstruction(PsiElement anchor, String variableName, boolean write) {
    super(anchor);
    myVariableName = variableName;
    myAccess = new Access(write);
  }

  public CharSequence getVariableName() {
    return myVariableName;
  }

  public Access getAccess() {
    return myAccess;
  }
}
