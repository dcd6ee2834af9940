// Stand-in for the IDE platform API: only what the plug-ins use.
package com.intellij;

import java.text.MessageFormat;
import java.util.ResourceBundle;

/** Messages from a properties bundle on the class path, with MessageFormat parameters. */
public abstract class AbstractBundle {
  private final String myPathToBundle;
  private ResourceBundle myBundle;

  protected AbstractBundle(String pathToBundle) { myPathToBundle = pathToBundle; }

  public String getMessage(String key, Object... params) {
    if (myBundle == null) myBundle = ResourceBundle.getBundle(myPathToBundle, java.util.Locale.ROOT, getClass().getClassLoader());
    String value = myBundle.getString(key);
    return params.length == 0 && !value.contains("''") ? value : MessageFormat.format(value, params);
  }

  public static String message(ResourceBundle bundle, String key, Object... params) { return MessageFormat.format(bundle.getString(key), params); }
}
