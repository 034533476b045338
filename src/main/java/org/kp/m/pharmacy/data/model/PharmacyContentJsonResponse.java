/*
 * Turns the pharmacy content JSON into plain text fields, lookup maps and Gson-built screen
 * models, which the rest of the pharmacy code reads through public fields and getters. parseJSON
 * is the entry point: it keeps the root object, takes its pharmacyContent object and passes it to
 * the parse helpers, each of which fills its own group of fields. Top-level strings are read with
 * optString and become empty text when their key is absent. When a nested section is absent, its
 * derived fields are not assigned, so they keep their initializer value or a value from an earlier
 * parse. The maps, extraKeys and emptyKeyCounter are never cleared, so a second parseJSON call on
 * the same instance adds to the earlier results.
 */
package org.kp.m.pharmacy.data.model;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.kp.m.pharmacy.data.model.aem.PharmacyContentResponse;
import org.kp.m.pharmacy.data.model.aem.PrescriptionDetailsScreenResponse;
import org.kp.m.pharmacy.data.model.aem.RefillReminderScreenResponse;
import org.kp.m.pharmacy.data.model.aem.ReviewOrderScreenResponse;
import org.kp.m.pharmacy.repository.remote.responsemodel.PrescriptionReadyForPickUpResponse;
import org.kp.m.pharmacy.repository.remote.responsemodel.RefillReminderBannerContentResponse;
import org.kp.m.pharmacy.repository.remote.responsemodel.RefillReminderContentResponse;
import org.kp.mdk.log.KaiserDeviceLog;

/**
 * Construct with a log, then call parseJSON before reading any field; until then every field holds
 * its initializer value.
 */
public class PharmacyContentJsonResponse {

    /**
     * Gson model of the whole pharmacyContent object; several of its nested sections are also read
     * again into the separate fields and models below.
     */
    public PharmacyContentResponse pharmacyContent;
    /**
     * Raw prescriptionsStatusTexts object kept so the parseStatus helpers can read entries by key;
     * it is null when the section is absent.
     */
    public JSONObject prescriptionsStatusTexts = null;
    public String contactInfoMissingEmail = null;
    /**
     * Status texts grouped by key: an object entry is stored under its own key, while a plain
     * string entry is stored under a generated emptyKeyN key (see parseStatusString).
     */
    public Map<String, List<KeyValuePair>> valuesByKey = new HashMap<>();
    /**
     * Scratch list replaced by each parseStatus call; after parsing it refers only to the list
     * built for the last status entry handled.
     */
    public List<KeyValuePair> currentValues;
    public String contactInfoMissingPhone = null;
    /**
     * Error code to display text and accessibility label, filled from
     * prescriptionRejectedErrorCodes.
     */
    public Map<String, DisplayTextAndAccessLabels> prescriptionErrorCodeValues = new HashMap<>();
    public String contactInfoMissingContactInfo = null;
    public String fieldRequired = null;
    /**
     * Scenario key to message text, filled from orderLevelMsgScenarios.
     */
    public Map<String, String> orderLevelMessages = new HashMap<>();
    public String pharmacyNotAvailable = null;
    public String pharmacyNotSelected;
    public String findByRxAccessLabel;
    public String transferRxAccessLabel;
    public String reviewOrderPrescriptionTitle;
    public String estimatedDueTitleForMailOrder;
    public String estimatedDueTitleForPickUpOrder;
    /**
     * Used only to log exceptions thrown while walking the status texts; it must be non-null
     * whenever that walk can fail.
     */
    public KaiserDeviceLog deviceLog;
    public String prescriptionsPretext = null;
    public String temporaryMessage;
    public String cartPretext = null;
    public String deliveryAddressRegionLimitText = null;
    public String trackingLinkStatus = null;
    public String trackingLinkNoShippedDateStatus;
    public String sdpuPretext;
    public String notificationInstruction;
    public String specialInstructionsContent;
    public String submissionErrorCount;
    public String defaultPharmacy;
    public String pickupAt;
    /**
     * Filled from the paymentInfoMissing key, not from legalDisclaimer; the legalDisclaimer key is
     * stored in legalDisclaimerText.
     */
    public String legalDisclaimer;
    public String noPaymentTypeSaved;
    public String costUnableToRetrieveText;
    public String unableToRetrieveText;
    public String talkingRxEnabledText;
    public String legalDisclaimerText;
    public String riskMitDisclaimerText;
    public String paymentInfoForPickUpOrder;
    public String noPrescriptionsTitle;
    public String disclaimer;
    public String lightBoxInstructions;
    public String sdpuTime;
    public String estimateTotalNotAvailableDisclaimer;
    public String noPrescriptionsSubtitle;
    public JSONObject shoppingCartFullAlertJson = null;

    public String deliveryAddressOutOfStateErrorText;
    public String findByRxTitle;
    public String findByRxSubtitle;
    public String transferRxTitle;
    public String transferRxSubtitle;
    public String shoppingCartFullAlertTitle = null;
    public String shoppingCartFullAlertMessage = null;
    public String deliveryAddressOutOfStateLimitText = null;
    public String deliveryAddressDefaultPickup = null;
    /**
     * Generated emptyKeyN keys, in the order parseStatusString created them, so callers can find
     * the string-valued status entries in valuesByKey.
     */
    public List<String> extraKeys = new ArrayList<>();
    public String estimateDisclaimer = null;

    public String deliveryAddressAlternateError;
    public String contactInfoPretextNote = null;
    public String contactInfoValidationText;
    /**
     * Suffix for the next generated key; starting at 1 makes the first key emptyKey1, and because
     * it is never reset, a later parse continues the numbering.
     */
    public int emptyKeyCounter = 1;
    public String deliveryAddressMissingErrorText;
    public String deliveryAddressLastUsed;

    //submit Order
    public JSONObject submitOrderProgressJson = null;
    public String submitOrderProgressTitle = null;
    public String submitOrderProgressMessage = null;
    public JSONObject submitOrderSuccessJson = null;
    public String submitOrderSuccessTitle = null;
    public String submitOrderSuccessMessage = null;
    public JSONObject submitOrderWarningJson = null;
    public String submitOrderWarningTitle = null;
    public String submitOrderWarningMessage = null;
    public JSONObject submitOrderPartialJson = null;
    public JSONObject submitOrderFailureJson = null;
    public String submitOrderPartialTitle = null;
    public String submitOrderPartialMessage = null;
    public String submitOrderPartialWarning = null;
    public String submitOrderFailureTitle = null;
    public String submitOrderFailureMessage = null;
    public JSONObject cancelOrderJson = null;
    public JSONObject submitOrderSdpuFailureJson;
    public String submitOrderSdpuFailureTitle;
    public String submitOrderSdpuFailureMessage;
    public String cancelOrderTitle = null;
    public String cancelOrderMessage = null;

    public JSONObject proxyRefillJson = null;
    public String proxyRefillTitle = null;
    public String proxyRefillSubtitle = null;
    public JSONObject proxyMedicationJson = null;
    public String proxyMedicationTitle = null;
    public String proxyMedicationSubtitle = null;
    public String proxyMedicationButtonLabel = null;
    public String proxyMedicationContentMessage = null;
    public JSONObject proxyRefillMedicationJson = null;
    public String proxyRefillMedicationTitle = null;
    public String proxyRefillMedicationSubtitle = null;

    public JSONObject proxyNotEntitledTextJson = null;
    public String proxyNotEntitledTitle = null;
    public String proxyNotEntitledSubtitle = null;

    public String drugDetailDisclaimer;
    /**
     * Raw list from pickupList with no element type; see parsePickupList for what the elements
     * are.
     */
    public List pickupList;
    public String rarPrescriptionAttention;
    public String attention;
    public String deliveryAddressAlternate;
    public String deliveryAddressAlternateNoMatch;
    public String deliveryAddressAltOutOfStateLimitText = null;
    public String submitOrderSdpuDisclaimer;

    /**
     * Root object from the last parseJSON call that received a non-null argument.
     */
    public JSONObject responseJson;

    public String findByRxFieldInstText = null;
    public String contactInfoPhoneErrorHelperText;
    public String contactInfoEmailErrorHelperText;
    /**
     * Filled from the contactInfoMissing key by parseContactInfo; the riskMitDisclaimer key is
     * stored in riskMitDisclaimerText instead.
     */
    public String riskMitDisclaimer;
    public PrescriptionDetailsScreenResponse prescriptionDetailScreen;
    public String accessibilityOptionsTitle;
    public String accessibilityOptionsNote;

    public String accessibilityOrderConfirmation;
    public PrescriptionReadyForPickUpResponse prescriptionReadyForPickUp;
    public DisplayTextAndAccessLabels returnToPharmacyLabels;
    public DisplayTextAndAccessLabels pharmacyLocationLabels;
    public String pickupTypeLabel;

    public ReviewOrderScreenResponse reviewOrderScreen;
    public RefillReminderContentResponse refillReminder;
    public RefillReminderBannerContentResponse refillReminderBanner;
    public RefillReminderScreenResponse refillReminderScreen;

    public PharmacyContentJsonResponse(KaiserDeviceLog deviceLog) {
        this.deviceLog = deviceLog;
    }

    /**
     * A null argument does nothing, and a root without pharmacyContent only updates responseJson.
     * Each helper writes its own fields, so the order of calls matters only for
     * shoppingCartFullAlertJson, which must be assigned before parseShoppingCartFullAlert reads
     * it.
     */
    public void parseJSON(JSONObject json) {
        if (json != null) {
            responseJson = json;
            JSONObject pharmacyContentObject = json.optJSONObject("pharmacyContent");
            if (pharmacyContentObject != null) {
                // Gson parses the object's text form, so the org.json tree is serialized and
                // parsed a second time; JSON fields with no matching model field are ignored.
                pharmacyContent = new Gson().fromJson(pharmacyContentObject.toString(), PharmacyContentResponse.class);
                prescriptionsStatusTexts = pharmacyContentObject.optJSONObject("prescriptionsStatusTexts");

                JSONObject reviewOrderScreenJson = pharmacyContentObject.optJSONObject("reviewOrderScreen");
                if (reviewOrderScreenJson != null) {
                    reviewOrderScreen = new Gson().fromJson(reviewOrderScreenJson.toString(), ReviewOrderScreenResponse.class);
                }

                JSONObject refillReminderScreenJson = pharmacyContentObject.optJSONObject("refillReminderScreen");
                if (refillReminderScreenJson != null) {
                    refillReminderScreen = new Gson().fromJson(refillReminderScreenJson.toString(), RefillReminderScreenResponse.class);
                }
                parseRefillReminder(pharmacyContentObject.optJSONObject("refillReminder"));
                parseRefillReminderBanner(pharmacyContentObject.optJSONObject("refillReminderBanner"));

                JSONObject prescriptionDetailScreenJson = pharmacyContentObject.optJSONObject("prescriptionDetailScreen");
                if (prescriptionDetailScreenJson != null) {
                    prescriptionDetailScreen = new Gson().fromJson(prescriptionDetailScreenJson.toString(), PrescriptionDetailsScreenResponse.class);
                }
                String key;
                try {
                    // If prescriptionsStatusTexts is null, keys() throws a NullPointerException
                    // that the catch below logs. A JSONException from a parse helper also ends the
                    // loop early, but entries already stored in valuesByKey are kept.
                    Iterator<String> iterator = prescriptionsStatusTexts.keys();

                    while (iterator.hasNext()) {
                        key = iterator.next();
                        // Only object and string values are handled; numbers, booleans, arrays and
                        // JSON null entries are skipped without a log entry.
                        if (prescriptionsStatusTexts.get(key) instanceof JSONObject) {
                            parseStatusObject(key);
                        } else if (prescriptionsStatusTexts.get(key) instanceof String) {
                            parseStatusString(key);
                        }
                    }
                } catch (Exception e) {
                    // Logging and carrying on means a failure in the status texts does not stop
                    // the plain text fields and sections below from being read.
                    deviceLog.e("Pharmacy:PharmacyContentJsonResponse", e.getMessage());
                }
                // optString returns an empty string for a missing key, so these fields become
                // non-null even when the content leaves them out.
                prescriptionsPretext = pharmacyContentObject.optString("prescriptionsPretext");
                temporaryMessage = pharmacyContentObject.optString("temporaryMessage");
                cartPretext = pharmacyContentObject.optString("cartPretext");
                accessibilityOptionsTitle = pharmacyContentObject.optString("accessibilityOptionsTitle");
                accessibilityOptionsNote = pharmacyContentObject.optString("accessibilityOptionsNote");
                accessibilityOrderConfirmation = pharmacyContentObject.optString("accessibilityOrderConfirmation");
                specialInstructionsContent = pharmacyContentObject.optString("specialInstructionsContent");
                findByRxFieldInstText = pharmacyContentObject.optString("findByRxFieldInstText");
                pharmacyNotAvailable = pharmacyContentObject.optString("pharmacyNotAvailable");
                pharmacyNotSelected = pharmacyContentObject.optString("pharmacyNotSelected");
                trackingLinkStatus = pharmacyContentObject.optString("trackingLinkStatus");
                trackingLinkNoShippedDateStatus = pharmacyContentObject.optString("trackingLinkNoShippedDateStatus");
                // JSON keys are case-sensitive, so this key is read in exactly this capitalised
                // form.
                sdpuPretext = pharmacyContentObject.optString("SDPUPretext");
                notificationInstruction = pharmacyContentObject.optString("notificationInstruction");
                submissionErrorCount = pharmacyContentObject.optString("submissionErrorCount");
                defaultPharmacy = pharmacyContentObject.optString("defaultPharmacy");
                pickupAt = pharmacyContentObject.optString("pickupAt");
                legalDisclaimer = pharmacyContentObject.optString("paymentInfoMissing");
                noPaymentTypeSaved = pharmacyContentObject.optString("noPaymentTypeSaved");
                costUnableToRetrieveText = pharmacyContentObject.optString("costUnableToRetreiveText");
                unableToRetrieveText = pharmacyContentObject.optString("unableToRetriveText");
                talkingRxEnabledText = pharmacyContentObject.optString("talkingRxEnabledText");
                paymentInfoForPickUpOrder = pharmacyContentObject.optString("paymentInfoForPickUpOrder");

                lightBoxInstructions = pharmacyContentObject.optString("lightBoxInstructions");

                // When noPrescriptionsAvailable is absent, noPrescriptionsTitle and
                // noPrescriptionsSubtitle keep their earlier values.
                JSONObject noPrescriptionsObject = pharmacyContentObject.optJSONObject("noPrescriptionsAvailable");
                if (noPrescriptionsObject != null) {
                    parseNoPrescriptions(noPrescriptionsObject);
                }

                // Kept in a field because parseShoppingCartFullAlert reads the object from here
                // rather than taking it as an argument.
                shoppingCartFullAlertJson = pharmacyContentObject.optJSONObject("shoppingCartFullAlert");
                if (shoppingCartFullAlertJson != null) {
                    parseShoppingCartFullAlert();
                }

                parseDeliveryAddress(pharmacyContentObject);
                parseSubmitOrderTexts(pharmacyContentObject);
                parseProxyPrescriptionMessages(pharmacyContentObject);
                parseContactInfo(pharmacyContentObject);
                parseDisclaimers(pharmacyContentObject);
                parseReviewOrder(pharmacyContentObject);
                JSONObject findByRxObject = pharmacyContentObject.optJSONObject("findByRx");
                if (findByRxObject != null) {
                    parseFindByRx(findByRxObject);
                }

                JSONObject transferRxObject = pharmacyContentObject.optJSONObject("transferRx");
                if (transferRxObject != null) {
                    parseTransferRx(transferRxObject);
                }

                JSONObject rxRejectedErrorObject = pharmacyContentObject.optJSONObject("prescriptionRejectedErrorCodes");
                if (rxRejectedErrorObject != null) {
                    parsePrescriptionErrorCodes(rxRejectedErrorObject);
                }

                // toDisplayTextAndAccessLabels returns null for a missing section, so these label
                // fields are null rather than holding empty text.
                returnToPharmacyLabels = toDisplayTextAndAccessLabels(pharmacyContentObject.optJSONObject("returnToPharmacyPage"));
                pharmacyLocationLabels = toDisplayTextAndAccessLabels(pharmacyContentObject.optJSONObject("pharmacyLocationDetails"));
                parseOrderLevelMessages(pharmacyContentObject);
                pickupTypeLabel = pharmacyContentObject.optString("pickupTypeLabel");
                parsePickupList(pharmacyContentObject);
                rarPrescriptionAttention = pharmacyContentObject.optString("rarPrescriptionAttention");
                attention = pharmacyContentObject.optString("attention");
                parsePrescriptionReadyForPickUp(pharmacyContentObject);
            }
        }
    }

    /**
     * Precondition: shoppingCartFullAlertJson must be non-null, or the first optString call throws
     * a NullPointerException; parseJSON checks this before calling.
     */
    public final void parseShoppingCartFullAlert() {
        shoppingCartFullAlertTitle = shoppingCartFullAlertJson.optString("title");
        shoppingCartFullAlertMessage = shoppingCartFullAlertJson.optString("message");
    }

    /**
     * All keys are top-level keys of the pharmacyContent object, so every field is assigned on
     * each call and gets empty text when its key is absent. Phone helper text comes from
     * contactInfoPhoneNumberErrorHelperText.
     */
    public final void parseContactInfo(JSONObject object) {
        contactInfoMissingEmail = object.optString("contactInfoMissingEmail");
        contactInfoMissingPhone = object.optString("contactInfoMissingPhone");
        contactInfoMissingContactInfo = object.optString("contactInfoMissingContactInfo");
        fieldRequired = object.optString("fieldRequired");
        contactInfoPhoneErrorHelperText = object.optString("contactInfoPhoneNumberErrorHelperText");
        contactInfoEmailErrorHelperText = object.optString("contactInfoEmailErrorHelperText");
        riskMitDisclaimer = object.optString("contactInfoMissing");
        contactInfoPretextNote = object.optString("contactInfoPretextNote");
        contactInfoValidationText = object.optString("contactInfoValidationText");
    }

    /**
     * Reads only top-level keys, so every delivery address field is set on each call, to empty
     * text when its key is missing.
     */
    public final void parseDeliveryAddress(JSONObject pharmacyContentObject) {
        deliveryAddressOutOfStateLimitText = pharmacyContentObject.optString("deliveryAddressOutOfStateLimitText");
        deliveryAddressDefaultPickup = pharmacyContentObject.optString("deliveryAddressDefaultPickup");
        deliveryAddressAltOutOfStateLimitText = pharmacyContentObject.optString("deliveryAddressAltOutOfStateLimitText");
        deliveryAddressRegionLimitText = pharmacyContentObject.optString("deliveryAddressRegionLimitText");
        deliveryAddressAlternate = pharmacyContentObject.optString("deliveryAddressAlternate");
        deliveryAddressAlternateNoMatch = pharmacyContentObject.optString("deliveryAddressAlternateNoMatch");
        deliveryAddressAlternateError = pharmacyContentObject.optString("deliveryAddressAlternateError");
        deliveryAddressOutOfStateErrorText = pharmacyContentObject.optString("deliveryAddressOutOfStateErrorText");
        deliveryAddressMissingErrorText = pharmacyContentObject.optString("deliveryAddressMissingErrorText");
        deliveryAddressLastUsed = pharmacyContentObject.optString("deliveryAddressLastUsed");
    }

    /**
     * The legalDisclaimer and riskMitDisclaimer keys land in the fields ending in Text, and
     * SDPUTime lands in sdpuTime, which getSDPUTimeDisclaimerText returns.
     */
    public final void parseDisclaimers(JSONObject pharmacyContentObject) {
        legalDisclaimerText = pharmacyContentObject.optString("legalDisclaimer");
        riskMitDisclaimerText = pharmacyContentObject.optString("riskMitDisclaimer");
        disclaimer = pharmacyContentObject.optString("disclaimer");
        sdpuTime = pharmacyContentObject.optString("SDPUTime");
        estimateDisclaimer = pharmacyContentObject.optString("estimateDisclaimer");
        drugDetailDisclaimer = pharmacyContentObject.optString("drugDetailDisclaimer");
        estimateTotalNotAvailableDisclaimer = pharmacyContentObject.optString("estimateTotalNotAvailableDisclaimer");
        submitOrderSdpuDisclaimer = pharmacyContentObject.optString("submitOrderSDPUDisclaimer");
    }

    /**
     * Flattens one nested status object into KeyValuePair entries, one per inner key, in the order
     * the inner iterator yields them. The list is stored under the outer key and replaces any list
     * already there. For example, key "Ready" with {"title":"A","body":"B"} gives valuesByKey
     * "Ready" → [title=A, body=B]. A JSONException from getString reaches parseJSON's catch before
     * this key is stored.
     */
    public final void parseStatusObject(String key) throws JSONException {
        JSONObject statusObject = prescriptionsStatusTexts.getJSONObject(key);
        Iterator<String> statusIterator = statusObject.keys();
        currentValues = new ArrayList<>();
        while (statusIterator.hasNext()) {
            String innerKey = statusIterator.next();
            String innerValue = statusObject.getString(innerKey);

            KeyValuePair currentKeyValue = new KeyValuePair();
            currentKeyValue.setKey(innerKey);
            currentKeyValue.setValue(innerValue);
            currentValues.add(currentKeyValue);

        }
        valuesByKey.put(key, currentValues);
    }

    /**
     * A top-level string has no group of its own, so the pair keeps the original key and the
     * one-item list is stored under a generated key. For example, with emptyKeyCounter at 1,
     * "note":"Call us" is stored as emptyKey1 → [note=Call us], emptyKey1 is appended to
     * extraKeys, and the counter becomes 2, so the next string entry goes to emptyKey2.
     */
    public final void parseStatusString(String key) throws JSONException {
        String value = prescriptionsStatusTexts.getString(key);
        currentValues = new ArrayList<>();
        KeyValuePair currentKeyValue = new KeyValuePair();
        currentKeyValue.setKey(key);
        currentKeyValue.setValue(value);
        currentValues.add(currentKeyValue);
        valuesByKey.put("emptyKey" + emptyKeyCounter, currentValues);
        extraKeys.add("emptyKey" + emptyKeyCounter);
        emptyKeyCounter++;
    }

    /**
     * Called only when findByRx is present; the title, subtitle and section access label all come
     * from that nested object.
     */
    public final void parseFindByRx(JSONObject object) {
        findByRxTitle = object.optString("title");
        findByRxSubtitle = object.optString("subtitle");
        findByRxAccessLabel = object.optString("findByRxSectionAccessLabel");
    }

    /**
     * Called only when transferRx is present; reads the same three-field pattern as parseFindByRx
     * under its own access label key.
     */
    public final void parseTransferRx(JSONObject object) {
        transferRxTitle = object.optString("title");
        transferRxSubtitle = object.optString("subtitle");
        transferRxAccessLabel = object.optString("transferRxSectionAccessLabel");
    }

    public final void parseNoPrescriptions(JSONObject object) {
        noPrescriptionsTitle = object.optString("title");
        noPrescriptionsSubtitle = object.optString("subtitle");
    }

    /**
     * Each entry whose value is an object becomes a DisplayTextAndAccessLabels stored under its
     * error-code key; entries with non-object values are skipped. A repeated parse overwrites
     * codes that appear again and keeps codes that no longer appear.
     */
    public final void parsePrescriptionErrorCodes(JSONObject object) {
        Iterator<String> iterator = object.keys();
        while (iterator.hasNext()) {
            String nextKey = iterator.next();
            JSONObject nextObject = object.optJSONObject(nextKey);
            if (nextObject != null) {
                String displayText = nextObject.optString("displayText");
                String accessLabel = nextObject.optString("accessLabel");
                DisplayTextAndAccessLabels pairValue = new DisplayTextAndAccessLabels
                        (displayText, accessLabel);
                prescriptionErrorCodeValues.put(nextKey, pairValue);
            }
        }
    }

    /**
     * These three titles are top-level keys, so they are assigned on every parse, even when the
     * content has no review order section.
     */
    public final void parseReviewOrder(JSONObject root) {
        reviewOrderPrescriptionTitle = root.optString("reviewOrderPrescriptionTitle");
        estimatedDueTitleForMailOrder = root.optString("estimatedDueTitleForMailOrder");
        estimatedDueTitleForPickUpOrder = root.optString("estimatedDueTitleForPickUpOrder");
    }

    /**
     * Each scenario value is copied as text through optString, so a non-string value is stored in
     * its string form. Entries from earlier parses stay in the map.
     */
    public final void parseOrderLevelMessages(JSONObject root) {
        JSONObject orderLevelMessage = root.optJSONObject("orderLevelMsgScenarios");
        if (orderLevelMessage != null) {
            Iterator<String> keys = orderLevelMessage.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                String value = orderLevelMessage.optString(key);
                if (value != null) {
                    orderLevelMessages.put(key, value);
                }
            }
        }
    }

    /**
     * Handles seven optional sections. Each JSONObject field is always reassigned, and becomes
     * null when its section is missing, but the title, message and warning fields are set only
     * when the section is present, so otherwise they keep their earlier values.
     */
    public final void parseSubmitOrderTexts(JSONObject root) {

        submitOrderProgressJson = root.optJSONObject("submitOrderProgressText");
        if (submitOrderProgressJson != null) {
            submitOrderProgressTitle = submitOrderProgressJson.optString("title");
            submitOrderProgressMessage = submitOrderProgressJson.optString("message");
        }

        submitOrderSuccessJson = root.optJSONObject("submitOrderSuccessText");
        if (submitOrderSuccessJson != null) {
            submitOrderSuccessTitle = submitOrderSuccessJson.optString("title");
            submitOrderSuccessMessage = submitOrderSuccessJson.optString("message");

        }
        submitOrderWarningJson = root.optJSONObject("submitOrderWarningText");
        if (submitOrderWarningJson != null) {
            submitOrderWarningTitle = submitOrderWarningJson.optString("title");
            submitOrderWarningMessage = submitOrderWarningJson.optString("message");

        }
        submitOrderPartialJson = root.optJSONObject("submitOrderPartialText");
        if (submitOrderPartialJson != null) {
            submitOrderPartialTitle = submitOrderPartialJson.optString("title");
            submitOrderPartialMessage = submitOrderPartialJson.optString("message");
            submitOrderPartialWarning = submitOrderPartialJson.optString("warning");
        }
        submitOrderFailureJson = root.optJSONObject("submitOrderFailureText");
        if (submitOrderFailureJson != null) {
            submitOrderFailureTitle = submitOrderFailureJson.optString("title");
            submitOrderFailureMessage = submitOrderFailureJson.optString("message");
        }
        cancelOrderJson = root.optJSONObject("cancelOrderText");
        if (cancelOrderJson != null) {
            cancelOrderTitle = cancelOrderJson.optString("title");
            cancelOrderMessage = cancelOrderJson.optString("message");
        }
        submitOrderSdpuFailureJson = root.optJSONObject("submitOrderSDPUFailureText");
        if (submitOrderSdpuFailureJson != null) {
            submitOrderSdpuFailureTitle = submitOrderSdpuFailureJson.optString("title");
            submitOrderSdpuFailureMessage = submitOrderSdpuFailureJson.optString("message");
        }
    }

    /**
     * Follows the same pattern for four proxy sections: the JSONObject fields are always
     * reassigned, while the text fields change only when their section exists. The medication
     * section also carries buttonLabel and contentMessage.
     */
    public final void parseProxyPrescriptionMessages(JSONObject root) {
        proxyRefillJson = root.optJSONObject("proxyPrescriptionNotEntitledRefill");
        if (proxyRefillJson != null) {
            proxyRefillTitle = proxyRefillJson.optString("title");
            proxyRefillSubtitle = proxyRefillJson.optString("subtitle");
        }
        proxyMedicationJson = root.optJSONObject("proxyPrescriptionNotEntitledMedication");
        if (proxyMedicationJson != null) {
            proxyMedicationTitle = proxyMedicationJson.optString("title");
            proxyMedicationSubtitle = proxyMedicationJson.optString("subtitle");
            proxyMedicationButtonLabel = proxyMedicationJson.optString("buttonLabel");
            proxyMedicationContentMessage = proxyMedicationJson.optString("contentMessage");
        }

        proxyRefillMedicationJson = root.optJSONObject("proxyPrescriptionNotEntitledRefillMedication");
        if (proxyRefillMedicationJson != null) {
            proxyRefillMedicationTitle = proxyRefillMedicationJson.optString("title");
            proxyRefillMedicationSubtitle = proxyRefillMedicationJson.optString("subtitle");
        }

        proxyNotEntitledTextJson = root.optJSONObject("proxyPrescriptionNotEntitledText");
        if (proxyNotEntitledTextJson != null) {
            proxyNotEntitledTitle = proxyNotEntitledTextJson.optString("title");
            proxyNotEntitledSubtitle = proxyNotEntitledTextJson.optString("subtitle");
        }

    }

    /**
     * Gson turns the array into an untyped list: by default, nested objects become LinkedTreeMap
     * instances and numbers become Double, so readers must cast the elements. pickupList keeps its
     * earlier value, null at first, when the array is absent.
     */
    public final void parsePickupList(JSONObject root) {
        JSONArray optionalArray = root.optJSONArray("pickupList");
        if (optionalArray != null) {

            // The anonymous TypeToken subclass keeps the List<Object> generic type available at
            // runtime for Gson.
            Type listType = new TypeToken<List<Object>>() {
            }.getType();
            pickupList = (List) new Gson().fromJson(optionalArray.toString(), listType);
        }

    }

    /**
     * An absent section leaves the earlier model in place instead of clearing it.
     */
    public final void parsePrescriptionReadyForPickUp(JSONObject root) {
        JSONObject readyForPickUpObject = root.optJSONObject("prescriptionReadyForPickUp");
        if (readyForPickUpObject != null) {
            prescriptionReadyForPickUp = new Gson().fromJson(
                    readyForPickUpObject.toString(),
                    PrescriptionReadyForPickUpResponse.class);
        }
    }

    /**
     * Returns null for a null object; otherwise both strings come from optString, so a missing
     * displayText or accessLabel becomes empty text.
     */
    public final DisplayTextAndAccessLabels toDisplayTextAndAccessLabels(JSONObject parentObject) {
        return parentObject != null ? new DisplayTextAndAccessLabels(parentObject.optString("displayText"), parentObject.optString("accessLabel")) : null;
    }

    public PharmacyContentResponse getPharmacyContentResponse() {
        return pharmacyContent;
    }

    public String getRiskMitDisclaimerText() {
        return riskMitDisclaimerText;
    }

    /**
     * Returns the phone-number helper text, despite the general name.
     */
    public String getContactInfoErrorHelper() {
        return contactInfoPhoneErrorHelperText;
    }

    /**
     * Returns the email helper text read from contactInfoEmailErrorHelperText.
     */
    public String getContactInfoInvalidEmailMessage() {
        return contactInfoEmailErrorHelperText;
    }

    public String getNoPaymentTypeSaved() {
        return noPaymentTypeSaved;
    }

    public String getSpecialInstructionsContent() {
        return specialInstructionsContent;
    }

    public String getLegalDisclaimerText() {
        return legalDisclaimerText;
    }

    /**
     * Hands out the map itself, so changes made by a caller show up in this object and in later
     * calls.
     */
    public Map<String, List<KeyValuePair>> getValues() {
        return valuesByKey;
    }

    public String getDeliveryAddressRegionLimitText() {
        return deliveryAddressRegionLimitText;
    }

    public Map<String, DisplayTextAndAccessLabels> getPrescriptionsErrorCodeValues() {
        return prescriptionErrorCodeValues;
    }

    public String getOrderTrackingText() {
        return trackingLinkStatus;
    }

    public String getOrderTrackingTextWithoutDate() {
        return trackingLinkNoShippedDateStatus;
    }

    public String getUnableToRetriveCostText() {
        return costUnableToRetrieveText;
    }

    public String getAttentionLabel() {
        return attention;
    }

    public String getUnableToRetriveText() {
        return unableToRetrieveText;
    }

    public String getDelvieryOutOfStateErrorText() {
        return deliveryAddressOutOfStateErrorText;
    }

    public String getShoppingCartFullAlertTitle() {
        return shoppingCartFullAlertTitle;
    }

    public String getShoppingCartFullAlertMessage() {
        return shoppingCartFullAlertMessage;
    }

    /**
     * Hands out the list itself, in creation order: emptyKey1, emptyKey2, and so on.
     */
    public List<String> getExtraKeys() {
        return extraKeys;
    }

    public String getEstimateDisclaimer() {
        return estimateDisclaimer;
    }

    public String getSDPUTimeDisclaimerText() {
        return sdpuTime;
    }

    public String getDeliveryAddressAlternateError() {
        return deliveryAddressAlternateError;
    }

    public String getDeliveryAddressAlternateNoMatch() {
        return deliveryAddressAlternateNoMatch;
    }

    public String getLightBoxInstruction() {
        return lightBoxInstructions;
    }

    public Map<String, String> getOrderLevelMessages() {
        return orderLevelMessages;
    }

    public String getContactInfoPretext() {
        return contactInfoPretextNote;
    }

    public String getContactInfoValidationText() {
        return contactInfoValidationText;
    }

    public String getSubmitOrderSuccessTextTitle() {
        return submitOrderSuccessTitle;
    }

    public String getSubmitOrderSuccessTextMessage() {
        return submitOrderSuccessMessage;
    }

    public String getProxyPrescriptionNotEntitledRefillTextTitle() {
        return proxyRefillTitle;
    }

    public String getProxyPrescriptionNotEntitledRefillTextSubTitle() {
        return proxyRefillSubtitle;
    }

    /**
     * Returns the refillReminderScreen model; the refillReminder and refillReminderBanner models
     * are reached only through their public fields.
     */
    public RefillReminderScreenResponse getRefillReminderResponse() {
        return refillReminderScreen;
    }

    public PrescriptionReadyForPickUpResponse getPrescriptionReadyForPickUpResponse() {
        return prescriptionReadyForPickUp;
    }

    /**
     * parseJSON passes the optJSONObject result straight in, so a missing section is handled here:
     * a null root leaves refillReminder unchanged.
     */
    public final void parseRefillReminder(JSONObject root) {
        if (root != null) {
            refillReminder =
                    new Gson().fromJson(
                            root.toString(),
                            RefillReminderContentResponse.class);
        }
    }

    /**
     * Same null handling as parseRefillReminder: a missing banner section leaves
     * refillReminderBanner as it was.
     */
    public final void parseRefillReminderBanner(JSONObject root) {
        if (root != null) {
            refillReminderBanner =
                    new Gson().fromJson(
                            root.toString(),
                            RefillReminderBannerContentResponse.class);
        }
    }
}
