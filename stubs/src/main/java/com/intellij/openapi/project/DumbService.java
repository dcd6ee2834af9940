// Stand-in for the IDE platform API: only what the plug-ins use.
package com.intellij.openapi.project;

/** Project service; dumb mode is never on unless the host part sets it. */
public class DumbService {
  private volatile boolean myDumb;
  public DumbService(Project project) { }
  public static DumbService getInstance(Project project) { return project.getService(DumbService.class); }
  public static boolean isDumb(Project project) { return getInstance(project).isDumb(); }
  public boolean isDumb() { return myDumb; }
  public void setDumb(boolean dumb) { myDumb = dumb; }
}
