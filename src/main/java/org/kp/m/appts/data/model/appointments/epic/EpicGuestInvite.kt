/*
 * Holds one guest invitee's name and email, filled either from a browser guest-invite JSON object
 * or through the setters, and passed between Android components as a Parcelable. The CREATOR
 * rebuilds an instance through the Parcel constructor, which must read the fields in the same
 * order that writeToParcel writes them.
 */
package org.kp.m.appts.data.model.appointments.epic

import android.os.Parcel
import android.os.Parcelable
import org.json.JSONObject

class EpicGuestInvite() : Parcelable {
    var guestName: String? = null
    var guestEmailId: String? = null

    // keys for the JSON object
    object EpicGuestInviteKeys {
        val NAME = "name"
        val EMAIL_ID = "emailId"
        val NOTIFICATION_ID = "notificationId"
    }

    /**
     * Reads the name first and then the email, matching the write order in writeToParcel; if
     * either side changed order alone, the name would land in guestEmailId.
     */
    constructor(input: Parcel) : this() {
        guestName = input.readString()
        guestEmailId = input.readString()
    }

    /**
     * A null object leaves both fields as they were. The email value comes from the notificationId
     * key, and optString never yields null for a missing key.
     */
    fun parseBrowserGuestInvite(jsonObject: JSONObject?) {
        jsonObject?.let {
            val keys = EpicGuestInviteKeys
            guestName = jsonObject.optString(keys.NAME)
            guestEmailId = jsonObject.optString(keys.NOTIFICATION_ID)
        }
    }

    fun setEmailId(mEmailId: String) {
        guestEmailId = mEmailId
    }

    fun setName(mName: String) {
        guestName = mName
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(guestName)
            writeString(guestEmailId)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<EpicGuestInvite> = object : Parcelable.Creator<EpicGuestInvite> {
            override fun createFromParcel(input: Parcel): EpicGuestInvite {
                return EpicGuestInvite(input)
            }

            override fun newArray(size: Int): Array<EpicGuestInvite?> {
                return arrayOfNulls(size)
            }
        }
    }
}
