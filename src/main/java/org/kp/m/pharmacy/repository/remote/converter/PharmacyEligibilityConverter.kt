/*
 * Deserializes a network response body into a PharmacyEligibilityResponse with the injected Gson
 * instance. Malformed JSON is logged under TAG and comes back as a null result instead of an
 * exception.
 */
package org.kp.m.pharmacy.repository.remote.converter

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import java.io.IOException
import org.kp.m.network.NetworkResponse
import org.kp.m.network.converter.ResponseConverter
import org.kp.m.pharmacy.repository.remote.responsemodel.PharmacyEligibilityResponse
import org.kp.mdk.log.KaiserDeviceLog

class PharmacyEligibilityConverter(private val gson: Gson,
                                   private val logger: KaiserDeviceLog) : ResponseConverter {

    @Throws(IOException::class)
    override fun convert(response: NetworkResponse?): PharmacyEligibilityResponse? {
        // Stays null unless parsing succeeds, so the catch path falls through to a null return.
        var responseObject: PharmacyEligibilityResponse? = null
        try {
            responseObject = gson.fromJson(response?.inputStreamReader, PharmacyEligibilityResponse::class.java)
        } catch (exception: JsonSyntaxException) {
            // Only JsonSyntaxException is caught; other failures still reach the caller.
            logger.e(TAG, exception.message)
        }
        return responseObject
    }

    companion object {
        private const val TAG = "Pharmacy:PharmacyEligibilityConverter"
    }
}
