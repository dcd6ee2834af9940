package com.selvotec.plugin.config

import com.selvotec.plugin.common.lookups.StringLiteralLookupElementFactory
import com.selvotec.plugin.common.psi.method.completions.StringCompletion

/** Offers config keys. */
class ConfigCompletion(val lookupElementFactory: StringLiteralLookupElementFactory) : StringCompletion
