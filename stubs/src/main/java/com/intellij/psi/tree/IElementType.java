// Stand-in for the IDE platform API: only what the plug-ins use.
package com.intellij.psi.tree;

import com.intellij.lang.Language;
import java.util.concurrent.atomic.AtomicInteger;

public class IElementType {
  private static final AtomicInteger ourCounter = new AtomicInteger();
  private final String myDebugName;
  private final Language myLanguage;
  /**
   * The index is cast to short with no range check, so it wraps past 32767; the platform throws
   * once too many element types are registered.
   */
  private final short myIndex = (short)ourCounter.incrementAndGet();

  public IElementType(String debugName, Language language) {
    myDebugName = debugName;
    myLanguage = language == null ? Language.ANY : language;
  }

  public String getDebugName() { return myDebugName; }
  public Language getLanguage() { return myLanguage; }
  @Override public String toString() { return myDebugName; }
}
