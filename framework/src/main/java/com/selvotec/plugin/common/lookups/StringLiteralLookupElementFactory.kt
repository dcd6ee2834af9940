package com.selvotec.plugin.common.lookups

/**
 * Builds the completion items offered inside string literals.
 */
open class StringLiteralLookupElementFactory
