// Stand-in for the IDE platform API: only what the plug-ins use.
@file:JvmName("ApplicationKt")
package com.intellij.util


import com.intellij.openapi.application.Application
import com.intellij.openapi.application.ApplicationManager

val application: Application
  get() = ApplicationManager.getApplication()
