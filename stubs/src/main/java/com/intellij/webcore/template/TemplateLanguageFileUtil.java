// Stand-in for the IDE platform API: only what the plug-ins use.
package com.intellij.webcore.template;

import com.intellij.lang.Language;
import com.intellij.lang.html.HTMLLanguage;
import com.intellij.openapi.project.Project;
import com.intellij.openapi.vfs.VirtualFile;

public final class TemplateLanguageFileUtil {
  private TemplateLanguageFileUtil() { }

  /** No per-file data-language mappings are kept, so every template has the default data language, HTML. */
  public static Language getTemplateDataLanguage(Project project, VirtualFile file) { return HTMLLanguage.INSTANCE; }
}
