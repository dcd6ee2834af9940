/*
 * Project service keeping WordPress settings in php.xml under WordPressConfiguration. The platform
 * reads the State through getState and passes a stored one to loadState, which installs it and
 * refreshes the WordPress include paths for the project.
 */
package com.jetbrains.php.wordpress.settings;

import com.intellij.openapi.components.PersistentStateComponent;
import com.intellij.openapi.components.Storage;
import com.intellij.openapi.project.Project;
import com.jetbrains.php.wordpress.init.WPContentConfigurationManager;

import org.jetbrains.annotations.NotNull;

/**
 * The WordPress settings of a project. Setting a state makes the configured WordPress directory visible to the project.
 * Besides its "don't ask" flag, the state keeps the one that the content-root suggestion's Ignore sets.
 */
@com.intellij.openapi.components.State(name = "WordPressConfiguration", storages = @Storage("php.xml"))
public final class WPDataService implements PersistentStateComponent<WPDataService.State> {
  private final Project myProject;
  /**
   * Starts as a default State (disabled, empty path, both flags false) until loadState replaces
   * it.
   */
  private State myState = new State();

  public WPDataService(@NotNull Project project) {
    myProject = project;
  }

  public static WPDataService getInstance(@NotNull Project project) {
    return project.getService(WPDataService.class);
  }

  @Override
  public @NotNull State getState() {
    // The live object is returned, so setter calls change what is saved next.
    return myState;
  }

  @Override
  public void loadState(@NotNull State state) {
    myState = state;
    WPContentConfigurationManager.getInstance().refreshIncludePaths(state, myProject);
  }

  public boolean isDoNotAskContentConfigurationAgain() {
    return myState.doNotAskContentConfigurationAgain;
  }

  public void setDoNotAskContentConfigurationAgain(boolean value) {
    myState.doNotAskContentConfigurationAgain = value;
  }

  /**
   * The platform persists the public fields. The two don't-ask flags are separate fields, and the
   * service's accessors use only doNotAskContentConfigurationAgain.
   */
  public static class State {
    public boolean enabled;
    public String wpPath = "";
    public boolean doNotAskContentConfigAgain;
    public boolean doNotAskContentConfigurationAgain;

    public boolean isEnabled() {
      return enabled;
    }

    public String getWPPath() {
      return wpPath;
    }

    public boolean isDoNotAskContentConfigAgain() {
      return doNotAskContentConfigAgain;
    }
  }
}
