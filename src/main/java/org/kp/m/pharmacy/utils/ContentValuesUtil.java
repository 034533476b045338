package org.kp.m.pharmacy.utils;

import org.kp.m.commons.util.SessionCleaner;
import org.kp.m.domain.TextUtils2;
import org.kp.m.pharmacy.PharmacyModule;
import org.kp.m.pharmacy.R;
import org.kp.m.pharmacy.addupdateaddress.repository.remote.responsemodel.AddUpdateAddressScreenAemContent;
import org.kp.m.pharmacy.copay.repository.remote.responsemodel.CopayInformation;
import org.kp.m.pharmacy.data.aem.LearnMoreAutoRefillScreen;
import org.kp.m.pharmacy.data.aem.OrderConfirmationAemContent;
import org.kp.m.pharmacy.data.model.DisplayTextAndAccessLabels;
import org.kp.m.pharmacy.data.model.PharmacyContentCache;
import org.kp.m.pharmacy.data.model.PharmacyContentJsonResponse;
import org.kp.m.pharmacy.data.model.ShoppingCartState;
import org.kp.m.pharmacy.data.model.aem.AccessibilityOptionsResponse;
import org.kp.m.pharmacy.data.model.aem.AutoRefillSnackBar;
import org.kp.m.pharmacy.data.model.aem.CheckoutRapidDeliveryContent;
import org.kp.m.pharmacy.data.model.aem.CheckoutScreenResponse;
import org.kp.m.pharmacy.data.model.aem.DayFrequencyReminderScreen;
import org.kp.m.pharmacy.data.model.aem.DeliveryAddressScreen;
import org.kp.m.pharmacy.data.model.aem.DeliveryWindowScreen;
import org.kp.m.pharmacy.data.model.aem.EditDaysOfSupplyScreenAEMContent;
import org.kp.m.pharmacy.data.model.aem.EditReminderFrequencyScreen;
import org.kp.m.pharmacy.data.model.aem.FilterMedListScreenData;
import org.kp.m.pharmacy.data.model.aem.MedPrescribedByScreenData;
import org.kp.m.pharmacy.data.model.aem.MedicationListContent;
import org.kp.m.pharmacy.data.model.aem.OrderByRxScreenResponse;
import org.kp.m.pharmacy.data.model.aem.OrderStatusContent;
import org.kp.m.pharmacy.data.model.aem.PharmacyNotificationsBanner;
import org.kp.m.pharmacy.data.model.aem.PharmacyReminderMethodScreenResponse;
import org.kp.m.pharmacy.data.model.aem.PharmacyRxAppearanceScreenResponse;
import org.kp.m.pharmacy.data.model.aem.PrescriptionDetailsScreenResponse;
import org.kp.m.pharmacy.data.model.aem.ProxyListContent;
import org.kp.m.pharmacy.data.model.aem.RefillReminderScreenResponse;
import org.kp.m.pharmacy.data.model.aem.RemindersToTakeHistoryScreen;
import org.kp.m.pharmacy.data.model.aem.RxStatusMessages;
import org.kp.m.pharmacy.data.model.aem.SetReminderScreenResponse;
import org.kp.m.pharmacy.data.model.aem.SetupAutoRefillScreenResponse;
import org.kp.m.pharmacy.data.model.aem.SortScreen;
import org.kp.m.pharmacy.data.model.aem.UnableToEstimateCostAEM;
import org.kp.m.pharmacy.data.model.aem.UpdateReminderScreen;
import org.kp.m.pharmacy.hormonalcontraception.repository.remote.responsemodel.HormonalContraceptionContent;
import org.kp.m.pharmacy.newmobilenumber.repository.remote.responsemodel.NewMobileScreenAemContent;
import org.kp.m.pharmacy.presentation.model.PharmacyAddUpdateContactInfoAemContent;
import org.kp.m.pharmacy.repository.remote.responsemodel.PrescriptionReadyForPickUpResponse;
import org.kp.m.pharmacy.repository.remote.responsemodel.SnackBarContent;
import org.kp.m.pharmacy.revieworder.repository.remote.responsemodel.HpaContentResponse;

/**
 * Static lookups over the pharmacy content held in PharmacyContentCache. String getters fall back
 * to the localized "content not available" text when the cache is empty. Object getters return
 * null when either the cache or its nested pharmacy content response is missing, so callers must
 * null-check those. The class is abstract and has only static members, so it is never
 * instantiated.
 */
public abstract class ContentValuesUtil {

    /**
     * The accessibility option string getters share one rule. When the options block is missing
     * they return the content-not-available text instead of null, so a view can bind the result
     * directly.
     */
    public static String getAccessibleOptionTitleLabel() {
        AccessibilityOptionsResponse accessibilityOptionsResponse = getAccessibilityOptions();
        if (accessibilityOptionsResponse != null) {
            return StringUtils2.getValidString(accessibilityOptionsResponse.getTitle());
        }
        return getContentNotAvailableString();
    }

    public static String getAccessibleOptionTitleAccessibilityLabel() {
        AccessibilityOptionsResponse accessibilityOptionsResponse = getAccessibilityOptions();
        if (accessibilityOptionsResponse != null) {
            return StringUtils2.getValidString(accessibilityOptionsResponse.getTitleAccessLabel());
        }
        return getContentNotAvailableString();
    }

    public static String getAccessibleOptionMoreButtonTitleLabel() {
        AccessibilityOptionsResponse accessibilityOptionsResponse = getAccessibilityOptions();
        if (accessibilityOptionsResponse != null) {
            return StringUtils2.getValidString(accessibilityOptionsResponse.getMoreButtonTitle());
        }
        return getContentNotAvailableString();
    }

    public static String getAccessibleOptionMoreButtonTitleAccessibilityLabel() {
        AccessibilityOptionsResponse accessibilityOptionsResponse = getAccessibilityOptions();
        if (accessibilityOptionsResponse != null) {
            return StringUtils2.getValidString(accessibilityOptionsResponse.getMoreButtonAccessLabel());
        }
        return getContentNotAvailableString();
    }

    public static String getAccessibleOptionLessButtonTitleLabel() {
        AccessibilityOptionsResponse accessibilityOptionsResponse = getAccessibilityOptions();
        if (accessibilityOptionsResponse != null) {
            return StringUtils2.getValidString(accessibilityOptionsResponse.getLessButtonTitle());
        }
        return getContentNotAvailableString();
    }

    public static String getAccessibleOptionLessButtonTitleAccessibilityLabel() {
        AccessibilityOptionsResponse accessibilityOptionsResponse = getAccessibilityOptions();
        if (accessibilityOptionsResponse != null) {
            return StringUtils2.getValidString(accessibilityOptionsResponse.getLessButtonAccessLabel());
        }
        return getContentNotAvailableString();
    }

    public static String getAccessibleOptionDescriptionLabel() {
        AccessibilityOptionsResponse accessibilityOptionsResponse = getAccessibilityOptions();
        if (accessibilityOptionsResponse != null) {
            return StringUtils2.getValidString(accessibilityOptionsResponse.getDescription());
        }
        return getContentNotAvailableString();
    }

    /**
     * The screen and section getters of this shape need both levels present. A missing cache or a
     * missing nested pharmacy content response gives null, and so does an absent section.
     */
    public static CopayInformation getCopayContent() {
        PharmacyContentJsonResponse response = getPharmacyContent();
        if (response != null && response.getPharmacyContentResponse() != null) {
            return response.getPharmacyContentResponse().getCopayInformation();
        }
        return null;
    }

    public static SetupAutoRefillScreenResponse getSetupAutoRefillAEMContent() {
        PharmacyContentJsonResponse response = getPharmacyContent();
        if (response != null && response.getPharmacyContentResponse() != null) {
            return response.getPharmacyContentResponse().getSetupAutoRefillAEMContent();
        }
        return null;
    }

    /**
     * This is null when the cache is empty or has no nested pharmacy content response. The
     * accessibility option string getters above rely on that null to choose their fallback text.
     */
    public static AccessibilityOptionsResponse getAccessibilityOptions() {
        PharmacyContentJsonResponse pharmacyContentJsonResponse = getPharmacyContent();
        if (pharmacyContentJsonResponse != null && pharmacyContentJsonResponse.getPharmacyContentResponse() != null) {
            return pharmacyContentJsonResponse.getPharmacyContentResponse().getAccessibilityOptions();
        }
        return null;
    }

    /**
     * This reads the same cache that getPharmacyContent returns. On an empty cache it returns the
     * content-not-available text.
     */
    public static String contactInfoPreText() {
        PharmacyContentJsonResponse pharmacyContentJsonResponse =
            PharmacyContentCache.getInstance().getPharmacyContentJsonResponse();
        if (pharmacyContentJsonResponse != null) {
            String updateStr = pharmacyContentJsonResponse.getContactInfoPretext();
            // The pretext wraps line breaks in a custom <nl> tag. The opening tag becomes an HTML
            // break and the closing tag is dropped, so "Call<nl>us</nl>" becomes "Call<br/>us".
            updateStr = updateStr.replace("<nl>", "<br/>");
            updateStr = updateStr.replace("</nl>", "");

            return StringUtils2.getValidString(updateStr);
        }
        return getContentNotAvailableString();
    }

    public static String contactInfoValidationText() {
        PharmacyContentJsonResponse pharmacyContentJsonResponse =
            PharmacyContentCache.getInstance().getPharmacyContentJsonResponse();
        if (pharmacyContentJsonResponse != null) {
            return StringUtils2.getValidString(pharmacyContentJsonResponse.getContactInfoValidationText());
        }
        return getContentNotAvailableString();
    }

    public static String getOrderTrackingTextWithoutDate() {
        PharmacyContentJsonResponse pharmacyContentJsonResponse =
            PharmacyContentCache.getInstance().getPharmacyContentJsonResponse();
        if (pharmacyContentJsonResponse != null) {
            return StringUtils2.getValidString(pharmacyContentJsonResponse.getOrderTrackingTextWithoutDate());
        }
        return getContentNotAvailableString();
    }

    public static String getOrdertrackingText() {
        PharmacyContentJsonResponse pharmacyContentJsonResponse =
            PharmacyContentCache.getInstance().getPharmacyContentJsonResponse();
        if (pharmacyContentJsonResponse != null) {
            return StringUtils2.getValidString(pharmacyContentJsonResponse.getOrderTrackingText());
        }
        return getContentNotAvailableString();
    }

    public static String getDeliveryAddressRegionLimitText() {
        PharmacyContentJsonResponse pharmacyContentJsonResponse =
            PharmacyContentCache.getInstance().getPharmacyContentJsonResponse();
        if (pharmacyContentJsonResponse != null) {
            return StringUtils2.getValidString(pharmacyContentJsonResponse.getDeliveryAddressRegionLimitText());
        }
        return getContentNotAvailableString();
    }

    public static String getSubmitOrderSuccessTextTitle() {
        PharmacyContentJsonResponse pharmacyContentJsonResponse =
            PharmacyContentCache.getInstance().getPharmacyContentJsonResponse();
        if (pharmacyContentJsonResponse != null) {
            return StringUtils2.getValidString(pharmacyContentJsonResponse.getSubmitOrderSuccessTextTitle());
        }
        return getContentNotAvailableString();
    }

    public static String getSubmitOrderSuccessTextMessage() {
        PharmacyContentJsonResponse pharmacyContentJsonResponse =
            PharmacyContentCache.getInstance().getPharmacyContentJsonResponse();
        if (pharmacyContentJsonResponse != null) {
            return StringUtils2.getValidString(pharmacyContentJsonResponse.getSubmitOrderSuccessTextMessage());
        }
        return getContentNotAvailableString();
    }

    /**
     * The tag conversion below runs only when content is cached. The fallback text is returned
     * unconverted.
     */
    public static String getRiskMitDisclaimerText() {
        PharmacyContentJsonResponse pharmacyContentJsonResponse =
            PharmacyContentCache.getInstance().getPharmacyContentJsonResponse();
        if (pharmacyContentJsonResponse != null) {
            // The tag conversion below works on the value returned by getValidString, not on the
            // raw field.
            String updateStr = StringUtils2.getValidString(pharmacyContentJsonResponse.getRiskMitDisclaimerText());
            // Content marks bold runs with the custom tags <b1> and <b2>; both become plain HTML
            // bold. A blank line becomes two HTML breaks. For example, "<b1>Note</b1>\n\nText"
            // turns into "<b>Note</b><br><br>Text".
            updateStr = updateStr.replace("<b1>", "<b>").replace("</b1>", "</b>");
            updateStr = updateStr.replace("<b2>", "<b>").replace("</b2>", "</b>");
            updateStr = updateStr.replace("\n\n", "<br><br>");
            updateStr = updateStr.replace("\n\n", "<br><br>");
            return updateStr;
        }
        return getContentNotAvailableString();
    }

    /**
     * This reads from the response passed in, not from the cache. isAda selects the accessibility
     * variant of the disclaimer. A null response yields the content-not-available text whichever
     * variant is asked for.
     */
    public static String getPaymentDisclaimerText(HpaContentResponse hpaContentResponse, boolean isAda) {
        if (hpaContentResponse != null) {
            return isAda ? StringUtils2.getValidString(hpaContentResponse.getDisclaimerTextADA()) :
                StringUtils2.getValidString(hpaContentResponse.getDisclaimerText());
        }
        return getContentNotAvailableString();
    }

    public static ProxyListContent getProxyListContent() {
        PharmacyContentJsonResponse response = getPharmacyContent();
        if (response != null && response.getPharmacyContentResponse() != null) {
            return response.getPharmacyContentResponse().getProxyListContent();
        }
        return null;
    }

    /**
     * SDPU disclaimer text is a top-level field with the usual string fallback.
     */
    public static String getSDPUTimeDisclaimerText() {
        PharmacyContentJsonResponse pharmacyContentJsonResponse =
            PharmacyContentCache.getInstance().getPharmacyContentJsonResponse();
        if (pharmacyContentJsonResponse != null) {
            return StringUtils2.getValidString(pharmacyContentJsonResponse.getSDPUTimeDisclaimerText());
        }
        return getContentNotAvailableString();
    }

    /**
     * The proxy not-entitled title and subtitle are read separately. Each returns the
     * content-not-available text when the cache is empty.
     */
    public static String getProxyPrescriptionNotEntitledRefillSubTitle() {
        PharmacyContentJsonResponse pharmacyContentJsonResponse =
            PharmacyContentCache.getInstance().getPharmacyContentJsonResponse();
        if (pharmacyContentJsonResponse != null) {
            return StringUtils2.getValidString(
                    pharmacyContentJsonResponse.getProxyPrescriptionNotEntitledRefillTextSubTitle());
        }
        return getContentNotAvailableString();
    }

    public static String getProxyPrescriptionNotEntitledRefillTitle() {
        PharmacyContentJsonResponse pharmacyContentJsonResponse =
            PharmacyContentCache.getInstance().getPharmacyContentJsonResponse();
        if (pharmacyContentJsonResponse != null) {
            return StringUtils2.getValidString(
                    pharmacyContentJsonResponse.getProxyPrescriptionNotEntitledRefillTextTitle());
        }
        return getContentNotAvailableString();
    }

    public static String getLegalDisclaimerText() {
        PharmacyContentJsonResponse pharmacyContentJsonResponse =
            PharmacyContentCache.getInstance().getPharmacyContentJsonResponse();
            if (pharmacyContentJsonResponse != null) {
            return StringUtils2.getValidString(pharmacyContentJsonResponse.getLegalDisclaimerText());
        }
        return getContentNotAvailableString();
    }

    public static String getEstimatedDisclaimer() {
        PharmacyContentJsonResponse pharmacyContentJsonResponse =
            PharmacyContentCache.getInstance().getPharmacyContentJsonResponse();
            if (pharmacyContentJsonResponse != null) {
            return StringUtils2.getValidString(pharmacyContentJsonResponse.getEstimateDisclaimer());
        }
        return getContentNotAvailableString();
    }

    /**
     * Lightbox instructions are a top-level field, so the nested response is not consulted.
     */
    public static String getLightBoxInstruction() {
        PharmacyContentJsonResponse response = getPharmacyContent();
        if (response != null) {
            return StringUtils2.getValidString(response.getLightBoxInstruction());
        }
        return getContentNotAvailableString();
    }

    public static SnackBarContent getSnackBarContent() {
        PharmacyContentJsonResponse pharmacyContentJsonResponse = getPharmacyContent();
        if (pharmacyContentJsonResponse != null && pharmacyContentJsonResponse.getPharmacyContentResponse() != null) {
            return pharmacyContentJsonResponse.getPharmacyContentResponse().getSnackBar();
        }
        return null;
    }

    public static AddUpdateAddressScreenAemContent getAddUpdateAddressScreenResponse() {
        PharmacyContentJsonResponse pharmacyContentJsonResponse = getPharmacyContent();
        if (pharmacyContentJsonResponse != null && pharmacyContentJsonResponse.getPharmacyContentResponse() != null) {
            return pharmacyContentJsonResponse
                .getPharmacyContentResponse().getAddEditAddressScreenResponse();
        }
        return null;
    }

    public static PharmacyAddUpdateContactInfoAemContent getAddUpdateContactInfoAemContent() {
        PharmacyContentJsonResponse pharmacyContentJsonResponse = getPharmacyContent();
        if (pharmacyContentJsonResponse != null && pharmacyContentJsonResponse.getPharmacyContentResponse() != null) {
            return pharmacyContentJsonResponse
                .getPharmacyContentResponse().getUpdateContactInformationScreen();
        }
        return null;
    }

    public static EditDaysOfSupplyScreenAEMContent getEditDaysOfSupplyScreenAEMContent() {
        PharmacyContentJsonResponse response = getPharmacyContent();
        if (response != null && response.getPharmacyContentResponse() != null) {
            return response.getPharmacyContentResponse().getEditDaysOfSupplyScreen();
        }
        return null;
    }

    public static RxStatusMessages getAfcRxStatusMessagesAemContent() {
        PharmacyContentJsonResponse response = getPharmacyContent();
        if (response != null && response.getPharmacyContentResponse() != null) {
            return response.getPharmacyContentResponse().getAfcRxStatusMessages();
        }
        return null;
    }

    public static OrderByRxScreenResponse getOrderByRxAemContent() {
        PharmacyContentJsonResponse pharmacyContentJsonResponse = getPharmacyContent();
        if (pharmacyContentJsonResponse != null && pharmacyContentJsonResponse.getPharmacyContentResponse() != null) {
            return pharmacyContentJsonResponse.getPharmacyContentResponse().getOrderByRxScreenContent();
        }
        return null;
    }

    public static PharmacyNotificationsBanner getPharmacyNotificationBannerContent() {
        PharmacyContentJsonResponse response = getPharmacyContent();
        if (response != null && response.getPharmacyContentResponse() != null) {
            return response.getPharmacyContentResponse().getPharmacyNotificationsBanner();
        }
        return null;
    }

    public static SetReminderScreenResponse getPharmacySetReminderScreenResponse() {
        PharmacyContentJsonResponse response = getPharmacyContent();
        if (response != null && response.getPharmacyContentResponse() != null) {
            return response.getPharmacyContentResponse().getSetReminderScreen();
        }
        return null;
    }

    public static PharmacyReminderMethodScreenResponse getPharmacyReminderMethodScreenResponse() {
        PharmacyContentJsonResponse response = getPharmacyContent();
        if (response != null && response.getPharmacyContentResponse() != null) {
            return response.getPharmacyContentResponse().getReminderMethodScreenResponse();
        }
        return null;
    }

    public static EditReminderFrequencyScreen getPharmacyEditReminderScreenResponse() {
        PharmacyContentJsonResponse response = getPharmacyContent();
        if (response != null && response.getPharmacyContentResponse() != null) {
            return response.getPharmacyContentResponse().getEditReminderFrequencyScreen();
        }
        return null;
    }

    /**
     * The delivery and contact-info error getters read top-level fields. They fall back to the
     * content-not-available text only when the whole cache is empty.
     */
    public static String getDeliveryOutOfStateErrorText() {
        PharmacyContentJsonResponse pharmacyContentJsonResponse = getPharmacyContent();
        if (pharmacyContentJsonResponse != null) {
            return StringUtils2.getValidString(pharmacyContentJsonResponse.getDelvieryOutOfStateErrorText());
        }
        return getContentNotAvailableString();
    }

    public static String getAlternateAddressNoMatchText() {
        PharmacyContentJsonResponse pharmacyContentJsonResponse = getPharmacyContent();
        if (pharmacyContentJsonResponse != null) {
            return StringUtils2.getValidString(pharmacyContentJsonResponse.getDeliveryAddressAlternateNoMatch());
        }
        return getContentNotAvailableString();
    }

    public static String getAlternateAddressErrorText() {
        PharmacyContentJsonResponse pharmacyContentJsonResponse = getPharmacyContent();
        if (pharmacyContentJsonResponse != null) {
            return StringUtils2.getValidString(pharmacyContentJsonResponse.getDeliveryAddressAlternateError());
        }
        return getContentNotAvailableString();
    }

    public static String getContactInfoErrorHelper() {
        PharmacyContentJsonResponse pharmacyContentJsonResponse = getPharmacyContent();
        if (pharmacyContentJsonResponse != null) {
            return StringUtils2.getValidString(pharmacyContentJsonResponse.getContactInfoErrorHelper());
        }
        return getContentNotAvailableString();
    }

    public static String getContactInfoInvalidEmailMessage() {
        PharmacyContentJsonResponse pharmacyContentJsonResponse = getPharmacyContent();
        if (pharmacyContentJsonResponse != null) {
            return StringUtils2.getValidString(pharmacyContentJsonResponse.getContactInfoInvalidEmailMessage());
        }
        return getContentNotAvailableString();
    }

    public static String getUnableToRetriveCostText() {
        PharmacyContentJsonResponse pharmacyContentJsonResponse = getPharmacyContent();
        if (pharmacyContentJsonResponse != null) {
            return StringUtils2.getValidString(pharmacyContentJsonResponse.getUnableToRetriveCostText());
        }
        return getContentNotAvailableString();
    }

    public static String getUnableToRetriveText() {
        PharmacyContentJsonResponse pharmacyContentJsonResponse = getPharmacyContent();
        if (pharmacyContentJsonResponse != null) {
            return StringUtils2.getValidString(pharmacyContentJsonResponse.getUnableToRetriveText());
        }
        return getContentNotAvailableString();
    }

    public static String getNoPaymentTypeSaved() {
        PharmacyContentJsonResponse pharmacyContentJsonResponse = getPharmacyContent();
        if (pharmacyContentJsonResponse != null) {
            return StringUtils2.getValidString(pharmacyContentJsonResponse.getNoPaymentTypeSaved());
        }
        return getContentNotAvailableString();
    }

    public static PharmacyRxAppearanceScreenResponse getPharmacyRxAppearanceScreenResponse() {
        PharmacyContentJsonResponse response = getPharmacyContent();
        if (response != null && response.getPharmacyContentResponse() != null) {
            return response.getPharmacyContentResponse().getRxAppearanceScreenResponse();
        }
        return null;
    }

    public static HormonalContraceptionContent getHormonalContraceptionContent() {
        PharmacyContentJsonResponse response = getPharmacyContent();
        if (response != null && response.getPharmacyContentResponse() != null) {
            return response.getPharmacyContentResponse().getHormonalContraceptionContent();
        }
        return null;
    }

    public static DayFrequencyReminderScreen getDayFrequencyReminderScreenResponse() {
        PharmacyContentJsonResponse response = getPharmacyContent();
        if (response != null && response.getPharmacyContentResponse() != null) {
            return response.getPharmacyContentResponse().getDayFrequencyScreen();
        }
        return null;
    }

    public static DeliveryAddressScreen getDeliveryAddressScreenResponse() {
        PharmacyContentJsonResponse response = getPharmacyContent();
        if (response != null && response.getPharmacyContentResponse() != null) {
            return response.getPharmacyContentResponse().getDeliveryAddressScreen();
        }
        return null;
    }

    public static String getAttentionLabel() {
        PharmacyContentJsonResponse pharmacyContentJsonResponse = getPharmacyContent();
        if (pharmacyContentJsonResponse != null) {
            return StringUtils2.getValidString(pharmacyContentJsonResponse.getAttentionLabel());
        }
        return getContentNotAvailableString();
    }

    /**
     * This is the single source every getter reads, directly or through PharmacyContentCache. It
     * can be null, which is why each caller checks it before reading fields.
     */
    public static PharmacyContentJsonResponse getPharmacyContent() {
        return PharmacyContentCache.getInstance().getPharmacyContentJsonResponse();
    }

    public static PrescriptionDetailsScreenResponse getPrescriptionDetailsScreenResponse() {
        PharmacyContentJsonResponse response = getPharmacyContent();
        if (response != null && response.getPharmacyContentResponse() != null) {
            return response.getPharmacyContentResponse().getPrescriptionDetailsScreenResponse();
        }
        return null;
    }

    /**
     * Refill reminder content sits on the top-level response, not under the nested pharmacy
     * content response. Only the cache itself needs checking. The result may still be null if that
     * field is absent.
     */
    public static RefillReminderScreenResponse getRefillReminderScreenResponse() {
        PharmacyContentJsonResponse responseJson = PharmacyContentCache.getInstance().getPharmacyContentJsonResponse();
        if (responseJson != null) {
            return responseJson.getRefillReminderResponse();
        }
        return null;
    }

    /**
     * Pickup content is also a top-level field. The result is null when the cache is empty or the
     * field is unset.
     */
    public static PrescriptionReadyForPickUpResponse getPrescriptionReadyForPickupResponse() {
        PharmacyContentJsonResponse responseJson = getPharmacyContent();
        if (responseJson != null && responseJson.getPrescriptionReadyForPickUpResponse() != null) {
            return responseJson.getPrescriptionReadyForPickUpResponse();
        }
        return null;
    }

    public static CheckoutRapidDeliveryContent getCheckoutRapidDeliveryContent() {
        PharmacyContentJsonResponse pharmacyContentJsonResponse = getPharmacyContent();
        if (pharmacyContentJsonResponse != null && pharmacyContentJsonResponse.getPharmacyContentResponse() != null) {
            return pharmacyContentJsonResponse.getPharmacyContentResponse().getCheckoutRapidDelivery();
        }
        return null;
    }

    /**
     * The cart-full title and message come from separate fields. Each falls back on its own when
     * the cache is empty.
     */
    public static String shoppingCartFullTextMessage() {
        PharmacyContentJsonResponse pharmacyContentJsonResponse =
            PharmacyContentCache.getInstance().getPharmacyContentJsonResponse();
        if (pharmacyContentJsonResponse != null) {
            return StringUtils2.getValidString(pharmacyContentJsonResponse.getShoppingCartFullAlertMessage());
        }
        return getContentNotAvailableString();
    }

    public static String shoppingCartFullTextTitle() {
        PharmacyContentJsonResponse pharmacyContentJsonResponse =
            PharmacyContentCache.getInstance().getPharmacyContentJsonResponse();
        if (pharmacyContentJsonResponse != null) {
            return StringUtils2.getValidString(pharmacyContentJsonResponse.getShoppingCartFullAlertTitle());
        }
        return getContentNotAvailableString();
    }

    /**
     * The fallback is assigned first, so a missing cache and a missing nested response both yield
     * the content-not-available text. Unlike the other string getters here, this message is read
     * from the nested pharmacy content response rather than the top-level response.
     */
    public static String getRefillAuthorizationMessage() {
        String message = getContentNotAvailableString();
        PharmacyContentJsonResponse responseJson = PharmacyContentCache.getInstance().getPharmacyContentJsonResponse();
        if (responseJson != null && responseJson.getPharmacyContentResponse() != null) {
            message = StringUtils2.getValidString(responseJson.getPharmacyContentResponse().getRefillAuthorizationMessage());
        }
        return message;
    }

    public static RemindersToTakeHistoryScreen getRemindersToTakeHistoryScreenResponse() {
        PharmacyContentJsonResponse response = getPharmacyContent();
        if (response != null && response.getPharmacyContentResponse() != null) {
            return response.getPharmacyContentResponse().getRemindersToTakeHistoryScreen();
        }
        return null;
    }

    public static AutoRefillSnackBar getAutoRefillSnackBarContent() {
        PharmacyContentJsonResponse pharmacyContentJsonResponse = getPharmacyContent();
        if (pharmacyContentJsonResponse != null && pharmacyContentJsonResponse.getPharmacyContentResponse() != null) {
            return pharmacyContentJsonResponse.getPharmacyContentResponse().getAutoRefillSnackBar();
        }
        return null;
    }

    /**
     * Codes that TextUtils2.isKpBlank rejects return null before any lookup. So do calls made
     * while the cache is empty.
     */
    public static DisplayTextAndAccessLabels getPrescriptionErrorLabels(String errorCode) {
        PharmacyContentJsonResponse pharmacyContentJsonResponse = getPharmacyContent();
        if (pharmacyContentJsonResponse != null && !TextUtils2.isKpBlank(errorCode)) {
            return pharmacyContentJsonResponse.getPrescriptionsErrorCodeValues().get(errorCode);
        }
        return null;
    }

    /**
     * This has three outcomes that callers must tell apart. Without the place-order entitlement it
     * returns null and no lookup is made. With the entitlement but no label for the code, it
     * returns the content-not-available text. Otherwise it returns the label's display text.
     */
    public static String getErrorMessage(String errorCode) {
        boolean hasPlaceOrderEntitlement = PharmacyModule.getInstance().hasBFFEntitlementForPlaceOrder();
        String errorMessage = null;
        if (hasPlaceOrderEntitlement) {
            DisplayTextAndAccessLabels errorItemLabel = getPrescriptionErrorLabels(errorCode);
            if (errorItemLabel != null) {
                errorMessage = StringUtils2.getValidString(errorItemLabel.getDisplayText());
            } else {
                errorMessage = getContentNotAvailableString();
            }
        }
        return errorMessage;
    }

    public static SortScreen getSortScreenContent() {
        PharmacyContentJsonResponse response = getPharmacyContent();
        if (response != null && response.getPharmacyContentResponse()!= null) {
            return response.getPharmacyContentResponse().getSortScreen();
        }
        return null;
    }

    public static FilterMedListScreenData getFilterMedListScreen() {
        PharmacyContentJsonResponse response = getPharmacyContent();
        if (response != null && response.getPharmacyContentResponse() != null) {
            return response.getPharmacyContentResponse().getFilterMedListScreen();
        }
        return null;
    }

    public static MedPrescribedByScreenData getMedPrescribedByScreen() {
        PharmacyContentJsonResponse response = getPharmacyContent();
        if (response != null && response.getPharmacyContentResponse() != null) {
            return response.getPharmacyContentResponse().getMedPrescibedByScreen();
        }
        return null;
    }

    public static CheckoutScreenResponse getCheckoutScreenContent() {
        PharmacyContentJsonResponse pharmacyContentJsonResponse = getPharmacyContent();
        if (pharmacyContentJsonResponse != null && pharmacyContentJsonResponse.getPharmacyContentResponse() != null) {
            return pharmacyContentJsonResponse.getPharmacyContentResponse().getCheckoutScreenResponse();
        }
        return null;
    }

    public static MedicationListContent getMedicationListContent() {
        PharmacyContentJsonResponse pharmacyContentJsonResponse = getPharmacyContent();
        if (pharmacyContentJsonResponse != null && pharmacyContentJsonResponse.getPharmacyContentResponse() != null) {
            return pharmacyContentJsonResponse.getPharmacyContentResponse().getMedicationListContent();
        }
        return null;
    }

    /**
     * This returns an empty string, not the content-not-available text, when the accessibility
     * option in the shopping cart is unchecked or no instructions are cached. When text is present
     * it is returned as stored, without going through getValidString.
     */
    public static String getSpecialInstructions() {
        PharmacyContentJsonResponse pharmacyContentJsonResponse = getPharmacyContent();
        if (ShoppingCartState.getInstance().isAccessibilityOptionChecked() && pharmacyContentJsonResponse != null && pharmacyContentJsonResponse.getSpecialInstructionsContent() != null) {
            return pharmacyContentJsonResponse.getSpecialInstructionsContent();
        } else {
            return "";
        }
    }

    public static UpdateReminderScreen getUpdateReminderScreenContent() {
        PharmacyContentJsonResponse pharmacyContentJsonResponse = getPharmacyContent();
        if (pharmacyContentJsonResponse != null && pharmacyContentJsonResponse.getPharmacyContentResponse() != null) {
            return pharmacyContentJsonResponse.getPharmacyContentResponse().getUpdateReminderScreen();
        }
        return null;
    }

    public static OrderConfirmationAemContent getOrderConfirmationContent() {
        PharmacyContentJsonResponse responseJson = PharmacyContentCache.getInstance().getPharmacyContentJsonResponse();
        if (responseJson != null && responseJson.getPharmacyContentResponse() != null) {
            return responseJson.getPharmacyContentResponse().getOrderConfirmationContent();
        }
        return null;
    }

    public static UnableToEstimateCostAEM getUnableToEstimateCostAemContent() {
        PharmacyContentJsonResponse responseJson = PharmacyContentCache.getInstance().getPharmacyContentJsonResponse();
        if (responseJson != null && responseJson.getPharmacyContentResponse() != null) {
            return responseJson.getPharmacyContentResponse().getUnableToEstimateCostAEM();
        }
        return null;
    }

    public static DeliveryWindowScreen getDeliveryWindowScreenContent() {
        PharmacyContentJsonResponse responseJson = PharmacyContentCache.getInstance().getPharmacyContentJsonResponse();
        if (responseJson != null && responseJson.getPharmacyContentResponse() != null) {
            return responseJson.getPharmacyContentResponse().getDeliveryWindowScreen();
        }
        return null;
    }

    public static LearnMoreAutoRefillScreen getLearnMoreAutoRefill() {
        PharmacyContentJsonResponse responseJson = getPharmacyContent();
        if (responseJson != null && responseJson.getPharmacyContentResponse() != null) {
            return responseJson.getPharmacyContentResponse().getLearnMoreAutoRefillScreen();
        }
        return null;
    }

    public static NewMobileScreenAemContent getNewMobileScreenContent() {
        PharmacyContentJsonResponse responseJson = PharmacyContentCache.getInstance().getPharmacyContentJsonResponse();
        if (responseJson != null && responseJson.getPharmacyContentResponse() != null) {
            return responseJson.getPharmacyContentResponse().getNewMobileScreenAemContent();
        }
        return null;
    }

    /**
     * The type string is the key into the cached order-level messages. When the cache is empty the
     * content-not-available text is returned without a lookup.
     */
    public static String getOrderLevelMessage(String type) {
        String message = getContentNotAvailableString();
        PharmacyContentJsonResponse response = PharmacyContentCache.getInstance().getPharmacyContentJsonResponse();
        if (response != null) {
            message = StringUtils2.getValidString(response.getOrderLevelMessages().get(type));
        }

        return message;
    }

    public static OrderStatusContent getOrderStatusContent() {
        PharmacyContentJsonResponse response = getPharmacyContent();
        if (response != null && response.getPharmacyContentResponse() != null) {
            return response.getPharmacyContentResponse().getOrderStatusAemContent();
        }
        return null;
    }

    /**
     * The text is resolved from app resources through SessionCleaner's application context on
     * every call. It therefore follows the resource configuration in effect at call time. Every
     * string getter in this class uses it as its fallback.
     */
    public static String getContentNotAvailableString() {
        return SessionCleaner.getInstance().getApplicationContext().getResources().getString(R.string.content_not_available);
    }

    public enum FeatureType {
        RETURN_TO_PHARMACY_PAGE,
        PHARMACY_LOCATION_DETAILS,
        ERROR_CODE_MESSAGE_REJECTED_RX
    }

}
