package com.selvotec.plugin.routing.helpers

import com.selvotec.plugin.common.classNames.Fqn
import com.selvotec.plugin.routing.models.RouteModel

class RouteTarget(val route: RouteModel?, val inferred: Boolean) {
    /**
     * Route path (null when route unknown)
     */
    val path: String?
        get() {
            return route?.path
        }

    /**
     * Controller name from route
     */
    val controllerName: String
        get() {
            // Unlike path, a missing route gives an empty string here, not null.
            return route?.controllerName ?: ""
        }

    /**
     * Controller FQN from route
     */
    val fqn: String
        get() {
            // With no route this returns Fqn.empty rather than null, so callers never need a null
            // check.
            return route?.fqn ?: Fqn.empty
        }

    /**
     * Whether a route was configured
     */
    val hasRoute: Boolean
        get() {
            return route != null
        }

    companion object {
        /**
         * Create empty route target (no information)
         */
        val EMPTY: RouteTarget = RouteTarget(null, false)
    }
}
