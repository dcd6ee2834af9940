package com.jetbrains.php.config.library

import com.intellij.openapi.Disposable
import com.intellij.openapi.progress.Cancellation
import com.intellij.openapi.project.DumbService
import com.intellij.openapi.project.Project
import com.intellij.openapi.project.waitForSmartMode
import com.intellij.util.application
import java.time.Duration as JavaDuration
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * Schedules launch of the update once [PhpLibraryUpdater.scheduleUpdate] is called.
 */
interface PhpLibraryUpdater {
  fun scheduleUpdate()
}

@Deprecated(message = "Use `phpLibraryUpdater` instead, alarm is deprecated")
fun oldPhpLibraryUpdater(project: Project, disposable: Disposable, delay: JavaDuration, update: Runnable): PhpLibraryUpdater {
  return OldPhpLibraryUpdaterImpl(project, disposable, delay, update)
}

@Deprecated(message = "Use `phpLibraryUpdater` instead, long non-cancellable code leads to performance issues")
fun phpLibraryUpdaterNonCancellable(project: Project, scope: CoroutineScope, delay: JavaDuration, update: Runnable): PhpLibraryUpdater {
  // java.time.Duration is split into whole seconds plus a nanosecond part, so 1.5 s becomes 1 s +
  // 500000000 ns.
  return phpLibraryUpdater(project, scope, delay.seconds.toDuration(DurationUnit.SECONDS) + delay.nano.toDuration(DurationUnit.NANOSECONDS)) {
    // Once started, the update runs in a non-cancelable section, so cancellation does not
    // interrupt it midway.
    Cancellation.withNonCancelableSection().use {
      update.run()
    }
  }
}

/**
 * Creates an updater that waits for [delay], then for smart mode, and then runs [update].
 */
fun phpLibraryUpdater(project: Project, scope: CoroutineScope, delay: Duration, update: suspend () -> Unit): PhpLibraryUpdater {
  return PhpLibraryUpdaterImpl(scope) {
    // The delay comes first, so waiting for smart mode only starts after it elapses.
    delay(delay)
    // in unit test mode the update is skipped while the project is dumb
    if (!application.isUnitTestMode || !DumbService.isDumb(project)) {
      waitForSmartMode(project)
      update()
    }
  }
}
