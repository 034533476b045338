/*
 * Holds one care team member or provider record that Gson parses from JSON, and lets it pass
 * between Android components as a Parcelable. writeToParcel writes every field in a fixed order.
 * CREATOR.createFromParcel reads that same order back and passes the values to the constructor by
 * position, so the two methods must stay in step. Nested values recurse: department items are
 * themselves CareTeamMembersItem, while address and slots hand off to the Address and
 * ModalitySlotsData parcel code.
 */
package org.kp.m.sharedfeatures.enterprisebooking.repository.remote.responsemodel

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import org.kp.m.sharedfeatures.enterprisebooking.repository.local.ModalitySlotsData

/**
 * Several JSON keys map to properties with different names: facility to address, photoUrl to
 * imageUrl, providerNPI to providerId and isPcp to isPCPMember. Because department nests members
 * of this same type, a tree of any depth can be parsed and parceled.
 */
data class CareTeamMembersItem(
    @SerializedName("firstName") private val firstName: String?,
    @SerializedName("lastName") private val lastName: String?,
    @SerializedName("appointmentType") val appointmentType: String?,
    @SerializedName("facility") val address: Address?,
    @SerializedName("role") private val role: String?,
    @SerializedName("nextAvailableTime") val nextAvailableTime: String?,
    @SerializedName("photoUrl") val imageUrl: String?,
    @SerializedName("specialization") private val specialization: String?,
    @SerializedName("proxyLabels") private val proxyLabels: List<String>?,
    @SerializedName("id") val id: String?,
    @SerializedName("isPcp") val isPCPMember: Boolean?,
    @SerializedName("noAvailabilityClinicianEdgeCase") val noAvailabilityClinicianEdgeCase: Boolean?,
    @SerializedName("displayName") private val displayName: String?,
    @SerializedName("associatedSpecialty") val associatedSpecialty: String?,
    @SerializedName("providerName") val providerName: String?,
    @SerializedName("providerNPI") val providerId: String?,
    @SerializedName("department") val department: List<CareTeamMembersItem>?,
    @SerializedName("departmentId") val departmentId: String?,
    @SerializedName("visitTypeId") val visitTypeId: String?,
    @SerializedName("appointmentStartTime") val appointmentStartTime: String?,
    @SerializedName("duration") val duration: String?,
    @SerializedName("apptDate") val apptDate: String?,
    @SerializedName("homeDeploymentId") val homeDeploymentId: String?,
    @SerializedName("gender") val gender: String? = null,
    @SerializedName("language") val language: List<String>? = null,
    @SerializedName("homeDeploymentURI") val homeDeploymentURI: String?,
    @SerializedName("providerIdType") val providerIdType: String?,
    @SerializedName("specialty") val specialty: List<String>?,
    @SerializedName("slots") val slots: List<ModalitySlotsData>?
) : Parcelable {

    // Nullable non-string values are preceded by a presence flag (0 = null, 1 = present)
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(firstName)
        parcel.writeString(lastName)
        parcel.writeString(appointmentType)
        // Address data carries no marker of its own here, so this int is the only thing that tells
        // the reader whether to parse an address at all.
        if (address == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            address.writeToParcel(parcel, flags)
        }
        parcel.writeString(role)
        parcel.writeString(nextAvailableTime)
        parcel.writeString(imageUrl)
        parcel.writeString(specialization)
        // writeStringList records null itself, so string lists need no separate presence flag, and
        // createStringArrayList on the read side gives null back for them.
        parcel.writeStringList(proxyLabels)
        parcel.writeString(id)
        // A Boolean takes two ints: isPCPMember = false writes 1 then 0, while null writes only 0.
        if (isPCPMember == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isPCPMember) 1 else 0)
        }
        if (noAvailabilityClinicianEdgeCase == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (noAvailabilityClinicianEdgeCase) 1 else 0)
        }
        parcel.writeString(displayName)
        parcel.writeString(associatedSpecialty)
        parcel.writeString(providerName)
        parcel.writeString(providerId)
        // A present list writes the flag, then its size, then each item's full field sequence. For
        // example, two departments write 1, then 2, then two complete member records, each of
        // which includes its own department list.
        if (department == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(department.size)
            for (item in department) {
                item.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(departmentId)
        parcel.writeString(visitTypeId)
        parcel.writeString(appointmentStartTime)
        parcel.writeString(duration)
        parcel.writeString(apptDate)
        parcel.writeString(homeDeploymentId)
        parcel.writeString(gender)
        parcel.writeStringList(language)
        parcel.writeString(homeDeploymentURI)
        parcel.writeString(providerIdType)
        parcel.writeStringList(specialty)
        // Slots use the same flag, size and items layout as department, and ModalitySlotsData
        // writes each element.
        if (slots == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(slots.size)
            for (data in slots) {
                data.writeToParcel(parcel, flags)
            }
        }
    }

    // Returning 0 reports that no file descriptors are among the parceled contents.
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CareTeamMembersItem> {
        override fun createFromParcel(parcel: Parcel): CareTeamMembersItem {
            // The arguments follow constructor order and must mirror the write order exactly,
            // because adding, removing or reordering a field on one side shifts every later read
            // onto the wrong value. Each flagged value reads its flag first. A 0 yields null and
            // consumes nothing more; otherwise the value is read from the current position, as
            // with Address.CREATOR for the address.
            return CareTeamMembersItem(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else Address.CREATOR.createFromParcel(parcel),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.createStringArrayList(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) {
                    null
                } else {
                    // This size was written right after the flag. Each element is rebuilt by
                    // calling createFromParcel on this same creator, which reads that member's own
                    // nested departments in turn.
                    val size = parcel.readInt()
                    val list = ArrayList<CareTeamMembersItem>(size)
                    for (index in 0 until size) {
                        list.add(createFromParcel(parcel))
                    }
                    list
                },
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.createStringArrayList(),
                parcel.readString(),
                parcel.readString(),
                parcel.createStringArrayList(),
                if (parcel.readInt() == 0) {
                    null
                } else {
                    val size = parcel.readInt()
                    val list = ArrayList<ModalitySlotsData>(size)
                    for (index in 0 until size) {
                        // Each slot is read back by ModalitySlotsData.CREATOR from the position
                        // where its writer placed it.
                        list.add(ModalitySlotsData.CREATOR.createFromParcel(parcel))
                    }
                    list
                }
            )
        }

        /**
         * Lets the Parcelable framework allocate typed arrays of this class; every element starts
         * as null.
         */
        override fun newArray(size: Int): Array<CareTeamMembersItem?> {
            return arrayOfNulls(size)
        }
    }
}
