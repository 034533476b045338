/*
 * Pairs each medical bill type with a fixed name string in billName and a localized display label
 * in billLabelId. The name and the label are kept separately, so changing one does not change the
 * other.
 */
package org.kp.m.billpay.paymenthistory.view

import org.kp.m.billpay.R
import org.kp.m.core.textresource.TextResource

enum class PaymentHistoryBillType(val billName: String, val billLabelId: TextResource) {
    PROFESSIONAL_BILLS(
        "ProfessionalBilling",
        TextResource.fromStringId(R.string.professional_bill_type_label)
    ),
    HOSPITAL_BILLS("HospitalBilling", TextResource.fromStringId(R.string.hospital_bill_type_label)),
    DENTAL_BILLS("DentalBilling", TextResource.fromStringId(R.string.dental_bill_type_label)),
    VENTURE_BILLS("VentureBilling", TextResource.fromStringId(R.string.venture_bill_type_label)),
    SBO_BILLS(
        "SingleBillingOffice",
        TextResource.fromStringId(R.string.single_billing_office_bill_type_label)
    )
}
