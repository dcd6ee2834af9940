package com.selvotec.plugin.misc.console

import com.selvotec.plugin.common.psi.method.completions.StringCompletion

/** Offers console command names. */
class ConsoleCommandSignatureCompletion : StringCompletion
