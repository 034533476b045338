/*
 * Wayfinding content is delivered once, as a Single wrapping a DataResult. Saving the TTS button
 * state returns nothing.
 */
package org.kp.m.wayfinding.local;

import io.reactivex.Single;
import org.kp.mobile.core.DataResult;
import org.kp.mobile.core.aem.WayfindingContent;
public interface WayfindingLocalDataSource {
    Single<DataResult<WayfindingContent>> getWayfindingContent();

    void saveTTSButtonState(boolean buttonState);
}
