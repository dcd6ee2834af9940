package com.jetbrains.php.caches

/**
 * This interface provides a clean-up cost aware sampling mechanism to a [MutableMap].
 *
 * In general, implementations must also implement the [MutableMap] interface!
 */
interface CostSamplingMap<K, V> : MutableMap<K, V> {
  /**
   * Selects a randomly chosen sample with a cost below [cost].
   *
   * @param cost Upper threshold of cost
   * @param samples Probe this many entries until the first candidate appears
   * @return Randomly chosen key [K] or null if no candidate with less than [cost] could be found.
   */
  fun randomKeyBelowCost(cost: Byte, samples: Int = ENTRY_SAMPLES): K?

  companion object {
    // Probes hitting empty slots count too, so a sparse table can return null even when candidates
    // exist.
    private const val ENTRY_SAMPLES = 15
  }
}
