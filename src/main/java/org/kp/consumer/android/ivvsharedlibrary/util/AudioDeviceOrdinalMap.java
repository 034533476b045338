/*
 * Switch-table for AppAudioManager.AudioDevice. Entries indexed by ordinal hold case numbers 1 to
 * 4 and are filled once at class load. NONE is not listed, so its entry stays 0, like any unlisted
 * constant, and matches no numbered case.
 */
package org.kp.consumer.android.ivvsharedlibrary.util;

public abstract class AudioDeviceOrdinalMap {
    public static final int[] $SwitchMap$org$kp$consumer$android$ivvsharedlibrary$util$AppAudioManager$AudioDevice = new int[AppAudioManager.AudioDevice.values().length];

    static {
        $SwitchMap$org$kp$consumer$android$ivvsharedlibrary$util$AppAudioManager$AudioDevice[AppAudioManager.AudioDevice.SPEAKER_PHONE.ordinal()] = 1;
        $SwitchMap$org$kp$consumer$android$ivvsharedlibrary$util$AppAudioManager$AudioDevice[AppAudioManager.AudioDevice.EARPIECE.ordinal()] = 2;
        $SwitchMap$org$kp$consumer$android$ivvsharedlibrary$util$AppAudioManager$AudioDevice[AppAudioManager.AudioDevice.WIRED_HEADSET.ordinal()] = 3;
        $SwitchMap$org$kp$consumer$android$ivvsharedlibrary$util$AppAudioManager$AudioDevice[AppAudioManager.AudioDevice.BLUETOOTH.ordinal()] = 4;
    }
}
