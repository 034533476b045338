/*
 * Gson fills this object from the sign-in reply: each @SerializedName field takes the JSON value
 * under that key, and numeric codes become the nested enums through the numbers on their
 * constants. Fields marked transient are never read from JSON. Callers set them afterwards through
 * setters: the username and patient accesses as data, and six booleans as marks of finished login
 * steps. The ticket object is built on first request and cached, and the photo text is derived on
 * each call. The per-year feature masks are tested bit by bit with hasAvailableFeaturesHelper.
 */
package com.brivitra.patientengagement.authentication.login.models;

import com.brivitra.patientengagement.authentication.models.SessionTicket;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The server's answer to a sign-in: the account, its features by release year, the session
 * ticket and what must happen before the sign-in completes (terms, two-factor, password change).
 * The login flow records the steps it has finished on it (the transient flags).
 */
public class AuthenticateResponse {

    /**
     * The outcome of the sign-in, as the server reports it.
     */
    public enum LoginStatus {
        /**
         * Each constant is read from the code with the same digits, so "3" gives PasswordExpired.
         * Gson leaves the field null for a code that has no constant.
         */
        @SerializedName("0")
        Success,
        @SerializedName("1")
        Failed,
        @SerializedName("2")
        LoginServerError,
        @SerializedName("3")
        PasswordExpired,
        @SerializedName("4")
        RedirectToHome,
        @SerializedName("5")
        AppVersionTooLow,
        @SerializedName("6")
        LoginDeleted,
        @SerializedName("7")
        LoginExpired,
        @SerializedName("8")
        LoginInactive,
        @SerializedName("9")
        MaxAttemptsExceeded,
        @SerializedName("10")
        NonHomeAccess,
        @SerializedName("11")
        PointerMisMatch,
        @SerializedName("12")
        ProxyOnly,
        @SerializedName("13")
        ReHomeOrMergeInProgress,
        @SerializedName("14")
        RemoteAuthorizationFailed,
        @SerializedName("15")
        RemoteProxyLogin,
        @SerializedName("16")
        RemoteProxySelfLogin,
        @SerializedName("17")
        RemotelyAuthorized,
        @SerializedName("18")
        SecondaryLoginDeviceInActive,
        @SerializedName("19")
        SecondaryLoginDeviceNotFound,
        @SerializedName("20")
        SecondaryLoginInvalidAuthToken,
        @SerializedName("21")
        SecondaryLoginPasswordChanged,
        @SerializedName("22")
        SecondaryLoginUnknownError,
        /**
         * This is the highest code, so any code above 23 has no constant and reads as null.
         */
        @SerializedName("23")
        UnauthorizedWebsite
    }

    /**
     * Whether the terms and conditions must be shown before the sign-in completes.
     */
    public enum TermsStatus {
        @SerializedName("0")
        DoNotShow,
        @SerializedName("1")
        Show,
        @SerializedName("2")
        Unknown
    }

    /**
     * Whether the sign-in needs a two-factor code, and why not when it doesn't.
     */
    public enum TwoFactorAuthenticationStatus {
        /**
         * The number passed to each constant equals its serialized code, so getValue returns the
         * number the server sent, e.g. 6 for MustChooseDestination.
         */
        @SerializedName("0")
        Unknown(0),
        @SerializedName("1")
        CodeSent(1),
        @SerializedName("2")
        NotRequired(2),
        @SerializedName("3")
        NoDestinations(3),
        @SerializedName("4")
        InvalidDestination(4),
        @SerializedName("5")
        Disabled(5),
        @SerializedName("6")
        MustChooseDestination(6),
        @SerializedName("7")
        CouldNotObtainLock(7),
        @SerializedName("8")
        EnrollmentRequired(8);

        private final int value;

        TwoFactorAuthenticationStatus(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * How the session ticket is kept on the device.
     */
    public enum TicketEncryptionMethod {
        /**
         * These are the same codes as in the JSON, and getValue and getEnum map between the
         * constant and its number.
         */
        @SerializedName("0")
        NO_ENCRYPTION(0),
        @SerializedName("1")
        AES128_ENCRYPTION(1);

        private final int value;

        TicketEncryptionMethod(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        /**
         * The method with the given value; no encryption for an unknown value.
         */
        public static TicketEncryptionMethod getEnum(int value) {
            // Looks through both constants in order and returns the first whose value matches.
            for (TicketEncryptionMethod method : values()) {
                if (method.value == value) {
                    return method;
                }
            }
            // Any number without a match falls back here, so getEnum(7) gives NO_ENCRYPTION, just
            // as getEnum(0) does.
            return NO_ENCRYPTION;
        }
    }

    /**
     * The keys below are the JSON names Gson reads. An absent key leaves an object field null and
     * a primitive field 0 or false.
     */
    @SerializedName("AccountID")
    private String accountID;

    @SerializedName("HomeURL")
    private String homeUrl;

    @SerializedName("Name")
    private String name;

    @SerializedName("LegalName")
    private String legalName;

    @SerializedName("DisplayName")
    private String displayName;

    /**
     * This is null when the reply lacks ShowTerms or sends a code with no constant, a third case
     * beside DoNotShow and Unknown.
     */
    @SerializedName("ShowTerms")
    private TermsStatus showTerms;

    /**
     * Kept as the raw number sent, with no unit applied here; the same holds for deviceTimeout.
     */
    @SerializedName("TicketTimeout")
    private long ticketTimeout;

    @SerializedName("DeviceTimeout")
    private long deviceTimeout;

    /**
     * False both when the server says so and when the key is absent.
     */
    @SerializedName("IsPatient")
    private boolean patient;

    @SerializedName("IsReadOnlyServer")
    private boolean readOnlyServer;

    @SerializedName("IsAdmitted")
    private boolean admitted;

    @SerializedName("IsInED")
    private boolean inED;

    @SerializedName("ShowNonProductionWarning")
    private boolean showNonProductionWarning;

    /**
     * There is one bit mask per release year; test a feature by passing the matching getter's
     * value to hasAvailableFeaturesHelper. A year whose key is absent reads as 0, so every test on
     * it is false unless the bit asked for is 0.
     */
    @SerializedName("Available2011Features")
    private long available2011Features;

    @SerializedName("Available2012Features")
    private long available2012Features;

    @SerializedName("Available2013Features")
    private long available2013Features;

    @SerializedName("Available2014Features")
    private long available2014Features;

    @SerializedName("Available2015Features")
    private long available2015Features;

    @SerializedName("Available2016Features")
    private long available2016Features;

    @SerializedName("Available2017Features")
    private long available2017Features;

    @SerializedName("Available2018Features")
    private long available2018Features;

    @SerializedName("Available2019Features")
    private long available2019Features;

    @SerializedName("Available2020Features")
    private long available2020Features;

    @SerializedName("Available2021Features")
    private long available2021Features;

    @SerializedName("Available2022Features")
    private long available2022Features;

    @SerializedName("Available2023Features")
    private long available2023Features;

    /**
     * getTicket reads this when it first builds the ticket. It is null when the key is absent or
     * the code is unknown, because Gson does not go through getEnum.
     */
    @SerializedName("TicketEncryptionMethod")
    private TicketEncryptionMethod method;

    /**
     * Null for an absent key or unknown code; Unknown only when the server sends code 0.
     */
    @SerializedName("TwoFactorStatus")
    private TwoFactorAuthenticationStatus twoFactorStatus;

    /**
     * Kept as the single string the server sends; nothing here splits it.
     */
    @SerializedName("TwoFactorAllowedDestinations")
    private String twoFactorAllowedDestinations;

    @SerializedName("AllowTrustedDevices")
    private boolean allowTrustedDevices;

    @SerializedName("MaskedEmail")
    private String maskedEmail;

    @SerializedName("MaskedPhone")
    private String maskedPhone;

    /**
     * A raw integer with no enum applied to it here.
     */
    @SerializedName("CommunityConsentStatus")
    private int communityConsentStatus;

    @SerializedName("IsFinlandEnv")
    private boolean finlandEnv;

    /**
     * The array fields stay null, not empty, when their keys are absent.
     */
    @SerializedName("AllowedServiceAreas")
    private String[] allowedServiceAreas;

    @SerializedName("NowContextID")
    private String nowContextID;

    @SerializedName("AllowedHosts")
    private String[] allowedHosts;

    @SerializedName("SsoUsernameForCache")
    private String ssoUsernameForCache;

    @SerializedName("IsCareCompanionEnrolled")
    private boolean careCompanionEnrolled;

    @SerializedName("MyChartBrandingConfigurationUrl")
    private String myChartBrandingConfigurationUrl;

    /**
     * Raw photo bytes, which getPhotoBase64 turns into text.
     */
    @SerializedName("Photo")
    private byte[] photo;

    @SerializedName("PhotoBlobResourceTicket")
    private String photoBlobResourceTicket;

    @SerializedName("ColorIndex")
    private int colorIndex;

    @SerializedName("CanRedirectToPasswordReset")
    private boolean canRedirectToPasswordReset;

    @SerializedName("MaxPasswordResetTriesReached")
    private boolean maxPasswordResetTriesReached;

    @SerializedName("IsUsingBluetoothBeacons")
    private boolean usingBluetoothBeacons;

    @SerializedName("IsRestrictedToProxySubject")
    private boolean restrictedToProxySubject;

    @SerializedName("SamlToken")
    private String samlToken;

    @SerializedName("RequiresCopyrightLink")
    private boolean requiresCopyrightLink;

    @SerializedName("AllowedLocales")
    private String[] allowedLocales;

    @SerializedName("DefaultLocale")
    private String defaultLocale;

    @SerializedName("ServerPrimaryLocale")
    private String serverPrimaryLocale;

    @SerializedName("BannerLogoFileName")
    private String bannerLogoFileName;

    @SerializedName("EducationContentSourceFlags")
    private String[] educationContentSourceFlags;

    @SerializedName("LaunchedForTheUserContext")
    private boolean launchedForTheUserContext;

    /**
     * A nested object parsed by the same Gson pass from its own keys; null when the reply has no
     * FeatureInformation.
     */
    @SerializedName("FeatureInformation")
    private AccessInformation featureInformation;

    /**
     * Null when the key is missing or its code has no constant, so comparing with Success is false
     * in that case too.
     */
    @SerializedName("Status")
    private LoginStatus status;

    /**
     * The ticket text exactly as received; getTicket combines it with method.
     */
    @SerializedName("Ticket")
    private String ticketValue;

    /**
     * A cache filled by the first getTicket call. It is transient, so Gson neither reads nor
     * writes it.
     */
    private transient SessionTicket ticket;

    /**
     * Changes only through setAuthUsername. Gson skips transient fields, so it is null on a
     * freshly parsed response.
     */
    private transient String authUsername;

    /**
     * Likewise null until setPatientAccesses is called.
     */
    private transient List<PatientAccess> patientAccesses;

    /**
     * The six flags below start false on every parsed response, because no JSON key can reach a
     * transient field. Each changes only through its own setter.
     */
    private transient boolean twoFactorSuccessful;
    private transient boolean termsAndConditionsSuccessful;
    private transient boolean passwordExpiredSuccessful;
    private transient boolean myChartRefAsyncLoginDone;
    private transient boolean brandingSettingsLoadedDone;
    private transient boolean notificationPermissionDone;

    /**
     * Gson creates the object through this no-argument constructor and then sets the fields
     * directly.
     */
    public AuthenticateResponse() {
    }

    public String getAccountID() {
        return accountID;
    }

    public String getHomeUrl() {
        return homeUrl;
    }

    public String getName() {
        return name;
    }

    public String getLegalName() {
        return legalName;
    }

    public String getDisplayName() {
        return displayName;
    }

    public TermsStatus getShowTerms() {
        return showTerms;
    }

    public long getTicketTimeout() {
        return ticketTimeout;
    }

    public long getDeviceTimeout() {
        return deviceTimeout;
    }

    public boolean isPatient() {
        return patient;
    }

    public boolean isReadOnlyServer() {
        return readOnlyServer;
    }

    public boolean isAdmitted() {
        return admitted;
    }

    public boolean isInED() {
        return inED;
    }

    public boolean isShowNonProductionWarning() {
        return showNonProductionWarning;
    }

    /**
     * Returns the raw mask, 0 when the year's key was absent; the same holds for the other years.
     */
    public long getAvailable2011Features() {
        return available2011Features;
    }

    public long getAvailable2012Features() {
        return available2012Features;
    }

    public long getAvailable2013Features() {
        return available2013Features;
    }

    public long getAvailable2014Features() {
        return available2014Features;
    }

    public long getAvailable2015Features() {
        return available2015Features;
    }

    public long getAvailable2016Features() {
        return available2016Features;
    }

    public long getAvailable2017Features() {
        return available2017Features;
    }

    public long getAvailable2018Features() {
        return available2018Features;
    }

    public long getAvailable2019Features() {
        return available2019Features;
    }

    public long getAvailable2020Features() {
        return available2020Features;
    }

    public long getAvailable2021Features() {
        return available2021Features;
    }

    public long getAvailable2022Features() {
        return available2022Features;
    }

    public long getAvailable2023Features() {
        return available2023Features;
    }

    /**
     * May be null; getTicket passes it on as it is.
     */
    public TicketEncryptionMethod getMethod() {
        return method;
    }

    public TwoFactorAuthenticationStatus getTwoFactorStatus() {
        return twoFactorStatus;
    }

    public String getTwoFactorAllowedDestinations() {
        return twoFactorAllowedDestinations;
    }

    public boolean isAllowTrustedDevices() {
        return allowTrustedDevices;
    }

    public String getMaskedEmail() {
        return maskedEmail;
    }

    public String getMaskedPhone() {
        return maskedPhone;
    }

    public int getCommunityConsentStatus() {
        return communityConsentStatus;
    }

    public boolean isFinlandEnv() {
        return finlandEnv;
    }

    /**
     * Returns the stored array itself, not a copy.
     */
    public String[] getAllowedServiceAreas() {
        return allowedServiceAreas;
    }

    public String getNowContextID() {
        return nowContextID;
    }

    public String[] getAllowedHosts() {
        return allowedHosts;
    }

    public String getSsoUsernameForCache() {
        return ssoUsernameForCache;
    }

    public boolean isCareCompanionEnrolled() {
        return careCompanionEnrolled;
    }

    public String getMyChartBrandingConfigurationUrl() {
        return myChartBrandingConfigurationUrl;
    }

    /**
     * Returns the stored bytes themselves; getPhotoBase64 gives them as text.
     */
    public byte[] getPhoto() {
        return photo;
    }

    public String getPhotoBlobResourceTicket() {
        return photoBlobResourceTicket;
    }

    public int getColorIndex() {
        return colorIndex;
    }

    public boolean canRedirectToPasswordReset() {
        return canRedirectToPasswordReset;
    }

    public boolean isMaxPasswordResetTriesReached() {
        return maxPasswordResetTriesReached;
    }

    public boolean isUsingBluetoothBeacons() {
        return usingBluetoothBeacons;
    }

    public boolean getIsRestrictedToProxySubject() {
        return restrictedToProxySubject;
    }

    public String getSamlToken() {
        return samlToken;
    }

    public boolean requiresCopyrightLink() {
        return requiresCopyrightLink;
    }

    public String[] getAllowedLocales() {
        return allowedLocales;
    }

    public String getDefaultLocale() {
        return defaultLocale;
    }

    public String getServerPrimaryLocale() {
        return serverPrimaryLocale;
    }

    public String getBannerLogoFileName() {
        return bannerLogoFileName;
    }

    public String[] getEducationContentSourceFlags() {
        return educationContentSourceFlags;
    }

    public boolean getLaunchedForTheUserContext() {
        return launchedForTheUserContext;
    }

    public AccessInformation getFeatureInformation() {
        return featureInformation;
    }

    public LoginStatus getStatus() {
        return status;
    }

    /**
     * The session ticket, kept in the form its encryption method asks for.
     */
    public SessionTicket getTicket() {
        // Built on the first call from ticketValue and method, then the same object is returned on
        // every later call.
        if (ticket == null) {
            ticket = new SessionTicket(ticketValue, method);
        }
        return ticket;
    }

    /**
     * The photo as Base64 text; null when there is no photo.
     */
    public String getPhotoBase64() {
        // NO_WRAP keeps the text on one line, e.g. the bytes 1, 2, 3 give "AQID".
        return photo == null ? null : android.util.Base64.encodeToString(photo, android.util.Base64.NO_WRAP);
    }

    public String getAuthUsername() {
        return authUsername;
    }

    public void setAuthUsername(String authUsername) {
        this.authUsername = authUsername;
    }

    public List<PatientAccess> getPatientAccesses() {
        return patientAccesses;
    }

    public void setPatientAccesses(List<PatientAccess> patientAccesses) {
        this.patientAccesses = patientAccesses;
    }

    /**
     * Whether the feature bit is set in the year's available-features mask.
     */
    public boolean hasAvailableFeaturesHelper(long availableFeatures, long featureBit) {
        // Every bit of featureBit must be set in the mask. With mask 6 (binary 110), bit 4 gives
        // true, but 12 gives false because 6 & 12 is 4, and a featureBit of 0 is always true. The
        // method uses no field, so callers pass a year's mask such as getAvailable2015Features().
        return (availableFeatures & featureBit) == featureBit;
    }

    public boolean isTwoFactorSuccessful() {
        return twoFactorSuccessful;
    }

    public void setTwoFactorSuccessful(boolean value) {
        twoFactorSuccessful = value;
    }

    public boolean isTermsAndConditionsSuccessful() {
        return termsAndConditionsSuccessful;
    }

    public void setTermsAndConditionsSuccessful(boolean value) {
        termsAndConditionsSuccessful = value;
    }

    public boolean isPasswordExpiredSuccessful() {
        return passwordExpiredSuccessful;
    }

    public void setPasswordExpiredSuccessful(boolean value) {
        passwordExpiredSuccessful = value;
    }

    public boolean isMyChartRefAsyncLoginDone() {
        return myChartRefAsyncLoginDone;
    }

    public void setMyChartRefAsyncLoginDone(boolean value) {
        myChartRefAsyncLoginDone = value;
    }

    public boolean isBrandingSettingsLoadedDone() {
        return brandingSettingsLoadedDone;
    }

    public void setBrandingSettingsLoadedDone(boolean value) {
        brandingSettingsLoadedDone = value;
    }

    public boolean isNotificationPermissionDone() {
        return notificationPermissionDone;
    }

    /**
     * The last of the six step flags; like the others, it changes only through its setter.
     */
    public void setNotificationPermissionDone(boolean value) {
        notificationPermissionDone = value;
    }
}
