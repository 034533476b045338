/*
 * Holds a guarantor-account reply filled by Gson. Only billingSystem can be read from outside,
 * while the account IDs, deployment descriptor and guarantor flag stay private but still take part
 * in equals, hashCode and toString.
 */
package org.kp.m.coverageandcosts.repository.remote.responsemodels

import com.google.gson.annotations.SerializedName

class MyChartGuarantorAccountResponse {
    /**
     * Both lateinit fields throw UninitializedPropertyAccessException when read before Gson sets
     * them. This happens in equals, hashCode or toString on a hand-built instance or on a reply
     * that lacks the key.
     */
    @SerializedName("accountIDs")
    private lateinit var accountIDs: List<Any>

    @SerializedName("owningDeploymentDescriptor")
    private lateinit var owningDeploymentDescriptor: String

    @SerializedName("patientIsGuarantor")
    private var patientIsGuarantor: Boolean = false

    @SerializedName("billingSystem")
    var billingSystem: String? = null
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MyChartGuarantorAccountResponse) return false

        if (accountIDs != other.accountIDs) return false
        if (owningDeploymentDescriptor != other.owningDeploymentDescriptor) return false
        if (patientIsGuarantor != other.patientIsGuarantor) return false
        if (billingSystem != other.billingSystem) return false

        return true
    }

    override fun hashCode(): Int {
        var result = accountIDs.hashCode()
        result = 31 * result + owningDeploymentDescriptor.hashCode()
        // The flag adds 1 for true or 0 for false to the running 31-based hash.
        result = 31 * result + (if (patientIsGuarantor) 1 else 0)
        result = 31 * result + (billingSystem?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "MyChartGuarantorAccountResponse(accountIDs=$accountIDs, owningDeploymentDescriptor=$owningDeploymentDescriptor, patientIsGuarantor=$patientIsGuarantor, billingSystem=$billingSystem)"
    }


}
