// Stand-in for the IDE platform API: only what the plug-ins use.
package com.intellij.psi;

import com.intellij.lang.Language;
import com.intellij.lang.LanguageParserDefinitions;
import com.intellij.lang.ParserDefinition;
import com.intellij.openapi.vfs.VirtualFile;
import java.util.Set;

public class SingleRootFileViewProvider extends FileViewProvider {
  private final Language myLanguage;
  private PsiFile myFile;

  public SingleRootFileViewProvider(PsiManager manager, VirtualFile file, boolean eventSystemEnabled, Language language) {
    super(manager, file);
    myLanguage = language;
  }

  public SingleRootFileViewProvider(PsiManager manager, VirtualFile file, boolean eventSystemEnabled) {
    this(manager, file, eventSystemEnabled, PsiManager.languageOf(file));
  }

  @Override public Language getBaseLanguage() { return myLanguage; }
  @Override public Set<Language> getLanguages() { return Set.of(myLanguage); }
  @Override public synchronized PsiFile getPsi(Language language) {
    if (language != myLanguage) return null;
    if (myFile == null) {
      ParserDefinition definition = LanguageParserDefinitions.INSTANCE.forLanguage(myLanguage);
      // When there is no parser definition, this stub returns null and tries again on the next
      // call, whereas the platform's provider makes a plain-text or binary PSI file.
      if (definition == null) return null;
      myFile = definition.createFile(this);
    }
    return myFile;
  }
}
