/*
 * Wraps the pharmacyConfigurations JSON object so Gson can read the top-level configuration.
 */
package org.kp.m.pharmacy.landingscreen.repository.remote.responsemodel

import com.google.gson.annotations.SerializedName

data class PharmacyConfiguration(
        @SerializedName("pharmacyConfigurations")
        val pharmacyConfigurations: PharmacyConfigurationResponse
)
