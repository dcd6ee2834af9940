// Stand-in for the IDE platform API: only what the plug-ins use.
package com.intellij.formatting;

import com.intellij.psi.PsiElement;
import com.intellij.psi.PsiFile;
import com.intellij.psi.codeStyle.CodeStyleSettings;

public final class FormattingContext {
  private final PsiElement myElement;
  private final CodeStyleSettings mySettings;

  private FormattingContext(PsiElement element, CodeStyleSettings settings) {
    myElement = element;
    mySettings = settings;
  }

  /**
   * Unlike the platform, this stub keeps no formatting range or mode.
   */
  public static FormattingContext create(PsiElement element, CodeStyleSettings settings) { return new FormattingContext(element, settings); }
  public PsiElement getPsiElement() { return myElement; }
  public PsiFile getContainingFile() { return myElement.getContainingFile(); }
  public CodeStyleSettings getCodeStyleSettings() { return mySettings; }
}
