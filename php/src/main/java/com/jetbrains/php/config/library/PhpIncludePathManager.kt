package com.jetbrains.php.config.library

import com.intellij.openapi.components.service
import com.intellij.openapi.project.Project
import com.intellij.openapi.vfs.LocalFileSystem
import com.intellij.openapi.vfs.VirtualFile

/**
 * The include path of a project: folders outside the project whose PHP code the project uses.
 */
class PhpIncludePathManager {
  private val includePath = mutableListOf<String>()

  /**
   * The paths of the include path, in their order.
   */
  fun getIncludePath(): List<String> = includePath.toList()

  /**
   * Replaces the include path with [paths].
   */
  fun setIncludePath(paths: List<String>) {
    includePath.clear()
    includePath += paths
  }

  /**
   * The folders of the include path that exist.
   */
  fun getAllIncludedRoots(): List<VirtualFile> = includePath.mapNotNull { LocalFileSystem.getInstance().findFileByPath(it) }

  companion object {
    @JvmStatic
    fun getInstance(project: Project): PhpIncludePathManager = project.service()
  }
}
