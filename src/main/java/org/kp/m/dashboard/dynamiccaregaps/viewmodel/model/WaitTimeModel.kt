/*
 * Holds one facility record that Gson fills from JSON, using the keys named in the SerializedName
 * annotations, and lets Android carry that record across components through a Parcel.
 * writeToParcel flattens the fields in declaration order, and CREATOR.createFromParcel reads them
 * back in exactly the same order, so the two methods must always be changed together. Each
 * nullable nested value is preceded by a 0/1 presence flag. Outside the class, only
 * epicDepartments, fdlFacilityID and fdlFacilityName can be read.
 */
package org.kp.m.dashboard.dynamiccaregaps.viewmodel.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class WaitTimeModel(
    @SerializedName("cpmFacilityId") private val cpmFacilityId: String?,
    @SerializedName("epicDepartments") val epicDepartments: List<EpicDepartmentModel>?,
    @SerializedName("epicFacilityAbbr") private val epicFacilityAbbr: String?,
    @SerializedName("epicFacilityId") private val epicFacilityId: String?,
    @SerializedName("epicFacilityName") private val epicFacilityName: String?,
    @SerializedName("facilityAddress") private val facilityAddress: FacilityAddressModel?,
    @SerializedName("facilityAreaCode") private val facilityAreaCode: String?,
    @SerializedName("facilityRecordStatus") private val facilityRecordStatus: String?,
    @SerializedName("facilityStatus") private val facilityStatus: String?,
    @SerializedName("fdlFacilityAbbr") private val fdlFacilityAbbr: String?,
    @SerializedName("fdlFacilityAddress") private val fdlFacilityAddress: String?,
    @SerializedName("fdlFacilityID") val fdlFacilityID: String?,
    @SerializedName("fdlFacilityName") val fdlFacilityName: String?,
    @SerializedName("posType") private val posType: String?,
    @SerializedName("posTypeCodeC") private val posTypeCodeC: String?,
    @SerializedName("region") private var region: String?
) : Parcelable {

    /**
     * Returning 0 declares that the parcel holds no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The order of writes here is the wire format. Inserting, removing or reordering a field
     * without the same change in createFromParcel shifts every read after it.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(cpmFacilityId)
        // The list is encoded as a flag, then a count, then the items. For example, null becomes
        // [0], an empty list becomes [1, 0], and two departments become [1, 2, item, item].
        if (epicDepartments == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(epicDepartments.size)
            for (item in epicDepartments) {
                // Items are written inline with no class name, so the reader must rebuild them
                // directly through EpicDepartmentModel.CREATOR in the same count.
                item.writeToParcel(out, flags)
            }
        }
        out.writeString(epicFacilityAbbr)
        out.writeString(epicFacilityId)
        out.writeString(epicFacilityName)
        // The address uses the same 0/1 presence flag. Its fields follow only when the flag is 1.
        if (facilityAddress == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            facilityAddress.writeToParcel(out, flags)
        }
        out.writeString(facilityAreaCode)
        out.writeString(facilityRecordStatus)
        out.writeString(facilityStatus)
        out.writeString(fdlFacilityAbbr)
        out.writeString(fdlFacilityAddress)
        out.writeString(fdlFacilityID)
        out.writeString(fdlFacilityName)
        out.writeString(posType)
        out.writeString(posTypeCodeC)
        // Region is the last field written, so it must also be the last field read.
        out.writeString(region)
    }

    /**
     * Android finds a Parcelable's factory through a static field named CREATOR, which this named
     * companion object supplies.
     */
    companion object CREATOR : Parcelable.Creator<WaitTimeModel> {
        override fun createFromParcel(parcel: Parcel): WaitTimeModel {
            val cpmFacilityId: String? = parcel.readString()
            val epicDepartments: List<EpicDepartmentModel>?
            if (parcel.readInt() == 0)
                epicDepartments = null
            else {
                val epicDepartmentsSize: Int = parcel.readInt()
                // A count of 0 yields an empty list that is not null, which keeps the empty and
                // null cases distinct.
                epicDepartments = ArrayList(epicDepartmentsSize)
                for (i in 0 until epicDepartmentsSize) {
                    epicDepartments.add(EpicDepartmentModel.CREATOR.createFromParcel(parcel))
                }
            }
            val epicFacilityAbbr: String? = parcel.readString()
            val epicFacilityId: String? = parcel.readString()
            val epicFacilityName: String? = parcel.readString()
            val facilityAddress: FacilityAddressModel?
            if (parcel.readInt() == 0)
                facilityAddress = null
            else {
                facilityAddress = FacilityAddressModel.CREATOR.createFromParcel(parcel)
            }
            val facilityAreaCode: String? = parcel.readString()
            val facilityRecordStatus: String? = parcel.readString()
            val facilityStatus: String? = parcel.readString()
            val fdlFacilityAbbr: String? = parcel.readString()
            val fdlFacilityAddress: String? = parcel.readString()
            val fdlFacilityID: String? = parcel.readString()
            val fdlFacilityName: String? = parcel.readString()
            val posType: String? = parcel.readString()
            val posTypeCodeC: String? = parcel.readString()
            val region: String? = parcel.readString()
            // Arguments follow the constructor's declaration order, which here is also the order
            // the fields were read.
            return WaitTimeModel(
                cpmFacilityId, epicDepartments, epicFacilityAbbr, epicFacilityId,
                epicFacilityName, facilityAddress, facilityAreaCode, facilityRecordStatus, facilityStatus,
                fdlFacilityAbbr, fdlFacilityAddress, fdlFacilityID, fdlFacilityName,
                posType, posTypeCodeC, region
            )
        }

        override fun newArray(size: Int): Array<WaitTimeModel?> {
            // Android uses newArray when it unparcels arrays of this type. The slots start as
            // null.
            return arrayOfNulls(size)
        }
    }
}
