package com.jetbrains.php.config.library

import com.intellij.openapi.Disposable
import com.intellij.openapi.project.Project
import com.intellij.openapi.util.Disposer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import java.time.Duration
import kotlin.time.toKotlinDuration

/**
 * Runs [update] on the UI thread [delay] after the last [scheduleUpdate]; nothing runs once [disposable] is disposed.
 */
internal class OldPhpLibraryUpdaterImpl(project: Project, disposable: Disposable, delay: Duration, update: Runnable) : PhpLibraryUpdater {
  private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main).also { Disposer.register(disposable) { it.cancel() } }
  private val updater = phpLibraryUpdater(project, scope, delay.toKotlinDuration()) { update.run() }

  override fun scheduleUpdate() = updater.scheduleUpdate()
}
