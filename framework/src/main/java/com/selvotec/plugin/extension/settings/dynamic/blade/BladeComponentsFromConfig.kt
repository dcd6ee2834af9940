package com.selvotec.plugin.extension.settings.dynamic.blade

import com.selvotec.plugin.extension.settings.LaravelIdeaSettings

/**
 * Blade components listed in a PHP config file (fallbackFile when file is missing): the array under key, the prefix and
 * the namespace under prefixKey and namespaceKey. The strategies say how an entry gives its class and view name.
 */
class BladeComponentsFromConfig(
    val settings: LaravelIdeaSettings,
    val file: String?,
    val fallbackFile: String?,
    val key: String,
    val prefixKey: String,
    val namespaceKey: String,
    val classFetch: FetchStrategy,
    val viewFetch: FetchStrategy,
) {
    interface FetchStrategy

    /** The entry's string value. */
    class StringFetchStrategy : FetchStrategy

    /** The value under a key of the entry's array. */
    data class ArrayKeyFetchStrategy(val key: String) : FetchStrategy

    /** No name. */
    class EmptyFetchStrategy : FetchStrategy
}
