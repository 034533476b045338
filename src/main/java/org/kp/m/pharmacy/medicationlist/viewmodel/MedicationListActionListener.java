/*
 * Callback contract from medication-list cards and links to whoever handles them. Each method
 * carries only the data its event needs, such as the tapped prescription with its checked state, a
 * URL, a link with its label and tappable text, or a card detail for cart updates.
 */
package org.kp.m.pharmacy.medicationlist.viewmodel;

import org.kp.m.pharmacy.data.model.PrescriptionDetails;
import org.kp.m.pharmacy.medicationlist.viewmodel.itemstate.MedicationCardDetail;
import org.kp.m.pharmacy.utils.TappableHtmlText;

public interface MedicationListActionListener {
    void onEditOfDaysSupplyLinkAction(PrescriptionDetails prescriptionDetails);

    void onHowCopayCalculatedLinkClick();

    void onPrescriptionCardClicked(PrescriptionDetails prescriptionDetails, boolean isChecked);

    void onTrackingLinkClick(String url);

    void statusMessageLinkClicked(String link, String label, TappableHtmlText tappableHtmlText);

    void updateShoppingCart(MedicationCardDetail medicationCardDetail);
}
