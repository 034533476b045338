/*
 * Configures a PUT to env.apiURL with device and app headers; it extends BaseRequestConfig
 * directly, takes no request tag and sets no body here.
 */
package org.kp.mdk.kpconsumerauth.request

import android.os.Build

import org.kp.kpnetworking.request.BaseRequestConfig
import org.kp.mdk.kpconsumerauth.model.ChangePasswordEnv
import org.kp.mdk.kpconsumerauth.model.ClientInfo

class ChangePasswordRequest(
    env: ChangePasswordEnv, clientInfo: ClientInfo
) : BaseRequestConfig(BaseRequestConfig.REQUEST_TYPE.PUT, env.apiURL) {
    init {
        addHeader("X-env", env.xEnvHeader)
        addHeader("Accept", "*/*")
        // Maker and model are joined with no separator, so maker M, model X1 and product p give
        // "MX1(p)".
        addHeader("X-useragenttype", Build.MANUFACTURER + Build.MODEL + "(" + Build.PRODUCT + ")")
        addHeader("X-useragentcategory", "A")
        addHeader("X-appName", clientInfo.appName)
        addHeader("X-osversion", Build.VERSION.RELEASE ?: "Not Available")
        addHeader("Content-Type", "application/json;charset=utf-8")
    }
}
