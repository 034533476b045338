package org.kp.m.notificationsettingsprovider.repository.remote.responsemodel

import com.google.gson.annotations.SerializedName

// A category of preferences within a channel
data class PreferenceCategories(
    @SerializedName("preferences") val preferences: List<PreferencesItem>,
    @SerializedName("catName") val catName: String,
    @SerializedName("categoryID") val categoryId: String
)
