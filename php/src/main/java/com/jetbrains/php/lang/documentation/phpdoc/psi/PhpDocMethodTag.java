/*
 * Marker subtype of PhpDocTag that declares no members of its own.
 */
package com.jetbrains.php.lang.documentation.phpdoc.psi;

import com.jetbrains.php.lang.documentation.phpdoc.psi.tags.PhpDocTag;

public interface PhpDocMethodTag extends PhpDocTag {
}
