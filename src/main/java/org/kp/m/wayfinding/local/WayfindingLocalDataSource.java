package org.kp.m.wayfinding.local;

import io.reactivex.Single;
public interface WayfindingLocalDataSource {
    Single getWayfindingContent();

    /**
     * Stores the TTS button's on/off state.
     */
    void saveTTSButtonState(boolean buttonState);
}
