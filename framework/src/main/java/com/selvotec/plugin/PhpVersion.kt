package com.selvotec.plugin

/**
 * A PHP language level as major * 100 + minor, e.g. 504 for 5.4 and 801 for 8.1.
 */
class PhpVersion(private val version: Int) {
    fun returnTypesAllowed() = version >= 700
    fun primitiveParameterTypesAllowed() = version >= 700
    fun classPropertyTypesAllowed() = version >= 704
    fun constructorPropertyPromotion() = version >= 800
    fun unionTypes() = version >= 800
    fun readOnlyProperties() = version >= 801
}
