/*
 * Parcelable email details passed between screens; every field except the preferred flag may be
 * null.
 */
package org.kp.m.settings.contactinfo.viewmodel

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class UpdateEmailAddress(
    val emailAddress: String?,
    val gUid: String?,
    val type: String?,
    val isPreferredflag: Boolean
) : Parcelable
