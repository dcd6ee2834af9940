/*
 * Gives a Twig file two PSI trees over one document: a Twig tree as the base language and a tree
 * for the template data language. The platform calls createFile once per language in getLanguages.
 * A language with a registered parser definition gets its file from that definition. Otherwise
 * HTML gets the platform's HTML file and any other language gets no file.
 */
package com.jetbrains.twig;

import com.intellij.lang.Language;
import com.intellij.lang.LanguageParserDefinitions;
import com.intellij.lang.ParserDefinition;
import com.intellij.lang.html.HTMLLanguage;
import com.intellij.openapi.vfs.VirtualFile;
import com.intellij.psi.MultiplePsiFilesPerDocumentFileViewProvider;
import com.intellij.psi.PsiFile;
import com.intellij.psi.PsiManager;
import com.intellij.psi.impl.source.html.HtmlFileImpl;
import com.intellij.psi.templateLanguages.TemplateLanguageFileViewProvider;
import com.intellij.webcore.template.TemplateLanguageFileUtil;

import java.util.Set;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Twig over the template data language (HTML unless mapped otherwise). Languages with a registered parser definition
 * get their PSI file from it; HTML gets the platform's HTML file.
 */
public final class TwigFileViewProvider extends MultiplePsiFilesPerDocumentFileViewProvider implements TemplateLanguageFileViewProvider {
  public TwigFileViewProvider(@NotNull PsiManager manager, @NotNull VirtualFile file, boolean eventSystemEnabled) {
    super(manager, file, eventSystemEnabled);
  }

  @Override
  public @NotNull Language getBaseLanguage() {
    return TwigLanguage.INSTANCE;
  }

  @Override
  public @NotNull Language getTemplateDataLanguage() {
    // Looked up on each call from the project and the virtual file rather than stored in the
    // provider.
    return TemplateLanguageFileUtil.getTemplateDataLanguage(getManager().getProject(), getVirtualFile());
  }

  @Override
  public @NotNull Set<Language> getLanguages() {
    // Set.of rejects duplicate elements, so this returns only while the data language differs from
    // Twig.
    return Set.of(TwigLanguage.INSTANCE, getTemplateDataLanguage());
  }

  @Override
  protected @Nullable PsiFile createFile(@NotNull Language lang) {
    ParserDefinition definition = LanguageParserDefinitions.INSTANCE.forLanguage(lang);
    if (definition != null) return definition.createFile(this);
    return lang == HTMLLanguage.INSTANCE ? new HtmlFileImpl(this) : null;
  }
}
