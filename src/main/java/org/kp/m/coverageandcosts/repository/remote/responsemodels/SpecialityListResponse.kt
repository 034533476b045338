/*
 * Gson model of a speciality list: a private id and region plus a types list of untyped entries.
 * Only typesOfSpeciality can be read from outside; the private fields count only for equals,
 * hashCode and toString.
 */
package org.kp.m.coverageandcosts.repository.remote.responsemodels

import com.google.gson.annotations.SerializedName

class SpecialityListResponse {

    @SerializedName("id")
    private val listId: String? = null

    @SerializedName("region")
    private val region: String? = null

    @SerializedName("types")
    val typesOfSpeciality: List<Any>? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SpecialityListResponse) return false

        if (listId != other.listId) return false
        if (region != other.region) return false
        if (typesOfSpeciality != other.typesOfSpeciality) return false

        return true
    }

    override fun hashCode(): Int {
        var result = listId.hashCode()
        result = 31 * result + region.hashCode()
        result = 31 * result + typesOfSpeciality.hashCode()
        return result
    }

    override fun toString(): String  = "SpecialityListResponse(listId=$listId, " +
                "region=$region, typesOfSpeciality=$typesOfSpeciality)"
}
