package org.kp.m.finddoctor.model

/**
 * Gives a doctor found by a search the rank of the search document the doctor came in.
 */
object DoctorRanker {
    @JvmStatic
    fun setRank(details: DoctorDetails, rank: String?): DoctorDetails = details.copy(rank = rank)
}
