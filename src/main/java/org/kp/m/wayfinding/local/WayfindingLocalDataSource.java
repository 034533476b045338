package org.kp.m.wayfinding.local;

import io.reactivex.z;

public interface WayfindingLocalDataSource {
    z getWayfindingContent();

    /**
     * Stores the TTS button's on/off state.
     */
    void saveTTSButtonState(boolean buttonState);
}
