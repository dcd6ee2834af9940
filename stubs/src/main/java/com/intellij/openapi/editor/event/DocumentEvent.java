// Stand-in for the IDE platform API: only what the plug-ins use.
package com.intellij.openapi.editor.event;

import com.intellij.openapi.editor.Document;

/**
 * This event is concrete and built straight from an offset and two fragments; the platform's event
 * is abstract and also gives the old and new lengths.
 */
public class DocumentEvent extends java.util.EventObject {
  private final int myOffset;
  private final CharSequence myOldFragment;
  private final CharSequence myNewFragment;

  public DocumentEvent(Document document, int offset, CharSequence oldFragment, CharSequence newFragment) {
    super(document);
    myOffset = offset;
    myOldFragment = oldFragment;
    myNewFragment = newFragment;
  }
  public Document getDocument() { return (Document)getSource(); }
  public int getOffset() { return myOffset; }
  public CharSequence getOldFragment() { return myOldFragment; }
  public CharSequence getNewFragment() { return myNewFragment; }
}
