/*
 * Bundles the three medication-list preferences into one Parcelable. The Parcel holds the
 * refillable flag first, then a presence int for the optional doctor list, then the list itself
 * only when it is present, and finally the sort type. Writing and reading must keep this same
 * order, because none of the parts carries a tag.
 */
package org.kp.m.pharmacy.medicationlist.viewmodel

import android.os.Parcel
import android.os.Parcelable
import org.kp.m.pharmacy.medicationlist.viewmodel.MedicationListFilterAndSortTypes.PrescribedByDoctors
import org.kp.m.pharmacy.medicationlist.viewmodel.MedicationListFilterAndSortTypes.RefillablePrescriptionsFilter
import org.kp.m.pharmacy.medicationlist.viewmodel.MedicationListFilterAndSortTypes.SelectedSortType

/*pref*/
data class MedicationListUserPreferences(
    val refillablePrescriptionsFilter: RefillablePrescriptionsFilter,
    val prescribedByDoctors: PrescribedByDoctors? = null,
    val selectedSortType: SelectedSortType
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR =
            object : Parcelable.Creator<MedicationListUserPreferences> {
                override fun createFromParcel(parcel: Parcel): MedicationListUserPreferences {
                    return MedicationListUserPreferences(
                        RefillablePrescriptionsFilter.CREATOR.createFromParcel(
                            parcel
                        ),
                        when (parcel.readInt()) {
                            0 -> null
                            else -> PrescribedByDoctors.CREATOR.createFromParcel(
                                parcel
                            )
                        },
                        SelectedSortType.CREATOR.createFromParcel(parcel)
                    )
                }

                override fun newArray(size: Int): Array<MedicationListUserPreferences?> {
                    return arrayOfNulls(size)
                }
            }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        refillablePrescriptionsFilter.writeToParcel(parcel, flags)
        // A null doctor list writes only the 0 marker, so the sort type follows it directly.
        if (prescribedByDoctors == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            prescribedByDoctors.writeToParcel(parcel, flags)
        }
        selectedSortType.writeToParcel(parcel, flags)
    }
}
