/*
 * Holds a postal address that Gson decodes from the keys in the SerializedName annotations and
 * that is carried between components as a Parcel. All six fields are private nullable strings.
 * Outside code therefore sees them through generated data class members such as toString and
 * equals.
 */
package org.kp.m.dashboard.dynamiccaregaps.viewmodel.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class FacilityAddressModel(

    @SerializedName("addressLine1")
    private val addressLine1: String?,

    @SerializedName("addressLine2")
    private val addressLine2: String?,

    @SerializedName("city")
    private val city: String?,

    @SerializedName("county")
    private val county: String?,

    @SerializedName("state")
    private val state: String?,

    @SerializedName("zip")
    private val zip: String?

) : Parcelable {

    /**
     * Reads six strings in the exact order writeToParcel wrote them. Adding, removing or
     * reordering a field means changing both sides together; otherwise values land in the wrong
     * properties.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(addressLine1)
        parcel.writeString(addressLine2)
        parcel.writeString(city)
        parcel.writeString(county)
        parcel.writeString(state)
        parcel.writeString(zip)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<FacilityAddressModel> {
        override fun createFromParcel(parcel: Parcel): FacilityAddressModel = FacilityAddressModel(parcel)

        override fun newArray(size: Int): Array<FacilityAddressModel?> = arrayOfNulls(size)

    }
}
