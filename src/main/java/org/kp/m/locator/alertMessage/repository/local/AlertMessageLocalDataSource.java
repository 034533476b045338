/*
 * Stores a regional alert response under a region name and reads the stored response back for that
 * region.
 */
package org.kp.m.locator.alertMessage.repository.local;

import org.kp.m.locator.alertMessage.repository.remote.response.RegionalAlertAEMResponse;

public interface AlertMessageLocalDataSource {
    void setAEMContentFromLocalForRegion(String region, RegionalAlertAEMResponse regionalAlertAEMResponse);
    RegionalAlertAEMResponse getAEMContentFromLocalForRegion(String region);
}
