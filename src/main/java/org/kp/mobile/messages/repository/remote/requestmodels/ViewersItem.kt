/*
 * Parcelable Gson model of a viewer with three optional strings (name, id and id type), each
 * serialized under its property name.
 */
package org.kp.mobile.messages.repository.remote.requestmodels

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class ViewersItem(
    @SerializedName("viewerName")
    val viewerName: String? = null,

    @SerializedName("viewerId")
    val viewerId: String? = null,

    @SerializedName("viewerIdType")
    val viewerIdType: String? = null) : Parcelable
