/*
 * Holds one shared primary and one shared secondary source, exposed statically to Java.
 */
package com.selvotec.plugin.common.helpers.stringValues

object StringValueHolder {
    @JvmStatic
    val firstInstance = PrimaryStringValueSource()

    @JvmStatic
    val secondInstance = SecondaryStringValueSource()
}
