// Stand-in for the IDE platform API: only what the plug-ins use.
package com.intellij.lang;

import com.intellij.openapi.extensions.ExtensionBean;
import com.intellij.openapi.extensions.ExtensionPointName;
import java.util.ArrayList;
import java.util.List;

/** Extensions registered for a point with a `language` attribute. */
public class LanguageExtension<T> {
  private final ExtensionPointName<T> myPoint;

  public LanguageExtension(String epName) { myPoint = ExtensionPointName.create(epName); }

  public T forLanguage(Language language) {
    List<T> all = allForLanguage(language);
    return all.isEmpty() ? null : all.get(0);
  }

  @SuppressWarnings("unchecked")
  public List<T> allForLanguage(Language language) {
    List<T> result = new ArrayList<>();
    for (Language l = language; l != null; l = l.getBaseLanguage()) {
      for (ExtensionBean bean : myPoint.getBeans()) {
        if (l.getID().equals(bean.getAttribute("language"))) result.add((T)bean.getInstance());
      }
    }
    return result;
  }
}
