// Stand-in for the IDE platform API (workspace model): only what the plug-ins use.
package com.intellij.platform.workspace.storage.impl.containers

/** A new mutable copy of this list. */
fun <T> List<T>.toMutableWorkspaceList(): MutableList<T> = ArrayList(this)
