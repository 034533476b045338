/*
 * Gson model of one linked organization, adding location IDs and payer coverage data to the shared
 * organization info, with the payer logo decoded lazily into a bitmap.
 */
package com.brivitra.patientengagement.homepage.itemfeed.webservice.linkedaccounts

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.brivitra.patientengagement.core.model.PEOrganizationInfo
import com.google.gson.annotations.SerializedName

data class LinkedOrganization (
        @SerializedName("CELocationId") val ceLocationId: String,
        @SerializedName("FallbackCELocationId") val fallbackCELocationId: String,
        @SerializedName("IsPayerOnly") val isPayerOnly: Boolean,
        @SerializedName("PayerCvgName") val payerCvgName: String?,
        @SerializedName("PayerCvgLogoData") private val _payerCvgLogoData: List<Byte>?
) : PEOrganizationInfo() {
    /**
     * Declared in the class body, so it is left out of the data class's equals, hashCode and copy.
     */
    private var logoBitmap: Bitmap? = null

    fun getPayerLogo(): Bitmap? {
        if (_payerCvgLogoData == null || _payerCvgLogoData.isEmpty()) return null

        // Decoding happens once and is cached; if BitmapFactory cannot decode the bytes it returns
        // null, so the next call tries again.
        if (logoBitmap == null) {
            val logoByteArray = _payerCvgLogoData.toByteArray()

            logoBitmap = BitmapFactory.decodeByteArray(logoByteArray, 0, logoByteArray.size)
        }

        return logoBitmap
    }

    /**
     * Short-circuit order means the logo is decoded only for payer-only organizations with a
     * non-blank coverage name.
     */
    fun hasPayerCoverage() = isPayerOnly && !payerCvgName.isNullOrBlank() && getPayerLogo() != null
}
