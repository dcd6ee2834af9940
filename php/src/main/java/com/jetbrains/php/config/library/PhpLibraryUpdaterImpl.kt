package com.jetbrains.php.config.library

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.util.concurrent.atomic.AtomicReference

/**
 * Each [scheduleUpdate] launches [task] in [scope] and cancels the previous launch, so quick calls give one run.
 */
internal class PhpLibraryUpdaterImpl(private val scope: CoroutineScope, private val task: suspend () -> Unit) : PhpLibraryUpdater {
  private val pending = AtomicReference<Job?>()

  override fun scheduleUpdate() {
    pending.getAndSet(scope.launch { task() })?.cancel()
  }
}
