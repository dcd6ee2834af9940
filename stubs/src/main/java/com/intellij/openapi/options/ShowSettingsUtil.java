// Stand-in for the IDE platform API: only what the plug-ins use.
package com.intellij.openapi.options;

import com.intellij.openapi.project.Project;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Opens the settings at a page; the stand-in keeps the names of the pages asked for instead of showing a dialog. */
public class ShowSettingsUtil {
  private static final ShowSettingsUtil ourInstance = new ShowSettingsUtil();
  private final List<String> myShown = new CopyOnWriteArrayList<>();

  public static ShowSettingsUtil getInstance() { return ourInstance; }

  public void showSettingsDialog(Project project, String nameToSelect) { myShown.add(nameToSelect); }

  /** The page names asked for so far, in order. */
  public List<String> getShown() { return myShown; }
}
