/*
 * Adds one entry to the storage's arrayValueWithKeyArrayCompletions list. The entry pairs a key
 * condition built from the configured keys with the method condition and a completion the factory
 * creates on each register call.
 */
package com.selvotec.plugin.extension.customConfig.models.completion

import com.selvotec.plugin.common.conditions.string.InCondition
import com.selvotec.plugin.common.conditions.string.TrueCondition
import com.selvotec.plugin.common.psi.method.completions.CompletionPair
import com.selvotec.plugin.common.psi.method.conditions.MethodCondition
import com.selvotec.plugin.extension.settings.dynamic.DynamicConfigStringParameterCompletion

class ArrayValueWithKeyArrayCompletionRegistrar<T>(private val condition: MethodCondition, private val keys: Set<String>) : DynamicConfigCompletionRegistrar<T>() {
    override fun register(storage: DynamicConfigStringParameterCompletion<T>, completionFactory: StringCompletionFactory<T>) {
        // An empty key set gives TrueCondition.INSTANCE rather than an InCondition over no keys.
        val key = if (keys.isEmpty()) TrueCondition.INSTANCE else InCondition(keys)
        storage.arrayValueWithKeyArrayCompletions.add(Pair(key, CompletionPair(condition, completionFactory.create())))
    }
}
