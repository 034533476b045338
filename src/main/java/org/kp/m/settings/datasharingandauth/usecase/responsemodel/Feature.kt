/*
 * Gson model for one feature entry in the data-sharing content, with each property bound to its
 * JSON key by SerializedName.
 */
package org.kp.m.settings.datasharingandauth.usecase.responsemodel

import com.google.gson.annotations.SerializedName

/**
 * Every field is a non-null String, but Gson fills fields by reflection, so a key missing from the
 * JSON can still leave a field null at runtime.
 */
data class Feature(
        @SerializedName("description")
        val description: String,
        @SerializedName("descriptionADA")
        val descriptionADA: String,
        @SerializedName("id")
        val id: String,
        @SerializedName("imageADA")
        val imageADA: String,
        @SerializedName("imageURL")
        val imageURL: String,
        @SerializedName("linkInfo")
        val linkInfo: String,
        @SerializedName("title")
        val title: String,
        @SerializedName("titleADA")
        val titleADA: String
)
