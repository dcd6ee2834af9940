package com.selvotec.plugin.views

import com.selvotec.plugin.common.psi.method.completions.StringReferences

/** Refers from a view name to its file. */
class ViewsFileNameReferences : StringReferences
