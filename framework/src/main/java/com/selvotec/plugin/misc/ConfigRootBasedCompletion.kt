package com.selvotec.plugin.misc

import com.selvotec.plugin.common.lookups.StringLiteralLookupElementFactory
import com.selvotec.plugin.common.psi.method.completions.StringCompletion

/** Offers the config keys under a root key. */
abstract class ConfigRootBasedCompletion(val prefix: String, val lookupElementFactory: StringLiteralLookupElementFactory) : StringCompletion
