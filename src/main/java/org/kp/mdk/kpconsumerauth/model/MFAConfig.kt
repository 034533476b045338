/*
 * Holds one MFA target with its SMS or EMAIL type and id, plus a raw device record whose type is
 * still a plain string.
 */
package org.kp.mdk.kpconsumerauth.model

import java.io.Serializable

data class MFAConfig(
    val target: String,
    val type: MFAType,
    val id: String
) : Serializable {
    data class DeviceValuesFromJSon(
        val id: String,
        val type: String,
        val target: String,
        val usable: Boolean,
        val nickname: String,
        val defaultDevice: Boolean
    )

    enum class MFAType : Serializable {
        SMS, EMAIL
    }
}
