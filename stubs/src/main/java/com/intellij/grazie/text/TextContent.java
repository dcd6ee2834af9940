// Stand-in for the IDE platform API: only what the plug-ins use.
package com.intellij.grazie.text;

import com.intellij.openapi.util.TextRange;
import java.util.List;

/** Text for the grammar checker: prose with the offsets of unknown (non-prose) fragments. */
public interface TextContent {
  enum TextDomain { DOCUMENTATION, LITERALS, COMMENTS, PLAIN_TEXT }

  TextDomain getDomain();
  List<Integer> getUnknownOffsets();
  default boolean hasUnknownFragmentsIn(TextRange range) {
    for (int offset : getUnknownOffsets()) if (range.containsOffset(offset)) return true;
    return false;
  }

  static TextContent join(List<? extends TextContent> components) { return TextContentImpl.join(components, null); }
  static TextContent joinWithWhitespace(char whitespace, List<? extends TextContent> components) { return TextContentImpl.join(components, whitespace); }
}
