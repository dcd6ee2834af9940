/*
 * Describes places in code where a completion applies, as plain data: each condition stores the
 * method, function or class names and the argument positions it targets, while AnyCondition and
 * AllCondition wrap lists of other conditions. Nothing here evaluates a condition. Being data
 * classes, two conditions with equal contents compare and hash equal.
 */
package com.selvotec.plugin.common.psi.method.conditions

/** A place in a call, a new-expression or an array that completion applies to. */
interface MethodCondition

data class MethodNameCondition(val methods: Set<String>) : MethodCondition
/**
 * Keeps one argument position for the named methods, whereas MethodParametersCondition keeps a set
 * of positions.
 */
data class MethodParameterCondition(val index: Int, val methods: Set<String>) : MethodCondition
data class MethodParametersCondition(val methods: Set<String>, val parameters: Set<Int>) : MethodCondition
data class FunctionNameCondition(val functions: Set<String>) : MethodCondition
data class FunctionParameterCondition(val index: Int, val functions: Set<String>) : MethodCondition
data class FunctionParametersCondition(val functions: Set<String>, val parameters: Set<Int>) : MethodCondition
/**
 * Pairs fully qualified class names with argument positions; NewClassNameCondition pairs short
 * names the same way.
 */
data class NewClassFqnCondition(val fqns: Set<String>, val parameters: Set<Int>) : MethodCondition
data class NewClassNameCondition(val names: Set<String>, val parameters: Set<Int>) : MethodCondition
data class StaticClassNameCondition(val names: Set<String>) : MethodCondition
data class ResolvedClassNameCondition(val names: Set<String>) : MethodCondition
data class StaticClassFqnCondition(val fqns: Set<String>) : MethodCondition
data class ResolvedClassFqnCondition(val fqns: Set<String>) : MethodCondition

/** Holds when one of the conditions holds. */
data class AnyCondition(val conditions: List<MethodCondition>) : MethodCondition

/** Holds when all of the conditions hold. */
data class AllCondition(val conditions: List<MethodCondition>) : MethodCondition

/**
 * Wraps the given list itself, so later changes to that list show through.
 */
fun conditionAny(conditions: List<MethodCondition>): MethodCondition = AnyCondition(conditions)
/**
 * Copies the varargs into a new list with toList.
 */
fun conditionAny(vararg conditions: MethodCondition): MethodCondition = AnyCondition(conditions.toList())
/**
 * Called with no arguments, this gives an AllCondition over an empty list.
 */
fun conditionAll(vararg conditions: MethodCondition): MethodCondition = AllCondition(conditions.toList())
