package com.jetbrains.php.eval

/** The PHP versions of the online evaluator, grouped by major.minor version. */
class Php3v4lInterpretersService {
  class Php3v4lInterpretersGroup(internal val major: Int, internal val minor: Int)
}
