/*
 * Presents one PHP document as two PSI trees, with PHP as the base language and HTML as the
 * template data language. getLanguages reports both, and createFile builds the tree for whichever
 * language is asked for. The nested Factory ignores the requested language and returns this
 * provider every time.
 */
package com.jetbrains.php.lang.psi;

import com.intellij.lang.Language;
import com.intellij.lang.html.HTMLLanguage;
import com.intellij.openapi.vfs.VirtualFile;
import com.intellij.psi.FileViewProvider;
import com.intellij.psi.FileViewProviderFactory;
import com.intellij.psi.MultiplePsiFilesPerDocumentFileViewProvider;
import com.intellij.psi.PsiFile;
import com.intellij.psi.PsiManager;
import com.intellij.psi.impl.source.html.HtmlFileImpl;
import com.intellij.psi.templateLanguages.TemplateLanguageFileViewProvider;
import com.jetbrains.php.lang.PhpLanguage;
import com.jetbrains.php.lang.psi.impl.PhpFileImpl;
import java.util.Set;

/** A PHP file and the HTML around its PHP blocks. */
public class PhpFileViewProvider extends MultiplePsiFilesPerDocumentFileViewProvider implements TemplateLanguageFileViewProvider {
  public PhpFileViewProvider(PsiManager manager, VirtualFile file, boolean eventSystemEnabled) {
    super(manager, file, eventSystemEnabled);
  }

  @Override public Language getBaseLanguage() { return PhpLanguage.INSTANCE; }

  @Override public Language getTemplateDataLanguage() { return HTMLLanguage.INSTANCE; }

  /**
   * Set.of gives an immutable set, so callers cannot add languages to it.
   */
  @Override public Set<Language> getLanguages() { return Set.of(PhpLanguage.INSTANCE, HTMLLanguage.INSTANCE); }

  @Override
  protected PsiFile createFile(Language lang) {
    // Any language other than PHP, not only HTML, gets an HtmlFileImpl.
    return lang == PhpLanguage.INSTANCE ? new PhpFileImpl(this) : new HtmlFileImpl(this);
  }

  public static class Factory implements FileViewProviderFactory {
    @Override
    public FileViewProvider createFileViewProvider(VirtualFile file, Language language, PsiManager manager, boolean eventSystemEnabled) {
      // The language argument is not passed on, because the provider fixes its own two languages.
      return new PhpFileViewProvider(manager, file, eventSystemEnabled);
    }
  }
}
