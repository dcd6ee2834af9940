/*
 * Checks the PHP library update schedulers against the virtual clock of kotlinx-coroutines-test,
 * where `advanceTimeBy` moves time forward and `advanceUntilIdle` drains pending work. Each
 * updater counts how often its action runs. Scheduling again while an update is pending restarts
 * it. An update waits out its delay and also waits while the project is in dumb mode; in unit-test
 * mode a dumb project skips it. The Java `Duration` overload converts to the same delay. The
 * `Disposable`-based updater runs on `Dispatchers.Main`, so that test swaps Main for a test
 * dispatcher.
 */
package com.jetbrains.php.config.library

import com.intellij.openapi.application.impl.ApplicationImpl
import com.intellij.openapi.project.DumbService
import com.intellij.openapi.project.impl.ProjectImpl
import com.intellij.openapi.util.Disposer
import com.intellij.util.application
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.delay
import kotlinx.coroutines.test.*
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test
import java.nio.file.Path
import java.time.Duration
import kotlin.time.Duration.Companion.seconds

@Suppress("DEPRECATION")
@OptIn(ExperimentalCoroutinesApi::class)
class PhpLibraryUpdaterTest {
  /**
   * Each test uses this one project to switch dumb mode through `DumbService`.
   */
  private val project = ProjectImpl(Path.of("project"))

  @Test
  fun `quick schedules restart the pending update so it runs once`() = runTest {
    var runs = 0
    // The update itself takes 100 ms, so a later schedule can land while it is still pending.
    val updater = PhpLibraryUpdaterImpl(this) { delay(100); runs++ }
    // Schedules fall at 0, 50 and 100 ms, each before the previous 100 ms update could finish. A
    // single run means the earlier ones were restarted away.
    repeat(3) { updater.scheduleUpdate(); advanceTimeBy(50) }
    advanceUntilIdle()
    assertEquals(1, runs)
  }

  @Test
  fun `update runs after the delay and once the project is smart`() = runTest {
    var runs = 0
    val updater = phpLibraryUpdater(project, this, 1.seconds) { runs++ }
    updater.scheduleUpdate()
    // After 999 ms the 1-second delay has not elapsed. After 1001 ms the update has run once.
    advanceTimeBy(999)
    assertEquals(0, runs)
    advanceTimeBy(2)
    assertEquals(1, runs)

    // In dumb mode the update stays held well past its delay. Leaving dumb mode lets it run.
    DumbService.getInstance(project).setDumb(true)
    updater.scheduleUpdate()
    advanceTimeBy(2000)
    assertEquals(1, runs)
    DumbService.getInstance(project).setDumb(false)
    advanceUntilIdle()
    assertEquals(2, runs)
  }

  @Test
  fun `in unit test mode a dumb project skips the update`() = runTest {
    var runs = 0
    (application as ApplicationImpl).setUnitTestMode(true)
    DumbService.getInstance(project).setDumb(true)
    try {
      phpLibraryUpdater(project, this, 1.seconds) { runs++ }.scheduleUpdate()
      advanceUntilIdle()
    }
    finally {
      (application as ApplicationImpl).setUnitTestMode(false)
      DumbService.getInstance(project).setDumb(false)
    }
    assertEquals(0, runs)
  }

  @Test
  fun `non-cancellable updater converts the java duration and runs the runnable`() = runTest {
    var runs = 0
    // The 1500 ms Java duration acts like the Kotlin one: nothing at 1499 ms, a run by 1501 ms.
    phpLibraryUpdaterNonCancellable(project, this, Duration.ofMillis(1500)) { runs++ }.scheduleUpdate()
    advanceTimeBy(1499)
    assertEquals(0, runs)
    advanceTimeBy(2)
    assertEquals(1, runs)
  }

  @Test
  fun `old updater runs after the delay and not once its disposable is disposed`() = runTest {
    // The updater dispatches on Main. Sharing `testScheduler` lets `advanceTimeBy` drive it.
    Dispatchers.setMain(StandardTestDispatcher(testScheduler))
    try {
      var runs = 0
      val disposable = Disposer.newDisposable()
      val updater = oldPhpLibraryUpdater(project, disposable, Duration.ofSeconds(1)) { runs++ }
      updater.scheduleUpdate()
      advanceTimeBy(1001)
      assertEquals(1, runs)
      // One schedule lands before disposal and one after, and neither runs. Disposal stops the
      // pending update and ignores later requests.
      updater.scheduleUpdate()
      Disposer.dispose(disposable)
      updater.scheduleUpdate()
      advanceUntilIdle()
      assertEquals(1, runs)
    }
    finally {
      // Main is reset so the test dispatcher does not leak into other tests.
      Dispatchers.resetMain()
    }
  }
}
