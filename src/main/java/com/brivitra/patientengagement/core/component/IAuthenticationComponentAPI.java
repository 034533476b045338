/*
 * Declares the authentication component's contract. It covers restricted-access tokens and
 * sessions, two-factor opt-in, enrollment and authentication screens, login callbacks, the
 * favorited-organization list, and the PhonebookEntry view of an organization's login settings.
 * Operations that return void report their outcome through the nested callback interfaces or the
 * webservice listeners. LoginRequest is a plain holder of login inputs, and
 * RestrictedAccessTokenType ties each token kind to an integer value.
 */
package com.brivitra.patientengagement.core.component;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.brivitra.patientengagement.core.session.IPEOrganization;
import com.brivitra.patientengagement.core.session.IPETheme;
import com.brivitra.patientengagement.core.session.PatientContext;
import com.brivitra.patientengagement.core.session.UserContext;
import com.brivitra.patientengagement.core.webservice.CompleteListener;
import com.brivitra.patientengagement.core.webservice.ErrorListener;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Collection;
import java.util.List;

public interface IAuthenticationComponentAPI extends Component {

    /**
     * Being Serializable, an opt-in state can go into Intent extras or a Bundle. The two-factor
     * intent and fragment methods below each take one.
     */
    interface TwoFactorOptInState extends Serializable {
        boolean allowOptIn();

        boolean isOptedIn();
    }

    enum RestrictedAccessTokenType {
        @SerializedName("2")
        PreloginCovidStatus(2);

        /**
         * The numeric code returned by getValue and matched by fromValue. It is set only by the
         * constructor.
         */
        private int _value;

        private RestrictedAccessTokenType(int value) {
            _value = value;
        }

        /**
         * Scans values() in order and returns null, not a default, when nothing matches. For
         * example, fromValue(2) gives PreloginCovidStatus and fromValue(3) gives null, so callers
         * must check the result.
         */
        public static RestrictedAccessTokenType fromValue(int value) {
            for (RestrictedAccessTokenType ratid : RestrictedAccessTokenType.values()) {
                if (ratid.getValue() == value) {
                    return ratid;
                }
            }
            return null;
        }

        public int getValue() {
            return _value;
        }

    }

    void clearCurrentRestrictedAccessSession();

    /**
     * Returns nothing. The result arrives through completeListener or errorListener, and
     * currentUser must not be null.
     */
    void loadTwoFactorInformation(@NonNull UserContext currentUser,
                                  CompleteListener completeListener,
                                  ErrorListener errorListener);

    void removeRestrictedAccessTokenFromDevice(RestrictedAccessTokenType restrictedAccessTokenType);

    void removeRestrictedAccessTokenFromDeviceAndServer(RestrictedAccessTokenType restrictedAccessTokenType,
                                                        UserContext context);

    boolean hasCurrentRestrictedAccessSession();

    String getSamlToken();

    /**
     * The outcome goes to loginCallback: onLogin with a non-null PatientContext, or onError with a
     * message that may be null.
     */
    void loginWithRestrictedAccessToken(Context context,
                                        RestrictedAccessTokenType restrictedAccessTokenType,
                                        PhonebookEntry entry,
                                        IPETheme currentTheme,
                                        LoginCallback loginCallback);

    RestrictedAccessToken2 getRestrictedAccessToken(RestrictedAccessTokenType restrictedAccessTokenType);

    /**
     * Takes the account password and reports through RestrictedAccessTokenCallback.
     * recreateRestrictedAccessTokenIfNeeded below has the same parameters and the same callback.
     */
    void createRestrictedAccessToken(Context context,
                                     UserContext currentUser,
                                     RestrictedAccessTokenType restrictedAccessTokenType,
                                     String password,
                                     RestrictedAccessTokenCallback callback);

    boolean hasRestrictedAccessToken(RestrictedAccessTokenType restrictedAccessTokenType,
                                     String username);

    void recreateRestrictedAccessTokenIfNeeded(Context context,
                                               UserContext currentUser,
                                               RestrictedAccessTokenType restrictedAccessTokenType,
                                               String password,
                                               RestrictedAccessTokenCallback callback);

    IPEOrganization getCurrentRestrictedAccessOrganization();

    /**
     * Both two-factor intent builders take the user and their TwoFactorOptInState. The caller is
     * left to start the returned Intent.
     */
    Intent getIntentForTwoFactorEnrollment(Context context, UserContext currentUser, TwoFactorOptInState optInState);

    Intent getIntentForTwoFactorAuthentication(Context context, UserContext currentUser, TwoFactorOptInState optInState);

    /**
     * Accepts a null user, unlike the other two-factor methods here, which carry no nullness
     * annotation.
     */
    boolean supportsTwoFactorOptIn(@Nullable UserContext user);

    Fragment getFragmentForTwoFactorOptIn(UserContext currUser, TwoFactorOptInState optInState);

    Fragment getFragmentForTwoFactorOnboarding(UserContext currUser, TwoFactorOptInState optInState);

    /**
     * onSuccess carries no payload. A failure carries only a message string.
     */
    interface RestrictedAccessTokenCallback {
        void onSuccess();

        void onError(String errorMsg);
    }


    /**
     * A handler's onError must cope with a null message, for example by showing fallback text.
     */
    public interface LoginCallback {
        public void onLogin(@NonNull PatientContext patientContext);

        public void onError(@Nullable String errorMessage);
    }

    /**
     * Mutable holder for one login's inputs. Every field is public, so the getters and direct
     * field access always see the same values.
     */
    public class LoginRequest {
        /**
         * Tells how authValue is to be read: as a password, a device token, a token or an OAuth
         * token.
         */
        public enum AuthType {PASSWORD, DEVICE_TOKEN, TOKEN, OAUTH_TOKEN}

        ;

        public PhonebookEntry phonebookEntry;
        public String username;
        public String authValue;
        public AuthType authType;
        public boolean authValueEncrypted;
        public boolean rememberUsername;

        public LoginRequest(PhonebookEntry phonebookEntry, String username, String authValue, AuthType authType, boolean authValueEncrypted, boolean rememberUsername) {
            this.phonebookEntry = phonebookEntry;
            this.username = username;
            this.authValue = authValue;
            this.authType = authType;
            this.authValueEncrypted = authValueEncrypted;
            this.rememberUsername = rememberUsername;
        }

        /**
         * Same as the six-argument constructor with rememberUsername fixed at false.
         */
        public LoginRequest(PhonebookEntry phonebookEntry, String username, String authValue, AuthType authType, boolean authValueEncrypted) {
            this.phonebookEntry = phonebookEntry;
            this.username = username;
            this.authValue = authValue;
            this.authType = authType;
            this.authValueEncrypted = authValueEncrypted;
            this.rememberUsername = false;
        }

        public String getUsername() {
            return username;
        }

        public String getAuthValue() {
            return authValue;
        }

        public AuthType getAuthType() {
            return authType;
        }

        public boolean isAuthValueEncrypted() {
            return authValueEncrypted;
        }

        public PhonebookEntry getPhonebookEntry() {
            return phonebookEntry;
        }

        public boolean shouldRememberUsername() {
            return rememberUsername;
        }
    }

    /**
     * Annotated non-null, so callers can iterate the result without a null check.
     */
    @NonNull
    List<PhonebookEntry> getFavoritedOrgs();

    void setFavoritedOrgs(List<PhonebookEntry> orgs);

    public interface PhonebookEntry {
        @NonNull
        public String getOrgId();
        public String getUrl();
        public String getOrganizationName();
        @Nullable
        public String getSupportEmailAddress();
        @Nullable
        public String getSupportPhoneNumber();
        public boolean hasSupportOptions();
        public boolean getRememberUsernameSetting();
        @Nullable
        public String getCustomLoginUrl();
        @Nullable
        String getLoginConfigFileUrl();
        @Nullable
        public Bitmap getOrgLoginImage();
        public String getSavedUsername();
        public void deleteSavedUsername();
        public void saveUsername(String username);

        public void setRememberUsernameSetting(boolean remember);
        public boolean isSAMLLoginMethodSecondary();
        public boolean hasBiometricsSetUp(Context context);
        public void removeBiometricLogin(Context context);
        public boolean hasPasscodeSetUp();
        public void removePasscodeLogin(Context context);
        public void removeSecondaryLogin(Context context);
        public boolean isUsernamePasswordLoginAllowed();

        @Nullable
        public String getFaqUrl();
        @Nullable
        public String getDxoId();
        @NonNull
        public String getMyChartBrandName();
        @Nullable
        public String getOrgLoginLogoUrl();
        @Nullable
        public String getWebsiteBrandingUrl();
        @Nullable
        public String getWebsiteName();

        @Nullable
        public String getUsernameText();
        @Nullable
        public String getPasswordText();

        @NonNull
        public String getDefaultLanguage();
        /**
         * Returns a single non-null String, not a list.
         */
        @NonNull
        public String getAllowedLanguages();
        /**
         * The color getters return packed ARGB ints. Their Context parameter lets an
         * implementation resolve colors from resources.
         */
        @ColorInt
        public int getLoginActionBarColor(Context context);
        @ColorInt
        public int getLoginBackgroundColor(Context context);
        @ColorInt
        public int getLoginActionBarButtonColor(Context context);
        @ColorInt
        public int getLoginActionBarTextColor(Context context);
        @ColorInt
        public int getLoginStatusBarColor(Context context);
        @ColorInt
        public int getNeutralButtonColor(Context context);
        @ColorInt
        public int getNeutralButtonTextColor(Context context);

        /**
         * The wildcard type lets callers read the host strings but not add to the collection.
         */
        Collection<? extends String> getPreloginAllowedHosts();
        public boolean hasPreloginBuild();
        public @NonNull String getFormatterLocale();
    }

    /**
     * hasValues tells a populated token from an empty one, independently of the username and org
     * id getters.
     */
    public interface RestrictedAccessToken2{
        boolean hasValues();
        String getUsername();
        String getOrgId();
    }
}
