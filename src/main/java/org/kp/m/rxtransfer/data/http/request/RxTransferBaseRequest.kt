/*
 * Base for rx transfer requests. It adds the shared headers while the object is being built and
 * parses responses with RxTransferSubmitConverter.
 */
package org.kp.m.rxtransfer.data.http.request

import org.kp.kpnetworking.request.BaseRequestConfig
import org.kp.m.commons.KpSessionManager
import org.kp.m.commons.http.config.TimeoutRequestConfig
import org.kp.m.configuration.environment.EnvironmentUrls
import org.kp.m.network.KpNetworkConfig2
import org.kp.m.network.addEnvHeader
import org.kp.m.rxtransfer.data.http.converter.RxTransferSubmitConverter

abstract class RxTransferBaseRequest(
    type: BaseRequestConfig.REQUEST_TYPE, url: String, converter: RxTransferSubmitConverter,
    kpEnvConfig: EnvironmentUrls
) : TimeoutRequestConfig(type, url, converter) {
    init {
        // Kotlin runs this block before any subclass init block, so headers that a subclass adds
        // come after these.
        addCommonHeaders(kpEnvConfig)
    }

    fun addCommonHeaders(kpEnvConfig: EnvironmentUrls) {
        addHeader("X-sourceApplication", "APP_ID_PLACEHOLDER")
        addHeader("X-Correlationid", KpSessionManager.getInstance().correlationID)
        val cacheId = KpNetworkConfig2.getInstance().cacheID
        // X-cacheId is sent only when the network config holds a non-null, non-blank cache ID.
        if (cacheId != null && !cacheId.isBlank()) {
            addHeader("X-cacheId", KpNetworkConfig2.getInstance().cacheID)
        }
        addEnvHeader(kpEnvConfig)
    }

    override val requiresDataValidation: Boolean = true
}
