/*
 * Holds a member's preferred name and phone number, both declared var so they can change after
 * parsing.
 */
package org.kp.consumer.android.ivvsharedlibrary.model

import com.google.gson.annotations.SerializedName

class MemberPreferences(
        @SerializedName("preferredName") var preferredName: String,
        @SerializedName("phoneNumber") var phoneNumber: String
)
