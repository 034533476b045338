package com.brivitra.patientengagement.authentication;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.Nullable;

import com.brivitra.patientengagement.authentication.login.models.AuthenticateResponse;
import com.brivitra.patientengagement.authentication.login.models.PatientAccess;
import com.brivitra.patientengagement.core.component.ComponentAPIKey;
import com.brivitra.patientengagement.core.component.ComponentRegistry;
import com.brivitra.patientengagement.core.component.IAuthenticationComponentAPI.LoginRequest;
import com.brivitra.patientengagement.core.component.IAuthenticationComponentAPI.PhonebookEntry;
import com.brivitra.patientengagement.core.component.IMyChartRefComponentAPI;
import com.brivitra.patientengagement.core.session.IPETheme;
import com.brivitra.patientengagement.core.webservice.CompleteListener;

import java.util.List;

import javax.crypto.Cipher;

/**
 *  This interface is implemented by the hosting application
 *  for hooking into the additional capabilities of the authentication component.
 */
public interface IAuthenticationComponentHostingApplication {

    /**
     * The hosting application is found through the MyChartRef component registration, not
     * registered on its own.
     */
    static @Nullable
    IAuthenticationComponentHostingApplication getInstance(){
        IMyChartRefComponentAPI myChartRefComponentAPI = ComponentRegistry.getComponentAPIProvider()
                .get(ComponentAPIKey.MyChartRef, IMyChartRefComponentAPI.class);
        // Returns null when MyChartRef is not registered or its implementation does not also
        // implement this interface, so every caller must check for null.
        if(myChartRefComponentAPI instanceof IAuthenticationComponentHostingApplication)
            return (IAuthenticationComponentHostingApplication)myChartRefComponentAPI;
        return null;
    }

    /**
     * Receives the outcome of loadThemeForServer. In the restricted-access login a loaded theme
     * replaces the session theme, and a failure leaves the theme set before loading.
     */
    interface IThemeListener {
        void onThemeLoaded(IPETheme theme);
        void onThemeFailed();
    }

    /**
     * Gives the host application a chance to perform tasks after a successful login.
     */
    void performAsyncLoginTasks(Context context);

    /**
     * Called when the patients are loaded, giving the hosting app a chance to cache them.
     * @param patientList the loaded patients.
     */
    void onPatientsLoaded(List<PatientAccess> patientList);

    /**
     * Attempts a passcode login for the given user.
     */
    int tryPasscodeLogin(Context context, String username, final String credential);

    /**
     * Returns the device's biometric login token for the given user.
     * @param username
     * @param cipher
     *          cipher used for the biometric login
     */
    String getDeviceBiometricLoginToken(String username, Cipher cipher);

    /**
     * Returns the cipher used for biometric login.
     */
    Cipher getBiometricLoginCipher();

    /**
     * Gives the host system a chance to update the biometric token and sync it with the passcode token.
     */
    void updateBiometricTokenAndSyncWithPasscodeToken(String credential);

    /**
     * Returns the device login token for the given user.
     * @param username
     */
    String getDeviceLoginToken(String username);

    /**
     * Returns the username used for device token login.
     */
    String getDeviceTokenLoginUsername(String credential);

    /**
     * Whether a biometric token exists for the given user.
     * @param username
     */
    boolean biometricTokenExists(String username);

    /**
     * Called when a login has completed.
     */
    boolean handleLoginCompleted(Context context);

    /**
     * Build an organization selection activity for the host application.
     * @param newUser whether this is for a user's first org selection, or a secondary org selection
     * @return an Intent used for organization select
     */
    Intent getOrgSelectionIntent(Context context, boolean newUser);

    /**
     * @return True if the organization selection should be hidden
     */
    boolean shouldHideOrgSelection(Context context);

    /**
     * Retrieves a list of available Phonebook entries.
     *
     * @param completeListener The complete listener yielding the retrieved phonebook entries on success.
     */
    void loadPhonebookEntries(Context context, CompleteListener completeListener);

    /**
     * Loads the theme for the provided organization and reports it to the listener.
     *
     * @param phonebookEntry The Phonebook of the corresponding org to load theme for.
     * @param localeCode The command locale code used to get theme
     */
    void loadThemeForServer(PhonebookEntry phonebookEntry,
                            boolean shouldPersistTheme,
                            String localeCode,
                            IThemeListener listener);

    /**
     * Checks whether the given state allows for sign up to be performed by the Hosting Application.
     *
     * @param phonebookEntry The organization to check if this workflow can be performed from.
     */
    boolean canLaunchSignUpWorkflow(PhonebookEntry phonebookEntry);

    /**
     * Launches the sign up workflow for the user.
     *
     * @param phonebookEntry The Organization to be logged into.
     */
    void launchSignUpWorkflow(Context context,
                              PhonebookEntry phonebookEntry,
                              @Nullable IPETheme theme);

    /**
     * Gets the branding launch scheme.
     *
     * @param context Context of the application.
     */

    String getBrandingLaunchScheme(Context context);


    /**
     * Checks whether the given state allows for forgot password to be performed by the Hosting Application.
     *
     * @param phonebookEntry The organization to check if this workflow can be performed from.
     */
    boolean canLaunchForgotPasswordWorkflow(Context context,
                                            PhonebookEntry phonebookEntry);

    /**
     * Checks whether the given state allows for forgot username to be performed by the Hosting Application.
     *
     * @param phonebookEntry The organization to check if this workflow can be performed from.
     */
    boolean canLaunchForgotUsernameWorkflow(Context context,
                                            PhonebookEntry phonebookEntry);

    /**
     * Checks whether the given state allows for reset password to be performed by the Hosting Application.
     *
     * @param phonebookEntry The organization to check if this workflow can be performed from.
     */
    boolean canLaunchResetPasswordWorkflow(Context context,
                                           PhonebookEntry phonebookEntry);

    /**
     * Launches the forgot password workflow for the user.
     *
     * @param phonebookEntry The Organization to be logged into.
     */
    void launchForgotPasswordWorkflow(Context context,
                                      PhonebookEntry phonebookEntry,
                                      IPETheme theme);

    /**
     * Launches the forgot username workflow for the user.
     *
     * @param phonebookEntry The Organization to be logged into.
     */
    void launchForgotUsernameWorkflow(Context context,
                                      PhonebookEntry phonebookEntry,
                                      IPETheme theme);

    /**
     * Launches the reset password workflow for the user.
     *
     * @param phonebookEntry The Organization to be logged into.
     */
    void launchResetPasswordWorkflow(Context context,
                                     PhonebookEntry phonebookEntry,
                                     IPETheme theme);

    /**
     * Get an Intent for the Host Application to display an EULA acceptance screen
     */
    Intent getEULAIntent(Context context);

    /**
     * Get an Intent for the Host Application to display an Password Change expire screen
     */
    Intent getPasswordChangeExpireActivity(Context context);

    /**
     * Get an Intent for the Host Application to display an Terms and Conditions activity
     */
    Intent getTermsAndConditionsActivity(Context context);

    /**
     * Whether the WebSession Toggle is on or off
     *
     * @return True if on, False if off.
     */
    boolean isWebSessionToolOn();

    /**
     * Returns whether the EULA has been accepted
     */
    boolean isEULAAccepted(Context context);

    /**
     * Trigger on the hosting application that gives an opportunity to execute server-specific tasks
     * @param loginResponse
     */
    void onInitialLoginCompleted(Context context, AuthenticateResponse loginResponse, PhonebookEntry entry, LoginRequest.AuthType authType);

    /**
     * @return the phonebook entry for a custom server, if any
     */
    @Nullable
    PhonebookEntry getCustomServerPhonebookEntry(Context context);

    boolean getAndMarkNotificationPermissionPrompt(Context context);

    /**
     * Gives the host application a chance to perform tasks while branding is loaded.
     */
    void performLoadingBrandingTasks(Context context);
}
