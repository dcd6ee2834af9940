/*
 * A single string constant, reachable as Fqn.empty without any instance.
 */
package com.selvotec.plugin.common.classNames

object Fqn {
    const val empty = ""
}
