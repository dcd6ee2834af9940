// Stand-in for the IDE platform API: only what the plug-ins use.
package com.intellij.openapi.project.impl;

import com.intellij.openapi.components.ServiceContainer;
import com.intellij.openapi.project.Project;
import com.intellij.openapi.vfs.LocalFileSystem;
import com.intellij.openapi.vfs.VirtualFile;
import java.nio.file.Path;

/** A project over a folder on disk; its services are made on first request. */
public class ProjectImpl extends ServiceContainer implements Project {
  private final Path myBasePath;

  public ProjectImpl(Path basePath) {
    super("project");
    myBasePath = basePath;
  }

  @Override public String getName() { return myBasePath.getFileName() == null ? "project" : myBasePath.getFileName().toString(); }
  @Override public String getBasePath() { return myBasePath.toString().replace('\\', '/'); }
  @Override public VirtualFile getBaseDir() { return LocalFileSystem.getInstance().findFileByPath(getBasePath()); }
}
