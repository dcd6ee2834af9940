// Stand-in for the IDE platform API: only what the plug-ins use.
package com.intellij.grazie.text;

import java.util.ArrayList;
import java.util.List;

public class TextContentImpl implements TextContent {
  private final TextDomain myDomain;
  private final String myText;
  private final List<Integer> myUnknownOffsets;

  /**
   * Unlike the platform's, this content holds plain text with no PSI tokens or file behind it.
   */
  public TextContentImpl(TextDomain domain, String text, List<Integer> unknownOffsets) {
    myDomain = domain;
    myText = text;
    myUnknownOffsets = unknownOffsets;
  }

  static TextContent join(List<? extends TextContent> components, Character separator) {
    if (components.isEmpty()) return null;
    StringBuilder text = new StringBuilder();
    List<Integer> unknown = new ArrayList<>();
    for (TextContent c : components) {
      if (separator != null && text.length() > 0) text.append(separator.charValue());
      for (int offset : c.getUnknownOffsets()) unknown.add(text.length() + offset);
      text.append(c);
    }
    return new TextContentImpl(components.get(0).getDomain(), text.toString(), unknown);
  }

  @Override public TextDomain getDomain() { return myDomain; }
  @Override public List<Integer> getUnknownOffsets() { return myUnknownOffsets; }
  @Override public String toString() { return myText; }
}
