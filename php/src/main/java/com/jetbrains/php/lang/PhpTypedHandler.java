/*
 * Adapts PHP editor typing on top of BasicPhpTypedHandler. Several hooks read switches from
 * PhpSmartKeysConfiguration or hand work to HTML, completion and PhpDoc utilities. When the
 * semicolon option is on, tryToMoveSemicolon scans highlighter tokens to the end of the line, then
 * checks the PSI statement before moving the caret past a call's closing parentheses.
 * checkAutoPopup opens completion after "$", "\\", "->", "::" and "new ", and can schedule a popup
 * for the operator argument of version_compare. Immediate painting is disabled when 'p' or 'h' is
 * typed right after a complete "<?php" tag.
 */
package com.jetbrains.php.lang;

import com.intellij.codeInsight.AutoPopupController;
import com.intellij.codeInsight.editorActions.TypedHandlerDelegate;
import com.intellij.lang.html.HTMLLanguage;
import com.intellij.openapi.actionSystem.CommonDataKeys;
import com.intellij.openapi.actionSystem.DataContext;
import com.intellij.openapi.editor.Editor;
import com.intellij.openapi.editor.highlighter.HighlighterIterator;
import com.intellij.openapi.project.Project;
import com.intellij.psi.PsiElement;
import com.intellij.psi.PsiErrorElement;
import com.intellij.psi.PsiFile;
import com.intellij.psi.util.PsiTreeUtil;
import com.intellij.psi.xml.XmlTag;
import com.intellij.util.text.CharArrayUtil;
import com.intellij.xml.util.HtmlUtil;
import com.jetbrains.php.codeInsight.regexp.PhpRegexpParserDefinition;
import com.jetbrains.php.completion.PhpCompletionUtil;
import com.jetbrains.php.completion.smartEnter.PhpSmartKeysConfiguration;
import com.jetbrains.php.lang.documentation.phpdoc.PhpDocUtil;
import com.jetbrains.php.lang.editor.BasicPhpTypedHandler;
import com.jetbrains.php.lang.lexer.PhpTokenTypes;
import com.jetbrains.php.lang.parser.PhpElementTypes;
import com.jetbrains.php.lang.psi.PhpFile;
import com.jetbrains.php.lang.psi.PhpPsiUtil;
import com.jetbrains.php.lang.psi.elements.Function;
import com.jetbrains.php.lang.psi.elements.FunctionReference;
import com.jetbrains.php.lang.psi.elements.ParameterList;
import com.jetbrains.php.lang.psi.elements.PhpPsiElement;
import com.jetbrains.php.lang.psi.elements.PhpTypeDeclaration;
import com.jetbrains.php.lang.psi.elements.Statement;
import com.jetbrains.php.lang.psi.elements.StringLiteralExpression;
import com.jetbrains.php.lang.psi.resolve.types.PhpType;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class PhpTypedHandler extends BasicPhpTypedHandler
{
  /**
   * True only for '?' typed directly after '<' at an offset the HTML tree places inside a tag;
   * offset > 0 keeps charAt(offset - 1) in range.
   */
  protected boolean isOpenTagStringInsideXmlTag(char charTyped, @NotNull Editor editor, @NotNull PsiFile file, int offset)
  {
    return charTyped == '?' && offset > 0 && editor.getDocument().getCharsSequence().charAt(offset - 1) == '<' &&
           insideXmlTag(file, offset);
  }

  /**
   * The caret move happens only when auto-inserting a semicolon after a function call is enabled.
   */
  protected void tryToMoveSemicolon(PsiFile file, final Editor editor)
  {
    if (PhpSmartKeysConfiguration.getInstance().isAutoInsertSemicolonAfterFunctionCall()) {
      tryMoveCaretAfterFunctionCallRParen(file, editor);
    }
  }

  protected boolean isAutoInsertFullPhpOpenTag()
  {
    return PhpSmartKeysConfiguration.getInstance().isAutoInsertFullPhpOpenTag();
  }

  protected boolean isInsertClosingHtmlTagInPhpDoc()
  {
    return PhpSmartKeysConfiguration.getInstance().isInsertClosingHtmlTagInPhpDoc();
  }

  protected boolean isSingleHtmlTag(@NotNull String tagName)
  {
    return HtmlUtil.isSingleHtmlTag(tagName, false);
  }

  protected void showCompletion(Editor editor)
  {
    PhpCompletionUtil.showCompletion(editor);
  }

  @NotNull
  @Override
  public String getTypePresentation(@NotNull Project project, @NotNull PhpType phpType, @Nullable PhpPsiElement element,
                                    PhpTypeDeclaration typeDeclaration)
  {
    return PhpDocUtil.getTypePresentation(project, phpType, element, typeDeclaration);
  }

  /**
   * Moves the caret to the statement end when only ')' and whitespace tokens lie between the caret
   * and the line break, and the statement ends in an error.
   */
  private static void tryMoveCaretAfterFunctionCallRParen(@NotNull PsiFile file, @NotNull Editor editor)
  {
    int caretOffset = editor.getCaretModel().getOffset();
    HighlighterIterator it = editor.getHighlighter().createIterator(caretOffset);

    // Stays -1 unless at least one ')' token is seen; then it holds the end offset of the last
    // one.
    int afterLastParenOffset = -1;
    while (!it.atEnd() && !isAtLineEnd(it)) {
      if (it.getTokenType() == PhpTokenTypes.chRPAREN) {
        afterLastParenOffset = it.getEnd();
      }
      else if (it.getTokenType() != PhpTokenTypes.WHITE_SPACE) {
        // Any other token, such as an identifier or a semicolon, means the caret is not before
        // trailing parentheses, so nothing moves.
        return;
      }
      it.advance();
    }

    // The iterator starts on the token that contains the caret, so a ')' ending exactly at the
    // caret still counts. Example: caret at 10 with ')' tokens ending at 11 and 12 gives 12.
    if (afterLastParenOffset >= 0 && afterLastParenOffset >= caretOffset) {
      PsiElement element = file.findElementAt(caretOffset);
      Statement statement = PhpPsiUtil.getParentOfClass(element, Statement.class);
      FunctionReference functionCall = PhpPsiUtil.getParentByCondition(element, FunctionReference.INSTANCEOF,
                                                                       Statement.INSTANCEOF);
      Function anonymousFunction = PhpPsiUtil.getParentByCondition(element, Function.INSTANCEOF, Statement.INSTANCEOF);

      // Requires a plain STATEMENT and a call inside that statement, and bails out when a Function
      // lies closer than the statement, so calls inside closure bodies are left alone.
      if (!PhpPsiUtil.isOfType(statement, PhpElementTypes.STATEMENT) || functionCall == null || anonymousFunction != null) {
        return;
      }

      PsiElement lastDeep = PsiTreeUtil.getDeepestLast(statement);
      // Only a statement whose deepest last leaf is an error element triggers the move; a finished
      // statement does not.
      if (lastDeep instanceof PsiErrorElement) {
        int endOffset = statement.getTextRange().getEndOffset();
        // The end must match either the end of the last ')' or the start of the token where
        // scanning stopped, so the caret never jumps to an unrelated offset.
        if (endOffset == afterLastParenOffset || endOffset == it.getStart()) {
          editor.getCaretModel().moveToOffset(endOffset);
        }
      }
    }
  }

  /**
   * Only a whitespace token that contains a line break ends the scan; spaces or tabs alone do not.
   */
  private static boolean isAtLineEnd(@NotNull HighlighterIterator it)
  {
    if (it.getTokenType() == PhpTokenTypes.WHITE_SPACE) {
      CharSequence chars = it.getDocument().getImmutableCharSequence().subSequence(it.getStart(), it.getEnd());
      return CharArrayUtil.containLineBreaks(chars);
    }
    return false;
  }

  private static boolean redundantCharAfterOpenTag(@NotNull Editor editor, char charTyped, @Nullable PsiFile file)
  {
    // The cheap character test runs first, so other keys never reach the PSI lookup.
    if (charTyped != 'p' && charTyped != 'h') { //avoid another PSI access
      return false;
    }
    final int offset = editor.getCaretModel().getOffset();

    return findFullPhpTagAtOffset(file, offset) != null;
  }

  /**
   * Returns the opening-tag token ending at offset. Null for offset 0, a null file, or a shorter
   * tag such as "<?".
   */
  @Nullable
  public static PsiElement findFullPhpTagAtOffset(@Nullable PsiFile file, int offset)
  {
    if (offset > 0 && file != null) {
      // a full "<?php" opening tag is five characters long
      final PsiElement open = file.findElementAt(offset - 1);
      if (PhpPsiUtil.isOfType(open, PhpTokenTypes.PHP_OPENING_TAG) && open.getTextLength() == 5) {
        return open;
      }
    }
    return null;
  }

  @Override
  public boolean isImmediatePaintingEnabled(@NotNull Editor editor, char c, @NotNull DataContext dataContext)
  {
    // Painting is turned off exactly when the typed 'p' or 'h' follows a full "<?php" tag.
    return !redundantCharAfterOpenTag(editor, c, dataContext.getData(CommonDataKeys.PSI_FILE));
  }

  @Override
  @NotNull
  public TypedHandlerDelegate.Result checkAutoPopup(char charTyped, @NotNull Project project, @NotNull Editor editor, @NotNull PsiFile psiFile)
  {
    // Non-PHP files pass only when '\\' is typed in a PHP regexp file; everything else continues
    // unchanged.
    if (!(psiFile instanceof PhpFile) &&
        (charTyped != '\\' || psiFile.getFileElementType() != PhpRegexpParserDefinition.PHP_REGEXP_FILE_TYPE)) {
      return TypedHandlerDelegate.Result.CONTINUE;
    }

    if (charTyped == '$' || charTyped == '\\') {
      PhpCompletionUtil.showCompletion(editor);
    }
    else if (charTyped == '>') {
      final int offset = editor.getCaretModel().getOffset();
      final CharSequence text = editor.getDocument().getCharsSequence();
      // && binds tighter than ||, so each bounds check guards its own charAt; completion opens if
      // either of the two characters before the caret is '-'.
      if (offset >= 1 && text.charAt(offset - 1) == '-' ||
          offset >= 2 && text.charAt(offset - 2) == '-') {
        PhpCompletionUtil.showCompletion(editor);
      }
    }
    else if (charTyped == ':') {
      final int offset = editor.getCaretModel().getOffset();
      if (offset >= 1 &&
          editor.getDocument().getCharsSequence().charAt(offset - 1) == ':') {
        PhpCompletionUtil.showCompletion(editor);
      }
    }
    else if (charTyped == ' ') {
      final int offset = editor.getCaretModel().getOffset();
      // offset > 3 keeps offset - 4 valid. Example: "$x = new" with the caret at 8 reads "new"
      // from 5..8 and ' ' at 4, so completion opens; in "renew" the 'e' blocks it.
      if (offset > 3) {
        if ("new"
          .equals(editor.getDocument().getCharsSequence().subSequence(offset - 3, offset).toString()) &&
            !Character.isJavaIdentifierStart(editor.getDocument().getCharsSequence().charAt(offset - 4))) {
          PhpCompletionUtil.showCompletion(editor);
        }
      }
    }
    else if (charTyped == '(') {
      // '(' returns here, before the version_compare check runs.
      return TypedHandlerDelegate.Result.CONTINUE;
    }

    // The version_compare check runs for every character except '(', which returns above.
    if (scheduleCompletionForVersionCompareOperatorStart(charTyped, project, editor, psiFile)) {
      // DEFAULT is returned once a popup has been scheduled.
      return TypedHandlerDelegate.Result.DEFAULT;
    }

    return TypedHandlerDelegate.Result.CONTINUE;
  }

  /**
   * Fires when '!', '<', '>' or '=' is typed right after a quote that belongs to a string literal.
   * The version_compare test itself is deferred to the popup condition.
   */
  private static boolean scheduleCompletionForVersionCompareOperatorStart(char charTyped, Project project, Editor editor, PsiFile psiFile)
  {
    if (charTyped == '!' || charTyped == '<' || charTyped == '>' || charTyped == '=') {
      final int offset = editor.getCaretModel().getOffset();
      if (offset > 1) {
        final char prevChar = editor.getDocument().getCharsSequence().charAt(offset - 1);
        if (prevChar == '"' || prevChar == '\'') {
          final PsiElement previousElement = psiFile.findElementAt(offset - 1);
          final PsiElement strLiteralExpr = previousElement != null ? previousElement.getParent() : null;

          if (strLiteralExpr instanceof StringLiteralExpression) {
            // The condition re-resolves the element at offset - 1 in the file the controller
            // passes when the popup fires, not in the file seen now.
            AutoPopupController.getInstance(project).scheduleAutoPopup(editor, f -> isOperatorArgumentOfVersionCompareCall(offset, f));
            return true;
          }
        }
      }
    }
    return false;
  }

  /**
   * True only when the literal is a direct argument of a call named version_compare and is its
   * third argument (index 2). Example: typing '<' inside the third argument of version_compare($a,
   * $b, '').
   */
  private static boolean isOperatorArgumentOfVersionCompareCall(int offset, PsiFile f)
  {
    final PsiElement previousElement = f.findElementAt(offset - 1);
    final PsiElement strLiteralExpr = previousElement != null ? previousElement.getParent() : null;

    if (strLiteralExpr instanceof StringLiteralExpression && strLiteralExpr.getParent() instanceof ParameterList) {
      PsiElement functionReference = strLiteralExpr.getParent().getParent();
      if (functionReference instanceof FunctionReference &&
          PhpLangUtil.equalsFunctionNames(((FunctionReference)functionReference).getName(), "version_compare") &&
          ((FunctionReference)functionReference).getParameter(2) == strLiteralExpr) {
        return true;
      }
    }
    return false;
  }

  private static boolean insideXmlTag(@NotNull PsiFile file, int offset)
  {
    // The lookup uses the file's HTML tree, so HTML tags are found even in a PHP file.
    final PsiElement element = file.getViewProvider().findElementAt(offset, HTMLLanguage.INSTANCE);
    return element != null && PhpPsiUtil.getParentOfClass(element, XmlTag.class) != null;
  }
}
