package org.kp.m.wayfinding;

/**
 * Because this extends NavigationAccuracyListener, every implementer must also handle
 * onAccuracyUpdate.
 */
public interface WayfindingListener extends NavigationAccuracyListener {

    void onSiteManagerDataChanged();

    void onPathSessionStarted();

    void onRunningState();

    void onDestinationArrived();

    void onMapFailedToLoad();

    void onPathSessionAborted(String progress);

    /**
     * The user closed the route view after arriving.
     */
    void onDoneButtonClickAfterReachingDestination();
}
