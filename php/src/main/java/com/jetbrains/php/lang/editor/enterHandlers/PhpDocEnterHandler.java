package com.jetbrains.php.lang.editor.enterHandlers;

import com.intellij.codeInsight.editorActions.enter.EnterHandlerDelegateAdapter;
import com.intellij.openapi.actionSystem.DataContext;
import com.intellij.openapi.editor.Document;
import com.intellij.openapi.editor.Editor;
import com.intellij.openapi.project.Project;
import com.intellij.psi.PsiDocumentManager;
import com.intellij.psi.PsiElement;
import com.intellij.psi.PsiFile;
import com.intellij.psi.PsiWhiteSpace;
import com.intellij.psi.util.PsiTreeUtil;
import com.jetbrains.php.lang.documentation.phpdoc.psi.PhpDocComment;
import com.jetbrains.php.lang.psi.PhpFile;

/** Enter right after "/**" above a declaration replaces the bare comment with a generated one. */
public abstract class PhpDocEnterHandler extends EnterHandlerDelegateAdapter {
  protected abstract PhpDocComment generateDocComment(Project project, PsiElement target);

  @Override
  public Result postProcessEnter(PsiFile file, Editor editor, DataContext dataContext) {
    Document document = editor.getDocument();
    int offset = editor.getCaretModel().getOffset();
    String text = document.getText();
    int start = text.lastIndexOf("/**", offset);
    if (!(file instanceof PhpFile) || start < 0 || !text.substring(start + 3, offset).isBlank()) return Result.Continue;
    boolean closed = text.substring(offset).stripLeading().startsWith("*/");
    if (!closed) document.insertString(offset, "*/");
    PsiDocumentManager.getInstance(file.getProject()).commitDocument(document);
    PhpDocComment comment = PsiTreeUtil.getParentOfType(file.findElementAt(start), PhpDocComment.class);
    PsiElement target = comment == null ? null : comment.getNextSibling();
    while (target instanceof PsiWhiteSpace) target = target.getNextSibling();
    PhpDocComment generated = target == null ? null : generateDocComment(file.getProject(), target);
    if (generated != null) {
      String line = text.substring(text.lastIndexOf('\n', start) + 1, start);
      String commentText = generated.getText().replace("\n", "\n" + line.substring(0, line.length() - line.stripLeading().length()));
      document.replaceString(start, comment.getTextRange().getEndOffset(), commentText);
      editor.getCaretModel().moveToOffset(start + commentText.indexOf('\n', commentText.indexOf('\n') + 1));
    }
    else if (!closed) document.deleteString(offset, offset + 2);
    PsiDocumentManager.getInstance(file.getProject()).commitDocument(document);
    return Result.Continue;
  }
}
