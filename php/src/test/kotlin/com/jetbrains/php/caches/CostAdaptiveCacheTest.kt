/*
 * Tests a cache whose byte-array keys carry a cost and which, once full, gives up a cheaper entry
 * to make room for a costlier one. The cache tests drive `CostAdaptiveCache` through
 * `getOrCompute`, `insert`, `get` and `clear`. The lower-level tests check the parts it is built
 * on: the soft-valued map and its reference queue, the `KeyEncoder` byte layout, and cost-bounded
 * random sampling in `CostEncodingMap`.
 */
package com.jetbrains.php.caches

import org.junit.jupiter.api.Assertions.*
import org.junit.jupiter.api.Test

class CostAdaptiveCacheTest {
  /**
   * The two costs are far apart, 1 against 2^40 (1099511627776), so every cheap entry ranks below
   * the costly one.
   */
  private val cheap = 1L
  private val expensive = 1L shl 40

  @Test
  fun `second getOrCompute of a key is a hit`() {
    val cache = CostAdaptiveCache<String>(10)
    var calls = 0
    // The compute lambda gets the key, so "a" becomes "A", and it counts its own calls.
    assertEquals("A", cache.getOrCompute("a") { calls++; it.uppercase() })
    // This lambda would return "other". Getting "A" back with `calls` still at 1 shows the stored
    // value was used and the lambda never ran.
    assertEquals("A", cache.getOrCompute("a") { calls++; "other" })
    assertEquals(1, calls)
  }

  @Test
  fun `get reads what insert put and null for a missing key`() {
    val cache = CostAdaptiveCache<Int>(10)
    // The third argument is the entry's cost.
    cache.insert("k", 42, 1000)
    assertEquals(42, cache["k"])
    assertNull(cache["missing"])
  }

  @Test
  fun `a full cache evicts a cheaper entry for a more expensive one`() {
    // 12 entries fill 3/4 of fastutil's 16-slot table, so 15 samples all miss only with chance 4^-15.
    val cache = CostAdaptiveCache<Int>(12)
    repeat(12) { cache.insert("cheap$it", it, cheap) }
    // The cache is at its capacity of 12, so this costlier insert has to displace one of the cheap
    // entries.
    cache.insert("costly", -1, expensive)
    assertEquals(-1, cache["costly"])
    // Exactly 11 of the 12 cheap keys survive, so one entry, and only one, was evicted.
    assertEquals(11, (0 until 12).count { cache["cheap$it"] != null })
  }

  @Test
  fun `clear empties the cache and shrinks the capacity down to 512 only when it held entries`() {
    // Asserted thresholds: at capacity 1000 the first evicting size after the clear is 975. At 520
    // it is 512. With nothing stored before the clear, a 520-cache still takes 519 entries without
    // evicting.
    assertTrue(evictsAtSize(1000, 975, entriesBeforeClear = 1))
    assertFalse(evictsAtSize(1000, 974, entriesBeforeClear = 1))
    assertTrue(evictsAtSize(520, 512, entriesBeforeClear = 1))
    assertFalse(evictsAtSize(520, 511, entriesBeforeClear = 1))
    assertFalse(evictsAtSize(520, 519, entriesBeforeClear = 0))
  }

  /** Whether, after a shrinking clear, an expensive insert into [size] cheap entries evicts one (it does from the capacity on). */
  private fun evictsAtSize(capacity: Int, size: Int, entriesBeforeClear: Int): Boolean {
    val cache = CostAdaptiveCache<Int>(capacity)
    // This fills the cache before `clear`, so the clear sees a non-empty cache when
    // `entriesBeforeClear` is above zero.
    repeat(entriesBeforeClear) { cache.insert("old$it", it, cheap) }
    // The `true` argument selects the clearing mode the test name ties to the capacity change. The
    // next line checks that the old entry is gone.
    cache.clear(true)
    assertNull(cache["old0"])
    repeat(size) { cache.insert("cheap$it", it, cheap) }
    cache.insert("costly", -1, expensive)
    // Fewer than `size` cheap keys left means the costly insert evicted at least one.
    return (0 until size).count { cache["cheap$it"] != null } < size
  }

  @Test
  fun `soft values read as absent once collected and are purged from the queue`() {
    // Holding the backing `CostEncodingMap` separately lets the test reach the soft entries
    // directly and check that they were removed.
    val support = CostEncodingMap<SoftReferencedEntry<ByteArray, String>>()
    val map = SoftValuesMap(support)
    // Per the encoder test below, this key is the cost byte 3 followed by the bytes of "k".
    val key = KeyEncoder.INSTANCE.encode("k", 3)
    map[key] = "value"
    assertEquals("value", map[key])
    // With nothing enqueued, `processQueue` reports that it removed nothing.
    assertFalse(map.processQueue())
    support[key]!!.enqueue() // what the collector does to a softly held value
    // An enqueued entry already reads as absent before the queue is processed.
    assertNull(map[key])
    // Processing now returns true and removes the entry from the backing map.
    assertTrue(map.processQueue())
    assertTrue(support.isEmpty())
    // This map is asserted to throw on `containsKey`.
    assertThrows(RuntimeException::class.java) { map.containsKey(key) }
    // With `softReferences` set, the cache still returns computed values on later reads.
    val cache = CostAdaptiveCache<String>(10, softReferences = true)
    assertEquals("v", cache.getOrCompute("k") { "v" })
    assertEquals("v", cache["k"])
  }

  @Test
  fun `key encoder puts the cost first and ignores it in hash and equality`() {
    val encoder = KeyEncoder.INSTANCE
    val key = encoder.encode("ab", 5)
    // Layout for "ab" with cost 5: the cost byte comes first, then the ASCII bytes 97 and 98.
    assertArrayEquals(byteArrayOf(5, 97, 98), key)
    assertEquals("ab", encoder.decodeKey(key))
    // A key holding only the cost byte has no text and decodes to null. An empty array decodes to
    // cost 0.
    assertNull(encoder.decodeKey(byteArrayOf(5)))
    assertEquals(0, encoder.decodeCost(byteArrayOf()).toInt())
    // Equality and hashing skip the cost byte. "ab" with cost 5 matches "ab" with cost 9, but "ac"
    // does not match.
    assertTrue(encoder.equals(key, encoder.encode("ab", 9)))
    assertFalse(encoder.equals(key, encoder.encode("ac", 5)))
    assertEquals(encoder.hashCode(key), encoder.hashCode(encoder.encode("ab", 9)))
  }

  @Test
  fun `random sampling finds only keys cheaper than the threshold`() {
    val map = CostEncodingMap<Int>()
    // An empty map has nothing to sample and returns null.
    assertNull(map.randomKeyBelowCost(64, 1000))
    map[KeyEncoder.INSTANCE.encode("k", 3)] = 1
    // Cost 3 is below 4, so the only key is found. Against threshold 3 it is not, so the
    // comparison is strict.
    assertEquals("k", KeyEncoder.INSTANCE.decodeKey(map.randomKeyBelowCost(4, 1000)!!))
    assertNull(map.randomKeyBelowCost(3, 1000))
    map[KeyEncoder.INSTANCE.encode("k", 9)] = 2 // a new put of a key carries its new cost
    // After the re-put with cost 9, the key is no longer below 4.
    assertNull(map.randomKeyBelowCost(4, 1000))
    // Lookup ignores the cost byte, so a probe with cost 0 finds the stored value 2.
    assertEquals(2, map[KeyEncoder.INSTANCE.encode("k", 0)])
  }
}
