/*
 * Builds a file-based index that maps each translation file to flat key-value pairs. The indexer
 * first asks the settings' module system whether the file's project path is a translation file,
 * and reads the PSI only if it is. It then walks the first returned array with collectKeys and
 * unescapes string literals with value(). Because every key already carries the file's prefix,
 * LaravelTranslation can look keys up across files and languages through KEY.
 */
package com.selvotec.plugin.extension.indices

import com.intellij.psi.PsiElement
import com.intellij.psi.util.elementType
import com.intellij.util.indexing.DataIndexer
import com.intellij.util.indexing.FileBasedIndexExtension
import com.intellij.util.indexing.FileContent
import com.intellij.util.indexing.ID
import com.jetbrains.php.lang.parser.PhpElementTypes
import com.jetbrains.php.lang.psi.PhpFile
import com.jetbrains.php.lang.psi.elements.PhpPsiElement
import com.jetbrains.php.lang.psi.elements.StringLiteralExpression
import com.selvotec.plugin.extension.settings.LaravelIdeaSettings

/**
 * Translation key to value, per translation file: the array a translation file returns, its nested keys joined by "."
 * after the file's key prefix.
 */
class TranslationIndex : FileBasedIndexExtension<String, String>() {
    override fun getName(): ID<String, String> = KEY

    override fun getIndexer(): DataIndexer<String, String, FileContent> = DataIndexer { inputData ->
        val result = mutableMapOf<String, String>()
        // If the file is outside the project or does not match the translation path pattern,
        // fileInfo is null and the PSI is never loaded.
        val fileInfo = LaravelIdeaSettings.getInstance(inputData.project).moduleSystem.getTranslationFileInfo(inputData.file)
        val file = if (fileInfo != null) inputData.psiFile else null

        if (fileInfo != null && file is PhpFile) {
            // Only the first top-level return statement counts, and only when its child is an
            // array literal; any other return leaves the map empty.
            file.children.firstOrNull { it.elementType == PhpElementTypes.RETURN }
                ?.children?.firstOrNull { it.elementType == PhpElementTypes.ARRAY_CREATION_EXPRESSION }
                ?.let { collectKeys(it, fileInfo.prefix, result) }
        }

        result
    }

    // Only string values are kept; a nested array adds its key and "." to the prefix.
    private fun collectKeys(array: PsiElement, prefix: String, result: MutableMap<String, String>) {
        for (element in array.children) {
            if (element.elementType != PhpElementTypes.HASH_ARRAY_ELEMENT) continue
            // An element is skipped unless it has exactly two PSI children, a key and a value.
            val (key, value) = element.children.filterIsInstance<PhpPsiElement>().takeIf { it.size == 2 } ?: continue
            // A key that is not a string literal keeps its source text, so 5 => 'x' gives the name
            // "5".
            val name = (key as? StringLiteralExpression)?.value() ?: key.text

            when {
                // With prefix "messages.", 'auth' => ['failed' => 'No'] stores
                // "messages.auth.failed" mapped to "No". Numbers, concatenations and other values
                // are ignored.
                value is StringLiteralExpression -> result[prefix + name] = value.value()
                value.elementType == PhpElementTypes.ARRAY_CREATION_EXPRESSION -> collectKeys(value, "$prefix$name.", result)
            }
        }
    }

    // The string's value: a single-quoted string resolves only \' and \\, a double-quoted one PHP's escape sequences.
    private fun StringLiteralExpression.value(): String = if (text.startsWith("'")) SINGLE_QUOTED_ESCAPE.replace(contents, "$1")
    else DOUBLE_QUOTED_ESCAPE.replace(contents) {
        val escape = it.groupValues[1]
        // The capture starts with the escape letter or digit. For example, "x41" and "u{41}" both
        // give 65. Octal is masked to one byte, so "777" (511) becomes 255. A plain \\, \" or \$
        // yields the character itself.
        when (escape[0]) {
            'n' -> "\n"; 't' -> "\t"; 'r' -> "\r"; 'v' -> "\u000B"; 'e' -> "\u001B"; 'f' -> "\u000C"
            'x' -> escape.substring(1).toInt(16).toChar().toString()
            'u' -> String(Character.toChars(escape.substring(2, escape.length - 1).toInt(16)))
            in '0'..'7' -> (escape.toInt(8) and 0xFF).toChar().toString()
            else -> escape
        }
    }

    companion object {
        private val SINGLE_QUOTED_ESCAPE = Regex("""\\([\\'])""")
        /**
         * Backslash sequences outside this pattern, such as \q, are not matched and stay as
         * written.
         */
        private val DOUBLE_QUOTED_ESCAPE = Regex("""\\([\\"nrtvef$]|x[0-9A-Fa-f]{1,2}|[0-7]{1,3}|u\{[0-9A-Fa-f]+})""")
        val KEY: ID<String, String> = ID.create("com.selvotec.plugin.translations")
    }
}
