/*
 * Adapts a CostEncodingMap of soft references into a map of plain values, so the JVM may reclaim
 * values under memory pressure. Each stored reference registers with one queue, and put and remove
 * first drain it, deleting each collected entry from the support map. get returns null for a
 * collected value, while size and keys still count entries not yet drained.
 */
package com.jetbrains.php.caches

import com.intellij.reference.SoftReference
import com.intellij.util.containers.RefValueHashMapUtil
import com.intellij.util.containers.ReferenceQueueable
import java.lang.ref.ReferenceQueue

/**
 * [CostSamplingMap] wrapping soft references to entries.
 *
 * The map will proactively delete all pairs implementing a garbage collected reference [SoftReferencedEntry] from the
 * underlying [support] map.
 *
 * See [CostAdaptiveCache] for a detailed documentation. This implementation is not thread safe.
 */
class SoftValuesMap<V : Any>(private val support: CostEncodingMap<SoftReferencedEntry<ByteArray, V>>) :
  CostSamplingMap<ByteArray, V>, ReferenceQueueable {
  override val entries: MutableSet<MutableMap.MutableEntry<ByteArray, V>>
    get() = throw UnsupportedOperationException()

  /**
   * Collected values are skipped, so this can hold fewer items than size reports.
   */
  override val values: MutableCollection<V>
    get() = support.values.mapNotNull { it.get() }.toMutableList()

  override val keys: MutableSet<ByteArray>
    get() = support.keys

  override val size: Int
    get() = support.size

  override fun containsKey(key: ByteArray): Boolean = throw RefValueHashMapUtil.pointlessContainsKey()
  override fun containsValue(value: V): Boolean = throw UnsupportedOperationException()
  override fun isEmpty(): Boolean = support.isEmpty()

  private val myQueue: ReferenceQueue<V> = ReferenceQueue<V>()

  /**
   * Removes each polled entry only if the map still holds that same reference under its key, so a
   * newer value put for that key survives; returns whether any entry was removed.
   */
  override fun processQueue(): Boolean =
    generateSequence { myQueue.poll() as? SoftReferencedEntry<ByteArray, V> }
      .fold(false) { acc, ref -> acc or support.remove(ref.key, ref) }

  override fun get(key: ByteArray): V? = SoftReference.deref(support[key])
  override fun put(key: ByteArray, value: V): V? {
    processQueue()
    return SoftReference.deref(support.put(key, SoftReferencedEntry(key, value, myQueue)))
  }

  override fun remove(key: ByteArray): V? {
    processQueue()
    return SoftReference.deref(support.remove(key))
  }

  override fun clear() = support.clear()
  override fun putAll(from: Map<out ByteArray, V>) = throw UnsupportedOperationException()

  override fun randomKeyBelowCost(cost: Byte, samples: Int): ByteArray? = support.randomKeyBelowCost(cost, samples)
}
