package com.brivitra.patientengagement.core.locales;

import android.content.Context;

import java.util.List;

/**
 * Supplies the locales an app can use, plus the one to fall back on; both reads need a Context.
 */
public interface LocaleProvider {
    /**
     * Gets the default locale for this provider.
     *
     * @param context Context
     * @return The default locale for this provider.
     */
    AppLocale readDefaultLocale(Context context);

    /**
     * Gets all available locales for this provider.
     *
     * @param context Context
     * @return All available locales for this provider.
     */
    List<AppLocale> readLocales(Context context);
}
