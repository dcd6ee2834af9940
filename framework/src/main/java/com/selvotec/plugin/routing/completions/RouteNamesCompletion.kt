/*
 * A string completion for route names, shared through one companion INSTANCE.
 */
package com.selvotec.plugin.routing.completions

import com.selvotec.plugin.common.psi.method.completions.StringCompletion

/** Offers route names. */
class RouteNamesCompletion : StringCompletion {
    companion object {
        val INSTANCE = RouteNamesCompletion()
    }
}
