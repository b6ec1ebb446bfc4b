package com.selvivo.util.contract;

/**
 * Design by contract checks.
 * <P>
 * A broken precondition is a programming error: it throws an unchecked exception.
 *
 */
public final class Contract {

    private Contract() {}

    /**
     * require checks a precondition.
     *
     * @param condition (boolean): The condition that must hold.
     * @throws IllegalStateException if the condition is false.
     */
    public static void require(boolean condition) {
        // A false condition throws with a fixed message that does not say which condition failed.
        if (!condition) {
            throw new IllegalStateException("Contract violation: precondition failed");
        }
    }
}
