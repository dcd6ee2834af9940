// Stand-in for the IDE platform API: only what the plug-ins use.
package com.intellij.openapi.project

import kotlinx.coroutines.delay

/** Returns once the project is out of dumb mode (the stand-in polls the flag). */
suspend fun waitForSmartMode(project: Project) {
  while (DumbService.isDumb(project)) {
    delay(10)
  }
}
