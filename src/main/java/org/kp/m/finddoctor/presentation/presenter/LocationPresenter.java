package org.kp.m.finddoctor.presentation.presenter;

/**
 * Contract DeviceLocationPresenter fulfils: fetching or tracking device location, teardown with
 * cache clearing, and dual-choice analytics events.
 */
public interface LocationPresenter {
    void onDestroy();

    void getDeviceLocation();

    void startTrackingLocationUpdates();

    void stopTrackingLocationUpdates();

    void clearOnExit();

    void recordDualChoiceAnimationStateEvent(Boolean isOpen);

    void recordDualChoiceLinkEvent();
}
