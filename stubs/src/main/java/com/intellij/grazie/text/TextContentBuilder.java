// Stand-in for the IDE platform API: only what the plug-ins use.
package com.intellij.grazie.text;

import com.intellij.lang.Commenter;
import com.intellij.lang.ElementManipulators;
import com.intellij.lang.LanguageCommenters;
import com.intellij.psi.PsiComment;
import com.intellij.openapi.util.TextRange;
import com.intellij.psi.PsiElement;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

/** Builds text from an element's leaves inside its value range: excluded elements dropped, unknown ones marked, indents and line suffixes removed. */
public class TextContentBuilder {
  public static final TextContentBuilder FromPsi = new TextContentBuilder(e -> false, e -> false, "", "");
  private static final char UNKNOWN = '\uFFFF';
  private final Predicate<PsiElement> myExcluded;
  private final Predicate<PsiElement> myUnknown;
  private final String myIndentChars;
  private final String mySuffixChars;

  private TextContentBuilder(Predicate<PsiElement> excluded, Predicate<PsiElement> unknown, String indentChars, String suffixChars) {
    myExcluded = excluded;
    myUnknown = unknown;
    myIndentChars = indentChars;
    mySuffixChars = suffixChars;
  }

  public TextContentBuilder excluding(Predicate<PsiElement> condition) { return new TextContentBuilder(myExcluded.or(condition), myUnknown, myIndentChars, mySuffixChars); }
  public TextContentBuilder withUnknown(Predicate<PsiElement> condition) { return new TextContentBuilder(myExcluded, myUnknown.or(condition), myIndentChars, mySuffixChars); }
  public TextContentBuilder removingIndents(String chars) { return new TextContentBuilder(myExcluded, myUnknown, chars, mySuffixChars); }
  public TextContentBuilder removingLineSuffixes(String chars) { return new TextContentBuilder(myExcluded, myUnknown, myIndentChars, chars); }

  public TextContent build(PsiElement root, TextContent.TextDomain domain) {
    TextRange range = valueRange(root).shiftRight(root.getTextRange().getStartOffset());
    StringBuilder text = new StringBuilder();
    collect(root, root, range, text);
    String s = text.toString();
    if (!myIndentChars.isEmpty()) s = s.replaceAll("(?m)^[" + myIndentChars + "]+", "");
    if (!mySuffixChars.isEmpty()) s = s.replaceAll("(?m)[" + mySuffixChars + "]+$", "");
    s = s.replaceAll("^[\\s" + UNKNOWN + "]+|[\\s" + UNKNOWN + "]+$", "");
    List<Integer> unknown = new ArrayList<>();
    StringBuilder result = new StringBuilder();
    for (char c : s.toCharArray()) {
      if (c == UNKNOWN) { if (unknown.isEmpty() || unknown.get(unknown.size() - 1) != result.length()) unknown.add(result.length()); }
      else result.append(c);
    }
    // The result keeps no mapping from its characters back to file offsets, which the platform's
    // TextContent provides.
    return result.length() == 0 ? null : new TextContentImpl(domain, result.toString(), unknown);
  }

  /** A comment's text without its language's comment markers, else the element's value range. */
  private static TextRange valueRange(PsiElement root) {
    Commenter commenter = root instanceof PsiComment ? LanguageCommenters.INSTANCE.forLanguage(root.getLanguage()) : null;
    if (commenter == null) return ElementManipulators.getValueTextRange(root);
    String text = root.getText();
    for (String[] marks : new String[][]{{commenter.getLineCommentPrefix(), ""}, {commenter.getBlockCommentPrefix(), commenter.getBlockCommentSuffix()}}) {
      if (marks[0] != null && text.startsWith(marks[0])) {
        return new TextRange(marks[0].length(), text.endsWith(marks[1]) && text.length() >= marks[0].length() + marks[1].length() ? text.length() - marks[1].length() : text.length());
      }
    }
    return new TextRange(0, text.length());
  }

  private void collect(PsiElement root, PsiElement e, TextRange range, StringBuilder text) {
    if (e != root && myExcluded.test(e)) return;
    TextRange r = e.getTextRange();
    if (!r.intersects(range)) return;
    if (e != root && myUnknown.test(e)) { text.append(UNKNOWN); return; }
    if (e.getFirstChild() == null) {
      text.append(e.getText(), Math.max(r.getStartOffset(), range.getStartOffset()) - r.getStartOffset(), Math.min(r.getEndOffset(), range.getEndOffset()) - r.getStartOffset());
    }
    for (PsiElement c = e.getFirstChild(); c != null; c = c.getNextSibling()) collect(root, c, range, text);
  }
}
