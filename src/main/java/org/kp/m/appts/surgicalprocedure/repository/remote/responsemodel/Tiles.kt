/*
 * Describes one tile cell: an id plus the title, description and button label text shown in it.
 */
package org.kp.m.appts.surgicalprocedure.repository.remote.responsemodel

import com.google.gson.annotations.SerializedName

/**
 * Missing keys leave empty strings.
 */
data class Tiles(
    @SerializedName("id")
    val id: String = "",

    @SerializedName("cellTitle")
    val cellTitle: String = "",

    @SerializedName("cellDescription")
    val cellDescription: String = "",

    @SerializedName("cellButtonLabel")
    val cellButtonLabel: String = ""
)
