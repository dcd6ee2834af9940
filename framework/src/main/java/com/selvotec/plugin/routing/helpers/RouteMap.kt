package com.selvotec.plugin.routing.helpers

import com.selvotec.plugin.routing.models.RouteModel

/**
 * [RouteMap] is a [HashMap] from route names (keys) to their corresponding [RouteModel] objects.
 *
 * It also provides a static, shared default instance of [RouteMap].
 */
class RouteMap : HashMap<String, RouteModel>() {

  /**
   * All callers share one map; putting an existing name replaces that route.
   */
  companion object {
    //the shared default instance of RouteMap
    private val defaultInstance = RouteMap()

    /**
     * Lets Java call RouteMap.getInstance() directly, without the Companion qualifier.
     */
    @JvmStatic
    fun getInstance(): RouteMap = defaultInstance
  }

}
