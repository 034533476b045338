/*
 * Gson model for one message category and its subcategories; a missing isOther key leaves the
 * non-null Boolean false rather than null.
 */
package org.kp.m.messages.categories.repository.remote.responsemodel

import com.google.gson.annotations.SerializedName

data class Category2 (
    @SerializedName("name") val name: String?,
    @SerializedName("isOther") val isOther: Boolean,
    @SerializedName("subCategories") val subCategories: List<SubCategory>?,
    @SerializedName("categoryADA") val categoryADA: String?
    ) {
    /**
     * Labels the output Categories rather than using the class name.
     */
    override fun toString(): String =
        "Categories(name=$name, isOther=$isOther, subCategories=$subCategories, categoryADA=$categoryADA)"
}
