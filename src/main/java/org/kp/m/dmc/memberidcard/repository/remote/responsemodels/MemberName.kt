/*
 * Parses a member's name parts from JSON and builds display strings from them. formatName joins
 * first, middle and last names with single spaces, skips null or blank parts, and can shorten the
 * first or middle name to one character. The three computed properties call it with fixed flags.
 * createWithAllUpperCase returns a copy whose three name parts have been passed through
 * getStringInCapsForLocale.
 */
package org.kp.m.dmc.memberidcard.repository.remote.responsemodels

import com.google.gson.annotations.SerializedName
import org.kp.m.configuration.getStringInCapsForLocale

/**
 * This key contains the name information.
 */
data class MemberName(
    @SerializedName("firstName") val firstName: String?,
    @SerializedName("middleName") val middleName: String?,
    @SerializedName("lastName") val lastName: String?,
    @SerializedName("fullName") private val fullName: String? = null,
    @SerializedName("namePrefix") private val namePrefix: String? = null,
    @SerializedName("nameSuffix") private val nameSuffix: String? = null,
    @SerializedName("preferredName") private val preferredName: String? = null
) {

    /**
     * Example: first null, middle Lee and last Cruz build " Lee Cruz", and trim turns it into "Lee
     * Cruz". If every part is blank, the result is an empty string.
     */
    fun formatName(useFirstInitial: Boolean = false, useMiddleInitial: Boolean = false): String {
        return with(StringBuilder()) {
            firstName.takeIf { it?.isNotBlank() == true }?.let {
                append(if (useFirstInitial) it.substring(0, 1) else it)
            }

            middleName.takeIf { it?.isNotBlank() == true }?.let {
                append(" ${if (useMiddleInitial) it.substring(0, 1) else it}")
            }

            lastName.takeIf { it?.isNotBlank() == true }?.let {
                append(" $it")
            }

            toString().trim()
        }
    }

    val fullNameWithFirstAndMiddleInitial: String get() = formatName(useFirstInitial = true, useMiddleInitial = true)

    val fullNameWithMiddleInitial: String get() = formatName(useMiddleInitial = true)

    val memberFullName: String get() = formatName()

    fun createWithAllUpperCase(): MemberName =
        copy(
            firstName = getStringInCapsForLocale(firstName),
            middleName = getStringInCapsForLocale(middleName),
            lastName = getStringInCapsForLocale(lastName)
        )
}
