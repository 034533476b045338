/*
 * Builds a lookup table once, when the class initializes, so a switch can turn a VVLogLevel into a
 * small fixed case number that does not depend on where the constant sits in the enum.
 */
package org.kp.consumer.android.ivvsharedlibrary.controller;

import org.kp.consumer.android.ivvsharedlibrary.util.VVLogLevel;

// Maps each VVLogLevel ordinal to its case index for switches over the log level.
public abstract class VVLogLevelSwitchMap {
    /**
     * The array is sized by the enum's constant count. Any level not assigned in the static block
     * keeps the value 0, which none of the case numbers below uses.
     */
    public static final int[] $SwitchMap$org$kp$consumer$android$ivvsharedlibrary$util$VVLogLevel = new int[VVLogLevel.values().length];

    static {
        // The index is computed from ordinal() at run time, so reordering VVLogLevel constants
        // leaves the case numbers intact; for example, info always yields 1.
        $SwitchMap$org$kp$consumer$android$ivvsharedlibrary$util$VVLogLevel[VVLogLevel.info.ordinal()] = 1;
        $SwitchMap$org$kp$consumer$android$ivvsharedlibrary$util$VVLogLevel[VVLogLevel.majorInfo.ordinal()] = 2;
        $SwitchMap$org$kp$consumer$android$ivvsharedlibrary$util$VVLogLevel[VVLogLevel.task.ordinal()] = 3;
        $SwitchMap$org$kp$consumer$android$ivvsharedlibrary$util$VVLogLevel[VVLogLevel.warning.ordinal()] = 4;
        $SwitchMap$org$kp$consumer$android$ivvsharedlibrary$util$VVLogLevel[VVLogLevel.error.ordinal()] = 5;
        $SwitchMap$org$kp$consumer$android$ivvsharedlibrary$util$VVLogLevel[VVLogLevel.debug.ordinal()] = 6;
    }
}
