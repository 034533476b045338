/*
 * Builds the DELETE request for a delivery address at the same BFF URL used by add/update. It sets
 * no body, so the address is identified only through headers. All headers are added in init, which
 * means they are fixed once the object is constructed.
 */
package org.kp.m.pharmacy.addupdateaddress.repository.remote.requestmodel

import com.google.gson.reflect.TypeToken
import org.kp.m.commons.SessionManager
import org.kp.m.configuration.BuildConfiguration
import org.kp.m.network.TypedRemoteRequest
import org.kp.m.notificationsettingsprovider.repository.remote.requestmodel.addDefaultHeaders
import org.kp.m.pharmacy.addupdateaddress.repository.remote.responsemodel.DeleteAddressResponse
import org.kp.m.pharmacy.data.model.UserAddressItem
import org.kp.kpnetworking.request.BaseRequestConfig

class DeleteAddressRequest(sessionManager: SessionManager, buildConfiguration: BuildConfiguration, addressInfo: UserAddressItem?) :
    TypedRemoteRequest<DeleteAddressResponse>(
        BaseRequestConfig.REQUEST_TYPE.DELETE,
        buildConfiguration.environmentConfiguration.pharmacyAddressBFFUrl,
        sessionManager.emptyToken,
        object : TypeToken<DeleteAddressResponse>() {

        }.type,
        true
    ) {

    init {
        addDefaultHeaders(this, sessionManager, buildConfiguration)
        addHeader("X-region", sessionManager.user.region)
        // The address type is always sent as SHIPPING, whatever the addressType of the address is.
        addHeader("X-addressType", "SHIPPING")
        addHeader("Content-Type", "application/json")
        addHeader(
            "X-sourceApplication",
            "EXAMPLEMOBILE-BFF"
        )
        // A null address or a null label gives an empty header value.
        addHeader(
            "X-label",
            addressInfo?.label ?: ""
        )
        // Uses the same sourceSystem default as the add/update body, so both calls send the same
        // value for an address that has none.
        addHeader(
            "X-sourceSystem",
            addressInfo?.sourceSystem ?: "RWD_MBR"
        )
    }
}
