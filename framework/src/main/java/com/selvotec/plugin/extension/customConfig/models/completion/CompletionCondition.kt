/*
 * Holds the settings of one completion rule as mutable sets and turns them into a registrar.
 * createRegistrar first builds a method condition from three independent sources: method calls
 * optionally narrowed by class, plain function calls, and new-class expressions. When more than
 * one source is set, they are combined with conditionAny, and the registrar type is then picked
 * from place. When none of those sources is set, the rule yields no registrar.
 */
package com.selvotec.plugin.extension.customConfig.models.completion

import com.selvotec.plugin.common.psi.method.conditions.FunctionNameCondition
import com.selvotec.plugin.common.psi.method.conditions.FunctionParameterCondition
import com.selvotec.plugin.common.psi.method.conditions.FunctionParametersCondition
import com.selvotec.plugin.common.psi.method.conditions.MethodCondition
import com.selvotec.plugin.common.psi.method.conditions.MethodNameCondition
import com.selvotec.plugin.common.psi.method.conditions.MethodParameterCondition
import com.selvotec.plugin.common.psi.method.conditions.MethodParametersCondition
import com.selvotec.plugin.common.psi.method.conditions.NewClassFqnCondition
import com.selvotec.plugin.common.psi.method.conditions.NewClassNameCondition
import com.selvotec.plugin.common.psi.method.conditions.ResolvedClassFqnCondition
import com.selvotec.plugin.common.psi.method.conditions.ResolvedClassNameCondition
import com.selvotec.plugin.common.psi.method.conditions.StaticClassFqnCondition
import com.selvotec.plugin.common.psi.method.conditions.StaticClassNameCondition
import com.selvotec.plugin.common.psi.method.conditions.conditionAll
import com.selvotec.plugin.common.psi.method.conditions.conditionAny

class CompletionCondition {
    /**
     * Selects the registrar in createRegistrar, and any unrecognised value falls back to a
     * ParameterCompletionRegistrar, the same as the default "parameter".
     */
    var place: String = "parameter"
    var keys: Set<String> = setOf()
    /**
     * Argument positions shared by the method, function and new-class conditions. Its size chooses
     * between the name-only, single-parameter and multi-parameter condition types.
     */
    var parameters: Set<Int> = setOf()
    var functionNames: Set<String> = setOf()
    var functions: Set<String> = setOf()
    var methodNames: Set<String> = setOf()
    var methods: Set<String> = setOf()
    /**
     * Class filters reach only the method conditions, through addClassCondition, and never the
     * function or new-class conditions.
     */
    var classNames: Set<String> = setOf()
    var classFqn: Set<String> = setOf()
    var newClassNames: Set<String> = setOf()
    var newClassFqn: Set<String> = setOf()

    fun <T> createRegistrar(): DynamicConfigCompletionRegistrar<T>? {
        // A null condition means there is nothing to match on, so the caller gets null and its
        // mapNotNull skips this rule.
        val condition = buildCondition() ?: return null
        return when (place) {
            "arrayInArrayOnlyKey" -> ArrayInArrayOnlyKeyCompletionRegistrar(condition)
            "arrayInArrayValue" -> ArrayInArrayCompletionRegistrar(condition)
            "arrayKey" -> ArrayKeyCompletionRegistrar(condition)
            "arrayValue" -> ArrayValueCompletionRegistrar(condition)
            "arrayValueWithKey" -> ArrayValueWithKeyCompletionRegistrar(condition, keys)
            "arrayValueWithKeyArray" -> ArrayValueWithKeyArrayCompletionRegistrar(condition, keys)
            "arrayInArrayKey" -> ArrayInArrayKeyCompletionRegistrar(condition)
            "arrayOnlyKey" -> ArrayOnlyKeyCompletionRegistrar(condition)
            "parameter" -> ParameterCompletionRegistrar(condition)
            else -> ParameterCompletionRegistrar(condition)
        }
    }

    private fun buildCondition(): MethodCondition? {
        val result = listOfNotNull(getClassCondition(), getFunctionCondition(), getNewClassCondition())
        if (result.isEmpty()) return null

        // A single source is returned as is, and two or more are wrapped together. For example,
        // methods plus functions give conditionAny([methodCondition, functionCondition]).
        return if (result.size == 1) result.first() else conditionAny(result)
    }

    private fun getClassCondition(): MethodCondition? {
        // Both method sets are merged into one and duplicates collapse, so methodNames={"get"}
        // with methods={"get","has"} gives {"get","has"}.
        val methods = methodNames + methods
        if (methods.isEmpty()) return null

        val condition = when {
            parameters.isEmpty() -> MethodNameCondition(methods)
            // With parameters={1} this becomes MethodParameterCondition(1, methods), and two or
            // more positions go to MethodParametersCondition.
            parameters.size == 1 -> MethodParameterCondition(parameters.first(), methods)
            else -> MethodParametersCondition(methods, parameters)
        }

        return addClassCondition(condition)
    }

    private fun getNewClassCondition(): MethodCondition? {
        // Unlike the method and function paths, both new-class conditions receive the parameters
        // set as is, even when it is empty.
        val conditions = listOfNotNull(
            if (newClassFqn.isNotEmpty()) NewClassFqnCondition(newClassFqn, parameters) else null,
            if (newClassNames.isNotEmpty()) NewClassNameCondition(newClassNames, parameters) else null,
        )
        if (conditions.isEmpty()) return null

        return if (conditions.size == 1) conditions.first() else conditionAny(conditions)
    }

    private fun addClassCondition(methodCondition: MethodCondition): MethodCondition {
        val classConditions = listOfNotNull(getClassNameCondition(), getClassFqnCondition())
        if (classConditions.isEmpty()) return methodCondition

        // The method condition and the class checks are joined by conditionAll, while the name and
        // FQN checks are grouped with conditionAny.
        return conditionAll(methodCondition, conditionAny(classConditions))
    }

    private fun getClassNameCondition(): MethodCondition? {
        if (classNames.isEmpty()) return null

        // Each class-name set is checked both as a static call target and as a resolved class.
        return conditionAny(
            StaticClassNameCondition(classNames),
            ResolvedClassNameCondition(classNames),
        )
    }

    private fun getClassFqnCondition(): MethodCondition? {
        if (classFqn.isEmpty()) return null

        return conditionAny(
            StaticClassFqnCondition(classFqn),
            ResolvedClassFqnCondition(classFqn),
        )
    }

    private fun getFunctionCondition(): MethodCondition? {
        // Uses the same merge and parameter-count dispatch as getClassCondition, but without any
        // class filter.
        val functions = functionNames + functions
        return when {
            functions.isEmpty() -> null
            parameters.isEmpty() -> FunctionNameCondition(functions)
            parameters.size == 1 -> FunctionParameterCondition(parameters.first(), functions)
            else -> FunctionParametersCondition(functions, parameters)
        }
    }
}
