/*
 * Checks what loading WordPress settings into WPDataService does to a project. If WordPress lies
 * outside the project, its missing folders are added to the PHP include path. If the project lies
 * inside WordPress, a notification suggests changing the content root. Each test builds real
 * folders in a JUnit temp directory and a project with one module rooted at its base folder, then
 * calls loadState, which is what triggers the configuration. roots reads the included roots as a
 * set of paths. newNotifications returns only the notifications shown while its action runs.
 */
package com.jetbrains.php.wordpress

import com.intellij.notification.Notification
import com.intellij.notification.NotificationType
import com.intellij.notification.Notifications
import com.intellij.openapi.actionSystem.AnActionEvent
import com.intellij.openapi.module.ModuleManager
import com.intellij.openapi.options.ShowSettingsUtil
import com.intellij.openapi.project.impl.ProjectImpl
import com.intellij.openapi.roots.ModuleRootManager
import com.intellij.openapi.roots.ModuleRootModificationUtil
import com.intellij.openapi.vfs.LocalFileSystem
import com.intellij.util.PlatformUtils
import com.jetbrains.php.config.library.PhpIncludePathManager
import com.jetbrains.php.wordpress.settings.WPDataService
import java.nio.file.Files
import java.nio.file.Path
import org.junit.jupiter.api.Assertions.*
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.io.TempDir

class WPContentConfigurationTest {
  /**
   * JUnit injects a fresh folder for each test, so folders and projects of one test never meet
   * those of another.
   */
  @TempDir
  lateinit var tmp: Path

  /**
   * Creates the folder with its parents and returns it; calling it again for an existing folder
   * does no harm.
   */
  private fun dir(path: String): Path = Files.createDirectories(tmp.resolve(path))
  /**
   * The !! fails for a path not yet on disk, so a folder must be made with dir before it is looked
   * up.
   */
  private fun vfs(path: Path) = LocalFileSystem.getInstance().findFileByPath(path.toString())!!

  /** A project at [base] with one module whose content root is the base folder. */
  private fun project(base: String) = ProjectImpl(dir(base)).also {
    // The module "m" gets the project's base folder as its only content root; basePath is a
    // string, so it is turned into a Path first.
    ModuleRootModificationUtil.addContentRoot(ModuleManager.getInstance(it).newModule("m"), vfs(it.basePath.let(Path::of)))
  }

  /**
   * States are enabled unless told otherwise; doNotAskContentConfigAgain keeps its default.
   */
  private fun state(path: String, enabled: Boolean = true) = WPDataService.State().also { it.enabled = enabled; it.wpPath = path }

  /**
   * A set, so the order and any duplicates of the include path do not affect the comparisons.
   */
  private fun roots(project: ProjectImpl) = PhpIncludePathManager.getInstance(project).getAllIncludedRoots().map { it.path }.toSet()

  private fun newNotifications(action: () -> Unit): List<Notification> {
    // Counts the notifications shown so far and drops that many afterwards, which works because
    // the list is only appended to.
    val before = Notifications.Bus.getShown().size
    action()
    return Notifications.Bus.getShown().drop(before)
  }

  @Test
  fun `a WordPress folder outside the project adds its missing folders to the include path`() {
    val project = project("project")
    val wp = dir("wp")
    val lib = dir("lib")
    dir("wp/wp-includes")
    // Only wp/wp-admin/sub goes on the include path, not wp-admin itself, yet wp-admin is still
    // added below.
    val admin = dir("wp/wp-admin/sub")
    val covered = dir("covered") // a WordPress folder already on the include path: its wp-includes is not added
    dir("covered/wp-includes")
    PhpIncludePathManager.getInstance(project).setIncludePath(listOf(lib.toString(), admin.toString(), covered.toString()))

    WPDataService.getInstance(project).loadState(state(wp.toString()))
    // A second load with the covered folder adds nothing, because that folder is itself on the
    // include path.
    WPDataService.getInstance(project).loadState(state(covered.toString()))
    // The five expected roots are the three given plus wp's wp-includes and wp-admin; the wp
    // folder itself is not added.
    val expected = setOf(lib, admin, covered, wp.resolve("wp-includes"), wp.resolve("wp-admin")).map { vfs(it).path }.toSet()
    assertEquals(expected, roots(project))
  }

  @Test
  fun `disabled or don't-ask state, empty or wrong path, a folder inside the project or around a 2-module project change nothing`() {
    val project = project("project")
    dir("project/wp/wp-admin")
    dir("wp/wp-admin")
    Files.writeString(tmp.resolve("file.txt"), "")
    val shown = newNotifications {
      // This project lies inside the wp folder but has a second module "n", and with two modules
      // no suggestion is shown.
      val twoModules = project("wp/p").also { ModuleManager.getInstance(it).newModule("n") }
      WPDataService.getInstance(twoModules).loadState(state(tmp.resolve("wp").toString()))
      // In turn: disabled, empty path, don't-ask set, a missing folder, a file instead of a
      // folder, and a WordPress folder inside the project; none may add a root or show a
      // notification.
      for (state in listOf(state(tmp.resolve("wp").toString(), enabled = false), state(""),
                           state(tmp.resolve("wp").toString()).also { it.doNotAskContentConfigAgain = true }, state(tmp.resolve("missing").toString()),
                           state(tmp.resolve("file.txt").toString()), state(tmp.resolve("project/wp").toString()))) {
        WPDataService.getInstance(project).loadState(state)
      }
    }
    assertEquals(setOf<String>(), roots(project))
    assertEquals(listOf<Notification>(), shown)
  }

  @Test
  fun `a project inside WordPress gets a suggestion whose Fix replaces the content root`() {
    val wp = dir("wp")
    val project = project("wp/project")
    // This flag is global and is set back to false at the end of the test.
    PlatformUtils.setPhpIde(true)
    // The project lies at wp/project, inside the WordPress folder, so exactly one suggestion is
    // shown.
    val notification = newNotifications { WPDataService.getInstance(project).loadState(state(wp.toString())) }.single()
    assertEquals(listOf("WordPress", WPBundle.message("wp.suggestion.content.roots"), "Fix", "Ignore"),
                 listOf(notification.title, notification.content) + notification.actions.map { it.templateText })
    assertEquals(NotificationType.INFORMATION, notification.type)

    // The first action, "Fix", is run with an event that has no data context.
    notification.actions[0].actionPerformed(AnActionEvent(null))
    assertTrue(notification.isExpired)
    val module = ModuleManager.getInstance(project).modules.single()
    // The module's content root is no longer the project folder but the WordPress folder itself,
    // and the settings page "Directories" is opened.
    assertEquals(listOf(vfs(wp)), ModuleRootManager.getInstance(module).contentRoots.toList())
    assertEquals("Directories", ShowSettingsUtil.getInstance().shown.last())
    PlatformUtils.setPhpIde(false)
    // the WordPress folder is now inside the module: no new suggestion
    assertEquals(listOf<Notification>(), newNotifications { WPDataService.getInstance(project).loadState(state(wp.toString())) })
  }

  @Test
  fun `Ignore stops later suggestions, also in the project reopened with the saved state`() {
    val wp = dir("wp")
    val project = project("wp/project")
    val notification = newNotifications { WPDataService.getInstance(project).loadState(state(wp.toString())) }.single()
    // The second action, "Ignore", expires the notification and stores the don't-ask flag in the
    // service state.
    notification.actions[1].actionPerformed(AnActionEvent(null))
    assertTrue(notification.isExpired)
    assertTrue(WPDataService.getInstance(project).isDoNotAskContentConfigurationAgain)
    val saved = WPDataService.getInstance(project).state
    // A new project at the same folder, loaded with the saved state, shows nothing, so the flag
    // survives in the state.
    assertEquals(listOf<Notification>(), newNotifications { WPDataService.getInstance(project("wp/project")).loadState(saved) })
  }
}
