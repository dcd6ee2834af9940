/*
 * Exercises small helpers: the empty route target and a filled one, the route map singleton shared
 * across calls, combining bit key nodes, nullize on null, empty and blank strings, and the blank
 * label factory.
 */
package com.selvotec.plugin

import com.lorlalin.plugin_pack.nullize
import com.selvotec.plugin.common.BitKeyNode
import com.selvotec.plugin.common.classNames.Fqn
import com.selvotec.plugin.extension.ui.BlankLabelFactory
import com.selvotec.plugin.routing.helpers.RouteMap
import com.selvotec.plugin.routing.helpers.RouteTarget
import com.selvotec.plugin.routing.models.RouteModel
import org.junit.jupiter.api.Assertions.*
import org.junit.jupiter.api.Test
import javax.swing.SwingConstants

class HelpersTest {
    @Test
    fun `route targets and the shared route map`() {
        val empty = RouteTarget.EMPTY
        assertNull(empty.path)
        assertEquals("", empty.controllerName)
        assertEquals(Fqn.empty, empty.fqn)
        assertFalse(empty.hasRoute)
        val target = RouteTarget(RouteModel("users/{id}", "UserController", "\\App\\Http\\UserController"), true)
        assertEquals("users/{id}", target.path)
        assertEquals("UserController", target.controllerName)
        assertEquals("\\App\\Http\\UserController", target.fqn)
        assertTrue(target.hasRoute)
        // Stores the route in the shared map so that the lookup below can check it comes back as
        // the very same object.
        RouteMap.getInstance()["users.show"] = target.route!!
        assertSame(RouteMap.getInstance(), RouteMap.getInstance())
        assertSame(target.route, RouteMap.getInstance()["users.show"])
    }

    @Test
    fun `bit key nodes build their table and join`() {
        val joined = BitKeyNode.combine(1L, 2L, null)
        assertEquals(64, joined.shifts.size)
    }

    @Test
    fun `nullize and blank labels`() {
        assertNull(null.nullize())
        assertNull("".nullize())
        // A single space is kept; only null and the empty string turn into null.
        assertEquals(" ", " ".nullize())
        val label = BlankLabelFactory.instance()
        assertEquals("", label.text)
        assertEquals(SwingConstants.LEFT, label.horizontalAlignment)
        // Each call creates a new label instead of handing out a shared one.
        assertNotSame(label, BlankLabelFactory.instance())
    }
}
