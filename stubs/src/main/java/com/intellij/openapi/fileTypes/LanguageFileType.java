// Stand-in for the IDE platform API: only what the plug-ins use.
package com.intellij.openapi.fileTypes;

import com.intellij.lang.Language;

public abstract class LanguageFileType implements FileType {
  private final Language myLanguage;
  protected LanguageFileType(Language language) { myLanguage = language; }
  public final Language getLanguage() { return myLanguage; }
}
