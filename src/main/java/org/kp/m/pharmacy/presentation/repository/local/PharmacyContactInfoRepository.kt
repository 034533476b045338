/*
 * Supplies the contact details for a pharmacy order from a shared order session, filling them in
 * from the signed-in user the first time they are needed. getContactInfoData wraps the result in a
 * Success inside an already-completed Single. Before that, getContactInformation checks whether
 * the session item's email is blank and, if so, copies the user's email and labelled phone numbers
 * into that same item. Because the session item is changed in place, later reads see the filled
 * values and any edits made elsewhere.
 */
package org.kp.m.pharmacy.presentation.repository.local

import org.kp.m.domain.isKpBlank
import io.reactivex.Single
import org.kp.m.commons.SessionManager
import org.kp.mobile.core.DataResult
import org.kp.m.pharmacy.data.model.PharmacyOrderItem
import org.kp.m.pharmacy.data.model.PharmacyOrderSession
import org.kp.m.pharmacy.utils.PharmacyValidationUtils

class PharmacyContactInfoRepository(private val pharmacyOrder: PharmacyOrderSession,
                                    private val sessionManager: SessionManager) : LocalContactInfoRepository {

    /**
     * The lookup and any copying run when this method is called, not on subscription, because
     * Single.just receives a value that has already been computed.
     */
    override fun getContactInfoData(): Single<DataResult<PharmacyOrderItem>> {
        return Single.just(DataResult.Success(getContactInformation()))
    }

    /**
     * Populates the contact info from the session user when no email address is set yet.
     * @return aggregated user contact info.
     */
    private fun getContactInformation(): PharmacyOrderItem {
        // Only a blank email triggers the copy, so an item with an email but no phones is returned
        // as is. If the user's own email is blank, the copy runs again on every call.
        if (pharmacyOrder.pharmacyOrderItem.emailAddress.isKpBlank()) {
            populateContactInfo()
        }
        return pharmacyOrder.pharmacyOrderItem
    }

    private fun populateContactInfo() {
        val user = sessionManager.user
        val phoneNumbers = user.phoneNumbers
        // The email is overwritten even when the user's value is null or blank.
        pharmacyOrder.pharmacyOrderItem.emailAddress = user.email
        // A null phone list leaves the existing phone fields untouched.
        phoneNumbers?.let {
            for (phoneNumber in phoneNumbers) {
                // Entries without a label are skipped before formatting.
                phoneNumber.label?.let {
                    val phone = PharmacyValidationUtils.formatPhoneNumber(phoneNumber)
                    // Labels must match exactly, including case, and unknown labels are ignored.
                    // If two entries share a label, the later one wins. Any field with no matching
                    // entry keeps its previous value.
                    when (phoneNumber.label) {
                        "MOBILE PHONE" -> pharmacyOrder.pharmacyOrderItem.mobilePhoneNumber = phone
                        "EVENING PHONE" -> pharmacyOrder.pharmacyOrderItem.eveningPhoneNumber = phone
                        "DAY PHONE" -> pharmacyOrder.pharmacyOrderItem.dayPhoneNumber = phone
                    }
                }
            }
        }
    }
}
