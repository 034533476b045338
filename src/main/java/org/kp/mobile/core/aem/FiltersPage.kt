/*
 * Gson wrapper whose filter page may be absent, so it is nullable.
 */
package org.kp.mobile.core.aem

import com.google.gson.annotations.SerializedName

data class FiltersPage(
    @SerializedName("filter")
    val filter: FilterAemPage?
)
