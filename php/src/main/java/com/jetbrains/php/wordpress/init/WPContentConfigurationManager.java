/*
 * Decides how a project should see the WordPress installation directory after the WordPress
 * settings change. refreshIncludePaths stops early for the default project, when the integration
 * is off, when the user opted out, or when the path is empty or not a directory. It also stops
 * when the directory already lies under the project base dir. If the project sits inside the
 * WordPress directory, has exactly one module, and that module's roots don't cover it, a
 * notification offers to swap the content root. If the project lies outside the WordPress
 * directory, wp-includes and wp-admin are added to the PHP include path in the background.
 */
package com.jetbrains.php.wordpress.init;

import com.intellij.notification.Notification;
import com.intellij.notification.NotificationType;
import com.intellij.openapi.actionSystem.AnAction;
import com.intellij.openapi.actionSystem.AnActionEvent;
import com.intellij.openapi.application.ApplicationManager;
import com.intellij.openapi.application.ModalityState;
import com.intellij.openapi.application.ReadAction;
import com.intellij.openapi.module.Module;
import com.intellij.openapi.module.ModuleManager;
import com.intellij.openapi.options.ShowSettingsUtil;
import com.intellij.openapi.project.DumbAwareAction;
import com.intellij.openapi.project.Project;
import com.intellij.openapi.roots.ContentEntry;
import com.intellij.openapi.roots.ModuleRootManager;
import com.intellij.openapi.roots.ModuleRootModificationUtil;
import com.intellij.openapi.util.NlsContexts;
import com.intellij.openapi.util.text.StringUtil;
import com.intellij.openapi.vfs.LocalFileSystem;
import com.intellij.openapi.vfs.VfsUtilCore;
import com.intellij.openapi.vfs.VirtualFile;
import com.intellij.openapi.vfs.ex.temp.TempFileSystem;
import com.intellij.openapi.vfs.newvfs.VfsImplUtil;
import com.intellij.util.PlatformUtils;
import com.intellij.util.concurrency.AppExecutorUtil;
import com.jetbrains.php.config.library.PhpIncludePathManager;
import com.jetbrains.php.wordpress.WPBundle;
import com.jetbrains.php.wordpress.WPUtil;
import com.jetbrains.php.wordpress.settings.WPDataService;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.function.Function;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class WPContentConfigurationManager {
  /**
   * Single shared instance; both fields are final constants, so every call depends only on its
   * arguments.
   */
  private static final WPContentConfigurationManager INSTANCE = new WPContentConfigurationManager();
  /**
   * Subdirectories of the WordPress root that are added to the include path; Set.of has no fixed
   * iteration order, so the order in which they are appended is unspecified.
   */
  private static final Set<String> INCLUDE_PATHS = Set.of("wp-includes", "wp-admin");


  public static WPContentConfigurationManager getInstance() {
    return INSTANCE;
  }

  private WPContentConfigurationManager() {
  }

  public void refreshIncludePaths(WPDataService.State newState, Project project) {
    if (project.isDefault() ||
        !newState.isEnabled() ||
        newState.isDoNotAskContentConfigAgain()) {
      return;
    }

    final VirtualFile WPFile = getWPFile(newState);
    if (WPFile == null) {
      return;
    }
    // The ancestry checks are non-strict, so a WordPress path equal to the base dir counts as
    // inside the project and returns here.
    if (VfsUtilCore.isAncestor(project.getBaseDir(), WPFile, false)) {
      return;
    }

    // Example: with WordPress at wp and the project at wp/wp-content/plugins/p this is true and
    // leads to the content-root suggestion; a project elsewhere is false and takes the
    // include-path branch.
    final boolean pluginInsideWP = VfsUtilCore.isAncestor(WPFile, project.getBaseDir(), false);
    if (pluginInsideWP) {
      Module[] modules = ModuleManager.getInstance(project).getModules();
      // Projects with zero or several modules get no suggestion at all.
      if (modules.length == 1) {
        Module module = modules[0];
        final boolean WPIncluded = isFileInsideModule(WPFile, module);
        if (!WPIncluded) {
          suggestToChangeContentRoots(WPFile, project, module);
        }
      }
    }
    else {
      addToIncludePath(WPFile, project);
    }
  }

  private static void suggestToChangeContentRoots(@NotNull VirtualFile WPFile,
                                                  @NotNull Project project,
                                                  @NotNull Module module) {
    // Read from the project service, which is the flag the Ignore action below sets.
    if (WPDataService.getInstance(project).isDoNotAskContentConfigurationAgain()) {
      return;
    }

    String message = WPBundle.message("wp.suggestion.content.roots");
    Function<Notification, AnAction> fixAction = notification -> new DumbAwareAction(WPBundle.message("fix")) {
      @Override
      public void actionPerformed(@NotNull AnActionEvent e) {
        notification.expire();
        // Replace the content entry holding the project base dir with the WordPress directory
        ModuleRootModificationUtil.updateModel(module, model -> {
          final ContentEntry[] contentEntries = model.getContentEntries();
          ContentEntry rootEntry = null;
          // Picks the first content entry whose file is the base dir or one of its ancestors;
          // entries with no backing file are skipped.
          for (ContentEntry entry : contentEntries) {
            final VirtualFile entryFile = entry.getFile();
            if (entryFile != null) {
              if (VfsUtilCore.isAncestor(entryFile, project.getBaseDir(), false)) {
                rootEntry = entry;
                break;
              }
            }
          }
          if (rootEntry != null) {
            final VirtualFile rootEntryFile = rootEntry.getFile();
            // The root and the WordPress directory both contain the base dir, so they lie on one
            // path; the swap happens only when the root sits below the WordPress directory,
            // replacing it with the wider directory.
            if (rootEntryFile == null || !VfsUtilCore.isAncestor(rootEntryFile, WPFile, false)) {
              model.addContentEntry(WPFile);
              model.removeContentEntry(rootEntry);
            }
          }
          else {
            // No entry covers the base dir, so the WordPress directory is added next to the
            // existing entries.
            model.addContentEntry(WPFile);
          }
        });

        // Only in PhpStorm, the Directories settings page opens afterwards, posted with
        // invokeLater at non-modal state.
        if (PlatformUtils.isPhpStorm()) {
          ApplicationManager.getApplication().invokeLater(() -> {
            ShowSettingsUtil.getInstance().showSettingsDialog(project, WPBundle.message("configurable.name.directories"));
          }, ModalityState.nonModal());
        }
      }
    };
    Function<Notification, AnAction> ignoreAction = notification -> new DumbAwareAction(WPBundle.message("ignore")) {
      @Override
      public void actionPerformed(@NotNull AnActionEvent e) {
        notification.expire();
        // Stores the opt-out checked at the start of suggestToChangeContentRoots, so later
        // refreshes skip this notification.
        WPDataService.getInstance(project).setDoNotAskContentConfigurationAgain(true);
      }
    };
    showPopup(project, message, fixAction, ignoreAction);
  }

  private static void addToIncludePath(@NotNull VirtualFile WPFile,
                                       @NotNull Project project) {
    // The paths are collected in a non-blocking read action off the UI thread. The result is
    // applied on the UI thread. The paths already on the include path stay; if both directories
    // are missing or already covered, only they are passed.
    ReadAction.nonBlocking(() -> {
      // The setter receives this whole list, so the list must start from the current entries.
      ArrayList<String> includePaths = new ArrayList<>(PhpIncludePathManager.getInstance(project).getIncludePath());
      for (String path : INCLUDE_PATHS) {
        // A subdirectory missing under the WordPress root is skipped.
        final VirtualFile file = VfsUtilCore.findRelativeFile(path, WPFile);
        if (file != null) {
          // A directory under any included root, or equal to one, is not added again; for example,
          // if the WordPress root itself is included, neither subdirectory is added.
          if (!isInIncludePath(file, project)) {
            includePaths.add(file.getPath());
          }
        }
      }
      return includePaths;
    }).finishOnUiThread(ModalityState.nonModal(), result -> PhpIncludePathManager.getInstance(project).setIncludePath(result))
      .submit(AppExecutorUtil.getAppExecutorService());
  }

  private static boolean isInIncludePath(@NotNull VirtualFile fileToCheck,
                                         @NotNull Project project) {
    List<VirtualFile> includedRoots = PhpIncludePathManager.getInstance(project).getAllIncludedRoots();
    for (VirtualFile file : includedRoots) {
      // Null entries in the included roots are skipped.
      if (file != null && VfsUtilCore.isAncestor(file, fileToCheck, false)) {
        return true;
      }
    }
    return false;
  }

  private static @Nullable VirtualFile getWPFile(WPDataService.State state) {
    String path = state.getWPPath();
    if (StringUtil.isEmpty(path)) {
      return null;
    }
    // In unit-test mode the path is looked up in the temp file system; otherwise it is looked up
    // in the local one.
    final VirtualFile file =
      ApplicationManager.getApplication().isUnitTestMode() ? VfsImplUtil.findFileByPath(TempFileSystem.getInstance(), path)
                                                           : LocalFileSystem.getInstance().findFileByPath(path);
    // A path that names a regular file or nothing yields null, which makes refreshIncludePaths
    // stop.
    return (file != null && file.isDirectory()) ? file : null;
  }

  private static boolean isFileInsideModule(@NotNull VirtualFile file,
                                            @NotNull Module module) {
    // True when any content root is the file itself or one of its ancestors.
    VirtualFile[] contentRoots = ModuleRootManager.getInstance(module).getContentRoots();
    for (VirtualFile root : contentRoots) {
      if (VfsUtilCore.isAncestor(root, file, false)) {
        return true;
      }
    }
    return false;
  }

  private static void showPopup(Project project, final @NlsContexts.NotificationContent String message,
                                Function<Notification, AnAction>... actions) {
    // The notification is posted later on the UI thread at non-modal state, so this method may be
    // called from any thread.
    ApplicationManager.getApplication().invokeLater(
      () -> WPUtil.notifyGlobally(project, WPBundle.message("wp.plugin.title"), message, NotificationType.INFORMATION, actions),
      ModalityState.nonModal());
  }
}
