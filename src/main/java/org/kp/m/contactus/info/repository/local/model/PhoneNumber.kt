package org.kp.m.contactus.info.repository.local.model

import com.google.gson.annotations.SerializedName
import org.kp.m.commons.util.PhoneNumberFormatter
import org.kp.mdk.log.KaiserDeviceLog

/**
 * Value object (holder) that describes a phone number with name and type.
 *
 * @property id id.
 * @property name phone number label.
 * @property number phone number.
 * @property typeId phone number type id.
 */
data class PhoneNumber(
    @SerializedName("id") private val id: Int?,
    @SerializedName("name") val name: String,
    @SerializedName("number") private val number: String,
    @SerializedName("typeId") val typeId: Int?,
    @JvmField val kaiserDeviceLog: KaiserDeviceLog
) {
    /**
     * Format a US compliant 10 digit number into the US convention without changing non US numbers.
     *
     * @return formatted phone number
     */
    val formattedNumber: String
        get() {
            // The whole string must be exactly ten digits. "4155550123" is formatted, while
            // "415-555-0123" or "+14155550123" is returned unchanged.
            return if (number.matches(Regex("\\d{10}"))) {
                PhoneNumberFormatter.formatUSPhoneNumber(number, kaiserDeviceLog)
            } else {
                number
            }
        }

}
