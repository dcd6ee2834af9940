/*
 * Factories that build completion or reference objects from a lookup element factory. Subclasses
 * implement the form that takes that factory, and the no-argument form supplies a new default one.
 * Two factories return a fixed instance and ignore the argument; the last builds a console command
 * parameter completion.
 */
package com.selvotec.plugin.extension.customConfig.models.completion

import com.selvotec.plugin.common.lookups.StringLiteralLookupElementFactory
import com.selvotec.plugin.common.psi.method.completions.StringCompletion
import com.selvotec.plugin.common.psi.method.completions.StringReferences
import com.selvotec.plugin.misc.console.ConsoleCommandParameterCompletion

abstract class StringCompletionFactory<out T> {
    abstract fun create(lookupElementFactory: StringLiteralLookupElementFactory): T

    /**
     * Builds a fresh StringLiteralLookupElementFactory on each call.
     */
    fun create(): T = create(StringLiteralLookupElementFactory())

    companion object {
        // Reified F lets this reach F's class and create it through its no-argument constructor. A
        // factory without one, such as the ready-instance classes, fails at run time with
        // NoSuchMethodException.
        inline fun <reified F : StringCompletionFactory<*>> make(): F = F::class.java.getDeclaredConstructor().newInstance()
    }
}

/** Always hands out the given completion. */
class ReadyInstanceStringCompletionFactory(private val instance: StringCompletion) : StringCompletionFactory<StringCompletion>() {
    override fun create(lookupElementFactory: StringLiteralLookupElementFactory) = instance
}

/** Always hands out the given references. */
class ReadyInstanceStringReferencesFactory(private val instance: StringReferences) : StringCompletionFactory<StringReferences>() {
    override fun create(lookupElementFactory: StringLiteralLookupElementFactory) = instance
}

class ArtisanCommandParameterCompletionFactory : StringCompletionFactory<ConsoleCommandParameterCompletion>() {
    /**
     * Returns a new completion on every call.
     */
    override fun create(lookupElementFactory: StringLiteralLookupElementFactory) = ConsoleCommandParameterCompletion(lookupElementFactory)
}
