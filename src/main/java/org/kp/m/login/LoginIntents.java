/*
 * Builds explicit Intents for the login package's activities: sign-on, forgotten user ID, FAQ and
 * the self-registration web view. Each builder only creates the Intent, and the caller starts it.
 */
package org.kp.m.login;

import android.content.Context;
import android.content.Intent;

import org.kp.m.login.presentation.activity.FAQActivity;
import org.kp.m.login.presentation.activity.ForgotUserIDActivity;
import org.kp.m.login.presentation.activity.KpSelfRegistrationWebViewActivity;
import org.kp.m.login.presentation.activity.LoginActivity;

public abstract class LoginIntents {
    public static Intent buildIntentForSignOn(Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        // setFlags replaces any existing flags. With CLEAR_TOP, if LoginActivity is already in the
        // task, the activities above it are finished instead of a second copy being stacked on
        // top.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return intent;
    }

    public static Intent buildIntentForForgotUserID(Context context) {
        return new Intent(context, ForgotUserIDActivity.class);
    }

    public static Intent buildIntentForFAQ(Context context) {
        return new Intent(context, FAQActivity.class);
    }

    public static Intent buildIntentForSelfRegistrationWebViewActivity(Context context) {
        return new Intent(context, KpSelfRegistrationWebViewActivity.class);
    }
}
