/*
 * Soft reference to a value that keeps its map key for removal after collection.
 */
package com.jetbrains.php.caches

import java.lang.ref.ReferenceQueue
import java.lang.ref.SoftReference
import java.util.function.Supplier

class SoftReferencedEntry<K, T>(val key: K, referent: T, q: ReferenceQueue<T>) : SoftReference<T>(referent, q), Supplier<T?>
