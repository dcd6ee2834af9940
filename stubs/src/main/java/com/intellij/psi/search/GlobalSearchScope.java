// Stand-in for the IDE platform API: only what the plug-ins use.
package com.intellij.psi.search;

import com.intellij.openapi.project.Project;

/** The files a search covers; the stand-in knows only the whole project. */
public class GlobalSearchScope {
  private final Project myProject;

  private GlobalSearchScope(Project project) { myProject = project; }

  public static GlobalSearchScope allScope(Project project) { return new GlobalSearchScope(project); }

  public Project getProject() { return myProject; }
}
