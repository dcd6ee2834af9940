package com.selvotec.plugin.common;

/**
 * Joins constant sources into one chain; holds no values of its own.
 */
public class ConstantTable {
    private static boolean ready;

    static void setReady(boolean value) {
        ready = value;
    }

    // Appends the second source to the first one's chain and hands the first back.
    static ConstantSource join(ConstantSource first, ConstantSource second) {
        first.append(second);
        return first;
    }

    void initialize() {
    }

    void release() {
    }
}
