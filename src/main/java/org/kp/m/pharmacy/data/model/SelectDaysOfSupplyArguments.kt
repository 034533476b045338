/*
 * Parcelable argument bundle for editing days of supply on one prescription. It holds the rx and
 * medicine identity, the chosen supply per delivery mode, the fill options and a few nullable
 * prescription details. writeToParcel flattens everything into a fixed sequence, and CREATOR reads
 * that sequence back field by field. Both sides must therefore list fields in exactly the same
 * order, and any new field must be added at the same position in each.
 */
package org.kp.m.pharmacy.data.model

import android.os.Parcel
import android.os.Parcelable
import org.kp.m.pharmacy.medicationlist.repository.remote.responsemodel.FillOptions
import org.kp.m.pharmacy.viewmodel.itemstate.EditDaysOfSupplySource

data class SelectDaysOfSupplyArguments(
    val rxNumber: String,
    val medicineName: String,
    val selectedDaysOfSupplyForMailable: String,
    val selectedDaysOfSupplyForPickUp: String,
    val fillOptions: List<FillOptions>,
    val selectedDeliveryType: String,
    val editDaysOfSupplySource: EditDaysOfSupplySource,
    val ocValue: String,
    val prescriptionCopay: String?,
    val prescriptionLastDispenseDay: String?,
    val prescriptionLastSoldDate: String?
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(rxNumber)
        out.writeString(medicineName)
        out.writeString(selectedDaysOfSupplyForMailable)
        out.writeString(selectedDaysOfSupplyForPickUp)
        // The list is written as a count followed by each FillOptions record, so the reader knows
        // how many to rebuild; two options give the int 2 and then two records.
        out.writeInt(fillOptions.size)
        fillOptions.forEach {
            it.writeToParcel(out, flags)
        }
        out.writeString(selectedDeliveryType)
        // The enum travels as its constant name and is restored with valueOf, which throws
        // IllegalArgumentException if the name matches no constant.
        out.writeString(editDaysOfSupplySource.name)
        out.writeString(ocValue)
        // These three may be null; writeString stores the null and readString returns it as null.
        out.writeString(prescriptionCopay)
        out.writeString(prescriptionLastDispenseDay)
        out.writeString(prescriptionLastSoldDate)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<SelectDaysOfSupplyArguments> =
            object : Parcelable.Creator<SelectDaysOfSupplyArguments> {
                override fun createFromParcel(`in`: Parcel): SelectDaysOfSupplyArguments {
                    val rxNumber = `in`.readString()
                    val medicineName = `in`.readString()
                    val selectedDaysOfSupplyForMailable = `in`.readString()
                    val selectedDaysOfSupplyForPickUp = `in`.readString()
                    val size = `in`.readInt()
                    // Pre-sizes the list to the count just read, and each repeat then consumes
                    // exactly one FillOptions record from the parcel.
                    val fillOptions = ArrayList<FillOptions>(size)
                    repeat(size) {
                        fillOptions.add(FillOptions.CREATOR.createFromParcel(`in`)!!)
                    }
                    val deliveryType = `in`.readString()
                    val editDaysOfSupplySource = EditDaysOfSupplySource.valueOf(`in`.readString())
                    val ocValue = `in`.readString()
                    val prescriptionCopay = `in`.readString()
                    val prescriptionLastDispenseDay = `in`.readString()
                    val prescriptionLastSoldDate = `in`.readString()
                    return SelectDaysOfSupplyArguments(
                        rxNumber,
                        medicineName,
                        selectedDaysOfSupplyForMailable,
                        selectedDaysOfSupplyForPickUp,
                        fillOptions,
                        deliveryType,
                        editDaysOfSupplySource,
                        ocValue,
                        prescriptionCopay,
                        prescriptionLastDispenseDay,
                        prescriptionLastSoldDate
                    )
                }

                override fun newArray(size: Int): Array<SelectDaysOfSupplyArguments?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
