package org.kp.m.mmr.data.model;

import org.kp.m.network.HttpError;
import org.kp.m.network.KpError;

/**
 * The three failure overloads take different parameter types. A call passing a bare null is
 * ambiguous and needs a cast.
 */
public interface HealthSummaryDownloadListener {

    /**
     * Callback method to listen about successful download completion
     */
    void onHealthSummaryDownloadSuccess();

    /** Callback method to listen about any failure error scenario
     * @param error the failure
     */
    void onHealthSummaryDownloadFailure(KpError error);

    /**
     * Callback method to listen about   http network error
     * @param error the http error
     */
    void onHealthSummaryDownloadFailure(HttpError error);

    /**
     * Callback method to listen about http and bff network error.
     * @param kpError the error description
     */
    void onHealthSummaryDownloadFailure(String kpError);

}
