/*
 * Callback that receives a fetched survey URL as a String.
 */
package org.kp.m.wayfinding.viewmodel;

public interface WayfindingSurveyUrlListener {
    void onSurveyUrlFetched(String surveyUrl);
}
