/*
 * String predicates: one accepts every value through one shared instance, the other accepts only
 * members of a set.
 */
package com.selvotec.plugin.common.conditions.string

interface StringCondition {
    fun matches(value: String): Boolean
}

class TrueCondition private constructor() : StringCondition {
    override fun matches(value: String) = true

    companion object {
        val INSTANCE = TrueCondition()
    }
}

data class InCondition(val values: Set<String>) : StringCondition {
    /**
     * Exact, case-sensitive set membership; an empty set matches nothing.
     */
    override fun matches(value: String) = value in values
}
