// Stand-in for the IDE platform API: only what the plug-ins use.
package com.intellij.psi.templateLanguages;

import com.intellij.lang.Language;

public interface TemplateLanguageFileViewProvider {
  Language getTemplateDataLanguage();
}
