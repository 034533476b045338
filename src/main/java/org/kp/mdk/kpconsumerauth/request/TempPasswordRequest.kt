package org.kp.mdk.kpconsumerauth.request

import android.os.Build
import org.kp.kpnetworking.request.BaseRequestConfig
import org.kp.kpnetworking.request.BaseRequestConfig.REQUEST_TYPE
import org.kp.mdk.kpconsumerauth.model.ChangePasswordEnv
import org.kp.mdk.kpconsumerauth.model.ClientInfo
import org.kp.mdk.kpconsumerauth.util.LocaleUtils

/**
 * Builds the POST to the change-password API for checking a new password. It does not extend
 * StandardRequest, so it sends no X-apiKey or User-Agent. X-appName carries only the app name,
 * without a version. The Content-Type names the check-new-password media type.
 */
class TempPasswordRequest (env: ChangePasswordEnv, clientInfo: ClientInfo): BaseRequestConfig(REQUEST_TYPE.POST, env.apiURL) {

    init {
        addHeader("X-XSRF-Header", "test")
        addHeader("Accept", "*/*")
        addHeader("accept-language", LocaleUtils.getAppLanguage())
        addHeader("X-useragenttype", Build.MANUFACTURER + Build.MODEL + "(" + Build.PRODUCT + ")")
        addHeader("X-useragentcategory", "A")
        addHeader("X-appName", clientInfo.appName)
        // Falls back to "Not Available" when Build.VERSION.RELEASE is null, the same as in
        // StandardRequest.
        var mOsVersionName: String? = Build.VERSION.RELEASE
        if (mOsVersionName == null)
            mOsVersionName="Not Available"
        addHeader("X-osversion", mOsVersionName)
        addHeader("Content-Type", "application/vnd.pingidentity.checkNewPassword+json")
    }
}
