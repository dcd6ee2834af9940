/*
 * Files completions into one of a storage's lists. Each concrete registrar passes a lambda that
 * picks its own list, such as parameter, array key, array value or nested-array lists. The shared
 * register asks the factory for a completion and appends it, paired with the condition, to the
 * picked list.
 */
package com.selvotec.plugin.extension.customConfig.models.completion

import com.selvotec.plugin.common.psi.method.completions.CompletionPair
import com.selvotec.plugin.common.psi.method.conditions.MethodCondition
import com.selvotec.plugin.extension.settings.dynamic.DynamicConfigStringParameterCompletion

/**
 * Appends the completion, with the condition, to the list of the place [list] picks.
 */
abstract class PlaceCompletionRegistrar<T>(
    private val condition: MethodCondition,
    private val list: (DynamicConfigStringParameterCompletion<T>) -> MutableList<CompletionPair<T>>,
) : DynamicConfigCompletionRegistrar<T>() {
    override fun register(storage: DynamicConfigStringParameterCompletion<T>, completionFactory: StringCompletionFactory<T>) {
        // The factory's no-argument create runs once per call, so each registration gets a new
        // object unless the factory returns a fixed instance. The same condition object is shared
        // by every pair this registrar adds.
        list(storage).add(CompletionPair(condition, completionFactory.create()))
    }
}

/**
 * The lambda runs at each register call, so it reads the storage's list as it is at that moment.
 */
class ParameterCompletionRegistrar<T>(condition: MethodCondition) : PlaceCompletionRegistrar<T>(condition, { it.parameterCompletions })
class ArrayKeyCompletionRegistrar<T>(condition: MethodCondition) : PlaceCompletionRegistrar<T>(condition, { it.arrayKeyCompletions })
class ArrayValueCompletionRegistrar<T>(condition: MethodCondition) : PlaceCompletionRegistrar<T>(condition, { it.arrayValueCompletions })
class ArrayOnlyKeyCompletionRegistrar<T>(condition: MethodCondition) : PlaceCompletionRegistrar<T>(condition, { it.arrayOnlyKeyCompletions })
class ArrayInArrayKeyCompletionRegistrar<T>(condition: MethodCondition) : PlaceCompletionRegistrar<T>(condition, { it.arrayInArrayKeyCompletions })
/**
 * Targets the nested-array value list.
 */
class ArrayInArrayCompletionRegistrar<T>(condition: MethodCondition) : PlaceCompletionRegistrar<T>(condition, { it.arrayInArrayValueCompletions })
class ArrayInArrayOnlyKeyCompletionRegistrar<T>(condition: MethodCondition) : PlaceCompletionRegistrar<T>(condition, { it.arrayInArrayOnlyKeyCompletions })
