/*
 * Wraps the list of device profiles that Gson reads from the JSON key deviceAppProfiles.
 */
package org.kp.m.notificationsettingsprovider.repository.remote.responsemodel

import com.google.gson.annotations.SerializedName
import org.kp.m.notificationsettingsprovider.repository.remote.DeviceProfile

data class DeviceProfileUpdateInfo(@SerializedName("deviceAppProfiles") val deviceProfiles: List<DeviceProfile>)
