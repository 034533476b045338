/*
 * Describes one guarantor account as Gson decodes it: account identifiers, account type,
 * billing-system text and the nested hospital, professional and single-office billing responses.
 * Equality and hashing cover all eight fields. Two responses match only when every field matches,
 * and nested objects are compared with their own equals. toString prints the same eight fields.
 */
package org.kp.m.billpay.data.model.mychart

import com.google.gson.annotations.SerializedName
import org.kp.m.billpay.repository.remote.responsemodel.AccountTypeResponse
import org.kp.m.billpay.repository.remote.responsemodel.HospitalBillingResponse
import org.kp.m.billpay.repository.remote.responsemodel.ProfessionalBillingResponse
import org.kp.m.billpay.repository.remote.responsemodel.SingleBillingOfficeResponse

class MyChartGuarantorAccountResponse {

    @SerializedName("accountIDs")
    val accountIDs: List<AccountId>? = null

    @SerializedName("owningDeploymentDescriptor")
    val owningDeploymentDescriptor: String? = null

    /**
     * Stays false when the JSON leaves out this key, so a missing flag and an explicit false
     * cannot be told apart, including in equals.
     */
    @SerializedName("patientIsGuarantor")
    val patientIsGuarantor: Boolean = false

    @SerializedName("accountType")
    val accountType: AccountTypeResponse? = null

    @SerializedName("professionalBilling")
    val professionalBilling: ProfessionalBillingResponse? = null

    @SerializedName("hospitalBilling")
    val hospitalBilling: HospitalBillingResponse? = null

    @SerializedName("billingSystem")
    val billingSystem: String? = null

    @SerializedName("singleBillingOffice")
    val singleBillingOffice: SingleBillingOfficeResponse? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MyChartGuarantorAccountResponse) return false

        // List equality compares elements one by one in order, so the same ids in a different
        // order make the two responses unequal.
        if (accountIDs != other.accountIDs) return false
        if (owningDeploymentDescriptor != other.owningDeploymentDescriptor) return false
        if (patientIsGuarantor != other.patientIsGuarantor) return false
        if (accountType != other.accountType) return false
        if (professionalBilling != other.professionalBilling) return false
        if (hospitalBilling != other.hospitalBilling) return false
        if (billingSystem != other.billingSystem) return false
        if (singleBillingOffice != other.singleBillingOffice) return false

        return true
    }

    override fun hashCode(): Int {
        // Standard 31-multiplier fold in which a null field counts as 0 and the Boolean adds 1 or
        // 0. For example, if only patientIsGuarantor is true, the first two steps give 0, the
        // Boolean step gives 31*0+1 = 1, and the five remaining steps multiply that by 31 each
        // time, ending at 31^5 = 28629151.
        var result = accountIDs?.hashCode() ?: 0
        result = 31 * result + (owningDeploymentDescriptor?.hashCode() ?: 0)
        result = 31 * result + (if (patientIsGuarantor) 1 else 0)
        result = 31 * result + (accountType?.hashCode() ?: 0)
        result = 31 * result + (professionalBilling?.hashCode() ?: 0)
        result = 31 * result + (hospitalBilling?.hashCode() ?: 0)
        result = 31 * result + (billingSystem?.hashCode() ?: 0)
        result = 31 * result + (singleBillingOffice?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "MyChartGuarantorAccountResponse(" +
                "accountIDs=$accountIDs, " +
                "owningDeploymentDescriptor=$owningDeploymentDescriptor, " +
                "patientIsGuarantor=$patientIsGuarantor, " +
                "accountType=$accountType, " +
                "professionalBilling=$professionalBilling, " +
                "hospitalBilling=$hospitalBilling, " +
                "billingSystem=$billingSystem, " +
                "singleBillingOffice=$singleBillingOffice" +
                ")"
    }
}
