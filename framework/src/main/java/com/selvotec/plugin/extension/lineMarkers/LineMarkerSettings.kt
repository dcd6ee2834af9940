/*
 * Holds three mutable line-marker flags, each enabled by default.
 */
package com.selvotec.plugin.extension.lineMarkers

import com.selvotec.plugin.extension.FixedClass

@FixedClass
class LineMarkerSettings {
    var event = true
    var eloquent = true
    var views = true
}
