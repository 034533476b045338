/*
 * Carries a user's two-factor settings. It is either filled by Gson from a server payload using
 * the serialized names or built directly from delivery method strings. Display getters choose
 * masked or full contact details by workflow. Configuration checks look only at the system
 * delivery methods. Device trust is refused for post-login workflows. Consent wording and links
 * travel in the nested ConsentStrings.
 */
package com.brivitra.patientengagement.authentication.models;

import com.brivitra.patientengagement.authentication.enums.TwoFactorDeliveryMethod;
import com.brivitra.patientengagement.authentication.enums.TwoFactorWorkflow;
import com.brivitra.patientengagement.core.component.IAuthenticationComponentAPI;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class TwoFactorInformation implements IAuthenticationComponentAPI.TwoFactorOptInState {

    @SerializedName("IsOptedIn")
    private boolean _isOptedIn;

    @SerializedName("AllowOptIn")
    private boolean _allowOptIn;

    @SerializedName("UserDeliveryMethods")
    private ArrayList<TwoFactorDeliveryMethod> _userDeliveryMethods;

    @SerializedName("SystemDeliveryMethods")
    private ArrayList<TwoFactorDeliveryMethod> _systemDeliveryMethods;

    @SerializedName("Email")
    private String _emailAddress;

    @SerializedName("Phone")
    private String _phoneNumber;

    @SerializedName("CanTrustDevice")
    private boolean _canTrustDevice;

    @SerializedName("MaskedEmail")
    private String _maskedEmailAddress;

    @SerializedName("MaskedPhone")
    private String _maskedPhoneNumber;

    @SerializedName("ConsentStrings")
    private ConsentStrings _consentStrings;

    /**
     * When built this way, the opt-in flags stay false and the unmasked email, unmasked phone and
     * consent strings stay null.
     */
    public TwoFactorInformation(String[] deliveryMethods, boolean canTrust, String maskedEmail, String maskedPhone) {
        _userDeliveryMethods = getDeliveryMethods(deliveryMethods);
        // Both fields point to the same list, so a change made through either getter shows in
        // both.
        _systemDeliveryMethods = _userDeliveryMethods;
        _canTrustDevice = canTrust;
        _maskedEmailAddress = maskedEmail;
        _maskedPhoneNumber = maskedPhone;
    }

    private static ArrayList<TwoFactorDeliveryMethod> getDeliveryMethods(String[] deliveryMethodStrings) {
        ArrayList<TwoFactorDeliveryMethod> deliveryMethods = new ArrayList<>();
        // Strings for which TwoFactorDeliveryMethod.fromValue returns null are dropped, so unknown
        // values are skipped and an empty array yields an empty list. A null array throws
        // NullPointerException.
        for (String deliveryMethodString : deliveryMethodStrings) {
            TwoFactorDeliveryMethod deliveryMethod = TwoFactorDeliveryMethod.fromValue(deliveryMethodString);
            if (deliveryMethod != null) {
                deliveryMethods.add(deliveryMethod);
            }
        }
        return deliveryMethods;
    }

    @Override
    public boolean isOptedIn() {
        return _isOptedIn;
    }

    public ArrayList<TwoFactorDeliveryMethod> getUserDeliveryMethods() {
        return _userDeliveryMethods;
    }

    public ArrayList<TwoFactorDeliveryMethod> getSystemDeliveryMethods() {
        return _systemDeliveryMethods;
    }

    public String getEmailAddress() {
        return _emailAddress;
    }

    public String getPhoneNumber() {
        return _phoneNumber;
    }

    public String getPhoneNumberForDisplay(TwoFactorWorkflow workflow) {
        // Both login workflows show the masked phone; every other workflow shows the full number.
        // A null workflow throws NullPointerException at the switch.
        switch (workflow) {
            case LOGIN:
            case LOGIN_WITHOUT_DELIVERY_SELECTION:
                return _maskedPhoneNumber;
            default:
                return _phoneNumber;
        }
    }

    public String getEmailAddressForDisplay(TwoFactorWorkflow workflow) {
        // Follows the same workflow rule as the phone number, choosing between masked and full
        // email.
        switch (workflow) {
            case LOGIN:
            case LOGIN_WITHOUT_DELIVERY_SELECTION:
                return _maskedEmailAddress;
            default:
                return _emailAddress;
        }
    }

    public boolean isEmailConfigured() {
        // A null list, as when a payload omits SystemDeliveryMethods, counts as not configured,
        // and so does a list without Email.
        if (_systemDeliveryMethods != null) {
            return _systemDeliveryMethods.contains(TwoFactorDeliveryMethod.Email);
        }
        return false;
    }

    public boolean isPhoneConfigured() {
        if (_systemDeliveryMethods != null) {
            return _systemDeliveryMethods.contains(TwoFactorDeliveryMethod.SMS);
        }
        return false;
    }

    public boolean canTrustDevice(TwoFactorWorkflow workflow) {
        // Post-login workflows never allow trusting the device, whatever the server's
        // CanTrustDevice flag says.
        if (workflow.isPostLoginWorkflow()){
            return false;
        }
        return _canTrustDevice;
    }

    @Override
    public boolean allowOptIn() {
        return _allowOptIn;
    }


    public ConsentStrings getConsentStrings() {
        return _consentStrings;
    }

    /**
     * Has no constructor or setters, so its values come only from Gson deserialization of the
     * ConsentStrings object; absent keys stay false or null.
     */
    public static class ConsentStrings implements Serializable {

        @SerializedName("ShowConsent")
        private boolean _showConsent;

        @SerializedName("PrivacyPolicyURL")
        private String _privacyPolicyUrl;

        @SerializedName("TermsAndConditionsURL")
        private String _termsAndConditionsUrl;

        @SerializedName("CallToAction")
        private String _callToAction;

        public boolean shouldShowConsent() {
            return _showConsent;
        }

        public String getPrivacyPolicyUrl() {
            return _privacyPolicyUrl;
        }

        public String getTermsAndConditionsUrl() {
            return _termsAndConditionsUrl;
        }

        public String getCallToAction() {
            return _callToAction;
        }
    }
}
