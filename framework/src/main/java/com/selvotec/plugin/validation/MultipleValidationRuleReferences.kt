package com.selvotec.plugin.validation

import com.selvotec.plugin.common.psi.method.completions.StringReferences

/** Refers from each rule of a "|"-separated rule list to its definition. */
class MultipleValidationRuleReferences : StringReferences
