/*
 * Maps each AppAudioManager.AudioDevice to a fixed case number, so a switch can branch on the
 * array entry instead of the raw ordinal. The array is sized to the enum's values, indexed by
 * ordinal and filled once at class load. Any constant not listed keeps 0 and matches no numbered
 * case.
 */
package org.kp.consumer.android.ivvsharedlibrary.features.visit;

import org.kp.consumer.android.ivvsharedlibrary.util.AppAudioManager;

public abstract class VisitAudioDeviceOrdinalMap {
    public static final int[] $SwitchMap$org$kp$consumer$android$ivvsharedlibrary$util$AppAudioManager$AudioDevice = new int[AppAudioManager.AudioDevice.values().length];

    static {
        $SwitchMap$org$kp$consumer$android$ivvsharedlibrary$util$AppAudioManager$AudioDevice[AppAudioManager.AudioDevice.SPEAKER_PHONE.ordinal()] = 1;
        // The numbering differs from AudioDeviceOrdinalMap in util, where EARPIECE is 2 and
        // WIRED_HEADSET is 3; the two arrays cannot be swapped.
        $SwitchMap$org$kp$consumer$android$ivvsharedlibrary$util$AppAudioManager$AudioDevice[AppAudioManager.AudioDevice.WIRED_HEADSET.ordinal()] = 2;
        $SwitchMap$org$kp$consumer$android$ivvsharedlibrary$util$AppAudioManager$AudioDevice[AppAudioManager.AudioDevice.EARPIECE.ordinal()] = 3;
        $SwitchMap$org$kp$consumer$android$ivvsharedlibrary$util$AppAudioManager$AudioDevice[AppAudioManager.AudioDevice.BLUETOOTH.ordinal()] = 4;
        $SwitchMap$org$kp$consumer$android$ivvsharedlibrary$util$AppAudioManager$AudioDevice[AppAudioManager.AudioDevice.NONE.ordinal()] = 5;
    }
}
