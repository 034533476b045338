/*
 * Holds one string property per claim provider; extending Serializable lets implementations be
 * written with Java serialization.
 */
package org.kp.mdk.kpmario.library.core.models

import java.io.Serializable

interface ClaimProviders : Serializable {

    val submitClaimSelfFunded: String

    val medImpact: String

    val harringtonHealth: String

    val truven: String

    val optum: String

    val submitClaim: String
}
