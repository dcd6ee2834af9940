/*
 * Wraps the group's minor field as a one-receiver property reference, read through get.
 */
package com.jetbrains.php.eval

import kotlin.jvm.internal.PropertyReference1Impl

internal object MinorVersionProperty : PropertyReference1Impl(
  Php3v4lInterpretersService.Php3v4lInterpretersGroup::class.java, "minor", "getMinor\$intellij_php_eval()I", 0) {

  /**
   * The cast throws ClassCastException for any receiver of another type.
   */
  override fun get(receiver: Any?): Any? {
    return (receiver as Php3v4lInterpretersService.Php3v4lInterpretersGroup).minor
  }

}
