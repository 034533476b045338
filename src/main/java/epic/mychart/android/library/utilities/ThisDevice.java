package epic.mychart.android.library.utilities;

import android.content.Context;
import android.os.Build;

import androidx.annotation.Nullable;

import com.brivitra.patientengagement.core.component.ComponentAPIKey;
import com.brivitra.patientengagement.core.component.ComponentRegistry;
import com.brivitra.patientengagement.core.component.IAuthenticationComponentAPI;
import com.brivitra.patientengagement.core.utilities.StringUtils2;

import epic.mychart.android.library.accountsettings.Device;
import epic.mychart.android.library.alerts.AlertManager;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

import javax.crypto.Cipher;

/**
 * Store persistent data for the device.
 */
public final class ThisDevice {
    /**
     * The preference keys below are compile-time constants, so they are already usable here even
     * though declared later. A key built at runtime would still be null when this initializer
     * runs.
     */
    private static final Device device = new Device(
            getOrCreateId(),
            getDeviceDisplayName(),
            getDeviceName()
    );

    private static final String ID_KEY = "epic.mychart.android.library.utilities.ThisDevice#id";
    private static final String PASSCODE_KEY = "epic.mychart.utilities.ThisDevice#passcode";
    private static final String FINGERPRINT_KEY = "epic.mychart.utilities.ThisDevice#fingerprint";
    private static final String USERNAME_KEY = "epic.mychart.android.library.utilities.ThisDevice#username";
    private static final String TOKEN_KEY = "epic.mychart.utilities.ThisDevice#token";
    private static final String BIOMETRIC_TOKEN_KEY = "epic.mychart.utilities.ThisDevice#biometric_oken";
    private static final String BIOMETRIC_FAILURE_KEY = "epic.mychart.utilities.ThisDevice#biometric_failure_count";
    private static final String NO_ALERT_KEY = "epic.mychart.utilities.ThisDevice#noalert";
    private static final String DEFAULT_PERSON_KEY = "epic.mychart.utilities.ThisDevice#default_person";
    private static final String PASSCODE_ATTEMPTS_KEY = "epic.mychart.utilities.ThisDevice#passcode_attempts";
    private static final String APP_REVIEW_CARD_DISMISSED_KEY = "epic.mychart.utilities.ThisDevice#app_review_card_dismissed";
    private static final String NUM_OF_LOGINS = "epic.mychart.utilities.ThisDevice#number_of_logins";
    private static final int NUM_OF_LOGINS_THRESHOLD = 3;

    private static final String RSA_TOKEN_ALIAS = "MyChart_TokenKey";
    private static final String RSA_BIOMETRIC_TOKEN_ALIAS = "MyChart_BiometricTokenKey";

    private static final String NEW_FEATURE_ALERT_KEY = "epic.mychart.utilities.ThisDevice#new_feature_alerts";

    /**
     * @param newFeatureKey A unique key representing the new feature.
     * @return Returns true if the new feature alert has already been shown for this current user and new feature.
     * Returns false otherwise, or if the current session/server somehow does not exist.
     */
    public static boolean isNewFeatureAlertShown(String newFeatureKey) {
        // Scoped per org, so the same feature key is tracked separately for each org. With no
        // current org this reports false.
        return (getCurrentOrgId() != null && PrefsStore.getBoolean(NEW_FEATURE_ALERT_KEY + newFeatureKey + getCurrentOrgId(), false));
    }

    /**
     * Marks a new feature alert as being shown for the current user and feature. This prevents the alert from being shown for a second time if the
     * user exits the app and reopens it.
     *
     * @param newFeatureKey A unique key representing the new feature.
     */
    public static void setNewFeatureAlertShown(String newFeatureKey) {
        // A blank feature key or missing org is ignored, so nothing is marked.
        if (getCurrentOrgId() == null || StringUtils2.isNullOrWhiteSpace(newFeatureKey)) {
            return;
        }
        PrefsStore.putBoolean(NEW_FEATURE_ALERT_KEY + newFeatureKey + getCurrentOrgId(), true);
    }

    /**
     * Checks whether the app review card should be shown.
     *
     * @return False if it has been dismissed, otherwise true once the user has logged in enough times.
     */
    public static boolean shouldShowAppReviewCard(){
        boolean isReviewCardDismissed = PrefsStore.getBoolean(APP_REVIEW_CARD_DISMISSED_KEY, false);

        if (isReviewCardDismissed){
            return false;
        }

        // A dismissal wins over everything else. Otherwise a server must exist, must not disable
        // reviews, and the login count must reach the threshold.
        return SessionUtil.getServer() != null
                && !SessionUtil.getServer().isTurnOffAppReviewCard()
                && PrefsStore.getInt(NUM_OF_LOGINS, 0) >= NUM_OF_LOGINS_THRESHOLD;
    }

    /**
     * Marks whether the app review card has been dismissed.
     */
    public static void setAppReviewCardDismissed(boolean isReviewCardDismissed){
        PrefsStore.putBoolean(APP_REVIEW_CARD_DISMISSED_KEY, isReviewCardDismissed);
    }

    /**
     * Increments the number of times the user has logged in.
     */
    public static void incrementNumberOfLogins(){
        // The count is capped at NUM_OF_LOGINS_THRESHOLD (3) and is never stored higher. Once
        // reached, shouldShowAppReviewCard's >= test stays true.
        int currentNumOfLogins = PrefsStore.getInt(NUM_OF_LOGINS, 0);

        if (currentNumOfLogins >= NUM_OF_LOGINS_THRESHOLD){
            return;
        }

        currentNumOfLogins++;
        PrefsStore.putInt(NUM_OF_LOGINS, currentNumOfLogins);
    }

    /**
     * Set a preference that the current person has seen a no-alert for the {@code noAlertKey} on this system.
     * @param noAlertKey The unique identifier for the alert message.
     * @param currentUserId The current user ID
     */
    public static void setNoAlert(String noAlertKey, String currentUserId) {
        // The key is user ID + alert key + suffix, with no base-org lookup.
        PrefsStore.putBoolean(currentUserId + noAlertKey + NO_ALERT_KEY, true);
    }

    /**
     * Set a preference that the current person has seen a no-alert for the {@code noAlertKey} on this system.
     * @param noAlertKey The unique identifier for the alert message.
     */
    public static void setNoAlertForCurrentOrg(String noAlertKey) {
        if (getCurrentOrgId() == null) {
            return;
        }
        setNoAlert(noAlertKey, getCurrentOrgId());
    }

    /**
     * Whether the no-alert has been repressed for the current user with the {@code noAlertKey} on this system.
     * @param noAlertKey the unique identifier for the alert.
     * @param currentUserId the current user ID.
     * @return true if an alert has been repressed.
     */
    public static boolean isNoAlertSet(String noAlertKey, String currentUserId) {
        return PrefsStore.getBoolean(currentUserId + noAlertKey + NO_ALERT_KEY, false);
    }

    /**
     * Whether the no-alert has been repressed for the current user with the {@code noAlertKey} on this system.
     * @param noAlertKey the unique identifier for the alert.
     * @return true if an alert has been repressed.
     */
    public static boolean isNoAlert(String noAlertKey) {
        return (getCurrentOrgId() != null && isNoAlertSet(noAlertKey, getCurrentOrgId()));
    }

    /**
     * Set the default person for the current user and current server.
     * @param serverKey a key to use to uniquely identify the server the default person is stored for.
     * @param defaultPerson the default person to store for the current user and server.
     */
    public static void setDefaultPerson(String serverKey, @Nullable String defaultPerson) {
        if (getCurrentOrgId() == null) {
            return;
        }
        setDefaultPerson(serverKey, defaultPerson, getCurrentOrgId());
    }

    /**
     * Set the default person for a given user and server.
     * @param serverKey a key to use to uniquely identify the server the default person is stored for.
     * @param defaultPerson the default person to store for the current user and server.
     * @param currentUserId The current user ID.
     */
    public static void setDefaultPerson(String serverKey, @Nullable String defaultPerson, String currentUserId) {
        // Blank input removes the entry. Non-blank values are stored unencrypted under user ID +
        // server key, not the base org.
        if (StringUtils2.isNullOrWhiteSpace(defaultPerson)) {
            removeStoredValue(currentUserId + serverKey + DEFAULT_PERSON_KEY);
        } else {
            storeValue(defaultPerson, currentUserId + serverKey + DEFAULT_PERSON_KEY, false);
        }
    }

    /**
     * Returns the default person for a given user and server.
     * @param serverKey a key to use to uniquely identify the server the default person is stored for.
     * @param currentUserId The current user ID.
     * @return The default person for this current user and given server. Returns null if a default person has not been stored.
     */
    @Nullable
    private static String readDefaultPerson(String serverKey, String currentUserId) {
        final String defaultPerson = PrefsStore.getString(currentUserId + serverKey + DEFAULT_PERSON_KEY, null);
        // A whitespace-only stored value reads as no default person.
        return StringUtils2.isNullOrWhiteSpace(defaultPerson) ? null : defaultPerson;
    }

    /**
     * Get the default person for the current user and current server.
     * @param serverKey a key to use to uniquely identify the server the default person is stored for.
     * @return The default person for this current user and given server, or null if the current session or server does not exist, or a default person was not stored.
     */
    @Nullable
    public static String getDefaultPerson(String serverKey) {
        return getCurrentOrgId() == null ? null : readDefaultPerson(serverKey, getCurrentOrgId());
    }

    /**
     * Gets the number of passcode attempts for a given organization.
     *
     * @return The number of passcode attempts, or 0 if none have been stored.
     */
    public static int getPasscodeAttempts(String organizationId) {
        return PrefsStore.getInt(StringUtils2.getBaseOrgId(organizationId) + PASSCODE_ATTEMPTS_KEY, 0);
    }

    /**
     * Sets the number of passcode attempts for a given organization.
     *
     * @param attempts The number of attempts the user has made.
     */
    public static void setPasscodeAttempts(int attempts, String organizationId) {
        // Zero removes the entries instead of storing 0. getPasscodeAttempts defaults to 0, so
        // reads are unchanged.
        if (attempts == 0) {
            clearPasscodeAttempts(organizationId);
            return;
        }

        PrefsStore.putInt(StringUtils2.getBaseOrgId(organizationId) + PASSCODE_ATTEMPTS_KEY, attempts);
    }

    /**
     * @return The passcode for the current server, or an empty string if either the current session or server does not exist, or if no passcode has been set.
     */
    public static String getPasscodeForCurrentOrg() {
        return getCurrentOrgId() == null ? "" : getPasscode(getCurrentOrgId());
    }

    /**
     * @return True if a passcode has been set for the current server, false otherwise.
     */
    public static boolean hasPasscodeForCurrentOrg() {
        return getCurrentOrgId() != null && hasPasscode(getCurrentOrgId());
    }

    /**
     * @param organizationId The server of the passcode desired.
     * @return The passcode for a certain server.
     */
    public static String getPasscode(String organizationId) {
        String encryptedPasscode = getStoredValue(organizationId, PASSCODE_KEY);
        if (StringUtils2.isNullOrWhiteSpace(encryptedPasscode)) {
            return "";
        }
        return decryptToken(encryptedPasscode);
    }

    /**
     * @param organizationId The server of the passcode desired.
     * @return True if a passcode has been set for the given server.
     */
    public static boolean hasPasscode(String organizationId) {
        return !StringUtils2.isNullOrWhiteSpace(getPasscode(organizationId));
    }

    /**
     * Sets the passcode for the current server, if the current server exists.
     * If a passcode is already set, it will be overwritten by the new passcode (see {@link #setPasscode(Context, String, String)})
     *
     * @param context  The application context.
     * @param passcode The user's passcode.
     */
    public static void setPasscodeForCurrentOrg(Context context, String passcode) {
        if (getCurrentOrgId() == null) {
            return;
        }
        setPasscode(context, passcode, getCurrentOrgId());
    }

    /**
     * Sets the passcode for a given server.
     * If a passcode is already set, it will be overwritten by the new passcode.
     *
     * @param context  The application context.
     * @param passcode The user's passcode.
     */
    public static void setPasscode(Context context, String passcode, String organizationId) {
        // A blank passcode is ignored, so clearing goes through clearPasscode. Alerts are
        // invalidated only after a passcode is actually stored.
        if (StringUtils2.isNullOrWhiteSpace(passcode)) {
            return;
        }
        storeValue(passcode, StringUtils2.getBaseOrgId(organizationId) + PASSCODE_KEY, true);
        AlertManager.getInstance().invalidateAll(context);
    }

    /**
     * @return The username for the current server, or an empty string if either the current session or server does not exist, or if not username has been set.
     */
    public static String getUsernameForCurrentOrg() {
        return getCurrentOrgId() == null ? "" : getUsername(getCurrentOrgId());
    }

    /**
     * Gets the username for the current user from Shared Prefs.
     *
     * @param organizationId The server for which we are getting a username for.
     * @return The stored username. Returns an empty String if the username is null or whitespace.
     */
    public static String getUsername(String organizationId) {
        String encryptedUsername = getStoredValue(organizationId, USERNAME_KEY);
        if (StringUtils2.isNullOrWhiteSpace(encryptedUsername)) {
            return "";
        }
        return decryptToken(encryptedUsername);
    }

    /**
     * @param organizationId The server for which we are getting a username for.
     * @return The stored username.
     */
    public static String getUsernameValue(String organizationId) {
        return getUsername(organizationId);
    }

    /**
     * Sets the username for the current server, if the current server exists.
     *
     * @param username The username to store
     */
    public static void setUsernameForCurrentOrg(String username) {
        if (getCurrentOrgId() == null) {
            return;
        }
        setUsername(username, getCurrentOrgId());
    }

    /**
     * Sets the username for current user.
     *
     * @param organizationId The server that the username will be set for.
     * @param username       The user's username on the server.
     */
    private static void setUsername(String username, String organizationId) {
        // A blank username is ignored, which leaves any stored one in place.
        if (StringUtils2.isNullOrWhiteSpace(username)) {
            return;
        }
        storeValue(username, StringUtils2.getBaseOrgId(organizationId) + USERNAME_KEY, true);
    }

    /**
     * @return The token for the current user.
     * Returns empty string if current session or server does not exist OR if current token does not exist.
     */
    public static String getTokenForCurrentOrg() {
        return getCurrentOrgId() == null ? "" : getToken(getCurrentOrgId());
    }

    /**
     * @param organizationId The server of the token.
     * @return The token to be used with requests for the server.
     */
    public static String getToken(String organizationId) {
        String encryptedToken = getStoredValue(organizationId, TOKEN_KEY);
        if (StringUtils2.isNullOrWhiteSpace(encryptedToken)) {
            return "";
        }
        return decryptToken(encryptedToken);
    }

    /**
     * @param organizationId The server of the token.
     * @return The token to be used with requests for the server.
     */
    public static String getTokenValue(String organizationId) {
        return getToken(organizationId);
    }

    /**
     * @param organizationId The server of the token.
     * @return the encoded biometric token.
     */
    private static String getBiometricToken(String organizationId) {
        if (StringUtils2.isNullOrWhiteSpace(organizationId)) {
            return null;
        }

        // Refreshing depends on fingerprint being enabled for the current org, not the org passed
        // in. After a refresh only the base-org key is re-read.
        String encodedToken = getStoredValue(organizationId, BIOMETRIC_TOKEN_KEY);
        //If we don't have a cached biometric token for this organization, try to refresh it
        if (StringUtils2.isNullOrWhiteSpace(encodedToken) && isFingerprintEnabledForCurrentOrg()) {
            refreshBiometricToken(organizationId);
            encodedToken = PrefsStore.getString(StringUtils2.getBaseOrgId(organizationId) + BIOMETRIC_TOKEN_KEY, "");
        }

        return encodedToken;
    }

    /**
     * @param organizationId The server of the token.
     * @return Whether or not a biometric token has been set for the given server.
     */
    public static boolean hasBiometricToken(String organizationId) {
        return !StringUtils2.isNullOrWhiteSpace(getBiometricToken(organizationId));
    }

    /**
     * @return Whether or not a biometric token has been set for the current organization.
     */
    public static boolean hasBiometricTokenForCurrentOrg() {
        // With no current org the ID is null; getBiometricToken returns null for it, so this
        // yields false.
        return hasBiometricToken(getCurrentOrgId());
    }

    /**
     * Get the stored biometric token decrypted with the given cipher.
     *
     * @param organizationId The server of the token.
     * @param cipher         The cipher to be used to decrypt the token.
     * @return The biometric token.
     */
    public static String getBiometricTokenWithCipher(String organizationId, Cipher cipher) {
        return decryptWithCipher(RSA_BIOMETRIC_TOKEN_ALIAS, getBiometricToken(organizationId), cipher);
    }

    /**
     * Set a token for the current user with the current server.
     * <p>
     * If there is no current server, the token will not be set.
     *
     * @param token  The token.
     */
    public static void setToken(String token) {
        if (getCurrentOrgId() == null) {
            return;
        }
        storeToken(token, getCurrentOrgId());
    }

    /**
     * Store encrypted token for the user.
     *
     * @param token The token.
     * @param organizationId        The server for which we are storing the token.
     */
    private static void storeToken(String token, String organizationId) {
        // A blank token is not stored, but the biometric refresh still runs against whatever token
        // is already saved.
        if (!StringUtils2.isNullOrWhiteSpace(token)){
            storeValue(token, StringUtils2.getBaseOrgId(organizationId) + TOKEN_KEY, true);
        }
        refreshBiometricToken(organizationId);
    }

    /**
     * Stores a value under the given preference key, optionally encrypted. Null or whitespace values are not stored.
     *
     * @param key           The value to store.
     * @param baseOrgId     The preference key to store the value under.
     * @param shouldEncrypt Whether the value should be encrypted before storing.
     */
    public static void storeValue(String key, String baseOrgId, boolean shouldEncrypt) {
        if (StringUtils2.isNullOrWhiteSpace(key)) {
            return;
        }
        String value = shouldEncrypt ? encryptToken(key) : key;
        PrefsStore.putString(baseOrgId, value);
    }

    /**
     * Grabs a value from shared prefs and finds fallback values.
     * If there is a value under the base org then use that. Else, return the value under the full org ID.
     *
     * @param key The preference key suffix the value is stored under.
     * @return The stored value.
     */
    private static String getStoredValue(String organizationId, String key){
        String baseOrgId = StringUtils2.getBaseOrgId(organizationId);
        String value = PrefsStore.getString(baseOrgId + key, "");
        if (StringUtils2.isNullOrWhiteSpace(value)) {
            value = PrefsStore.getString(organizationId + key, "");
        } else {
            clearFavoritedOrgValues(baseOrgId, key);
        }
        return value;
    }

    /**
     * Grabs a saved value from shared prefs.
     *
     * @param prefKey To get the value for shared prefs.
     * @param decrypt Indicates if should be decrypted.
     * @return The value, or an empty string if none is stored.
     */
    public static String getValueOrEmpty(String prefKey, boolean decrypt) {
        String encrypted = PrefsStore.getString(prefKey, "");
        if (StringUtils2.isNullOrWhiteSpace(encrypted)) {
            return "";
        }
        return decrypt ? decryptToken(encrypted) : encrypted;
    }

    /**
     * Encrypt a token with the token key alias.
     *
     * @param token The token to encrypt.
     * @return The encrypted token
     */
    private static String encryptToken(final String token) {
        return encryptWithKey(RSA_TOKEN_ALIAS, token);
    }

    /**
     * Encrypt a token with the biometric token key alias.
     *
     * @param token The token to encrypt.
     * @return The encrypted token
     */
    private static String encryptBiometricToken(final String token) {
        return encryptWithKey(RSA_BIOMETRIC_TOKEN_ALIAS, token);
    }

    /**
     * Encrypts a token with the specified key.
     *
     * @param key   The key to encrypt with
     * @param token The token to encrypt.
     * @return The encrypted token, or an empty string on failure.
     */
    private static String encryptWithKey(String key, final String token) {
        // The token is encoded as UTF-8 before encryption. Any exception is logged and turns into
        // "".
        try {
            byte[] encrypted = RsaKeyStoreHelper.encrypt(key, token.getBytes(StandardCharsets.UTF_8));
            return ViewUtils.encodeBytes(encrypted, encrypted.length);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Decrypts a token encrypted with the token key alias.
     *
     * @param encrypted The encrypted token as an encoded string.
     * @return The decrypted Token String
     */
    private static String decryptToken(final String encrypted) {
        return decryptWithKey(RSA_TOKEN_ALIAS, encrypted);
    }

    /**
     * Decrypts the given String token using the specified key.
     *
     * @param key       The key to decrypt with
     * @param encrypted The encrypted token as an encoded string.
     * @return The decrypted token string, or an empty string on failure.
     */
    private static String decryptWithKey(String key, final String encrypted) {
        // Any decode or decryption failure returns "", so callers see it the same as no stored
        // value.
        try {
            byte[] decrypted = RsaKeyStoreHelper.decrypt(key, ViewUtils.decodeString(encrypted));
            return new String(decrypted, StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Decrypts a token using the given cipher.
     *
     * @param key       The key to decrypt with.
     * @param encrypted The encrypted token as an encoded string.
     * @param cipher    Cipher that should be used for decryption.
     * @return The decrypted token string, or an empty string on failure.
     */
    private static String decryptWithCipher(String key, final String encrypted, final Cipher cipher) {
        // This uses the caller's cipher instead of loading one, so the key alias must match the
        // one used in encryptBiometricToken.
        try {
            byte[] decrypted = RsaKeyStoreHelper.decryptWithCipher(key, ViewUtils.decodeString(encrypted), cipher);
            return new String(decrypted, StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Stores the biometric token for the given server.
     *
     * @param token          The token to store.
     * @param organizationId The server that the biometric token will be set for.
     */
    private static void setBiometricToken(String token, String organizationId) {
        if (StringUtils2.isNullOrWhiteSpace(token)) {
            return;
        }

        // The comparison is against the plaintext token decrypted for the current org.
        if (!token.equals(getTokenForCurrentOrg())) {
            clearTokenIfNeeded(token);
        }

        // Stored under the base-org key only and encrypted with the biometric alias. It is read
        // back through decryptWithCipher with the same alias.
        PrefsStore.putString(StringUtils2.getBaseOrgId(organizationId) + BIOMETRIC_TOKEN_KEY, encryptBiometricToken(token));
    }

    /**
     * Stores the token for the current org only if a passcode is set for it.
     * @param token The token.
     */
    private static void clearTokenIfNeeded(String token) {
        if (!hasPasscodeForCurrentOrg()) {
            return;
        }

        setToken(token);
    }

    /**
     * Creates the biometric token from the stored token if fingerprint is enabled for the organization.
     *
     * @param organizationId To get the token for.
     */
    public static void refreshBiometricToken(String organizationId) {
        String token = getToken(organizationId);
        if (StringUtils2.isNullOrWhiteSpace(token) || !isFingerprintEnabled(organizationId)) {
            return;
        }

        try {
            // The biometric key pair is created before the token is wrapped with it.
            RsaKeyStoreHelper.createKeyPair(RSA_BIOMETRIC_TOKEN_ALIAS, true);
            setBiometricToken(token, organizationId);

            //If this credential uses passcode, don't clear token
            if (!hasPasscode(organizationId)) {
                clearToken(organizationId);
            }
        } catch (Throwable ignored) {
            //Swallow this exception so users are still able to login.
        }
    }

    /**
     * Clear credentials associated with the given org.
     *
     * @param organizationId User's authenticate org.
     */
    public static void clearStoredData(Context context, String organizationId) {
        // Do not clear the username if it has one set for fingerprint
        if (!isFingerprintEnabled(organizationId)) {
            clearUsername(organizationId);
        }

        clearToken(organizationId);
        clearPasscode(context, organizationId);
        clearPasscodeAttempts(organizationId);
    }

    /**
     * Clear credentials associated with the current server.
     * If the current session or server does not exist, does nothing.
     */
    public static void clearStoredDataForCurrentOrg(Context context) {
        if (getCurrentOrgId() == null) {
            return;
        }
        clearStoredData(context, getCurrentOrgId());
    }

    /**
     * Clears the access token.
     *
     * @param organizationId Prefix for shared prefs for each user.
     */
    public static void clearAccessToken(String organizationId) {
        PrefsStore.removeEntry(organizationId + "ATAndExpire");
    }

    /**
     * Clears the passcode for a particular server
     *
     * @param context        The application's context.
     * @param organizationId The org that the passcode was associated with.
     */
    public static void clearPasscode(Context context, String organizationId) {
        // Both the base-org and full-org keys are removed because getStoredValue reads either one.
        PrefsStore.removeEntry(StringUtils2.getBaseOrgId(organizationId) + PASSCODE_KEY);
        PrefsStore.removeEntry(organizationId + PASSCODE_KEY);
        AlertManager.getInstance().invalidateAll(context);
    }

    /**
     * Clear the biometric token associated with an organization.
     *
     * @param organizationId The org that the authenticate token was associated with.
     */
    private static void clearBiometricToken(String organizationId) {
        PrefsStore.removeEntry(StringUtils2.getBaseOrgId(organizationId) + BIOMETRIC_TOKEN_KEY);
        PrefsStore.removeEntry(organizationId + BIOMETRIC_TOKEN_KEY);
    }

    /**
     * Clear user token associated with an organization.
     *
     * @param organizationId The org that the authenticate token was associated with.
     */
    private static void clearToken(String organizationId) {
        PrefsStore.removeEntry(StringUtils2.getBaseOrgId(organizationId) + TOKEN_KEY);
        PrefsStore.removeEntry(organizationId + TOKEN_KEY);
    }

    /**
     * Clear the number of passcode attempts associated with an organization.
     *
     * @param organizationId The org that the authenticate token was associated with.
     */
    private static void clearPasscodeAttempts(String organizationId) {
        PrefsStore.removeEntry(StringUtils2.getBaseOrgId(organizationId) + PASSCODE_ATTEMPTS_KEY);
        PrefsStore.removeEntry(organizationId + PASSCODE_ATTEMPTS_KEY);
    }

    /**
     * Clear the username associated with an organization.
     *
     * @param organizationId The organization
     */
    private static void clearUsername(String organizationId) {
        PrefsStore.removeEntry(StringUtils2.getBaseOrgId(organizationId) + USERNAME_KEY);
        PrefsStore.removeEntry(organizationId + USERNAME_KEY);
    }

    /**
     * @return The unique ID associated with this device.
     */
    public static synchronized String getOrCreateId() {
        String id = PrefsStore.getString(ID_KEY, "");
        if (StringUtils2.isNullOrWhiteSpace(id)) {
            id = UUID.randomUUID().toString();
            PrefsStore.putString(ID_KEY, id);
        }
        return id;
    }

    /**
     * Removes the shared preference based on the given key.
     *
     * @param prefKey Key to the shared preference
     */
    public static void removeStoredValue(String prefKey) {
        PrefsStore.removeEntry(prefKey);
    }

    /**
     * Returns a reference to this device.
     */
    public static Device getDevice() {
        return device;
    }

    /**
     * @return A human-readable, displayable product name for this device
     */
    public static String getDeviceDisplayName() {
        return getDeviceName();
    }

    /**
     * @return A human-readable product name represented by the product model and manufacturer
     */
    public static String getDeviceName() {
        final String manufacturer = Build.MANUFACTURER;
        final String model = Build.MODEL;
        // startsWith is case-sensitive. Example: manufacturer "acme", model "X1" gives "Acme X1",
        // while model "acme X1" is returned as is.
        return model.startsWith(manufacturer) ? model : (TextHelper.capitalize(manufacturer) + " " + model);
    }

    /**
     * Clears the number of biometric failures for the organization.
     *
     * @param organizationId The organization ID.
     */
    public static void resetBiometricFailures(String organizationId) {
        clearBiometricFailureCount(organizationId);
    }

    /**
     * Increment the number of times that a biometric has failed.
     *
     * @param organizationId The organization ID.
     * @return Whether or not the biometric should be reset.
     */
    public static boolean recordBiometricFailure(String organizationId) {
        int failures = getBiometricFailureCount(organizationId) + 1;

        if (failures >= 3) {
            clearBiometricFailureCount(organizationId);
            return true;
        }

        setBiometricFailureCount(organizationId, failures);
        return false;
    }

    /**
     * Get the number of biometric failures.
     *
     * @param organizationId The organization ID.
     * @return The number of biometric failures.
     */
    private static int getBiometricFailureCount(String organizationId) {
        return PrefsStore.getInt(StringUtils2.getBaseOrgId(organizationId) + BIOMETRIC_FAILURE_KEY, 0);
    }

    /**
     * Sets the number of failures using the Fingerprint feature.
     *
     * @param organizationId The organization ID.
     * @param failures       The number of failures.
     */
    private static void setBiometricFailureCount(String organizationId, int failures) {
        // Zero removes the entries instead of storing 0. The getter defaults to 0, so the result
        // is the same.
        if (failures == 0) {
            clearBiometricFailureCount(organizationId);
        } else {
            PrefsStore.putInt(StringUtils2.getBaseOrgId(organizationId) + BIOMETRIC_FAILURE_KEY, failures);
        }
    }

    /**
     * Clear the number of biometric failures associated with an organization.
     *
     * @param organizationId The org that the authenticate token was associated with.
     */
    private static void clearBiometricFailureCount(String organizationId) {
        PrefsStore.removeEntry(StringUtils2.getBaseOrgId(organizationId) + BIOMETRIC_FAILURE_KEY);
        PrefsStore.removeEntry(organizationId + BIOMETRIC_FAILURE_KEY);
    }

    /**
     * Verifies that the passcode the user input is correct. If it is not, the failed attempt is recorded; after 5 failures
     * the stored data is cleared.
     *
     * @param context   The application's context.
     * @param passcode  The passcode provided by the user.
     * @param serverKey The server to validate the passcode for.
     * @return The number of attempts remaining upon failure, -1 for success, or 0 to indicate the user was forcibly log out.
     */
    public static int verifyPasscodeAttempt(Context context, String passcode, String serverKey) {
        if (passcode.equals(getPasscode(serverKey))) {
            clearPasscodeAttempts(serverKey);
            return -1; // passcode is correct
        }

        // Attempts are counted per base org, the same key setPasscodeAttempts writes.
        int attempts = getPasscodeAttempts(serverKey) + 1;

        // reached max number of attempts, must clear data and log out
        if (attempts == 5) {
            ThisDevice.clearStoredData(context, serverKey);
            return 0;
        }

        setPasscodeAttempts(attempts, serverKey);

        return 5 - attempts; // users are given 5 chances
    }

    /**
     * @return True if the user has enabled fingerprint functionality for the current server. False otherwise, or if the current server does not exist.
     */
    public static boolean isFingerprintEnabledForCurrentOrg() {
        return getCurrentOrgId() != null && isFingerprintEnabled(getCurrentOrgId());
    }

    /**
     * @param organizationId The organization ID.
     * @return True if user has enabled fingerprint for a given organization.
     */
    public static boolean isFingerprintEnabled(String organizationId) {
        boolean isEnabledForBase = PrefsStore.getBoolean(StringUtils2.getBaseOrgId(organizationId) +
                FINGERPRINT_KEY, false);
        boolean shouldBeEnabled = PrefsStore.getBoolean(organizationId +
                FINGERPRINT_KEY, false);
        // Either flag enables fingerprint. Enabling writes only the base-org flag, but disabling
        // removes both so the OR can become false.
        return isEnabledForBase || shouldBeEnabled;
    }


    /**
     * Set a flag indicating whether the Fingerprint feature is enabled.
     *
     * @param enabled        True if the user wants to enable the Fingerprint feature to log into their chart. False to disable the feature.
     * @param organizationId The organization ID.
     */
    public static void setFingerprintEnabled(Context context, Boolean enabled, String organizationId) {
        // Auto-unboxed, so a null Boolean throws NullPointerException.
        if (enabled) {
            PrefsStore.putBoolean(StringUtils2.getBaseOrgId(organizationId) + FINGERPRINT_KEY, true);
        } else {
            PrefsStore.removeEntry(StringUtils2.getBaseOrgId(organizationId) + FINGERPRINT_KEY);
            PrefsStore.removeEntry(organizationId + FINGERPRINT_KEY);
        }

        AlertManager.getInstance().invalidateAll(context);
    }

    /**
     * Enables biometrics for the current organization.
     *
     * @param context The application's context.
     */
    public static void enableFingerprintForCurrentOrg(Context context) {
        if (getCurrentOrgId() == null) {
            return;
        }
        setFingerprintEnabled(context, true, getCurrentOrgId());
    }

    /**
     * Disables biometrics for the current organization.
     *
     * @param context The application's context.
     */
    public static void disableFingerprintForCurrentOrg(Context context) {
        if (getCurrentOrgId() == null) {
            return;
        }
        disableBiometrics(context, getCurrentOrgId());
    }

    /**
     * Disable biometric authentication for the given org.
     *
     * @param context        The application's context.
     * @param organizationId Which org to disable biometric authentication for.
     */
    public static void disableBiometrics(Context context, String organizationId) {
        // Must run before the biometric token is removed. The username is kept only when a
        // passcode can still unlock the token.
        if (!hasPasscode(organizationId)) {
            //If there isn't a passcode set up, we won't be able to get username or token
            clearUsername(organizationId);
        }

        clearBiometricToken(organizationId);
        setFingerprintEnabled(context, false, organizationId);
        clearBiometricFailureCount(organizationId);
    }

    /**
     * Sets the preference for the Biometrics feature.
     *
     * @param biometricsOn Whether or not biometrics should be enabled.
     */
    public static void setFingerprintPreference(Boolean biometricsOn) {
        PrefsStore.putBoolean(ViewUtils.getFingerprintPreferenceKey(), biometricsOn);
    }

    /**
     * @return Whether or not the fingerprint preference has been enabled
     */
    public static boolean isFingerprintPreferenceOn() {
        return PrefsStore.getBoolean(ViewUtils.getFingerprintPreferenceKey(), false);
    }

    /**
     * Use biometric cipher to return the token.
     *
     * @param organizationId The organization ID.
     * @param cipher         The biometric cipher with which to decode the token.
     * @return The token tied to the current user.
     */
    public static String getBiometricTokenValue(String organizationId, Cipher cipher) {
        return getBiometricTokenWithCipher(organizationId, cipher);
    }

    /**
     * Get the stored access token.
     *
     * @param organizationId The organization ID.
     * @return The access token tied to the current user, or an empty string if none is stored.
     */
    public static String getAccessToken(String organizationId) {
        String encryptedToken = getValueOrEmpty(organizationId + "ATAndExpire", false);
        if (StringUtils2.isNullOrWhiteSpace(encryptedToken)) {
            return "";
        }
        return decryptToken(encryptedToken);
    }

    /**
     * Sets the access token after the user completes the login process for the period of the current session.
     *
     * @param organizationId Prefix for shared prefs for each user.
     * @param accessToken    The current user's access token.
     */
    public static void setAccessToken(String organizationId, String accessToken) {
        if (StringUtils2.isNullOrWhiteSpace(accessToken)) {
            return;
        }
        storeValue(accessToken, organizationId + "ATAndExpire", true);
    }

    /**
     * Check each org in the Favorites list to see if it shares the same root.
     * If it does, remove the stored value for the affiliated orgs.
     *
     * @param baseOrgId      The base org of the org that signed in last.
     * @param prefKeyForOrg To delete the key under this prefKey.
     */
    private static void clearFavoritedOrgValues(String baseOrgId, String prefKeyForOrg) {
        //Clear cached value for favorite orgs of the authenticated org
        final IAuthenticationComponentAPI componentAPI =
          ComponentRegistry.getComponentAPIProvider().get(ComponentAPIKey.Authentication, IAuthenticationComponentAPI.class);

        // Without the authentication component there is no favorites list, so nothing is cleared.
        if (componentAPI == null) {
            return;
        }

        for (IAuthenticationComponentAPI.PhonebookEntry favorite : componentAPI.getFavoritedOrgs()) {
            String favoritedOrgId = favorite.getOrgId();

            // Skips the base org itself and any favorite whose base differs. Only orgs sharing
            // this base but with a different full ID lose their stored value.
            if (favoritedOrgId.equalsIgnoreCase(baseOrgId) ||
                    !StringUtils2.getBaseOrgId(favoritedOrgId).equalsIgnoreCase(baseOrgId)) {
                continue;
            }

            PrefsStore.removeEntry(favoritedOrgId + prefKeyForOrg);

            // If we just cleared the biometric token, make sure to also disable biometrics for this organization
            if(prefKeyForOrg.equalsIgnoreCase(BIOMETRIC_TOKEN_KEY)){
                PrefsStore.removeEntry(favoritedOrgId + FINGERPRINT_KEY);
            } else if(prefKeyForOrg.equalsIgnoreCase(TOKEN_KEY)){
                PrefsStore.removeEntry(favoritedOrgId + PASSCODE_KEY);
            }
        }
    }

    /**
     * @return The current org's ID.
     */
    private static String getCurrentOrgId(){
        // Returns null when there is no server. Callers test this before building any org-scoped
        // key.
        return SessionUtil.getServer() == null ? null : SessionUtil.getServer().getOrgId();
    }
}
