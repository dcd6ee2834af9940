package com.selvotec.plugin.authorization

import com.selvotec.plugin.common.psi.method.completions.StringCompletion

/** Offers gate and policy names. */
class GateNamesCompletion : StringCompletion
