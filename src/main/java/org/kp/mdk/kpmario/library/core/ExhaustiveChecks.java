package org.kp.mdk.kpmario.library.core;

public abstract class ExhaustiveChecks {

    /**
     * Returns the given value unchanged.
     */
    public static final <T> T getExhaustive(T value) {
        // No copy or check is made, so a null argument comes back as null.
        return value;
    }
}
