/*
 * Makes the address Parcelable, so it can be written into a Parcel and rebuilt from one.
 * writeToParcel writes the nine nullable strings in one fixed order, and CREATOR reads them back
 * in that order, with appointmentLocation carried along with the rest.
 */
package org.kp.m.sharedfeatures.enterprisebooking.repository.remote.responsemodel

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * The facility of a care team member. appointmentLocation is not sent by the server: the app
 * fills it (facility name and address lines) once a slot is chosen.
 */
data class Address(
    @SerializedName("facilityName") val facilityName: String?,
    @SerializedName("address") val address: String?,
    @SerializedName("city") val city: String?,
    @SerializedName("state") val state: String?,
    @SerializedName("zip") val zip: String?,
    @SerializedName("phone") val phone: String?,
    @SerializedName("lat") val lat: String?,
    @SerializedName("long") val long: String?,
    @SerializedName("appointmentLocation") val appointmentLocation: String? = null
) : Parcelable {

    /**
     * createFromParcel reads the fields by position in exactly this order. Adding, removing or
     * moving a field here without doing the same there shifts every later value into the wrong
     * property. Null fields are written as null strings and come back as null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(facilityName)
        parcel.writeString(address)
        parcel.writeString(city)
        parcel.writeString(state)
        parcel.writeString(zip)
        parcel.writeString(phone)
        parcel.writeString(lat)
        parcel.writeString(long)
        parcel.writeString(appointmentLocation)
    }

    /**
     * Returns zero because the contents include no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Address> {
        /**
         * Reads the values in writeToParcel's order, from facilityName to appointmentLocation, and
         * passes them to the constructor by position.
         */
        override fun createFromParcel(parcel: Parcel): Address {
            return Address(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        /**
         * Every slot starts as null.
         */
        override fun newArray(size: Int): Array<Address?> {
            return arrayOfNulls(size)
        }
    }
}
