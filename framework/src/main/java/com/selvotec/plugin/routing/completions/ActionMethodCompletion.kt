/*
 * A string completion for controller actions, shared through the INSTANCE held in its companion.
 */
package com.selvotec.plugin.routing.completions

import com.selvotec.plugin.common.psi.method.completions.StringCompletion

/** Offers controller actions. */
class ActionMethodCompletion : StringCompletion {
    companion object {
        val INSTANCE = ActionMethodCompletion()
    }
}
