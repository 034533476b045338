/*
 * Parcelable description of a pharmacy proxy, flattened into an int for isSelf followed by four
 * strings. CREATOR rebuilds it by reading them back in that same order.
 */
package org.kp.m.pharmacy.data.model

import android.os.Parcel
import android.os.Parcelable

data class PharmacyProxy(
    val isSelf: Boolean,
    val name: String,
    val relId: String,
    val proxyId: String,
    val relation: String
) : Parcelable {

    override fun writeToParcel(out: Parcel, i: Int) {
        // isSelf is stored as 1 or 0, and the reader treats any non-zero int as true.
        out.writeInt(if (isSelf) 1 else 0)
        out.writeString(name)
        out.writeString(relId)
        out.writeString(proxyId)
        out.writeString(relation)
    }

    override fun describeContents(): Int {
        return 0 // nothing much to explain here!
    }

    override fun toString(): String {
        // Interpolating a proxy into a string shows only its name, not the other fields.
        return name
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<PharmacyProxy> = object : Parcelable.Creator<PharmacyProxy> {

            override fun createFromParcel(`in`: Parcel) = PharmacyProxy(
                `in`.readInt() != 0,
                `in`.readString(),
                `in`.readString(),
                `in`.readString(),
                `in`.readString()
            )

            override fun newArray(size: Int): Array<PharmacyProxy?> {
                return arrayOfNulls(size)
            }
        }
    }
}
