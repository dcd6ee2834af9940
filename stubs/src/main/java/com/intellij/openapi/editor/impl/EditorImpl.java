// Stand-in for the IDE platform API: only what the plug-ins use.
package com.intellij.openapi.editor.impl;

import com.intellij.openapi.editor.CaretModel;
import com.intellij.openapi.editor.Document;
import com.intellij.openapi.editor.SelectionModel;
import com.intellij.openapi.editor.ex.EditorEx;
import com.intellij.openapi.editor.highlighter.EditorHighlighter;
import com.intellij.openapi.project.Project;
import com.intellij.openapi.util.UserDataHolderBase;
import com.intellij.openapi.vfs.VirtualFile;

/** An editor over a document: a caret, a selection and a highlighter that lexes the document's text. */
public class EditorImpl extends UserDataHolderBase implements EditorEx {
  private final Document myDocument;
  private final Project myProject;
  private final VirtualFile myFile;
  private EditorHighlighter myHighlighter;
  /**
   * Plain ints: document edits don't shift the caret or the selection here, unlike the platform's
   * editor, which moves them with the text; getOffset only clamps to the current length.
   */
  private int myCaret;
  private int mySelectionStart = -1, mySelectionEnd = -1;
  private final CaretModel myCaretModel = new CaretModel() {
    @Override public int getOffset() { return Math.min(myCaret, myDocument.getTextLength()); }
    @Override public void moveToOffset(int offset) { myCaret = Math.max(0, Math.min(offset, myDocument.getTextLength())); }
  };
  private final SelectionModel mySelectionModel = new SelectionModel() {
    @Override public boolean hasSelection() { return mySelectionStart >= 0 && mySelectionEnd > mySelectionStart; }
    @Override public int getSelectionStart() { return hasSelection() ? mySelectionStart : myCaretModel.getOffset(); }
    @Override public int getSelectionEnd() { return hasSelection() ? mySelectionEnd : myCaretModel.getOffset(); }
    @Override public void setSelection(int startOffset, int endOffset) { mySelectionStart = startOffset; mySelectionEnd = endOffset; }
    @Override public void removeSelection() { mySelectionStart = mySelectionEnd = -1; }
    @Override public String getSelectedText() { return hasSelection() ? myDocument.getText().substring(mySelectionStart, mySelectionEnd) : null; }
  };

  public EditorImpl(Document document, Project project, VirtualFile file, EditorHighlighter highlighter) {
    myDocument = document;
    myProject = project;
    myFile = file;
    setHighlighter(highlighter);
  }

  @Override public Document getDocument() { return myDocument; }
  @Override public CaretModel getCaretModel() { return myCaretModel; }
  @Override public SelectionModel getSelectionModel() { return mySelectionModel; }
  @Override public Project getProject() { return myProject; }
  @Override public EditorHighlighter getHighlighter() { return myHighlighter; }
  @Override public VirtualFile getVirtualFile() { return myFile; }
  @Override public void setHighlighter(EditorHighlighter highlighter) {
    myHighlighter = highlighter;
    if (highlighter != null) highlighter.setEditor(this);
  }
  /**
   * Does nothing here, since this stub draws nothing.
   */
  @Override public void repaint(int start, int end) { }
}
