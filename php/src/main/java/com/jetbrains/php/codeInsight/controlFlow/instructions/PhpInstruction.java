package com.jetbrains.php.codeInsight.controlFlow.instructions;

import com.intellij.psi.PsiElement;
import java.util.ArrayList;
import java.util.List;
import org.jetbrains.annotations.Nullable;

/** A node of a control flow graph; the entry and exit nodes have no anchor. */
public class PhpInstruction {
  private final @Nullable PsiElement myAnchor;
  private final List<PhpInstruction> mySuccessors = new ArrayList<>();

  public PhpInstruction(@Nullable PsiElement anchor) {
    myAnchor = anchor;
  }

  public PsiElement getAnchor() {
    return myAnchor;
  }

  public List<PhpInstruction> getSuccessors() {
    return mySuccessors;
  }
}
