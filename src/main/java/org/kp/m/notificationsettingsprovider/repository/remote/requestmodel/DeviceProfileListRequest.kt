package org.kp.m.notificationsettingsprovider.repository.remote.requestmodel

import com.google.gson.annotations.SerializedName
import org.kp.m.notificationsettingsprovider.repository.remote.DeviceProfile

/**
 * Body of the device profile request: the device app profiles to create, update or delete, under
 * the same key the response returns them.
 */
data class DeviceProfileListRequest(
    @field:SerializedName("deviceAppProfiles") val deviceAppProfiles: List<DeviceProfile>
)
