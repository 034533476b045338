/*
 * Carries appointment and provider details used to build a reschedule web page query, and can be
 * passed between Android components as a Parcelable. The two string builders join fields into
 * ampersand-separated name=value pairs, with nulls turned into empty text by emptyIfNull and the
 * relId pair taken from the caller's memberId. Equality, hashing and toString each cover all
 * twenty-five constructor properties in declaration order. writeToParcel and
 * ModelCreator.createFromParcel must keep the same field order, since a Parcel is read back by
 * position with no field names.
 */
package org.kp.m.appts.appointmentdetail.ncal.ui.viewmodel.model

import android.os.Parcel
import android.os.Parcelable
import kotlin.jvm.JvmField

/**
 * Twenty nullable strings and five booleans; as a plain class its equals, hashCode and toString
 * are written by hand, so adding a property means updating each of them and both parcel methods.
 */
class NcalRescheduleWebviewUrlModel(val activityCode: String?, val appointmentTime: String?, val bookingGuidelineId: String?, val bookingReasonNote: String?, val appointmentCsnId: String?, val appointmentDatId: String?, val appointmentUciId: String?, val departmentCID: String?, val departmentClinicId: String?, val facilityId: String?, val isThisASurgeryAppt: Boolean, val isThisATelephoneAppt: Boolean, val isThisAVideoAppt: Boolean, val isThisAWebinarAppt: Boolean, val parrsId: String?, val providerCID: String?, val providerHomePageUrl: String?, val providerName: String?, val providerPhotoUrl: String?, val providerResourceId: String?, val providerTypeCode: String?, val relId: String?, val visitType: String?, val visitTypeCID: String?, val isThisAHealthClassAppt: Boolean) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NcalRescheduleWebviewUrlModel> = ModelCreator()
    }

    /**
     * Maps null to an empty string so a missing value yields an empty pair such as activityCode=
     * instead of the text null.
     */
    fun emptyIfNull(value: String?): String = value ?: ""

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    override fun describeContents(): Int = 0

    /**
     * Checks identity, then type, then each property in declaration order, returning false at the
     * first mismatch; nullable strings compare with Kotlin's ==, so two nulls count as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is NcalRescheduleWebviewUrlModel) {
            return false
        }
        if (activityCode != other.activityCode) {
            return false
        }
        if (appointmentTime != other.appointmentTime) {
            return false
        }
        if (bookingGuidelineId != other.bookingGuidelineId) {
            return false
        }
        if (bookingReasonNote != other.bookingReasonNote) {
            return false
        }
        if (appointmentCsnId != other.appointmentCsnId) {
            return false
        }
        if (appointmentDatId != other.appointmentDatId) {
            return false
        }
        if (appointmentUciId != other.appointmentUciId) {
            return false
        }
        if (departmentCID != other.departmentCID) {
            return false
        }
        if (departmentClinicId != other.departmentClinicId) {
            return false
        }
        if (facilityId != other.facilityId) {
            return false
        }
        if (isThisASurgeryAppt != other.isThisASurgeryAppt) {
            return false
        }
        if (isThisATelephoneAppt != other.isThisATelephoneAppt) {
            return false
        }
        if (isThisAVideoAppt != other.isThisAVideoAppt) {
            return false
        }
        if (isThisAWebinarAppt != other.isThisAWebinarAppt) {
            return false
        }
        if (parrsId != other.parrsId) {
            return false
        }
        if (providerCID != other.providerCID) {
            return false
        }
        if (providerHomePageUrl != other.providerHomePageUrl) {
            return false
        }
        if (providerName != other.providerName) {
            return false
        }
        if (providerPhotoUrl != other.providerPhotoUrl) {
            return false
        }
        if (providerResourceId != other.providerResourceId) {
            return false
        }
        if (providerTypeCode != other.providerTypeCode) {
            return false
        }
        if (relId != other.relId) {
            return false
        }
        if (visitType != other.visitType) {
            return false
        }
        if (visitTypeCID != other.visitTypeCID) {
            return false
        }
        if (isThisAHealthClassAppt != other.isThisAHealthClassAppt) {
            return false
        }
        return true
    }

    /**
     * Appends the health-class flag to the base string; with the flag set the result ends in
     * &isThisAHealthClassAppt=true.
     */
    fun getRescheduleHealthClassWebviewUrlStringValue(memberId: String) = "${getRescheduleWebviewUrlStringValue(memberId)}&isThisAHealthClassAppt=${isThisAHealthClassAppt}"

    /**
     * Emits the pairs in a fixed order and starts with an ampersand rather than a question mark.
     * Some names differ from the properties: apptTime, csn, dat and uci. Nullable strings go
     * through emptyIfNull and booleans print as true or false. relId comes from memberId, not the
     * relId property, so a null memberId gives relId= with nothing after it. The health-class flag
     * is left out here.
     */
    fun getRescheduleWebviewUrlStringValue(memberId: String) = "&activityCode=${emptyIfNull(activityCode)}&apptTime=${emptyIfNull(appointmentTime)}" +
            "&bookingGuidelineId=${emptyIfNull(bookingGuidelineId)}&bookingReasonNote=${emptyIfNull(bookingReasonNote)}" +
            "&csn=${emptyIfNull(appointmentCsnId)}&dat=${emptyIfNull(appointmentDatId)}" +
            "&departmentCID=${emptyIfNull(departmentCID)}&departmentClinicId=${emptyIfNull(departmentClinicId)}" +
            "&facilityId=${emptyIfNull(facilityId)}&isThisASurgeryAppt=${isThisASurgeryAppt}" +
            "&isThisATelephoneAppt=${isThisATelephoneAppt}&isThisAVideoAppt=${isThisAVideoAppt}" +
            "&isThisAWebinarAppt=${isThisAWebinarAppt}&parrsId=${emptyIfNull(parrsId)}" +
            "&providerCID=${emptyIfNull(providerCID)}&providerHomePageUrl=${emptyIfNull(providerHomePageUrl)}" +
            "&providerName=${emptyIfNull(providerName)}&providerPhotoUrl=${emptyIfNull(providerPhotoUrl)}" +
            "&providerResourceId=${emptyIfNull(providerResourceId)}&providerTypeCode=${emptyIfNull(providerTypeCode)}" +
            "&relId=${emptyIfNull(memberId)}&uci=${emptyIfNull(appointmentUciId)}" +
            "&visitType=${emptyIfNull(visitType)}&visitTypeCID=${emptyIfNull(visitTypeCID)}"

    /**
     * Folds every property into one Int with the multiply-by-31 scheme, using 0 for null strings,
     * so objects equal under equals get the same hash. With all strings null and all flags false
     * the result is 0; with only isThisAHealthClassAppt true it is 1, since that flag is added
     * last.
     */
    override fun hashCode(): Int {
        var result = activityCode?.hashCode() ?: 0
        result = 31 * result + (appointmentTime?.hashCode() ?: 0)
        result = 31 * result + (bookingGuidelineId?.hashCode() ?: 0)
        result = 31 * result + (bookingReasonNote?.hashCode() ?: 0)
        result = 31 * result + (appointmentCsnId?.hashCode() ?: 0)
        result = 31 * result + (appointmentDatId?.hashCode() ?: 0)
        result = 31 * result + (appointmentUciId?.hashCode() ?: 0)
        result = 31 * result + (departmentCID?.hashCode() ?: 0)
        result = 31 * result + (departmentClinicId?.hashCode() ?: 0)
        result = 31 * result + (facilityId?.hashCode() ?: 0)
        // Booleans contribute 1 or 0, the same encoding used when writing to the parcel.
        result = 31 * result + (if (isThisASurgeryAppt) 1 else 0)
        result = 31 * result + (if (isThisATelephoneAppt) 1 else 0)
        result = 31 * result + (if (isThisAVideoAppt) 1 else 0)
        result = 31 * result + (if (isThisAWebinarAppt) 1 else 0)
        result = 31 * result + (parrsId?.hashCode() ?: 0)
        result = 31 * result + (providerCID?.hashCode() ?: 0)
        result = 31 * result + (providerHomePageUrl?.hashCode() ?: 0)
        result = 31 * result + (providerName?.hashCode() ?: 0)
        result = 31 * result + (providerPhotoUrl?.hashCode() ?: 0)
        result = 31 * result + (providerResourceId?.hashCode() ?: 0)
        result = 31 * result + (providerTypeCode?.hashCode() ?: 0)
        result = 31 * result + (relId?.hashCode() ?: 0)
        result = 31 * result + (visitType?.hashCode() ?: 0)
        result = 31 * result + (visitTypeCID?.hashCode() ?: 0)
        result = 31 * result + (if (isThisAHealthClassAppt) 1 else 0)
        return result
    }

    /**
     * Prints every property as name=value in declaration order, with null strings shown as null.
     */
    override fun toString(): String = "NcalRescheduleWebviewUrlModel(activityCode=$activityCode, appointmentTime=$appointmentTime, bookingGuidelineId=$bookingGuidelineId, bookingReasonNote=$bookingReasonNote, appointmentCsnId=$appointmentCsnId, appointmentDatId=$appointmentDatId, appointmentUciId=$appointmentUciId, departmentCID=$departmentCID, departmentClinicId=$departmentClinicId, facilityId=$facilityId, isThisASurgeryAppt=$isThisASurgeryAppt, isThisATelephoneAppt=$isThisATelephoneAppt, isThisAVideoAppt=$isThisAVideoAppt, isThisAWebinarAppt=$isThisAWebinarAppt, parrsId=$parrsId, providerCID=$providerCID, providerHomePageUrl=$providerHomePageUrl, providerName=$providerName, providerPhotoUrl=$providerPhotoUrl, providerResourceId=$providerResourceId, providerTypeCode=$providerTypeCode, relId=$relId, visitType=$visitType, visitTypeCID=$visitTypeCID, isThisAHealthClassAppt=$isThisAHealthClassAppt)"

    /**
     * Writes the twenty-five values by position, booleans as Int 1 or 0; the order must match
     * createFromParcel exactly, or every later value would land in the wrong property.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(activityCode)
        out.writeString(appointmentTime)
        out.writeString(bookingGuidelineId)
        out.writeString(bookingReasonNote)
        out.writeString(appointmentCsnId)
        out.writeString(appointmentDatId)
        out.writeString(appointmentUciId)
        out.writeString(departmentCID)
        out.writeString(departmentClinicId)
        out.writeString(facilityId)
        out.writeInt(if (isThisASurgeryAppt) 1 else 0)
        out.writeInt(if (isThisATelephoneAppt) 1 else 0)
        out.writeInt(if (isThisAVideoAppt) 1 else 0)
        out.writeInt(if (isThisAWebinarAppt) 1 else 0)
        out.writeString(parrsId)
        out.writeString(providerCID)
        out.writeString(providerHomePageUrl)
        out.writeString(providerName)
        out.writeString(providerPhotoUrl)
        out.writeString(providerResourceId)
        out.writeString(providerTypeCode)
        // relId is written from the property here, while the URL builders use memberId in its
        // place.
        out.writeString(relId)
        out.writeString(visitType)
        out.writeString(visitTypeCID)
        out.writeInt(if (isThisAHealthClassAppt) 1 else 0)
    }

    class ModelCreator : Parcelable.Creator<NcalRescheduleWebviewUrlModel> {
        /**
         * Reads values back in the order writeToParcel wrote them, turning each Int into a boolean
         * by testing != 0; readString may return null, which the nullable parameters accept.
         */
        override fun createFromParcel(parcel: Parcel): NcalRescheduleWebviewUrlModel = NcalRescheduleWebviewUrlModel(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0)

        /**
         * Returns an array of the requested size filled with nulls, as the Parcelable.Creator
         * contract expects.
         */
        override fun newArray(size: Int): Array<NcalRescheduleWebviewUrlModel?> = arrayOfNulls(size)
    }
}
