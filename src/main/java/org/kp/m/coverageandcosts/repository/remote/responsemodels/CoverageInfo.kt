/*
 * Gson model of one coverage record: start and end dates, group name, region and member and
 * subscriber record numbers, all kept as raw nullable strings. equals compares all seven fields,
 * and hashCode folds the same seven with the usual 31 multiplier, so equal records always hash
 * alike.
 */
package org.kp.m.coverageandcosts.repository.remote.responsemodels

import com.google.gson.annotations.SerializedName

class CoverageInfo {

    /**
     * Dates stay as the strings sent by the server; no format is parsed or checked here.
     */
    @SerializedName("coverage_start_date")
    val coverageStartDate: String? = null

    @SerializedName("coverage_thru_date")
    val coverageThruDate: String? = null

    /**
     * The JSON key is group_name while the property is planName; the mapping depends only on the
     * annotation, so renaming the property is safe but changing the key is not.
     */
    @SerializedName("group_name")
    val planName: String? = null

    @SerializedName("region_code")
    val regionCode: String? = null

    @SerializedName("mrn")
    val mrn: String? = null

    @SerializedName("subscriber_mrn")
    val subscriberMrn: String? = null

    @SerializedName("relation_to_subscriber")
    val subscriberRelation: String? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CoverageInfo) return false

        if (coverageStartDate != other.coverageStartDate) return false
        if (coverageThruDate != other.coverageThruDate) return false
        if (planName != other.planName) return false
        if (regionCode != other.regionCode) return false
        if (mrn != other.mrn) return false
        if (subscriberMrn != other.subscriberMrn) return false
        if (subscriberRelation != other.subscriberRelation) return false

        return true
    }

    override fun hashCode(): Int {
        // Each null field contributes 0 through the nullable hashCode extension, so a record with
        // every field null hashes to 0 (31*0+0 at each step).
        var result = coverageStartDate.hashCode()
        result = 31 * result + coverageThruDate.hashCode()
        result = 31 * result + planName.hashCode()
        result = 31 * result + regionCode.hashCode()
        result = 31 * result + mrn.hashCode()
        result = 31 * result + subscriberMrn.hashCode()
        result = 31 * result + subscriberRelation.hashCode()
        return result
    }

    override fun toString(): String {
        return "CoverageInfo(coverageStartDate=$coverageStartDate, " +
                "coverageThruDate=$coverageThruDate, planName=$planName, regionCode=$regionCode," +
                " mrn=$mrn, subscriberMrn=$subscriberMrn, subscriberRelation=$subscriberRelation)"
    }

}
