/*
 * Keeps the contact fields of the order held in the PharmacyOrderSession singleton: the email and
 * three phone numbers. setContactInfoDetails copies these fields in from a given item.
 * getContactDetails returns the session's own item once it has an email. Otherwise it seeds the
 * session from the signed-in user's email and phone list and returns a fresh item holding the same
 * values.
 */
package org.kp.m.pharmacy.business;

import java.util.List;

import org.kp.m.commons.KpSessionManager;
import org.kp.m.domain.models.user.Phone;
import org.kp.m.pharmacy.data.model.PharmacyOrderItem;
import org.kp.m.pharmacy.data.model.PharmacyOrderSession;
import org.kp.m.pharmacy.utils.PharmacyValidationUtils;

public class ContactDetailsDelegate {
    /**
     * Only the email and the three phone fields are copied, and the other fields of the session
     * item are kept.
     */
    public void setContactInfoDetails(PharmacyOrderItem pharmacyOrderItem) {
        PharmacyOrderSession instance = PharmacyOrderSession.getInstance();
        instance.getPharmacyOrderItem().setEmailAddress(pharmacyOrderItem.getEmailAddress());
        instance.getPharmacyOrderItem().setMobilePhoneNumber(pharmacyOrderItem.getMobilePhoneNumber());
        instance.getPharmacyOrderItem().setDayPhoneNumber(pharmacyOrderItem.getDayPhoneNumber());
        instance.getPharmacyOrderItem().setEveningPhoneNumber(pharmacyOrderItem.getEveningPhoneNumber());
    }

    public PharmacyOrderItem getContactDetails() {
        PharmacyOrderItem pharmacyOrderItem = new PharmacyOrderItem();
        PharmacyOrderSession instance = PharmacyOrderSession.getInstance();
        // A non-empty email marks the session as already filled, and the session's own object is
        // returned, so edits to the result change the session. The other path returns a separate
        // object.
        if (instance.getPharmacyOrderItem().getEmailAddress() != null && instance.getPharmacyOrderItem().getEmailAddress().length() > 0) {
            return instance.getPharmacyOrderItem();
        }
        List<Phone> phoneNumbers = KpSessionManager.getInstance().getUser().getPhoneNumbers();
        instance.getPharmacyOrderItem().setEmailAddress(KpSessionManager.getInstance().getUser().getEmail());
        pharmacyOrderItem.setEmailAddress(KpSessionManager.getInstance().getUser().getEmail());
        // Each phone is formatted once and stored by its label, compared without regard to case.
        // Labels other than these three are skipped, and when a label repeats, the last phone
        // wins.
        if (phoneNumbers != null && phoneNumbers.size() > 0) {
            for (Phone phone : phoneNumbers) {
                String formatPhoneNumber = PharmacyValidationUtils.formatPhoneNumber(phone);
                if (phone.getLabel().equalsIgnoreCase("DAY PHONE")) {
                    pharmacyOrderItem.setDayPhoneNumber(formatPhoneNumber);
                    instance.getPharmacyOrderItem().setDayPhoneNumber(formatPhoneNumber);
                } else if (phone.getLabel().equalsIgnoreCase("EVENING PHONE")) {
                    pharmacyOrderItem.setEveningPhoneNumber(formatPhoneNumber);
                    instance.getPharmacyOrderItem().setEveningPhoneNumber(formatPhoneNumber);
                } else if (phone.getLabel().equalsIgnoreCase("MOBILE PHONE")) {
                    pharmacyOrderItem.setMobilePhoneNumber(formatPhoneNumber);
                    instance.getPharmacyOrderItem().setMobilePhoneNumber(formatPhoneNumber);
                }
            }
        }
        return pharmacyOrderItem;
    }
}
