// Stand-in for the IDE platform API: only what the plug-ins use.
package com.intellij.ide;

import com.intellij.openapi.actionSystem.DataContext;

import java.awt.Component;

public class DataManager {
  private static final DataManager INSTANCE = new DataManager();

  public static DataManager getInstance() {
    return INSTANCE;
  }

  /** The stand-in has no data providers in its components, so the context holds no data. */
  public DataContext getDataContext(Component component) {
    return dataId -> null;
  }
}
