/*
 * Keeps the two ends of a Twig tag in sync on backspace: deleting one character of an opener or
 * closer also deletes the matching character of the partner delimiter. beforeCharDeleted runs
 * first, and only for Twig files with sync editing turned on and default lexer settings. It finds
 * the partner's offset and stores it in the two fields. charDeleted then runs on the edited
 * document, checks that a delimiter token is still at that offset, removes the character and
 * clears the field.
 */
package com.jetbrains.twig;

import com.intellij.codeInsight.editorActions.BackspaceHandlerDelegate;
import com.intellij.openapi.editor.Editor;
import com.intellij.psi.PsiElement;
import com.intellij.psi.PsiFile;
import com.intellij.psi.tree.TokenSet;
import com.intellij.psi.util.PsiUtilCore;

import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class TwigBackspaceHandler extends BackspaceHandlerDelegate {
  /**
   * Gives, for each delimiter character, the character at the same place in the partner delimiter:
   * '%' and '#' mirror themselves, while '{' and '}' swap, as in "{{" and "}}".
   */
  public static final Map<Character, Character> MIRROR_CHARS = Map.of(
    '%', '%',
    '#', '#',
    '{', '}',
    '}', '{'
  );
  
  /**
   * Partner offsets carried from beforeCharDeleted to charDeleted, where -1 means nothing is
   * pending; both are reset at the start of each beforeCharDeleted.
   */
  private int myEndDelimiterOffset = -1;
  private int myStartDelimiterOffset = -1;

  @Override
  public void beforeCharDeleted(char c, @NotNull PsiFile file, @NotNull Editor editor) {
    myStartDelimiterOffset = -1;
    myEndDelimiterOffset = -1;
    if (!(file.getViewProvider() instanceof TwigFileViewProvider) ||
        !TwigSmartKeysConfiguration.getInstance().isSyncDelimiterEditing()) {
      return;
    }
    if (!TwigConfiguration.getInstance(editor.getProject()).getState().equals(TwigConfiguration.TwigLexerProperties.DEFAULT)) {
      return;
    }
    if (!MIRROR_CHARS.containsKey(c)) return;

    int offset = editor.getCaretModel().getOffset();
    // The caret is inside a closer, so c is its first character and the opener has to be found
    // before it.
    if (isOfType(file.findElementAt(offset), TwigTokenTypes.END_DELIMITERS)) {
      myStartDelimiterOffset = getStartDelimiterOffset(editor, c, offset);
    }
    // The caret is just after an opener, so c is its second character and the closer has to be
    // found after it.
    if (isOfType(file.findElementAt(offset - 1), TwigTokenTypes.START_DELIMITERS)) {
      myEndDelimiterOffset = getEndDelimiterOffset(editor, c, offset);
    }
  }

  /**
   * Returns the first closer after the caret, unless another opener of the same kind comes first.
   * For "{% if %}" with the caret at 2, "%}" is found at 6 and "{%" is not found, so 6 is
   * returned.
   */
  public static int getEndDelimiterOffset(@NotNull Editor editor, char c, int offset) {
    String text = editor.getDocument().getText();
    if (offset <= 1 || text.charAt(offset - 2) != '{') return -1;
    int endDelimiterOffset = text.indexOf(MIRROR_CHARS.get(c) + "}", offset - 1);
    int startDelimiterOffset = text.indexOf("{" + c, offset - 1);
    if (endDelimiterOffset > 0 && (startDelimiterOffset < 0 || startDelimiterOffset > endDelimiterOffset)) {
      return endDelimiterOffset;
    }
    return -1;
  }

  /**
   * Returns the last opener before the caret if no closer of the same kind follows it. For "{% if
   * %}" with the caret at 7, the search text is "{% if %", "%}" gives -1 and "{%" gives 0, so 0 is
   * returned.
   */
  public static int getStartDelimiterOffset(@NotNull Editor editor, char c, int offset) {
    String text = editor.getDocument().getText();
    if (text.length() <= offset || text.charAt(offset) != '}') return -1;
    int endDelimiterOffset = text.substring(0, offset).lastIndexOf(c + "}");
    int startDelimiterOffset = text.substring(0, offset).lastIndexOf("{" + MIRROR_CHARS.get(c));
    if (startDelimiterOffset >= 0 && endDelimiterOffset < startDelimiterOffset) {
      return startDelimiterOffset;
    }
    return -1;
  }

  public static boolean isOfType(@Nullable PsiElement element, @NotNull TokenSet types) {
    return types.contains(PsiUtilCore.getElementType(element));
  }

  @Override
  public boolean charDeleted(char c, @NotNull PsiFile file, @NotNull Editor editor) {
    // The deletion moved the closer one place left, so the stored offset now falls on its '}' and
    // the character before it is the one to delete. Deleting '%' at 1 of "{% if %}" leaves "{ if
    // %}", and the range 5 to 6 removes that '%'.
    if (isOfType(file.findElementAt(myEndDelimiterOffset), TwigTokenTypes.END_DELIMITERS)) {
      editor.getDocument().deleteString(myEndDelimiterOffset - 1, myEndDelimiterOffset);
      myEndDelimiterOffset = -1;
      return true;
    }
    if (myStartDelimiterOffset >= 0 && isOfType(file.findElementAt(myStartDelimiterOffset), TwigTokenTypes.START_DELIMITERS)) {
      // The deletion happened after the opener, so its offset has not moved, and its second
      // character is removed.
      editor.getDocument().deleteString(myStartDelimiterOffset + 1, myStartDelimiterOffset + 2);
      myStartDelimiterOffset = -1;
      return true;
    }
    return false;
  }
}
