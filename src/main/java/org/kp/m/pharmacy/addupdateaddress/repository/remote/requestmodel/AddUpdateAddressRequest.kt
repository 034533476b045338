/*
 * Builds the PUT request that adds or updates a delivery address at the pharmacy address BFF URL.
 * The superclass receives the method, the URL, the session's emptyToken and the response type
 * token. The init block then adds headers and sets the body to Gson JSON built from the session
 * user and the address. That body is an AddUpdateAddressRequestModel holding the crud type string,
 * the validation flag and one AddressInfo. Address fields that are missing fall back to fixed
 * defaults or to the user's own name. Headers and body are fixed once construction ends.
 */
package org.kp.m.pharmacy.addupdateaddress.repository.remote.requestmodel

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.kp.m.commons.SessionManager
import org.kp.m.configuration.BuildConfiguration
import org.kp.m.domain.models.user.UserProfile2
import org.kp.m.network.TypedRemoteRequest
import org.kp.m.notificationsettingsprovider.repository.remote.requestmodel.addDefaultHeaders
import org.kp.m.pharmacy.addupdateaddress.repository.remote.responsemodel.AddUpdateAddressResponse
import org.kp.m.pharmacy.data.model.UserAddressItem
import org.kp.m.pharmacy.deliveryaddresslist.AddressCrudType
import org.kp.kpnetworking.request.BaseRequestConfig

class AddUpdateAddressRequest(
    sessionManager: SessionManager, buildConfiguration: BuildConfiguration,
    isValidationRequired: Boolean,
    addressCrudType: AddressCrudType,
    addressInfo: UserAddressItem?,
    preferredIn: Boolean,
    gson: Gson
) :
    TypedRemoteRequest<AddUpdateAddressResponse>(
        BaseRequestConfig.REQUEST_TYPE.PUT,
        buildConfiguration.environmentConfiguration.pharmacyAddressBFFUrl,
        sessionManager.emptyToken,
        object : TypeToken<AddUpdateAddressResponse>() {

        }.type,
        true
    ) {

    companion object {
        private const val X_REGION = "X-region"
        private const val X_SOURCE_APPLICATION = "X-sourceApplication"
    }

    init {
        // The headers are added before the body is built, and both read from the same session
        // user.
        addDefaultRequestHeaders(sessionManager, buildConfiguration)
        val requestBodyModel = buildRequestModel(
            sessionManager.user,
            isValidationRequired,
            addressCrudType,
            addressInfo,
            preferredIn
        )
        // The JSON keys come from the @SerializedName annotations on the private fields of the
        // model classes.
        val requestBody = gson.toJson(requestBodyModel)
        this.body = requestBody
    }

    fun addDefaultRequestHeaders(
        sessionManager: SessionManager,
        buildConfiguration: BuildConfiguration
    ) {
        // The shared default headers are applied first, and the pharmacy-specific headers are
        // added after them.
        addDefaultHeaders(this, sessionManager, buildConfiguration)
        addHeader(
            "x-clientId",
            "YOUR_CLIENT_ID"
        )
        // The region is read from the current session user on each request.
        addHeader(X_REGION, sessionManager.user.region)
        addHeader("Content-Type", "application/json")
        addHeader(
            X_SOURCE_APPLICATION,
            "EXAMPLEMOBILE-BFF"
        )
    }

    // Maps streetAddress to street1 and zipCode to postalCode. With a null address, street, state,
    // city and postal code stay null, country becomes "US", addressType becomes "SHIPPING",
    // sourceSystem gets its default, the names come from the user profile, and middle name and
    // label are empty. For example, an address with no firstName and lastName "Lee" sends the
    // user's first name and "Lee". preferredIn always comes from the parameter, not from the
    // address.
    fun buildAddressInfo(
        addressInfo: UserAddressItem?,
        user: UserProfile2,
        preferredIn: Boolean
    ): AddressInfo {
        return AddressInfo(
            addressInfo?.streetAddress,
            addressInfo?.state,
            addressInfo?.city,
            addressInfo?.zipCode,
            addressInfo?.country ?: "US",
            addressInfo?.addressType ?: "SHIPPING",
            addressInfo?.sourceSystem ?: "RWD_MBR",
            addressInfo?.firstName ?: user.firstName,
            addressInfo?.middleName ?: "",
            addressInfo?.lastName ?: user.lastName,
            preferredIn,
            addressInfo?.label ?: ""
        )
    }

    fun buildRequestModel(
        user: UserProfile2,
        isValidationRequired: Boolean,
        addressCrudType: AddressCrudType,
        addressInfo: UserAddressItem?,
        preferredIn: Boolean
    ): AddUpdateAddressRequestModel {
        // The enum's crudType string is what tells the server which kind of change this is.
        return AddUpdateAddressRequestModel(
            addressCrudType.crudType,
            isValidationRequired,
            buildAddressInfo(addressInfo, user, preferredIn)
        )
    }
}
