/*
 * Lists the messaging screens, each tied to a segment string, and lets a mode travel in a Parcel
 * by writing only that segment.
 */
package com.brivitra.patientengagement.messaging

import android.os.Parcel
import android.os.Parcelable

enum class MessagingMode(val segment: String): Parcelable {
    LIST("commcenter"),
    DETAILS("conversation"),
    COMPOSE("askquestion"),
    MEDICAL_ADVICE("medicaladvice"),
    CUSTOMER_SERVICE("customerservice"),
    BILLING_CUSTOMER_SERVICE("billingcustsvc"),
    EDUCATION_QUESTION("educationquestion"),
    PRESCRIPTION("prescriptionmessage");

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(segment)
    }

    companion object CREATOR: Parcelable.Creator<MessagingMode> {
        override fun createFromParcel(source: Parcel): MessagingMode {
            val segment = source.readString() ?: ""
            // Matching relies on the segments being distinct; a segment that matches no constant,
            // including the empty fallback for null, makes first throw NoSuchElementException.
            return values().first{ it.segment == segment }
        }

        override fun newArray(size: Int): Array<MessagingMode?> {
            return arrayOfNulls(size)
        }
    }


}
