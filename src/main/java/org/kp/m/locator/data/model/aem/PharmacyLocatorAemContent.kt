/*
 * Root Gson model that unwraps the top-level "pharmacyLocator" object into LocatorContent.
 */
package org.kp.m.locator.data.model.aem

import com.google.gson.annotations.SerializedName

data class PharmacyLocatorAemContent(@SerializedName("pharmacyLocator") val pharmacyLocatorContent: LocatorContent)
