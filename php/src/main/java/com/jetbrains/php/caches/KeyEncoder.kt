/*
 * Builds keys whose first byte holds a cost and whose remaining bytes are a string's UTF-8 bytes,
 * and serves as the fastutil hash strategy for them. Hashing and equality skip the cost byte, so a
 * key encoded with cost 0 finds an entry stored under any cost.
 */
package com.jetbrains.php.caches

import it.unimi.dsi.fastutil.Hash
import java.nio.ByteBuffer

/** Encodes a cost value as the first element of a [ByteArray] key and puts the actual key payload after this */
class KeyEncoder : Hash.Strategy<ByteArray?> {
  companion object {
    val INSTANCE = KeyEncoder()
    private const val COST_PREFIX_LENGTH = 1
  }

  fun encode(s: String, cost: Byte) =
    s.toByteArray().let { stringBytes ->
      ByteBuffer.allocate(COST_PREFIX_LENGTH + stringBytes.size)
        .put(cost)
        .put(stringBytes)
        .array()
    }

  @Suppress("unused")
  fun decodeKey(encoded: ByteArray) = if (encoded.size < COST_PREFIX_LENGTH + 1) null else encoded.decodeToString(COST_PREFIX_LENGTH)
  fun decodeCost(encoded: ByteArray): Byte = if (encoded.isEmpty()) 0 else encoded[0]

  override fun hashCode(encoded: ByteArray?): Int {
    // Folds only the payload bytes from seed 1, so "a" hashes to 31 + 97 = 128 whatever its cost.
    return encoded?.run { indices.drop(COST_PREFIX_LENGTH).fold(1) { acc, idx -> 31 * acc + encoded[idx] } } ?: 0
  }

  override fun equals(left: ByteArray?, right: ByteArray?): Boolean = when {
    left === right -> true
    left == null || right == null -> false
    left.size != right.size -> false
    else -> (COST_PREFIX_LENGTH until left.size).all { left[it] == right[it] }
  }
}
