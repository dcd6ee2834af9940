/*
 * Wraps the group's major field as a one-receiver property reference, so code expecting a property
 * object can read it through get.
 */
package com.jetbrains.php.eval

import kotlin.jvm.internal.PropertyReference1Impl

/** Property reference to [Php3v4lInterpretersService.Php3v4lInterpretersGroup.major]. */
internal object MajorVersionProperty : PropertyReference1Impl(
  Php3v4lInterpretersService.Php3v4lInterpretersGroup::class.java, "major", "getMajor\$intellij_php_eval()I", 0) {
  /**
   * The cast throws ClassCastException for any receiver that is not a group; the Int comes back
   * boxed.
   */
  override fun get(receiver: Any?): Any? {
    return (receiver as Php3v4lInterpretersService.Php3v4lInterpretersGroup).major
  }

}
