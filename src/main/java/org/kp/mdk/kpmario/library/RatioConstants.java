/*
 * Holds one shared boxed Double constant, defaultRatio, set to 2.4.
 */
package org.kp.mdk.kpmario.library;

public abstract class RatioConstants {
    public static final Double defaultRatio = 2.4d;
}
