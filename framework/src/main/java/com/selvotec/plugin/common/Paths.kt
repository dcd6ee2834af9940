package com.selvotec.plugin.common

/**
 * "" stays ""; any other string gets the suffix.
 */
fun String.addIfNotEmpty(suffix: String): String = if (isEmpty()) this else this + suffix

/**
 * Resolves "." and ".." and drops empty parts of a relative path; null when it climbs above its root.
 */
fun String.getParsedFilePath(): String? {
    val parts = ArrayDeque<String>()
    for (part in split('/')) {
        when (part) {
            "", "." -> {}
            ".." -> parts.removeLastOrNull() ?: return null
            else -> parts.addLast(part)
        }
    }
    return parts.joinToString("/")
}

/**
 * Backslashes become slashes and a trailing slash goes.
 */
fun String.normalizeFilePath(): String = replace('\\', '/').trimEnd('/')

/**
 * The ":name" placeholders of a translation value, in order of first appearance, each once.
 */
fun String.collectTranslationParameters(): List<String> =
    Regex(":(\\w+)").findAll(this).map { it.groupValues[1] }.distinct().toList()
