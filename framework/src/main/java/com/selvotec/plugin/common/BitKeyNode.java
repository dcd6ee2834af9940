/*
 * Wraps a 64-bit key whose bits are moved through a shared shift table, then reads bit ranges of
 * the result for hashing, equality, ordering and mixing. A static registry of nodes is filled when
 * the class loads and sorted with a depth-limited merge sort. intern either returns an existing
 * node by an index taken from the top bits of an encoding, or builds and registers a new one.
 * Nodes link into chains through append, and mix passes its value down the whole chain. intern and
 * the constructor read shifts2, so it must be assigned before either is used.
 */
package com.selvotec.plugin.common;

import java.util.ArrayList;
import java.util.Vector;

public class BitKeyNode implements ConstantSource {
    private long key;

    private long mask;

    private ConstantSource next;
    private int shifts[];
    private long[] bitMasks;

    /**
     * powers[i] holds 2 to the power i, the single-bit mask for bit i.
     */
    private static long powers[] = new long[64];
    /**
     * Each node keeps the array it saw at construction, so a later clone or reassignment does not
     * change existing nodes.
     */
    static int []shifts2;

    /**
     * intern returns a registry entry for any index below this count; finishBuild refreshes it.
     */
    private static int count;
    static ArrayList entries;
    /**
     * Holds the owners passed to combine so that they stay referenced.
     */
    private static Vector retained;

    private static int cloneInterval = 128;
    private static Object lock;

    /**
     * intern takes its index from bits 50 through 63, a 14-bit value from 0 to 16383.
     */
    private static int offset = 50;
    private static int maxDepth = 17;

    static {
        long power = 1L;
        for (int i = 0; i < 64; i++) {
            powers[i] = power;
            power <<= 1;
        }
        lock = new Object();
        retained = new Vector<>();
        entries = new ArrayList<>();
        BitKeyNodeEntries.fillEntries();
        BitKeyNodeSeeds.initSeeds();
        count = entries.size();
        sortInstances();
    }

    public static Object getLock() {
        return lock;
    }

    public static ConstantSource combine(long firstConstant, long secondConstant, Object owner) {
        // The flag is set only for a positive first constant; zero or a negative value clears it.
        ConstantTable.setReady (firstConstant > 0);
        ConstantSource joined = ConstantTable.join(createNode(firstConstant), createNode(secondConstant));
        if (owner != null) {
            retained.add(owner);
        }
        return joined;
    }

    /**
     * Returns the already built node at the encoding's hash index, or creates and registers a new one.
     */
    static ConstantSource intern(long enc) {

        int hashIndex = (int) extractBits(enc, offset, 63, shifts2, powers);
        if (hashIndex < count) {
            return (ConstantSource) entries.get(hashIndex);
        } else {
            // The copy is made before the node is built, so registry sizes 0, 128, 256 and so on
            // start a group of nodes that share a new array.
            if (entries.size() % cloneInterval == 0) {
               shifts2 = shifts2.clone();
            }
            BitKeyNode node = new BitKeyNode(enc);
            entries.add(node);

            return node;
        }
    }

    private static ConstantSource createNode (long enc) {
        // Unlike intern, this node is not added to the registry.
        return new BitKeyNode(enc);
    }

    static void finishBuild(ConstantTable constants) {
        // count is updated before sorting, so indices that intern resolves refer to the sorted
        // order.
        count = entries.size();
        sortInstances();
        constants.release();
    }

    static void fillShiftTable(ConstantTable constants) {
        // Sorting runs while nodes still hold the earlier table, because precedes reads each
        // node's own shifts.
        sortInstances();

    // A positive entry moves that bit right, a negative one moves it left, and zero leaves it in
    // place.
    shifts2 = new int[64];
    shifts2[0] = -27;
shifts2[1] = -32;
shifts2[2] = -45;
shifts2[3] = -58;
shifts2[4] = -47;
shifts2[5] = -51;
shifts2[6] = -8;
shifts2[7] = -55;
shifts2[8] = -20;
shifts2[9] = -54;
shifts2[10] = -20;
shifts2[11] = -20;
shifts2[12] = -38;
shifts2[13] = -35;
shifts2[14] = 8;
shifts2[15] = -14;
shifts2[16] = -36;
shifts2[17] = -24;
shifts2[18] = -6;
shifts2[19] = -30;
shifts2[20] = -22;
shifts2[21] = -17;
shifts2[22] = -32;
shifts2[23] = -3;
shifts2[24] = 6;
shifts2[25] = -12;
shifts2[26] = 3;
shifts2[27] = 27;
shifts2[28] = 20;
shifts2[29] = 14;
shifts2[30] = 20;
shifts2[31] = 20;
shifts2[32] = -7;
shifts2[33] = 32;
shifts2[34] = -24;
shifts2[35] = -18;
shifts2[36] = -10;
shifts2[37] = 12;
shifts2[38] = 17;
shifts2[39] = 7;
shifts2[40] = -5;
shifts2[41] = 24;
shifts2[42] = 22;
shifts2[43] = -17;
shifts2[44] = -13;
shifts2[45] = 5;
shifts2[46] = 10;
shifts2[47] = 45;
shifts2[48] = 35;
shifts2[49] = 30;
shifts2[50] = 38;
shifts2[51] = 47;
shifts2[52] = 36;
shifts2[53] = 18;
shifts2[54] = 32;
shifts2[55] = -4;
shifts2[56] = 51;
shifts2[57] = 13;
shifts2[58] = 24;
shifts2[59] = 4;
shifts2[60] = 17;
shifts2[61] = 58;
shifts2[62] = 55;
shifts2[63] = 54;
        constants.initialize();
    }

    BitKeyNode(long constant) {
        key = constant;
        shifts = shifts2;
        bitMasks = powers;
    }

    @Override
    public long mix(long mixValue) {
        // hashBits is read before the key changes, so the return value reflects the key as it was
        // on entry.
        long hashBits = bits (8, 55);
        key = (key ^ mixValue) ^ mask;
        if (next != null) {
            // Every later node in the chain is mixed with the same mixValue.
            next.mix(mixValue);
        }
        return hashBits;
    }

    @Override
    public void setMask(long mask) {
        this.mask = mask;
    }

    // Appends to the end of this node's chain
    @Override
    public void append(ConstantSource add) {
        if (this == add) {
            return; // appending itself would recurse forever
        }
        if (next == null) {
            next = add;
        }
        else {
            next.append(add);
        }
    }

    @Override
    public int hashCode() {
        // Uses bits 0 to 7, giving 0 to 255. equals compares bits 0 to 55, so nodes that are equal
        // also have equal hash codes.
        return (int) bitsBelow(8);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj instanceof BitKeyNode) {
            return (this.bitsBelow(56) == ((BitKeyNode) obj).bitsBelow(56));
        }
        return false;
    }

    /**
     * Ordering used when sorting the entries.
     *
     * @return true if this orders before or equal to that
     */
    @Override
    public boolean precedes(ConstantSource that) {
        if (this == that) return true;
        if (that instanceof BitKeyNode) {
            // Both values are 0 to 255, so the subtraction cannot overflow. A tie counts as
            // preceding, which keeps merges stable.
            return (this.bits(56, 63) - ((BitKeyNode)that).bits(56, 63)) <= 0;
        } else {
            return true;
        }
    }

    @Override
    public int[] getShifts() {
        return shifts;
    }

    private long bitsBelow (int i) {
        return bits(0, i - 1);
    }

    private long bits(int start, int end) {
        return extractBits(key, start, end, shifts, bitMasks);
    }

    // Moves each set bit by its table shift (positive: right, negative: left), then keeps bits start..end
    private static long extractBits(long instance, int start, int end, int[] shifts, long[] bitMasks) {
        long bits = 0L;
        int i = 0;
        long compressed = 0L;
        for (int arrayLen = shifts.length; i < arrayLen; i++) {
            compressed = instance & powers[i];
            if (compressed != 0) {
                if (shifts[i] > 0) {
                    compressed >>>= shifts[i];
                } else if (shifts[i] < 0) {
                    // ~s + 1 equals -s, so a negative entry shifts left by its magnitude.
                    compressed <<= ~shifts[i] + 1;
                }
                bits |= compressed;
            }
        }

        // Example with start 8 and end 55: shifting left by 8 drops bits above 55, then shifting
        // right by 16 leaves the 48 bits from 8 to 55 starting at bit 0.
        if (64 - 1 - end > 0) {
            bits = bits << 64 - 1 - end;
        }
        if (start + 64 - 1 - end > 0) {
            bits = bits >>> start + 64 - 1 - end;
        }
        return bits;
    }

    private static void sortInstances() {
        // The buffer is a same-size copy, so set works for every index; an empty list gives hi of
        // -1 and nothing is sorted.
        mergeSort(0, entries.size() - 1, entries, new ArrayList(entries), 0);
    }

    private static void mergeSort (int lo, int hi, ArrayList primary, ArrayList buffer,  int depth) {
        if (lo < hi) {

            // Find the middle point
            int mid = lo + (hi - lo) / 2;

            // Sort first and second halves
            ++depth;
            // Ranges at depth 17 or more are merged without their halves being sorted first.
            if (depth < maxDepth) {
                mergeSort(lo, mid, primary, buffer, depth);
                mergeSort(mid + 1, hi, primary, buffer, depth);
            }
            merge (lo, mid, hi, primary, buffer);
        }
    }
    
    private static void merge(int lo, int m, int hi, ArrayList primary, ArrayList buffer) {
    
      int i = lo, j = m + 1, k = lo;

        // merge reads from buffer and writes into primary, so the range is copied first.
        for (int n = lo; n <= hi; n++) {
            buffer.set(n, primary.get(n));
        }

        while (i <= m && j <= hi) {
            if  (((ConstantSource) buffer.get(i)).precedes((ConstantSource) buffer.get(j))) {
                primary.set(k, buffer.get(i));
                i++;
            } else {
                primary.set(k, buffer.get(j));
                j++;
            }
            k++;
        }

        // Leftover right-half elements are already in their final slots, so only left-half
        // leftovers are copied.
        while (i <= m) {
            primary.set(k, buffer.get(i));
            k++;
            i++;
        }
    }

    // Throws any Throwable unchecked by casting it to the erased type parameter.
    @SuppressWarnings("unchecked")
    static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Never returns normally, so callers can write throw rethrow(x) to end control flow.
        throw (T) thrown;
    }
}
