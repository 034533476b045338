/*
 * Defines three Parcelable preference values: a refillable-only flag, a list of doctor names and a
 * sort type string. Each one writes exactly one field to a Parcel and reads it back through its
 * own CREATOR. No subtype writes a type tag, so whoever reads a Parcel must already know which
 * subtype comes next. MedicationListUserPreferences handles this by reading the three subtypes in
 * a fixed order.
 */
package org.kp.m.pharmacy.medicationlist.viewmodel

import android.os.Parcel
import android.os.Parcelable

sealed class MedicationListFilterAndSortTypes : Parcelable {
    /*pref*/
    data class RefillablePrescriptionsFilter(
        val showOnlyAvailableToFillPrescriptions: Boolean
    ) : MedicationListFilterAndSortTypes() {
        companion object {
            @JvmField
            val CREATOR =
                object : Parcelable.Creator<RefillablePrescriptionsFilter> {
                    override fun createFromParcel(parcel: Parcel): RefillablePrescriptionsFilter {
                        // Any nonzero int reads as true, which matches the 1/0 encoding in
                        // writeToParcel: 1 gives true and 0 gives false.
                        return RefillablePrescriptionsFilter(parcel.readInt() != 0)
                    }

                    override fun newArray(size: Int): Array<RefillablePrescriptionsFilter?> {
                        return arrayOfNulls(size)
                    }
                }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // The flag is stored as an int, 1 for true and 0 for false, because the read path only
            // uses readInt.
            parcel.writeInt(if (showOnlyAvailableToFillPrescriptions) 1 else 0)
        }
    }

    /*pref*/
    data class PrescribedByDoctors(val doctors: List<String>) : MedicationListFilterAndSortTypes() {

        companion object {
            @JvmField
            val CREATOR =
                object : Parcelable.Creator<PrescribedByDoctors> {
                    override fun createFromParcel(parcel: Parcel): PrescribedByDoctors {
                        // The non-null assertion throws if the Parcel holds a null list marker at
                        // this position.
                        return PrescribedByDoctors(parcel.createStringArrayList()!!)
                    }

                    override fun newArray(size: Int): Array<PrescribedByDoctors?> {
                        return arrayOfNulls(size)
                    }
                }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeStringList(doctors)
        }
    }

    /*pref*/
    data class SelectedSortType(val sortType: String) : MedicationListFilterAndSortTypes() {

        companion object {
            @JvmField
            val CREATOR =
                object : Parcelable.Creator<SelectedSortType> {
                    override fun createFromParcel(parcel: Parcel): SelectedSortType {
                        // The non-null assertion throws if the string at this position was written
                        // as null.
                        return SelectedSortType(parcel.readString()!!)
                    }

                    override fun newArray(size: Int): Array<SelectedSortType?> {
                        return arrayOfNulls(size)
                    }
                }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(sortType)
        }
    }
}
