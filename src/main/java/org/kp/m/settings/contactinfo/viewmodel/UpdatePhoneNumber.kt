/*
 * Parcelable phone payload with a non-null number, group id and display order.
 */
package org.kp.m.settings.contactinfo.viewmodel

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class UpdatePhoneNumber(
    val phoneNumber: String,
    val gUid: String,
    val displayOrder: Int
) : Parcelable
