package com.jetbrains.php.frameworks

import com.intellij.openapi.options.SearchableConfigurable

/** One framework's section of the PHP frameworks settings page. */
interface PhpFrameworkConfigurable : SearchableConfigurable {
  fun isBeingUsed(): Boolean
}
