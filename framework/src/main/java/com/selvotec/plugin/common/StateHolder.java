/*
 * Interface whose implementors copy state from one another, return an int array, map a long to a
 * long, take a timestamp and test compatibility with another holder.
 */
package com.selvotec.plugin.common;

public interface StateHolder {

    void copyFrom(StateHolder other);

    int[] getIndices();

    long scaleValue(long value);

    void setTimestamp(long timestamp);

    boolean isCompatibleWith(StateHolder other);
}
