/*
 * Holds two switch-tables for Resolution with the same contents: each maps HD to 1 and FHD to 2 by
 * ordinal and leaves any other constant at 0.
 */
package org.kp.consumer.android.ivvsharedlibrary.util;

public abstract class ResolutionOrdinalMap {
    public static final int[] $SwitchMap$org$kp$consumer$android$ivvsharedlibrary$util$Resolution = new int[Resolution.values().length];
    /**
     * This final array has no initializer here, so it must be assigned exactly once in the static
     * block below.
     */
    public static final int[] $SwitchMap$org$kp$consumer$android$ivvsharedlibrary$util$Resolution$;

    static {
        // HD and FHD are read once into locals and reused for both arrays, so both tables use the
        // same indices.
        Resolution resolution = Resolution.HD;
        $SwitchMap$org$kp$consumer$android$ivvsharedlibrary$util$Resolution[resolution.ordinal()] = 1;
        Resolution resolution1 = Resolution.FHD;
        $SwitchMap$org$kp$consumer$android$ivvsharedlibrary$util$Resolution[resolution1.ordinal()] = 2;
        $SwitchMap$org$kp$consumer$android$ivvsharedlibrary$util$Resolution$ = new int[Resolution.values().length];
        $SwitchMap$org$kp$consumer$android$ivvsharedlibrary$util$Resolution$[resolution.ordinal()] = 1;
        $SwitchMap$org$kp$consumer$android$ivvsharedlibrary$util$Resolution$[resolution1.ordinal()] = 2;
    }
}
