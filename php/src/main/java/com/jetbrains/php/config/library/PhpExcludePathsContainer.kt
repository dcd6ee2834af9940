package com.jetbrains.php.config.library

import com.intellij.platform.workspace.storage.url.VirtualFileUrl

/** The paths excluded from an include-path entity. */
data class PhpExcludePathsContainer(val paths: List<VirtualFileUrl>)
