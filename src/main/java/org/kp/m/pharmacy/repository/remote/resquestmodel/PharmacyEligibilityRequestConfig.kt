/*
 * Builds a timed POST request to the pharmacy eligibility endpoint taken from the environment
 * configuration. The request model is sent as a Gson JSON body, and PharmacyEligibilityConverter
 * decodes the reply.
 */
package org.kp.m.pharmacy.repository.remote.resquestmodel

import com.google.gson.Gson
import org.kp.kpnetworking.request.BaseRequestConfig
import org.kp.m.commons.SessionManager
import org.kp.m.commons.http.config.TimeoutRequestConfig
import org.kp.m.configuration.BuildConfiguration
import org.kp.m.notificationsettingsprovider.repository.remote.requestmodel.addDefaultHeaders
import org.kp.m.pharmacy.repository.remote.converter.PharmacyEligibilityConverter
import org.kp.mdk.log.KaiserDeviceLog

class PharmacyEligibilityRequestConfig(
    sessionManager: SessionManager,
    buildConfiguration: BuildConfiguration,
    reqContent: PharmacyEligibilityRequestModel,
    gson: Gson,
    logger: KaiserDeviceLog
) : TimeoutRequestConfig(
    BaseRequestConfig.REQUEST_TYPE.POST,
    buildConfiguration.environmentConfiguration.pharmacyEligibilityBffUrl,
    PharmacyEligibilityConverter(gson, logger)

) {
    init {
        // Default headers come from the session and build configuration and are attached before
        // the body is set.
        addDefaultHeaders(this, sessionManager, buildConfiguration)
        // The request model is serialized with the same Gson instance that the converter receives.
        setBody(gson.toJson(reqContent))
    }

    /**
     * Opts this request into data validation.
     */
    override val requiresDataValidation: Boolean = true

}
