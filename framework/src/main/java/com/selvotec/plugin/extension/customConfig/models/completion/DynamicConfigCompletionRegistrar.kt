package com.selvotec.plugin.extension.customConfig.models.completion

import com.selvotec.plugin.extension.settings.dynamic.DynamicConfigStringParameterCompletion

/**
 * Puts a completion into the storage list of one place.
 */
abstract class DynamicConfigCompletionRegistrar<T> {
    abstract fun register(storage: DynamicConfigStringParameterCompletion<T>, completionFactory: StringCompletionFactory<T>)
}
