/*
 * Parcelable wrapper around a single nullable department id.
 */
package org.kp.m.sharedfeatures.enterprisebooking.repository.remote.responsemodel

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Department(val id: String?) : Parcelable
