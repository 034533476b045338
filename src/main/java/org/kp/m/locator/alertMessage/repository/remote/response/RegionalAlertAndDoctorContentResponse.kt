/*
 * Wraps the regional alert found under the doctorsAndLocationsAlerts JSON key.
 */
package org.kp.m.locator.alertMessage.repository.remote.response

import com.google.gson.annotations.SerializedName

data class RegionalAlertAndDoctorContentResponse(@SerializedName("doctorsAndLocationsAlerts") val regionalAlertResponse: RegionalAlertAEMResponse)
