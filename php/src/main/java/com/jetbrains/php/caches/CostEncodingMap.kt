package com.jetbrains.php.caches

import it.unimi.dsi.fastutil.objects.Object2ObjectOpenCustomHashMap
import kotlin.random.Random

/**
 * Map implementation which encodes the cost of the value into the key. This implementation is not thread safe.
 *
 * See [CostAdaptiveCache] for a detailed description of the approach.
 */
class CostEncodingMap<T> : Object2ObjectOpenCustomHashMap<ByteArray, T>(KeyEncoder.INSTANCE), CostSamplingMap<ByteArray, T> {
  /**
   * This is the backing key array (an Object[] at run time, so it is read untyped), where unused slots hold null.
   */
  private val rawKey: Array<*> get() = key
  private fun getKey(idx: Int) = rawKey[idx] as ByteArray?

  // fastutil declares getOrDefault in both its map and function interfaces; one override joins them for Kotlin.
  override fun getOrDefault(key: ByteArray, defaultValue: T): T = super<Object2ObjectOpenCustomHashMap>.getOrDefault(key, defaultValue)

  // fastutil keeps the stored key array of a present key, so the old entry goes first and the new cost byte is kept.
  override fun put(key: ByteArray, value: T): T? = remove(key).also { super.put(key, value) }

  override fun randomKeyBelowCost(cost: Byte, samples: Int): ByteArray? {
    repeat(samples) {
      // An empty slot still uses up one of the samples.
      val key = getKey(Random.nextInt(n)) ?: return@repeat
      // Only costs strictly below the threshold qualify.
      if (KeyEncoder.INSTANCE.decodeCost(key) < cost) return key
    }
    return null
  }
}
