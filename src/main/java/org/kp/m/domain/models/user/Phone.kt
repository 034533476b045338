/*
 * Holds one phone entry of a user's contact data, populated by Gson from the JSON keys named in
 * @SerializedName. Only label and phoneNumber are readable outside the class, both with private
 * setters; the other five fields are private. equals, hashCode and toString each cover all seven
 * fields, keeping equal instances hashing alike.
 */
package org.kp.m.domain.models.user

import com.google.gson.annotations.SerializedName

class Phone {
    @SerializedName("type")
    private var type: String? = null

    @SerializedName("label")
    var label: String? = null
        private set

    @SerializedName("primaryIndicator")
    private var primaryIndicator: Boolean? = null

    @SerializedName("sourceSystem")
    private var sourceSystem: String? = null

    /**
     * The nested PhoneNumber is a data class, so the equality check below compares its area,
     * exchange and subscriber parts.
     */
    @SerializedName("phoneNumber")
    var phoneNumber: PhoneNumber? = null
        private set

    @SerializedName("preferredContactTimeOfDay")
    private var preferredContactTimeOfDay: String? = null

    @SerializedName("saveForPermanentUse")
    private var saveForPermanentUse: Boolean? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Phone) return false
        if (type != other.type) return false
        if (label != other.label) return false
        if (primaryIndicator != other.primaryIndicator) return false
        if (sourceSystem != other.sourceSystem) return false
        if (phoneNumber != other.phoneNumber) return false
        if (preferredContactTimeOfDay != other.preferredContactTimeOfDay) return false
        if (saveForPermanentUse != other.saveForPermanentUse) return false

        return true
    }

    override fun hashCode(): Int {
        // Each field folds in as 31 * result plus its hash, with 0 standing for null; field order
        // matters, so keep it aligned with equals.
        var result = type?.hashCode() ?: 0
        result = 31 * result + (label?.hashCode() ?: 0)
        result = 31 * result + (primaryIndicator?.hashCode() ?: 0)
        result = 31 * result + (sourceSystem?.hashCode() ?: 0)
        result = 31 * result + (phoneNumber?.hashCode() ?: 0)
        result = 31 * result + (preferredContactTimeOfDay?.hashCode() ?: 0)
        result = 31 * result + (saveForPermanentUse?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "Phone(type=$type, label=$label, primaryIndicator=$primaryIndicator, sourceSystem=$sourceSystem, phoneNumber=$phoneNumber, preferredContactTimeOfDay=$preferredContactTimeOfDay, saveForPermanentUse=$saveForPermanentUse)"
    }


}
