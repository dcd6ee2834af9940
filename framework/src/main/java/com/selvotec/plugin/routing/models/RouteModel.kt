package com.selvotec.plugin.routing.models

/**
 * A route: its path and the controller action it calls.
 */
class RouteModel(val path: String, val controllerName: String, val fqn: String)
