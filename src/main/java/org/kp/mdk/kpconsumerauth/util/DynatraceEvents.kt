/*
 * Lists the user event names available for Dynatrace tagging; it is a plain enum with no
 * properties or methods, so each constant is identified only by its name and position.
 */
package org.kp.mdk.kpconsumerauth.util

/**
 * Dynatrace User event tagging
 */
enum class DynatraceEvents {
    /**
     * Constants are used exactly as spelled, so name() returns that spelling and renaming one
     * changes its string; inserting or reordering constants shifts ordinal() values and the order
     * of values().
     */
    termsAndCondition, signInHelp, callHepDesk, forgotPassword, registrationStarted, registrationFinished, privacyPolicy, regularSignIn, frontDoorSignIn, frontDoorBiometricSignIn, biometricSignIn, signout, sessionSignOut, optedIn, optedOut, interrupt, revokeToken, automaticSignIn, lookupUserID, successfullSignedIn, bannerAlert, secondUser, changePasswordStarted, changePasswordSucceeded, changePasswordCancelled, tempPasswordStarted, tempPasswordSucceeded, tempPasswordFailed, tempPasswordCompleted, tempPasswordCancelled, pingAccessSignIn, updateUserIdStarted, updateUserIdSucceeded, updateUserIdCancelled, noAccessTokenFound, touchOnSave, oAuhActivityCreated, appAuthIntentNull, tokenReceived, eventAuthFlowRecord, mfaOTPScreen, mfaMethod, mfaResendPasscode, mfaMethodSelectionScreen, mfaSucceeded, mfaError, nativeMfaGetPasscodeContinueClicked, nativeMfaGetPasscodeBackClicked, nativeMfaVerifyPasscodeContinueClicked, nativeMfaVerifyPasscodeBackClicked, nativeSignInViewLoaded, nativeViewRememberMeEnabled, nativeViewRememberMeDisabled, nativeViewShowPasswordTapped, nativeViewHidePasswordTapped, nativeViewSignInButtonClicked, nativeViewBackButtonClicked, nativeViewSignInHelpClicked, nativeViewRegisterButtonClicked, nativeViewTncClicked, nativeViewPrivacyPolicyClicked, sessionControllerInitializationFinished, daggerWrapperInitializationFinished
}
