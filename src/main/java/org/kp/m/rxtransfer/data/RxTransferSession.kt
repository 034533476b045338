/*
 * Holds the state of one prescription transfer flow in a single shared instance: the chosen
 * pharmacy facility, the prescriptions to transfer, the contact details and the allergy answers.
 * getInstance creates the instance lazily, and callers read and change its public fields directly.
 * The contactDetails property is refilled from ContactDetailsDelegate on each read, so it follows
 * the pharmacy order data rather than keeping its own values. clearData resets every collection,
 * contact field and flag, so the next flow starts empty.
 */
package org.kp.m.rxtransfer.data

import org.kp.m.domain.models.facility.FacilityDetails
import org.kp.m.pharmacy.business.ContactDetailsDelegate
import org.kp.m.pharmacy.data.model.PharmacyOrderItem
import org.kp.m.pharmacy.data.model.PharmacyOrderSession
import org.kp.m.rxtransfer.data.model.RxContactModel
import org.kp.m.rxtransfer.data.model.RxTransferPrescriptionModel

class RxTransferSession {
    var pharmacyDepartment: FacilityDetails? = null
    private var pharmacyOrderItem: PharmacyOrderItem? = null
    val rxTransferPrescriptionList = ArrayList<RxTransferPrescriptionModel>()

    // Refreshed from the pharmacy contact details on every read
    val contactDetails: RxContactModel = RxContactModel()
        get() {
            val pharmacyOrderItem: PharmacyOrderItem? = ContactDetailsDelegate().contactDetails
            field.dayPhoneNumber = pharmacyOrderItem?.dayPhoneNumber
            field.emailAddress = pharmacyOrderItem?.emailAddress
            field.eveningPhoneNumber = pharmacyOrderItem?.eveningPhoneNumber
            field.mobilePhoneNumber = pharmacyOrderItem?.mobilePhoneNumber
            return field
        }

    var isNoKnownAllergiesChecked: Boolean = false
    val rxAllergies = HashMap<Int, String>()
    val englishAllergyList = HashMap<Int, String>()

    fun clearData() {
        rxTransferPrescriptionList.clear()
        // This read goes through the refreshing getter first, and the four fields are then nulled
        // on the object it returns.
        contactDetails.run {
            dayPhoneNumber = null
            emailAddress = null
            eveningPhoneNumber = null
            mobilePhoneNumber = null
        }
        pharmacyOrderItem = null
        PharmacyOrderSession.instance.pharmacyOrderItem.run {
            dayPhoneNumber = null
            emailAddress = null
            eveningPhoneNumber = null
            mobilePhoneNumber = null
        }
        rxAllergies.clear()
        englishAllergyList.clear()
        isNoKnownAllergiesChecked = false
    }

    companion object {
        /**
         * Volatile makes the instance written inside the synchronized block visible to threads
         * that take the unlocked first null check.
         */
        @Volatile
        private var instance: RxTransferSession? = null

        @JvmStatic
        fun getInstance(): RxTransferSession {
            if (instance == null) {
                synchronized(this) {
                    if (instance == null) {
                        instance = RxTransferSession()
                    }
                }
            }
            return instance!!
        }
    }
}
