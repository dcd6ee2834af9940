// Stand-in for the IDE platform API: only what the plug-ins use.
package com.intellij.openapi.editor.impl;

import com.intellij.openapi.Disposable;
import com.intellij.openapi.editor.Document;
import com.intellij.openapi.editor.event.DocumentEvent;
import com.intellij.openapi.editor.event.DocumentListener;
import com.intellij.openapi.util.Disposer;
import com.intellij.openapi.util.UserDataHolderBase;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** A text buffer that tells its listeners of each change. */
public class DocumentImpl extends UserDataHolderBase implements Document {
  private final StringBuilder myText;
  private final List<DocumentListener> myListeners = new CopyOnWriteArrayList<>();
  private long myStamp;

  public DocumentImpl(CharSequence text) { myText = new StringBuilder(text); }

  @Override public String getText() { return myText.toString(); }
  @Override public CharSequence getCharsSequence() { return myText.toString(); }
  @Override public CharSequence getImmutableCharSequence() { return myText.toString(); }
  @Override public int getTextLength() { return myText.length(); }
  @Override public int getLineCount() { return Math.max(1, getLineNumber(myText.length()) + 1); }
  @Override public int getLineNumber(int offset) {
    int line = 0;
    for (int i = 0; i < offset && i < myText.length(); i++) if (myText.charAt(i) == '\n') line++;
    return line;
  }
  @Override public int getLineStartOffset(int line) {
    int offset = 0;
    for (int l = 0; l < line; l++) offset = myText.indexOf("\n", offset) + 1;
    return offset;
  }
  @Override public int getLineEndOffset(int line) {
    int end = myText.indexOf("\n", getLineStartOffset(line));
    return end < 0 ? myText.length() : end;
  }
  @Override public void insertString(int offset, CharSequence s) { replaceString(offset, offset, s); }
  @Override public void deleteString(int startOffset, int endOffset) { replaceString(startOffset, endOffset, ""); }
  /**
   * No write-action check and no check against '\r' separators here, unlike the platform's
   * document, which asserts both; bad offsets fail only inside StringBuilder.
   */
  @Override public void replaceString(int startOffset, int endOffset, CharSequence s) {
    DocumentEvent event = new DocumentEvent(this, startOffset, myText.substring(startOffset, endOffset), s);
    for (DocumentListener l : myListeners) l.beforeDocumentChange(event);
    myText.replace(startOffset, endOffset, s.toString());
    // A per-document counter from 0 here; the platform's stamps come from a shared time counter.
    myStamp++;
    for (DocumentListener l : myListeners) l.documentChanged(event);
  }
  @Override public void setText(CharSequence text) { replaceString(0, myText.length(), text); }
  @Override public long getModificationStamp() { return myStamp; }
  @Override public void addDocumentListener(DocumentListener listener) { myListeners.add(listener); }
  @Override public void addDocumentListener(DocumentListener listener, Disposable parentDisposable) {
    myListeners.add(listener);
    Disposer.register(parentDisposable, () -> myListeners.remove(listener));
  }
  @Override public void removeDocumentListener(DocumentListener listener) { myListeners.remove(listener); }
}
