/*
 * Wraps the slotting page's shared content, which may be null.
 */
package org.kp.mobile.core.aem

import com.google.gson.annotations.SerializedName

data class YourClinicianSlottingPage(
    @SerializedName("yourClinicianSlottingPageCommon") val enterpriseAemPage: EnterpriseAemPage? = null,
)
