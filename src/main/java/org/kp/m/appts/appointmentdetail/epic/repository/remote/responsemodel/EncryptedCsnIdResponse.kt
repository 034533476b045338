/*
 * Carries the encrypted CSN identifier that Gson reads from the "encryptedIdentifier" key, with
 * toString labelled EncryptedCsnId.
 */
package org.kp.m.appts.appointmentdetail.epic.repository.remote.responsemodel

import com.google.gson.annotations.SerializedName

data class EncryptedCsnIdResponse(@SerializedName("encryptedIdentifier") var encryptedId: String?) {
    override fun toString(): String {
        return "EncryptedCsnId(encryptedId=$encryptedId)"
    }
}
