package org.kp.m.dashboard.usecase;

/**
 * Supplies appointment and opt-in prompt settings derived from an GeolocationConfig.
 */
public interface DashboardConfigSource {
    org.kp.m.dashboard.repository.local.model.DashboardApptConfigData getDashboardApptConfigData();

    void setDashboardGeoLocationConfigDetails(org.kp.m.core.appConfig.GeolocationConfig optInFlowConfig);

    org.kp.m.dashboard.repository.local.model.OptInPromptData getDashboardOptInPromptResurfaceConfig();
}
