/*
 * Holds, for one result type, separate lists of completion pairs grouped by where the string sits.
 * The groups cover call parameters, array keys and values, keys-only arrays, nested arrays, and
 * array values paired with a StringCondition. Registrars append to these lists. T is declared out,
 * so @UnsafeVariance allows it inside mutable lists.
 */
package com.selvotec.plugin.extension.settings.dynamic

import com.selvotec.plugin.common.conditions.string.StringCondition
import com.selvotec.plugin.common.psi.method.completions.CompletionPair

/**
 * The completions registered for each place in calls and arrays.
 */
class DynamicConfigStringParameterCompletion<out T> {
    val parameterCompletions: MutableList<CompletionPair<@UnsafeVariance T>> = mutableListOf()
    val arrayKeyCompletions: MutableList<CompletionPair<@UnsafeVariance T>> = mutableListOf()
    val arrayValueCompletions: MutableList<CompletionPair<@UnsafeVariance T>> = mutableListOf()
    val arrayOnlyKeyCompletions: MutableList<CompletionPair<@UnsafeVariance T>> = mutableListOf()
    val arrayInArrayKeyCompletions: MutableList<CompletionPair<@UnsafeVariance T>> = mutableListOf()
    val arrayInArrayValueCompletions: MutableList<CompletionPair<@UnsafeVariance T>> = mutableListOf()
    val arrayInArrayOnlyKeyCompletions: MutableList<CompletionPair<@UnsafeVariance T>> = mutableListOf()
    val arrayValueWithKeyCompletions: MutableList<Pair<StringCondition, CompletionPair<@UnsafeVariance T>>> = mutableListOf()
    val arrayValueWithKeyArrayCompletions: MutableList<Pair<StringCondition, CompletionPair<@UnsafeVariance T>>> = mutableListOf()
}
