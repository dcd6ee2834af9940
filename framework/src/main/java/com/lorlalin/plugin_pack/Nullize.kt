/*
 * Turns a null or empty string into null and returns any other string unchanged.
 */
package com.lorlalin.plugin_pack

fun String?.nullize() = if (isNullOrEmpty()) null else this
