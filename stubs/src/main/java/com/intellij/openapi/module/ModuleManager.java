// Stand-in for the IDE platform API: only what the plug-ins use.
package com.intellij.openapi.module;

import com.intellij.openapi.project.Project;
import com.intellij.openapi.roots.impl.ModuleImpl;
import java.util.ArrayList;
import java.util.List;

/** Project service: the project's modules, which the host part adds. */
public class ModuleManager {
  private final Project myProject;
  private final List<Module> myModules = new ArrayList<>();

  public ModuleManager(Project project) { myProject = project; }

  public static ModuleManager getInstance(Project project) { return project.getService(ModuleManager.class); }

  public Module[] getModules() { return myModules.toArray(new Module[0]); }
  public Module newModule(String name) {
    Module module = new ModuleImpl(name, myProject);
    myModules.add(module);
    return module;
  }
}
