// Stand-in for the IDE platform API: only what the plug-ins use.
package com.intellij.openapi.options.ex;

import com.intellij.openapi.actionSystem.DataKey;
import com.intellij.openapi.options.Configurable;
import com.intellij.openapi.util.ActionCallback;

/** The settings dialog as its pages see it. */
public abstract class Settings {
  public static final DataKey<Settings> KEY = DataKey.create("options.editor");

  public abstract Configurable find(String id);

  public abstract ActionCallback select(Configurable configurable);

  public abstract ActionCallback select(Configurable configurable, String option);
}
