package com.selvotec.plugin.common;

public class BitKeyNode implements ConstantSource {

    // Throws any Throwable unchecked by casting it to the erased type parameter.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // Never returns normally, so callers can write throw rethrow$(x) to end control flow.
        throw (T) thrown;
    }
}
