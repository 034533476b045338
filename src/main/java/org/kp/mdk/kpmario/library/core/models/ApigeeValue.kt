/*
 * Names the Apigee environments as an enum whose constants Gson reads from and writes as identical
 * uppercase JSON strings.
 */
package org.kp.mdk.kpmario.library.core.models

import com.google.gson.annotations.SerializedName

/**
 * Enumerates the APIGEE environments.
 * */
enum class ApigeeValue {

    @SerializedName("SCRUM")
    SCRUM,

    @SerializedName("SCRUM_CERT")
    SCRUM_CERT,

    @SerializedName("SIT")
    SIT,

    @SerializedName("LOAD")
    LOAD,

    @SerializedName("TEST")
    TEST,

    @SerializedName("VIRTUAL")
    VIRTUAL,

    @SerializedName("PROD")
    PROD
}
