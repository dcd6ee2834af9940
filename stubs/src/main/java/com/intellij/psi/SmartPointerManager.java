// Stand-in for the IDE platform API: only what the plug-ins use.
package com.intellij.psi;

import com.intellij.openapi.editor.event.DocumentEvent;
import com.intellij.openapi.editor.event.DocumentListener;
import com.intellij.openapi.util.TextRange;

public class SmartPointerManager {
  /**
   * A pointer to the element; once a reparse dropped it, the element of its class at its range (moved by the document's
   * edits) in the file's current tree; null once an edit touched that range.
   */
  @SuppressWarnings("unchecked")
  public static <E extends PsiElement> SmartPsiElementPointer<E> createPointer(E element) {
    PsiFile file = element.getContainingFile();
    int[] range = {element.getTextRange().getStartOffset(), element.getTextRange().getEndOffset()};
    PsiDocumentManager.getInstance(file.getProject()).getDocument(file).addDocumentListener(new DocumentListener() {
      @Override public void documentChanged(DocumentEvent event) {
        int delta = event.getNewFragment().length() - event.getOldFragment().length();
        if (event.getOffset() + event.getOldFragment().length() <= range[0]) { range[0] += delta; range[1] += delta; }
        else if (event.getOffset() < range[1]) range[0] = -1;
      }
    });
    return () -> {
      if (element.isValid()) return element;
      for (PsiElement e = range[0] < 0 ? null : file.findElementAt(range[0]); e != null; e = e.getParent()) {
        if (e.getClass() == element.getClass() && e.getTextRange().equals(new TextRange(range[0], range[1]))) return (E)e;
      }
      return null;
    };
  }
}
