/*
 * Holds one bookable appointment option (provider, location, time, departments, modality slots,
 * cost estimate and care team member) and flattens it to and from an Android Parcel by hand.
 * writeToParcel emits each field in declaration order, and the CREATOR's createFromParcel reads
 * them back in exactly that order, so the two methods share a wire layout that must be changed
 * together. Nullable nested objects and Booleans are prefixed with an int presence flag, and lists
 * with a flag plus a size. Nested Parcelables delegate to their own writeToParcel and creators.
 */
package org.kp.m.sharedfeatures.enterprisebooking.repository.local

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import org.kp.m.sharedfeatures.enterprisebooking.repository.remote.responsemodel.Address
import org.kp.m.sharedfeatures.enterprisebooking.repository.remote.responsemodel.CareTeamMembersItem
import org.kp.m.sharedfeatures.enterprisebooking.repository.remote.responsemodel.CostEstimateItemResponse
import org.kp.m.sharedfeatures.enterprisebooking.repository.remote.responsemodel.Department
import kotlinx.parcelize.parcelableCreator

/**
 * Lint's ParcelCreator check is suppressed here; the CREATOR it looks for is declared by hand in
 * the companion object below.
 */
@SuppressLint("ParcelCreator")
data class AppointmentData(
    val appointmentType: String?,
    val address: Address?,
    val nextAvailableTime: String?,
    val imageUrl: String?,
    val associatedSpecialty: String?,
    val providerName: String?,
    val providerId: String?,
    val isPCPMember: Boolean?,
    val noAvailabilityClinicianEdgeCase: Boolean?,
    val departmentId: String?,
    val visitTypeId: String?,
    val appointmentStartTime: String?,
    val duration: String?,
    val apptDate: String?,
    val department: List<Department>?,
    val homeDeploymentId: String?,
    val homeDeploymentURI: String?,
    val providerIdType: String?,
    val providerGender: String? = null,
    val providerLanguage: List<String>? = null,
    val speciality: List<String>?,
    val slots: List<ModalitySlotsData>?,
    val costEstimateItemData: CostEstimateItemResponse?,
    val careTeamMemberData: CareTeamMembersItem? = null
) : Parcelable {
    /**
     * Writes every property in constructor order. Any field added, removed or reordered here must
     * be mirrored at the same position in createFromParcel, or every later read is shifted and
     * returns wrong values or fails.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(appointmentType)
        // Presence flag: 0 means null and nothing follows, while 1 means the Address's own fields
        // follow.
        if (address == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            address.writeToParcel(out, flags)
        }
        out.writeString(nextAvailableTime)
        out.writeString(imageUrl)
        out.writeString(associatedSpecialty)
        out.writeString(providerName)
        out.writeString(providerId)
        // A nullable Boolean takes two ints: the presence flag, then 1 or 0 for the value. For
        // example, false is written as 1, 0, while null is written as just 0.
        if (isPCPMember == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (isPCPMember) 1 else 0)
        }
        if (noAvailabilityClinicianEdgeCase == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (noAvailabilityClinicianEdgeCase) 1 else 0)
        }
        out.writeString(departmentId)
        out.writeString(visitTypeId)
        out.writeString(appointmentStartTime)
        out.writeString(duration)
        out.writeString(apptDate)
        // Lists are written as flag, size, then each entry. A list of two departments gives 1, 2,
        // then both Department payloads, and an empty list gives 1, 0, so it reads back empty
        // rather than null.
        if (department == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(department.size)
            for (entry in department) {
                entry.writeToParcel(out, flags)
            }
        }
        out.writeString(homeDeploymentId)
        out.writeString(homeDeploymentURI)
        out.writeString(providerIdType)

        out.writeString(providerGender)

        // writeStringList records null and the element count itself, so these two lists need no
        // separate presence flag; createStringArrayList reads that form back.
        out.writeStringList(providerLanguage)
        out.writeStringList(speciality)

        if (slots == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(slots.size)
            for (entry in slots) {
                entry.writeToParcel(out, flags)
            }
        }

        if (costEstimateItemData == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            costEstimateItemData.writeToParcel(out, flags)
        }

        // Uses the same flag-then-payload pattern as address. careTeamMemberData is the last
        // value, so any field appended after it must also be read last.
        if (careTeamMemberData == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            careTeamMemberData.writeToParcel(out, flags)
        }
    }

    /**
     * Returns no special-content flags such as a file descriptor marker.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AppointmentData> = object : Parcelable.Creator<AppointmentData> {
            override fun createFromParcel(`in`: Parcel): AppointmentData {
                // Kotlin evaluates named arguments in the order they are written at the call site.
                // The reads below therefore happen top to bottom, and that order, not the
                // constructor's, must match writeToParcel.
                return AppointmentData(
                    appointmentType = `in`.readString(),
                    address = if (`in`.readInt() == 0) {
                        null
                    } else {
                        Address.CREATOR.createFromParcel(`in`)
                    },
                    nextAvailableTime = `in`.readString(),
                    imageUrl = `in`.readString(),
                    associatedSpecialty = `in`.readString(),
                    providerName = `in`.readString(),
                    providerId = `in`.readString(),
                    isPCPMember = if (`in`.readInt() == 0) {
                        null
                    } else {
                        // Any nonzero second int reads as true.
                        `in`.readInt() != 0
                    },
                    noAvailabilityClinicianEdgeCase = if (`in`.readInt() == 0) {
                        null
                    } else {
                        `in`.readInt() != 0
                    },
                    departmentId = `in`.readString(),
                    visitTypeId = `in`.readString(),
                    appointmentStartTime = `in`.readString(),
                    duration = `in`.readString(),
                    apptDate = `in`.readString(),
                    department = if (`in`.readInt() == 0) {
                        null
                    } else {
                        // The size read here sets the ArrayList's capacity and bounds the loop.
                        // Entries are rebuilt through the creator that parcelableCreator finds for
                        // Department.
                        val size = `in`.readInt()
                        val list = ArrayList<Department>(size)
                        for (i in 0 until size) {
                            list.add(parcelableCreator<Department>().createFromParcel(`in`))
                        }
                        list
                    },
                    homeDeploymentId = `in`.readString(),
                    homeDeploymentURI = `in`.readString(),
                    providerIdType = `in`.readString(),
                    providerGender = `in`.readString(),
                    providerLanguage = `in`.createStringArrayList(),
                    speciality = `in`.createStringArrayList(),
                    slots = if (`in`.readInt() == 0) {
                        null
                    } else {
                        val size = `in`.readInt()
                        val list = ArrayList<ModalitySlotsData>(size)
                        for (i in 0 until size) {
                            list.add(ModalitySlotsData.CREATOR.createFromParcel(`in`))
                        }
                        list
                    },
                    costEstimateItemData = if (`in`.readInt() == 0) {
                        null
                    } else {
                        parcelableCreator<CostEstimateItemResponse>().createFromParcel(`in`)
                    },
                    careTeamMemberData = if (`in`.readInt() == 0) {
                        null
                    } else {
                        CareTeamMembersItem.CREATOR.createFromParcel(`in`)
                    }
                )
            }

            // Used by the framework to allocate typed arrays when a whole array of these is
            // unparceled.
            override fun newArray(size: Int): Array<AppointmentData?> {
                return arrayOfNulls(size)
            }
        }
    }
}
