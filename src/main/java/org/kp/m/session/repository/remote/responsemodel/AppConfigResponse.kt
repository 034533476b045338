/*
 * Gson top-level model for the app config response, wrapping the nullable globalAppConfig section.
 */
package org.kp.m.session.repository.remote.responsemodel

import com.google.gson.annotations.SerializedName

data class AppConfigResponse (

    @field:SerializedName("globalAppConfig")
    val globalAppConfig : GlobalAppConfig?

) {
    /**
     * Empty, so extension functions can be declared on AppConfigResponse.Companion.
     */
    companion object
}
