// Stand-in for the IDE platform API: only what the plug-ins use.
package com.intellij.lang;

import com.intellij.openapi.fileTypes.FileTypeManager;
import com.intellij.openapi.fileTypes.LanguageFileType;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Unlike the platform, this stub drops the mime types and silently keeps the first language
 * registered under an ID.
 */
public abstract class Language {
  private static final Map<String, Language> ourRegistry = new ConcurrentHashMap<>();
  public static final Language ANY = new Language("") { };
  private final String myId;
  private final Language myBaseLanguage;

  protected Language(String id) { this(null, id); }

  protected Language(Language baseLanguage, String id, String... mimeTypes) {
    myId = id;
    myBaseLanguage = baseLanguage;
    ourRegistry.putIfAbsent(id, this);
  }

  public static Language findLanguageByID(String id) { return id == null ? null : ourRegistry.get(id); }
  public String getID() { return myId; }
  public String getDisplayName() { return myId; }
  public Language getBaseLanguage() { return myBaseLanguage; }
  public LanguageFileType getAssociatedFileType() { return FileTypeManager.getInstance().findFileTypeByLanguage(this); }
  @Override public String toString() { return "Language: " + myId; }
}
