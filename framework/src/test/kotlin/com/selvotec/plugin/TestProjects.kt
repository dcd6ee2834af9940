package com.selvotec.plugin

import com.intellij.openapi.project.impl.ProjectImpl
import com.intellij.openapi.vfs.LocalFileSystem
import com.intellij.openapi.vfs.VirtualFile
import java.nio.file.Files
import java.nio.file.Path

/** A project over [dir] holding the given files (path relative to the project to text; a path ending in "/" is a folder). */
fun testProject(dir: Path, files: Map<String, String> = emptyMap()): ProjectImpl {
    for ((path, text) in files) {
        val file = dir.resolve(path)
        if (path.endsWith("/")) Files.createDirectories(file)
        else Files.createDirectories(file.parent).also { Files.writeString(file, text) }
    }
    return ProjectImpl(dir)
}

fun ProjectImpl.file(path: String): VirtualFile = LocalFileSystem.getInstance().findFileByNioFile(Path.of(basePath, path))!!
