/*
 * Base request for most calls in this package. It attaches client and device identification
 * headers to every request. It also adds a trace header when a tag is given. Subclasses run their
 * own init after this one, so they can add or reset headers such as Content-Type.
 */
package org.kp.mdk.kpconsumerauth.request

import android.os.Build
import com.dynatrace.android.agent.Dynatrace
import org.kp.kpnetworking.request.BaseRequestConfig
import org.kp.kpnetworking.request.BaseRequestConfig.REQUEST_TYPE
import org.kp.mdk.kpconsumerauth.model.ClientInfo

open class StandardRequest(requestType: REQUEST_TYPE, info: ClientInfo, url: String, uniqueRequestTag: String? = null) : BaseRequestConfig(requestType, url) {
    val clientInfo: ClientInfo = info

    init {
        addHeader("X-apiKey", clientInfo.apiKey)
        addHeader("X-appName", clientInfo.getAppNameAndVersion())
        addHeader("User-Agent", System.getProperty("http.agent"))
        addHeader("Accept", "*/*")
        addHeader("Content-Type", "application/json")
        // Falls back to "Not Available" when the platform gives no OS release string.
        var mOsVersionName: String? = Build.VERSION.RELEASE
        if (mOsVersionName == null)
            mOsVersionName="Not Available"
        addHeader("X-osversion", mOsVersionName)
        addHeader("X-useragentcategory", "A")
        // Concatenates the device fields with no separator before the parenthesis, as
        // MANUFACTURERMODEL(PRODUCT).
        addHeader("X-useragenttype", Build.MANUFACTURER + Build.MODEL + "(" + Build.PRODUCT + ")")
        uniqueRequestTag?.let {
            addHeader(Dynatrace.getRequestTagHeader(), it)
        }
    }

}
