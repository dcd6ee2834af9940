/*
 * A string completion with no members of its own; the private constructor leaves the companion's
 * INSTANCE as its sole instance.
 */
package com.selvotec.plugin.views

import com.selvotec.plugin.common.psi.method.completions.StringCompletion

/** Offers view names. */
class ViewsFileNameCompletion private constructor() : StringCompletion {
    companion object {
        val INSTANCE = ViewsFileNameCompletion()
    }
}
