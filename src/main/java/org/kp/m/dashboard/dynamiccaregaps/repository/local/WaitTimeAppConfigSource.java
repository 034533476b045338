/*
 * Holds wait-time app config: facility, department, region and specialty lists, plus an enabled
 * flag. The flag is returned as a String, and setWaitTimeAppConfig supplies the whole config.
 */
package org.kp.m.dashboard.dynamiccaregaps.repository.local;

import org.kp.m.core.appConfig.WaitTimeConfig;

import java.util.List;

public interface WaitTimeAppConfigSource {
    List<String> getWaitTimeAppConfigEligibleFacilityIds();

    List<String> getWaitTimeAppConfigInDisabledDepartments();

    List<String> getWaitTimeAppConfigInEligibleFacilityIds();

    List<String> getWaitTimeAppConfigRegions();

    List<String> getWaitTimeAppConfigSpecialties();

    String isWaitTimeEnabled();

    void setWaitTimeAppConfig(WaitTimeConfig waitTimeConfig);
}
