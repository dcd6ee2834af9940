package com.selvotec.plugin.extension

/**
 * Marks a settings class whose name stays fixed, since saved settings refer to it.
 */
@Target(AnnotationTarget.CLASS)
annotation class FixedClass
