/*
 * Holds the notification settings the service needs and converts them two ways. For intent extras
 * it uses a Parcel, through writeToParcel and the parcel constructor, which must read in the same
 * order. For storage it uses JSON, through a shared Gson instance whose custom adapter handles the
 * class field.
 */
package com.brabevel.core.service

import android.app.Activity
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.DrawableRes
import com.google.gson.Gson
import com.google.gson.GsonBuilder

/**
 * Contains Pointr Service related parameters
 */
data class PointrServiceParams(
    val title: String,
    val description: String,
    @DrawableRes val smallIconRes: Int,
    val targetActivity: Class<out Activity>
) : Parcelable {

    /**
     * Reads in writeToParcel's order; a null string or class makes the !! throw.
     */
    @Suppress("UNCHECKED_CAST")
    internal constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readSerializable()!! as Class<out Activity>
    )

    /**
     * Goes through the registered adapter, so targetActivity is stored as its class name.
     */
    fun serialize(): String = gson.toJson(this, PointrServiceParams::class.java)

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(description)
        parcel.writeInt(smallIconRes)
        parcel.writeSerializable(targetActivity)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PointrServiceParams> = PointrServiceParamsCreator()

        @JvmField
        val gson: Gson = GsonBuilder()
            .registerTypeAdapter(PointrServiceParams::class.java, PointrServiceParamsAdapter())
            .create()

        @JvmStatic
        fun deserialize(serializedParams: String): PointrServiceParams? =
            gson.fromJson(serializedParams, PointrServiceParams::class.java)
    }
}
