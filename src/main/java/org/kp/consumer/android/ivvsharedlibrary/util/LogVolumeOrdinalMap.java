/*
 * Switch-table for LogVolume. Each constant's ordinal indexes a case number from 1 for Info to 6
 * for Debug, so a switch over log levels stays correct if the enum is reordered. The table is
 * filled once at class load, and unlisted constants stay 0.
 */
package org.kp.consumer.android.ivvsharedlibrary.util;

public abstract class LogVolumeOrdinalMap {
    public static final int[] $SwitchMap$org$kp$consumer$android$ivvsharedlibrary$util$LogVolume = new int[LogVolume.values().length];

    static {
        $SwitchMap$org$kp$consumer$android$ivvsharedlibrary$util$LogVolume[LogVolume.Info.ordinal()] = 1;
        $SwitchMap$org$kp$consumer$android$ivvsharedlibrary$util$LogVolume[LogVolume.MajorInfo.ordinal()] = 2;
        $SwitchMap$org$kp$consumer$android$ivvsharedlibrary$util$LogVolume[LogVolume.Task.ordinal()] = 3;
        $SwitchMap$org$kp$consumer$android$ivvsharedlibrary$util$LogVolume[LogVolume.Warning.ordinal()] = 4;
        $SwitchMap$org$kp$consumer$android$ivvsharedlibrary$util$LogVolume[LogVolume.Error.ordinal()] = 5;
        $SwitchMap$org$kp$consumer$android$ivvsharedlibrary$util$LogVolume[LogVolume.Debug.ordinal()] = 6;
    }
}
