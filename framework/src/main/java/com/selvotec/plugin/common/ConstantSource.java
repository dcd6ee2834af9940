/*
 * A contract for sources that map longs and join into chains.
 */
package com.selvotec.plugin.common;

public interface ConstantSource {
    long mix(long value);

    void setMask(long mask);

    void append(ConstantSource source);

    boolean precedes(ConstantSource other);

    int[] getShifts();
}
