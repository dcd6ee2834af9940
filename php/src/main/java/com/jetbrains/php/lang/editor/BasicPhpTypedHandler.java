/*
 * Handles two typing events in PHP files. Before a character goes in, ';' and a '?' after '<' are
 * handled; after a '>' goes in, an HTML tag opened inside a doc comment gets its closing tag.
 * Subclasses supply the settings, the semicolon move, the single-tag check and the XML context
 * check.
 */
package com.jetbrains.php.lang.editor;

import com.intellij.codeInsight.editorActions.TypedHandlerDelegate;
import com.intellij.openapi.editor.Document;
import com.intellij.openapi.editor.Editor;
import com.intellij.openapi.fileTypes.FileType;
import com.intellij.openapi.project.Project;
import com.intellij.psi.PsiDocumentManager;
import com.intellij.psi.PsiFile;
import com.intellij.psi.util.PsiTreeUtil;
import com.jetbrains.php.lang.documentation.phpdoc.psi.PhpDocComment;
import com.jetbrains.php.lang.psi.PhpFile;
import com.jetbrains.php.lang.psi.elements.PhpPsiElement;
import com.jetbrains.php.lang.psi.elements.PhpTypeDeclaration;
import com.jetbrains.php.lang.psi.resolve.types.PhpType;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.jetbrains.annotations.Nullable;

/** Typing in PHP files: "&lt;?" becomes "&lt;?php", ';' may jump past a call's ')', HTML tags opened in PhpDoc get closed. */
public abstract class BasicPhpTypedHandler extends TypedHandlerDelegate {
  /**
   * Captures the name of an opening tag that ends exactly at the end of the searched text; "</b>"
   * fails because a letter must follow '<', and "<br/>" fails because '/' is excluded.
   */
  private static final Pattern OPENED_TAG = Pattern.compile("<([A-Za-z][A-Za-z0-9]*)[^<>/]*>$");

  protected abstract boolean isOpenTagStringInsideXmlTag(char charTyped, Editor editor, PsiFile file, int offset);

  protected abstract void tryToMoveSemicolon(PsiFile file, Editor editor);

  protected abstract boolean isAutoInsertFullPhpOpenTag();

  protected abstract boolean isInsertClosingHtmlTagInPhpDoc();

  protected abstract boolean isSingleHtmlTag(String tagName);

  protected abstract void showCompletion(Editor editor);

  public abstract String getTypePresentation(Project project, PhpType phpType, @Nullable PhpPsiElement element,
                                             PhpTypeDeclaration typeDeclaration);

  @Override
  public Result beforeCharTyped(char c, Project project, Editor editor, PsiFile file, FileType fileType) {
    if (!(file instanceof PhpFile)) return Result.CONTINUE;
    int offset = editor.getCaretModel().getOffset();
    if (c == ';') {
      // The ';' is not consumed: the subclass may move text first, then CONTINUE lets the
      // semicolon be typed.
      tryToMoveSemicolon(file, editor);
    }
    else if (c == '?' && offset > 0 && editor.getDocument().getCharsSequence().charAt(offset - 1) == '<' &&
             isAutoInsertFullPhpOpenTag() && !isOpenTagStringInsideXmlTag(c, editor, file, offset)) {
      editor.getDocument().insertString(offset, "?php");
      editor.getCaretModel().moveToOffset(offset + 4);
      return Result.STOP;
    }
    return Result.CONTINUE;
  }

  @Override
  public Result charTyped(char c, Project project, Editor editor, PsiFile file) {
    if (c != '>' || !(file instanceof PhpFile) || !isInsertClosingHtmlTagInPhpDoc()) return Result.CONTINUE;
    Document document = editor.getDocument();
    int offset = editor.getCaretModel().getOffset();
    // Only the last 100 characters before the caret are searched, clamped at 0 near the file
    // start; after "<b>", group 1 is "b".
    Matcher tag = OPENED_TAG.matcher(document.getCharsSequence().subSequence(Math.max(0, offset - 100), offset));
    if (!tag.find() || isSingleHtmlTag(tag.group(1))) return Result.CONTINUE;
    // Commits so that findElementAt below sees the tree with the just-typed '>'.
    PsiDocumentManager.getInstance(project).commitDocument(document);
    if (PsiTreeUtil.getParentOfType(file.findElementAt(offset - 1), PhpDocComment.class) != null) {
      // Inserts e.g. "</b>" right at the caret, only when the '>' lies inside a PhpDoc comment.
      document.insertString(offset, "</" + tag.group(1) + ">");
    }
    return Result.CONTINUE;
  }
}
