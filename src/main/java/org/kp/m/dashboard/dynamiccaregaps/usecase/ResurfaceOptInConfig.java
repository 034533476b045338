package org.kp.m.dashboard.dynamiccaregaps.usecase;

import org.kp.m.core.appConfig.GeolocationConfig;

/**
 * The duration is in minutes and the visits are a count; setGeolocationConfig replaces both.
 */
public interface ResurfaceOptInConfig {
    long getResurfaceOptInFlowDurationInMinutes();

    int getResurfaceOptInFlowVisits();

    void setGeolocationConfig(GeolocationConfig geolocationConfig);
}
