package com.brabevel.core.management;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;

import androidx.annotation.NonNull;

import com.brabevel.BaseAdvertiser;
import com.brabevel.core.analytics.AnalyticsManagerKt;
import com.brabevel.core.nativecore.wrappers.Plog;
import com.brabevel.core.util.CppSharedPtr;

import java.util.Locale;

/**
 * Java face of a native user manager. Each public call below first calls notifySDKUse, then goes
 * to native code through nativeRef.
 */
class UserManagerImpl extends BaseAdvertiser<UserManager.Listener> implements UserManager {

    static {
        // The native library must be loaded before any native method of this class runs.
        com.brabevel.multiplatform.Multiplatform.loadLibrary("multiplatform");
    }

    @Override
    public final UserSession getCurrentUserSession() {
        AnalyticsManagerKt.notifySDKUse();
        return getCurrentUserSession0(nativeRef);
    }

    /**
     * Neither overload that lacks an activity changes anything. Each only logs a warning that
     * points to the activity overload.
     */
    @Override
    public final void setPreferredLanguage(String lang, boolean shouldUpdateLocalResourceLanguage) {
        AnalyticsManagerKt.notifySDKUse();
        Plog.w("Use setPreferredLocale(Activity activity, Locale locale, boolean shouldUpdateLocalResourceLanguageAlso)" +
                        "with a UI context. This will not have an effect!");
    }

    @Override
    public final void setPreferredLocale(Locale locale, boolean shouldUpdateLocalResourceLanguageAlso) {
        AnalyticsManagerKt.notifySDKUse();
        Plog.w("Use setPreferredLocale(Activity activity, Locale locale, boolean shouldUpdateLocalResourceLanguageAlso)" +
                "with a UI context. This will not have an effect!");
    }

    /**
     * Use this method to change the preferred language if you are using our UI. When using our UI, please provide
     * the currently visible activity, and set the flag <em>shouldUpdateLocalResourceLanguageAlso</em> to <em>true</em>
     * to also update the resource configuration of that activity. If you are not using our UI, you
     * can keep the <em>shouldUpdateLocalResourceLanguageAlso</em> flag <em>false</em>.
     * @param activity The UI activity to set the resource configuration in.
     * @param locale The locale that will be set to be used preferably.
     * @param shouldUpdateLocalResourceLanguageAlso A flag to update Pointr UI elements language
     *                                              as well.
     */
    @Override
    public final void setPreferredLocale(Activity activity, Locale locale, boolean shouldUpdateLocalResourceLanguageAlso) {
        AnalyticsManagerKt.notifySDKUse();
        // A null locale returns here before anything changes. Neither the resources nor the native
        // preferred language are touched.
        if (locale == null) {
            Plog.e("You cannot set a null locale. Please provide a valid locale object.");
            return;
        }

        // A null activity skips only the resource update. The native preferred language is still
        // set below.
        if (activity ==  null) {
            Plog.w("Cannot set preferred locale for resources with a null activity. " +
                    "Static texts will" +
                    "not change. Please provide a valid activity to proceed.");
        } else if (shouldUpdateLocalResourceLanguageAlso) {
            // This changes the activity's own Configuration object. It is then pushed back with
            // the display metrics of a context built from that same configuration.
            Configuration config = activity.getResources().getConfiguration();
            config.setLocale(locale);
            Context dispContext;
            dispContext = activity.createConfigurationContext(config);

            activity.getResources().updateConfiguration(config, dispContext.getResources().getDisplayMetrics());
        }

        // Locale.toString() gives an underscore form, e.g. "en_US" for Locale.US, not a tag like
        // "en-US".
        setPreferredLanguage0(nativeRef, locale.toString());
    }

    /**
     * ref is passed up to BaseAdvertiser.
     */
    public UserManagerImpl(CppSharedPtr ref) {
        super(ref);
    }

    @Override
    public CppSharedPtr createNativeListener(CppSharedPtr ref, @NonNull Listener listener) {
        return (CppSharedPtr) com.brabevel.multiplatform.Multiplatform.call("UserManagerImpl.createNativeListener", new Object[]{ref, listener});
    }

    @Override
    public void removeListener0(CppSharedPtr cppListener, CppSharedPtr nativeRef) {
        com.brabevel.multiplatform.Multiplatform.call("UserManagerImpl.removeListener0", new Object[]{cppListener, nativeRef});
    }

    private UserSession getCurrentUserSession0(CppSharedPtr ref) {
        return (UserSession) com.brabevel.multiplatform.Multiplatform.call("UserManagerImpl.getCurrentUserSession0", new Object[]{ref});
    }

    private void setPreferredLanguage0(CppSharedPtr ref, String lang) {
        com.brabevel.multiplatform.Multiplatform.call("UserManagerImpl.setPreferredLanguage0", new Object[]{ref, lang});
    }
}
