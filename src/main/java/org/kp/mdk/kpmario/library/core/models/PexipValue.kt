package org.kp.mdk.kpmario.library.core.models

import com.google.gson.annotations.SerializedName

/**
 * Enumerates the Pexip environments and their supported values.
 * */
enum class PexipValue {

    /**
     * The annotation fixes the JSON name, so renamed constants still parse.
     */
    @SerializedName("DEV")
    DEV,

    @SerializedName("QA")
    QA,

    @SerializedName("UAT")
    UAT,

    @SerializedName("PROD")
    PROD
}
