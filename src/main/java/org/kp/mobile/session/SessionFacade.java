/*
 * Declares the session surface that callers use: authentication with a callback, observers for
 * change-password and front-door events, front-door launch and display, sign-out, biometrics
 * opt-in and opt-out, cookies, dialogs and device checks.
 */
package org.kp.mobile.session;

import android.content.Context;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import io.reactivex.Observable;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import org.kp.mdk.kpconsumerauth.model.Alert;
import org.kp.mdk.kpconsumerauth.model.ButtonConfig;
import org.kp.mdk.kpconsumerauth.model.OAuthSession;
import org.kp.mdk.kpconsumerauth.model.OAuthSessionHandler;
import org.kp.mdk.kpconsumerauth.model.error.AuthError;

public interface SessionFacade {

    /**
     * The callback receives an OAuthSession and an AuthError, and isSilent selects the silent
     * path. Which argument is set for a given outcome is up to the implementation.
     */
    void authenticate(boolean isSilent, Function2<OAuthSession, AuthError, Unit> callback);

    Observable<SessionAction> getChangePasswordObserver();

    Observable<SessionDialogEvent> getFrontDoorObserver();

    boolean isFrontDoorNotInitialised();

    void sessionSignOut();

    boolean hasUserEnrolledForFingerprint();

    void launchFrontDoor(
            OAuthSessionHandler authSessionHandler,
            List<ButtonConfig> buttonConfig,
            boolean hideBackButton);

    void showFrontDoorLogin(Context context, int logoImageResId);

    Map<String, String> getCookies();

    /**
     * The result arrives through optInCallback as a Boolean rather than as a return value.
     */
    void optInBiometrics(
            FragmentActivity activity,
            Function1<Boolean, Unit> optInCallback);

    void optOutBiometrics();

    void showDialog(DialogFragment dialog);

    boolean isDeviceRooted();

    void showErrorDialog(AuthError authError);

    void updateFrontDoorAlertBanner(Boolean show, Alert alert);

    void showChangePasswordScreen();
}
