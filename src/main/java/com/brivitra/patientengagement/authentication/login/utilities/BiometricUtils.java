/*
 * Runs biometric sign-in. The public showBiometricPrompt overloads build an androidx
 * BiometricPrompt owned by a Fragment or activity, with callbacks on the main thread. The shared
 * overload then ensures an org token exists, builds the prompt text, wraps the hosting
 * application's cipher in a CryptoObject and calls authenticate. Outcomes reach an
 * IOnBiometricLogin: prompt errors are mapped by error code, success comes after notifying the
 * MyChartRef component, and setup exceptions are reported by type and by component policy. No
 * state is shared; the hosting application and component registry are looked up on each call.
 */
package com.brivitra.patientengagement.authentication.login.utilities;

import android.content.Context;
import android.os.Build;
import android.security.keystore.KeyPermanentlyInvalidatedException;

import androidx.annotation.NonNull;
import androidx.biometric.BiometricManager;
import androidx.biometric.BiometricPrompt;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.brivitra.patientengagement.authentication.IAuthenticationComponentHostingApplication;
import com.brivitra.patientengagement.authentication.R;
import com.brivitra.patientengagement.core.component.ComponentAPIKey;
import com.brivitra.patientengagement.core.component.IMyChartRefComponentAPI;
import com.brivitra.patientengagement.core.component.ComponentRegistry;

import java.util.Optional;
import java.util.concurrent.Executor;

import javax.crypto.Cipher;

public class BiometricUtils {

    /**
     * Callers must implement success, max attempts, biometrics changed and permanent lockout.
     * Failure and cancel default to doing nothing.
     */
    public interface IOnBiometricLogin {
        void onSuccess(BiometricPrompt.AuthenticationResult result);
        default void onFailure(){}
        void onMaxAttempts();
        void onBiometricsChanged();
        void onPermanentLockout();
        default void onCancel(){}
    }

    private BiometricUtils(){
    }

    /**
     * Both factory overloads use the same executor and error mapping; they differ only in whether
     * a Fragment or an activity owns the prompt.
     */
    private static BiometricPrompt createBiometricPrompt(@NonNull Context context, @NonNull Fragment fragment, @NonNull IOnBiometricLogin callback, String orgId) {
        Executor executor = getExecutor(context);
        BiometricPrompt.AuthenticationCallback authenticationCallback = getAuthenticationCallback(callback, orgId);
        return new BiometricPrompt(fragment, executor, authenticationCallback);
    }

    private static BiometricPrompt createBiometricPrompt(@NonNull FragmentActivity activity, @NonNull IOnBiometricLogin callback, String orgId) {
        Executor executor = getExecutor(activity);
        BiometricPrompt.AuthenticationCallback authenticationCallback = getAuthenticationCallback(callback, orgId);
        return new BiometricPrompt(activity, executor, authenticationCallback);
    }

    public static void showBiometricPrompt(@NonNull Context context, BiometricPrompt prompt, @NonNull IOnBiometricLogin callback, @NonNull String username, String orgId) {
        // The legacy-key step runs before the cipher is fetched, on every call.
        migrateLegacyBiometricKey(orgId);
        BiometricPrompt.PromptInfo promptInfo = getPromptInfo(context, username);
        try {
            BiometricPrompt.CryptoObject cryptoObject = getCryptoObject();
            // With no hosting application or no cipher, the method returns without showing a
            // prompt and without calling any callback.
            if (cryptoObject == null || cryptoObject.getCipher() == null) {
                return;
            }
            prompt.authenticate(promptInfo, cryptoObject);
        } catch (KeyPermanentlyInvalidatedException e){
            Optional.ofNullable(ComponentRegistry.getComponentAPIProvider().get(ComponentAPIKey.MyChartRef,IMyChartRefComponentAPI.class)).ifPresent(iMyChartRefComponentAPI -> iMyChartRefComponentAPI.removeBiometricLoginTokenForFavoriteOrgs(context));
            callback.onBiometricsChanged();
        }
        catch (Exception e){
           // Any other exception becomes onMaxAttempts when the policy says to invalidate, which
           // includes the case of no registered component; otherwise it becomes onFailure.
           if(shouldInvalidateBiometricTokenOnError(orgId)){
               callback.onMaxAttempts();
           }else {
               callback.onFailure();
           }
        }
    }

    /**
     * Shows biometric authentication to the user in a Fragment
     */
    public static void showBiometricPrompt(@NonNull Fragment fragment, @NonNull String username, @NonNull IOnBiometricLogin callback, String orgId) {
        Context context = fragment.getContext();
        // A fragment without a context gets no prompt and no callback.
        if (context == null) {
            return;
        }
        showBiometricPrompt(context, createBiometricPrompt(context, fragment, callback, orgId), callback, username, orgId);
    }

    /**
     * Shows biometric authentication to the user in a FragmentActivity
     */
    public static void showBiometricPrompt(@NonNull FragmentActivity activity, @NonNull String username, @NonNull IOnBiometricLogin callback, String orgId) {
        showBiometricPrompt(activity, createBiometricPrompt(activity, callback, orgId), callback, username, orgId);
    }

    /**
     * Determine whether Biometrics is available on the device
     * @param context used to check if biometrics is available.
     * @return true if biometrics is available on the device
     */
    public static boolean isBiometricAvailable(@NonNull Context context) {
        BiometricManager biometricManager = BiometricManager.from(context);
        // Strong biometrics must be usable. On Android 10 only, an unknown status is also accepted
        // when weak biometrics report success.
        int biometricAvailability = biometricManager.canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_STRONG);
        boolean isAndroid10 = Build.VERSION.SDK_INT == Build.VERSION_CODES.Q;

        return (biometricAvailability == BiometricManager.BIOMETRIC_SUCCESS ||
                (biometricAvailability == BiometricManager.BIOMETRIC_STATUS_UNKNOWN && isAndroid10 &&
                    biometricManager.canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_WEAK) == BiometricManager.BIOMETRIC_SUCCESS));
    }

    private static Executor getExecutor(@NonNull Context context) {
        // The main executor makes every authentication callback run on the UI thread.
        return ContextCompat.getMainExecutor(context);
    }

    private static BiometricPrompt.CryptoObject getCryptoObject() throws KeyPermanentlyInvalidatedException {
        IAuthenticationComponentHostingApplication app = IAuthenticationComponentHostingApplication.getInstance();
        if (app == null) {
            return null;
        }
        // The cipher may be null; showBiometricPrompt checks getCipher before authenticating.
        Cipher cipher = app.getBiometricLoginCipher();
        return new BiometricPrompt.CryptoObject(cipher);
    }

    private static void migrateLegacyBiometricKey(String orgId){
        IAuthenticationComponentHostingApplication app = IAuthenticationComponentHostingApplication.getInstance();
        if (app == null) {
            return;
        }
        // A new token is requested only when none exists for this org, so existing tokens are left
        // alone.
        boolean biometricTokenExists = app.biometricTokenExists(orgId);
            if(!biometricTokenExists){
                app.updateBiometricTokenAndSyncWithPasscodeToken(orgId);
            }
    }

    private static BiometricPrompt.PromptInfo getPromptInfo(@NonNull Context context, @NonNull String username){
        // androidx requires negative button text whenever device credentials are not allowed. Here
        // the Cancel label fills that role, and only strong biometrics are accepted.
        return new BiometricPrompt.PromptInfo.Builder()
                .setTitle(context.getString(R.string.wp_login_biometric_popup_title,username))
                .setSubtitle(context.getString(R.string.wp_login_biometric_popup_subtitle))
                .setNegativeButtonText(context.getString(R.string.wp_generic_cancel))
                .setDeviceCredentialAllowed(false)
                .setConfirmationRequired(false)
                .setAllowedAuthenticators(BiometricManager.Authenticators.BIOMETRIC_STRONG)
                .build();
    }

    private static BiometricPrompt.AuthenticationCallback getAuthenticationCallback(@NonNull IOnBiometricLogin callback, String orgId){
        return new BiometricPrompt.AuthenticationCallback() {
            @Override
            public void onAuthenticationError(int errorCode, @NonNull CharSequence errString) {
                super.onAuthenticationError(errorCode, errString);
                // Any of the three cancel codes leads to onCancel. A temporary lockout leads to
                // onMaxAttempts, a permanent lockout to onPermanentLockout, and every other code
                // to onFailure.
                switch(errorCode){
                    case BiometricPrompt.ERROR_CANCELED:
                    case BiometricPrompt.ERROR_NEGATIVE_BUTTON:
                    case BiometricPrompt.ERROR_USER_CANCELED:
                        callback.onCancel();
                        break;
                    case BiometricPrompt.ERROR_LOCKOUT:
                        callback.onMaxAttempts();
                        break;
                    case BiometricPrompt.ERROR_LOCKOUT_PERMANENT:
                        callback.onPermanentLockout();
                        break;
                    default:
                        callback.onFailure();
                        break;
                }
            }


            // A rejected attempt is not forwarded, so the prompt stays open and the callback hears
            // nothing until success or an error.
            @Override
            public void onAuthenticationFailed() {
                super.onAuthenticationFailed();
            }

            @Override
            public void onAuthenticationSucceeded(@NonNull BiometricPrompt.AuthenticationResult result) {
                super.onAuthenticationSucceeded(result);
                // The component is notified before onSuccess, so its state is already updated when
                // the caller continues.
                didSucceedBiometricLogin(orgId);
                callback.onSuccess(result);
            }
        };
    }

    public static void didSucceedBiometricLogin(String orgId) {
        IMyChartRefComponentAPI iMyChartRefComponentAPI = ComponentRegistry.getComponentAPIProvider().get(ComponentAPIKey.MyChartRef, IMyChartRefComponentAPI.class);
        // With no MyChartRef component registered, nothing is recorded.
        if (iMyChartRefComponentAPI == null) {
            return;
        }
        iMyChartRefComponentAPI.didSucceedBiometricLogin(orgId);
    }

    public static boolean shouldInvalidateBiometricTokenOnError(String orgId){
        IMyChartRefComponentAPI iMyChartRefComponentAPI = ComponentRegistry.getComponentAPIProvider().get(ComponentAPIKey.MyChartRef, IMyChartRefComponentAPI.class);
        if (iMyChartRefComponentAPI == null) {
            // With no component registered, the answer defaults to invalidating, so setup errors
            // are reported as max attempts.
            return true;
        }
       return iMyChartRefComponentAPI.shouldInvalidateBiometricTokenOnError(orgId);
    }

}
