package com.selvotec.plugin.misc.console

import com.selvotec.plugin.common.lookups.StringLiteralLookupElementFactory
import com.selvotec.plugin.common.psi.method.completions.StringCompletion

/** Offers the parameters of a console command. */
class ConsoleCommandParameterCompletion(val lookupElementFactory: StringLiteralLookupElementFactory) : StringCompletion
