/*
 * Carries six provider URL strings that Gson fills from JSON keys of the same names, exposes them
 * through ClaimProviders and implements Serializable.
 */
package org.kp.mdk.kpmario.library.core.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Holds a collection of health insurance providers and their respective urls.
 * */
data class FssoUrls(
    @SerializedName(value = "truven")
    override val truven:String,

    @SerializedName(value = "medImpact")
    override val medImpact:String,

    @SerializedName(value = "optum")
    override val optum:String,

    @SerializedName(value = "harringtonHealth")
    override val harringtonHealth: String,

    @SerializedName(value = "submitClaimSelfFunded")
    override val submitClaimSelfFunded: String,

    @SerializedName(value = "submitClaim")
    override val submitClaim: String,

): Serializable, ClaimProviders {

    /**
     * Replaces the generated data-class string with one labelled FSSOUrls that prints every URL;
     * equals, hashCode and copy stay generated from all six properties.
     */
    override fun toString(): String {
        return "FSSOUrls(truven=$truven, medImpact=$medImpact, optum=$optum, harringtonHealth=$harringtonHealth, submitClaimSelfFunded=$submitClaimSelfFunded, submitClaim=$submitClaim)"
    }
}
