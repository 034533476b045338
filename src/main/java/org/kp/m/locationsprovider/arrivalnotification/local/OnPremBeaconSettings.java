package org.kp.m.locationsprovider.arrivalnotification.local;

import org.kp.m.locationsprovider.arrivalnotification.local.model.BeaconNotificationData;
import org.kp.m.core.appConfig.GeolocationConfig;

/**
 * Pairs a read of beacon notification data with a setter for the dashboard GeolocationConfig.
 */
public interface OnPremBeaconSettings {
    BeaconNotificationData getOnPremBeaconNotificationData();

    void setDashboardGeoLocationConfigDetails(GeolocationConfig optInFlowConfig);
}
