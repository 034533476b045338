/*
 * Groups the flu shot content read from JSON into a header plus five optional nested sections, one
 * per flu shot action or topic.
 */
package org.kp.mobile.core.aem

import com.google.gson.annotations.SerializedName

/**
 * Only header is declared non-null, and no parameter has a default value.
 */
data class FluShot(
    @SerializedName("header") val header: String,
    @SerializedName("findFluShot") val findFluShot: FindFluShot?,
    @SerializedName("scheduleFluShot") val scheduleFluShot: ScheduleFluShot?,
    @SerializedName("alreadyReceivedFluShot") val alreadyReceivedFluShot: AlreadyReceivedFluShot?,
    @SerializedName("dontWantFluShot") val dontWantFluShot: DontWantFluShot?,
    @SerializedName("aboutFluShot") val aboutFluShot: AboutFluShot?
)
