/*
 * Gson model for a subcategory name and its quick links.
 */
package org.kp.m.messages.categories.repository.remote.responsemodel

import com.google.gson.annotations.SerializedName

data class SubCategory (
    @SerializedName("name") val name: String?,
    @SerializedName("quickLinks") val quickLinks: List<QuickLinks>?
    ) {
    /**
     * Labels the output SubCategories.
     */
    override fun toString(): String = "SubCategories(name=$name, quickLinks=$quickLinks)"
}
