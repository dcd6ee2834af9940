package com.selvotec.plugin.common.psi.method.completions

import com.selvotec.plugin.common.psi.method.conditions.MethodCondition

/** Offers values inside a string literal. */
interface StringCompletion

/** Gives references from a string literal. */
interface StringReferences

/** A completion offered where the condition holds. */
data class CompletionPair<out T>(val condition: MethodCondition, val completion: T)
