// Stand-in for the IDE platform API: only what the plug-ins use.
package com.intellij.openapi.actionSystem;

import com.intellij.openapi.project.Project;

public class AnActionEvent {
  private final DataContext myDataContext;
  public AnActionEvent(DataContext dataContext) { myDataContext = dataContext; }
  public DataContext getDataContext() { return myDataContext; }
  public <T> T getData(DataKey<T> key) { return myDataContext == null ? null : myDataContext.getData(key); }
  public Project getProject() { return getData(CommonDataKeys.PROJECT); }
}
