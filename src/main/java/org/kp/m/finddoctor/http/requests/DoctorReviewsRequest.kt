/*
 * Builds the GET call for one provider's ratings and reviews against the
 * findDoctorBffProviderReviews URL, with DoctorReviewsConverter parsing the reply. The provider
 * and region travel as headers, not params. The second constructor delegates to the first and then
 * adds the file and state params.
 */
package org.kp.m.finddoctor.http.requests

import org.kp.m.configuration.environment.EnvironmentUrls
import org.kp.m.finddoctor.http.DoctorReviewsConverter
import org.kp.kpnetworking.request.BaseRequestConfig
import org.kp.mdk.log.KaiserDeviceLog

/**
 * Request object to perform the call to fetch ratings and reviews for a particular doctor.
 */
class DoctorReviewsRequest : FindDoctorRequest {

    private val providerId: String
    private val regionCode: String

    constructor(providerId: String,
                regionCode: String,
                kpEnvConfig: EnvironmentUrls,
                kaiserDeviceLog: KaiserDeviceLog)
            : super(BaseRequestConfig.REQUEST_TYPE.GET,
            kpEnvConfig.findDoctorBffProviderReviews,
            DoctorReviewsConverter(kaiserDeviceLog),
            kpEnvConfig) {
        this.providerId = providerId
        this.regionCode = regionCode
        addRequestHeaders()
    }

    constructor(providerId: String,
                regionCode: String,
                file: String,
                state: String,
                kpEnvConfig: EnvironmentUrls,
                kaiserDeviceLog: KaiserDeviceLog)
            : this(providerId, regionCode, kpEnvConfig, kaiserDeviceLog) {
        addParam("v:file", file)
        addParam("v:state", state)
    }

    /**
     * Called from the primary constructor after the fields are assigned, because it reads
     * providerId and regionCode. It also drops the ssosession header and sets a JSON Content-Type.
     */
    fun addRequestHeaders() {
        addHeader("Content-Type", "application/json")
        deleteHeader("ssosession")
        addHeader("X-resourceId", providerId)
        addHeader("X-regionCode", regionCode)
    }
}
