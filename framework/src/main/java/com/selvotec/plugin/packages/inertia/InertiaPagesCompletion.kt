package com.selvotec.plugin.packages.inertia

import com.selvotec.plugin.common.psi.method.completions.StringCompletion

/** Offers Inertia page names. */
class InertiaPagesCompletion : StringCompletion
