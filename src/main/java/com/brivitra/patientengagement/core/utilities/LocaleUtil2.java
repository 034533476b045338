package com.brivitra.patientengagement.core.utilities;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import androidx.annotation.NonNull;

import com.brivitra.patientengagement.core.R;
import com.brivitra.patientengagement.core.component.ApplicationComponent;
import com.brivitra.patientengagement.core.component.ComponentAPIKey;
import com.brivitra.patientengagement.core.component.ComponentRegistry;
import com.brivitra.patientengagement.core.component.IMyChartRefComponentAPI;
import com.brivitra.patientengagement.core.locales.AppLocale;

import java.util.Locale;

@SuppressWarnings({"WeakerAccess", "FieldCanBeLocal", "UnusedDeclaration"})
public abstract class LocaleUtil2 {
    /**
     * @return True if the context's resources are set up for right-to-left layout; false if there is no context or no resources
     */
    public static boolean isRightToLeft(Context context) {
        return context != null &&
                context.getResources() != null &&
                context.getResources().getBoolean(R.bool.wp_is_right_to_left);
    }

    public static boolean isOrderMonthWeekday() {
        // Uses the MyChartRef component's ordering when one is registered.
        IMyChartRefComponentAPI myChartRefComponentAPI = ComponentRegistry.getComponentAPIProvider().get(ComponentAPIKey.MyChartRef, IMyChartRefComponentAPI.class);
        if (myChartRefComponentAPI != null) {
            return myChartRefComponentAPI.isOrderMonthWeekday();
        }

        //Default is month first order
        return true;
    }

    public static AppLocale currentPELocale() {
        // Falls back to English (US) when no application component is registered.
        ApplicationComponent comp = ComponentRegistry.getComponentAPIProvider().get(ComponentAPIKey.Application, ApplicationComponent.class);
        if (comp != null) {
            return comp.getCurrentLocale();
        }

        return AppLocale.getEnglishUS();
    }

    /**
     * This method returns the currency locale from the application component, or English (US) if there is none
     *
     * @return The locale that should be used to format currency
     */
    public static AppLocale getCurrencyFormatterLocale() {
        ApplicationComponent comp = ComponentRegistry.getComponentAPIProvider().get(ComponentAPIKey.Application, ApplicationComponent.class);
        if (comp != null) {
            return comp.getCurrencyFormatterLocale();
        }

        return AppLocale.getEnglishUS();
    }

    // Returns a java.util.Locale, unlike the AppLocale getters, with the same English (US)
    // fallback.
    public static Locale getFormatterLocale() {
        ApplicationComponent comp = ComponentRegistry.getComponentAPIProvider().get(ComponentAPIKey.Application, ApplicationComponent.class);
        if (comp != null) {
            return comp.getFormatterLocale().toLocale();
        }

        return AppLocale.getEnglishUS().toLocale();
    }

    /**
     * Returns a Resources object set to the provided appLocale from the provided Context's base resources
     *
     * @param context   The Android Context to get a localized resources object from
     * @param appLocale The appLocale that the Resources should be set to
     * @return A Resources object set to the provided appLocale
     */
    public static Resources getLocalizedResources(@NonNull Context context, @NonNull AppLocale appLocale) {
        // Works on a copy, so the context's own configuration is left unchanged. forLanguageTag
        // reads the code as a BCP 47 tag, and an unparseable code gives the undetermined locale
        // rather than an error.
        Configuration config = new Configuration(context.getResources().getConfiguration());
        config.setLocale(Locale.forLanguageTag(appLocale.getCode()));
        // Every call creates a new configuration context and Resources object.
        Context appContext = context.createConfigurationContext(config);
        return appContext.getResources();
    }

    /**
     * Returns a Resources object set to English
     *
     * @param context The Android Context to get an English resources object from
     * @return A Resources object set to English
     */
    public static Resources getEnglishResources(@NonNull Context context) {
        return getLocalizedResources(context, AppLocale.getEnglishUS());
    }
}
