/*
 * Fills user-facing status messages into prescription details, using response-code content from
 * PharmacyContentCache. fillStatusCodeTypes finds the content key that matches each prescription's
 * response code. applyConsumerResponseCodes then looks up the messages under that key for the
 * prescription's two consumer codes and its warning code. formatResponseMessage replaces one
 * placeholder with prescription or pharmacy data, and uses the context stored through setContext
 * for the pharmacy lookup.
 */
package org.kp.m.pharmacy.business;

import android.content.Context;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.kp.m.commons.KpSessionManager;
import org.kp.m.commons.util.StringUtil2;
import org.kp.m.domain.models.facility.FacilityDetails;
import org.kp.m.locationsprovider.locator.business.LocatorPresenter;
import org.kp.m.pharmacy.data.model.KeyValuePair;
import org.kp.m.pharmacy.data.model.PharmacyContentCache;
import org.kp.m.pharmacy.data.model.PharmacyContentJsonResponse;
import org.kp.m.pharmacy.data.model.PrescriptionDetails;
import org.kp.m.pharmacy.data.model.PrescriptionItem;
import org.kp.m.pharmacy.data.model.ShoppingCartState;
import org.kp.m.pharmacy.utils.StringUtils2;
import org.kp.mdk.log.KaiserDeviceLog;

public abstract class PrescriptionsDelegate {
    public Context context;
    public List prescriptionList = new ArrayList();

    public Context getContext() {
        return this.context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public List<PrescriptionItem> getShoppingCartList() {
        return ShoppingCartState.getInstance().getShoppingCartList();
    }

    public void fillStatusCodeTypes(ArrayList<PrescriptionDetails> prescriptionDetailsList, KaiserDeviceLog log) {
        PharmacyContentJsonResponse pharmacyContentJsonResponse = PharmacyContentCache.getInstance().getPharmacyContentJsonResponse();
        // Without cached content nothing is filled, and the details keep their previous values.
        if (pharmacyContentJsonResponse != null) {
            Set<String> keySet = pharmacyContentJsonResponse.getValues().keySet();
            Iterator<PrescriptionDetails> iterator = prescriptionDetailsList.iterator();
            while (iterator.hasNext()) {
                PrescriptionDetails details = iterator.next();
                boolean matched = false;
                for (String key : keySet) {
                    // Keys are compared ignoring case, and the loop does not stop at a match, so
                    // keys that differ only in case are each applied, the later one overwriting
                    // the earlier.
                    if (key.equalsIgnoreCase(details.getRxDetailResponseCode())) {
                        applyConsumerResponseCodes(details, key, log);
                        matched = true;
                    }
                }
                // No content key matches the response code, so the extra keys are applied instead
                if (!matched) {
                    for (String extraKey : pharmacyContentJsonResponse.getExtraKeys()) {
                        applyConsumerResponseCodes(details, extraKey, log);
                    }
                }
            }
        }
    }

    public final void applyConsumerResponseCodes(PrescriptionDetails prescriptionDetails, String contentKey, KaiserDeviceLog kaiserDeviceLog) {
        List<KeyValuePair> responseCodeMessages = PharmacyContentCache.getInstance().getPharmacyContentJsonResponse().getValues().get(contentKey);
        // Each pair is checked against all three codes independently, so one pair can set several
        // fields, and a later pair with the same key overwrites an earlier result.
        for (KeyValuePair keyValuePair : responseCodeMessages) {
            // A null code is skipped rather than compared, so that field keeps its old value.
            if (prescriptionDetails.getConsumerResponseCodeOne() != null && keyValuePair.getKey().equalsIgnoreCase(prescriptionDetails.getConsumerResponseCodeOne())) {
                prescriptionDetails.setConsumerResponseCodeType(formatResponseMessage(prescriptionDetails, keyValuePair.getValue(), kaiserDeviceLog));
            }
            if (prescriptionDetails.getConsumerResponseCodeTwo() != null && keyValuePair.getKey().equalsIgnoreCase(prescriptionDetails.getConsumerResponseCodeTwo())) {
                prescriptionDetails.setConsumerResponseCodeTwoType(formatResponseMessage(prescriptionDetails, keyValuePair.getValue(), kaiserDeviceLog));
            }
            if (prescriptionDetails.getConsumerWarningResponseCode() != null && keyValuePair.getKey().equalsIgnoreCase(prescriptionDetails.getConsumerWarningResponseCode())) {
                prescriptionDetails.setConsumerResponseCodeTypeForCart(formatResponseMessage(prescriptionDetails, keyValuePair.getValue(), kaiserDeviceLog));
            }
        }
    }

    /**
     * Only the first placeholder found is handled, checked in the order rxName, lastSoldDate,
     * rxReadyDate, pharmacyName, so a message holding two placeholders keeps the second
     * unreplaced. A message with no placeholder comes back unchanged.
     */
    public final String formatResponseMessage(PrescriptionDetails prescriptionDetails, String message, KaiserDeviceLog kaiserDeviceLog) {
        String formattedMessage = null;
        if (message.contains("{rxName}")) {
            // The prescription name wins over the medicine name, and if both are null or empty the
            // result is null. Example: Your {rxName} is ready, with an empty rxName and the
            // medicine name Amoxicillin, gives Your Amoxicillin is ready.
            if (prescriptionDetails.getRxName() != null && prescriptionDetails.getRxName().length() > 0) {
                formattedMessage = message.replace("{rxName}", prescriptionDetails.getRxName());
            } else if (prescriptionDetails.getMedicineName() != null && prescriptionDetails.getMedicineName().length() > 0) {
                formattedMessage = message.replace("{rxName}", prescriptionDetails.getMedicineName());
            }
            return formattedMessage;
        } else if (message.contains("{lastSoldDate}") && !StringUtil2.isKpNull(prescriptionDetails.getLastSoldDate())) {
            String formattedSoldDate = StringUtils2.formatStringDate(prescriptionDetails.getLastSoldDate(), kaiserDeviceLog);
            // Every Z in the formatted date is removed, because String.replace replaces all
            // occurrences.
            if (formattedSoldDate.contains("Z")) {
                formattedSoldDate = formattedSoldDate.replace("Z", "");
            }
            return message.replace("{lastSoldDate}", formattedSoldDate);
        } else if (message.contains("{rxReadyDate}") && !StringUtil2.isKpNull(prescriptionDetails.getRxReadyDate())) {
            String formattedReadyDate = StringUtils2.formatStringDate(prescriptionDetails.getRxReadyDate(), kaiserDeviceLog);
            if (formattedReadyDate.contains("Z")) {
                formattedReadyDate = formattedReadyDate.replace("Z", "");
            }
            return message.replace("{rxReadyDate}", formattedReadyDate);
        } else if (!message.contains("{pharmacyName}") || prescriptionDetails.getDispenseLocationCode() == null) {
            return message;
        } else {
            // Searches the pharmacy departments in the signed-in user's region, using the stored
            // context.
            Iterator<FacilityDetails> iterator = new LocatorPresenter(kaiserDeviceLog).findDepartments(getContext(), "pharmacies", KpSessionManager.getInstance().getUser().getRegion(), true).iterator();
            while (true) {
                if (!iterator.hasNext()) {
                    break;
                }
                FacilityDetails facility = iterator.next();
                // Pharmacy ids are compared as text, ignoring case. The address of the first
                // matching facility, wrapped in deptLink tags, replaces the placeholder.
                if (facility.getPharmacyId() != null && facility.getPharmacyId().toString().equalsIgnoreCase(prescriptionDetails.getDispenseLocationCode())) {
                    formattedMessage = message.replace("{pharmacyName}", "<deptLink>" + facility.getAddressLine() + ", " + facility.getCity() + ", " + facility.getState() + " " + facility.getZip() + "</deptLink>");
                    break;
                } else {
                    // Each facility that does not match resets the result to the original message,
                    // so with no match the message comes back unchanged. An empty department list
                    // leaves the result null.
                    formattedMessage = message;
                }
            }
            return formattedMessage;
        }
    }
}
