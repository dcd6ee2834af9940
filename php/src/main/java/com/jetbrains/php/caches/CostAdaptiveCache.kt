package com.jetbrains.php.caches

import java.util.concurrent.locks.ReentrantReadWriteLock
import kotlin.concurrent.read
import kotlin.concurrent.write
import kotlin.math.max
import kotlin.random.Random

/**
 * Thread safe cache which uses the computation time of the generator as the cost of an entry.
 *
 * Once the cache is full, a randomly sampled entry with a lower cost than the new one is evicted. With probability
 * 1/[RANDOM_DROP] the threshold is raised to 64, so that entries of any cost may be evicted.
 */
class CostAdaptiveCache<T> @JvmOverloads constructor(private var maxCapacity: Int, private val softReferences: Boolean = false) {
  private var map: CostSamplingMap<ByteArray, T> = createMap()
  private val lock = ReentrantReadWriteLock()

  /**
   * The lookup key carries cost 0 because KeyEncoder's hash and equality ignore the cost byte. A
   * cached null counts as a miss, and the generator runs outside the lock, so concurrent misses
   * may each compute and store the value.
   */
  fun getOrCompute(key: String, generator: (String) -> T): T = lock.read { map[KeyEncoder.INSTANCE.encode(key, 0)] }
                                                               ?: run {
                                                                 val start = System.nanoTime()
                                                                 val value = generator(key)
                                                                 // Cost is the log2 bucket of elapsed nanoseconds,
                                                                 // for example 1_000_000 ns (1 ms) gives 19.
                                                                 val cost = (log2(System.nanoTime() - start))
                                                                 update(key, value, cost)
                                                                 value
                                                               }

  private fun update(key: String, value: T, cost: Byte) {
    return lock.write {
      // Eviction happens before the put. If no candidate is found, nothing is removed and the map
      // may grow beyond maxCapacity.
      selectRemovalCandidate(cost)?.let { map.remove(it) }
      map[KeyEncoder.INSTANCE.encode(key, cost)] = value
    }
  }

  private fun selectRemovalCandidate(cost: Byte): ByteArray? =
    if (map.size >= maxCapacity) {
      // Costs range from -1 to 62, so a threshold of 64 accepts every sampled entry.
      map.randomKeyBelowCost(if (Random.nextInt(RANDOM_DROP) == 0) 64 else cost)
    }
    else {
      null
    }

  /**
   * The soft map holds values of any type, so this cast relies on erasure.
   */
  @Suppress("UNCHECKED_CAST")
  private fun createMap(): CostSamplingMap<ByteArray, T> =
    if (softReferences) SoftValuesMap<Any>(CostEncodingMap<SoftReferencedEntry<ByteArray, Any>>()) as CostSamplingMap<ByteArray, T> else CostEncodingMap<T>()

  operator fun get(key: String): T? = lock.read { map[KeyEncoder.INSTANCE.encode(key, 0)] }

  /**
   * The duration is bucketed with the same log2 as measured computations.
   */
  fun insert(key: String, value: T, duration: Long) {
    update(key, value, log2(duration))
  }

  /**
   * The map is replaced rather than cleared. Shrinking happens only when it held entries, for
   * example 1000 becomes 975, and a capacity below 512 is raised to 512.
   */
  fun clear(doShrink: Boolean) = lock.write {
    if (map.isNotEmpty()) {
      map = createMap()
      if (doShrink) {
        maxCapacity = max(MIN_CAPACITY, (SHRINK_FACTOR * maxCapacity).toInt())
      }
    }
  }

  /**
   * This is the index of the highest set bit, so 0 gives -1.
   */
  private fun log2(x: Long) = (63 - x.countLeadingZeroBits()).toByte()
}

/** Shrink the [maxCapacity] by this factor */
private const val SHRINK_FACTOR = 0.975

/** Minimum capacity below which [maxCapacity] will not shrink */
private const val MIN_CAPACITY = 512

/** Probability of dropping a cost 64 item is 1/RANDOM_DROP */
private const val RANDOM_DROP = 200
