/*
 * Gson model pairing a recipient or speciality name with its category list; either may be null.
 */
package org.kp.m.messages.categories.repository.remote.responsemodel

import com.google.gson.annotations.SerializedName

data class CategoriesGroup (
    @SerializedName("recipientOrSpecialityName") val recipientOrSpecialityName : String?,
    @SerializedName("categoriesList") val categoriesList: ArrayList<Category2>?
    )
