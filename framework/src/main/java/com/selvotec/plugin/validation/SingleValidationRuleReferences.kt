package com.selvotec.plugin.validation

import com.selvotec.plugin.common.psi.method.completions.StringReferences

/** Refers from one validation rule to its definition. */
class SingleValidationRuleReferences : StringReferences
