/*
 * Adds one entry to the storage's arrayValueWithKeyCompletions list. It works like the key-array
 * registrar and differs only in that target list, pairing the key condition with the method
 * condition and a newly created completion.
 */
package com.selvotec.plugin.extension.customConfig.models.completion

import com.selvotec.plugin.common.conditions.string.InCondition
import com.selvotec.plugin.common.conditions.string.TrueCondition
import com.selvotec.plugin.common.psi.method.completions.CompletionPair
import com.selvotec.plugin.common.psi.method.conditions.MethodCondition
import com.selvotec.plugin.extension.settings.dynamic.DynamicConfigStringParameterCompletion

class ArrayValueWithKeyCompletionRegistrar<T>(private val condition: MethodCondition, private val keys: Set<String>) : DynamicConfigCompletionRegistrar<T>() {
    override fun register(storage: DynamicConfigStringParameterCompletion<T>, completionFactory: StringCompletionFactory<T>) {
        // Empty keys fall back to TrueCondition.INSTANCE, while keys such as {"name"} become
        // InCondition({"name"}).
        val key = if (keys.isEmpty()) TrueCondition.INSTANCE else InCondition(keys)
        storage.arrayValueWithKeyCompletions.add(Pair(key, CompletionPair(condition, completionFactory.create())))
    }
}
