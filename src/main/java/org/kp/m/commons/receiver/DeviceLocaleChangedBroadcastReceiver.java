/*
 * Listens for device locale changes and, for a logged-in session with a stored locale, resets the
 * session locale only when the change moves the app between Spanish and non-Spanish. After a reset
 * it records the new app language as a default analytics attribute. When both sides are
 * non-Spanish, or both Spanish, the locales may differ yet nothing is reset.
 */
package org.kp.m.commons.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.HashMap;

import org.kp.m.analytics.AnalyticsManager;
import org.kp.m.commons.KpSessionManager;
import org.kp.m.configuration.LocaleUtil;
import org.kp.mdk.log.KaiserLogComponentProvider;

public class DeviceLocaleChangedBroadcastReceiver extends BroadcastReceiver {

    /**
     * Converts the locale identifier to a full language name, or a default, through LocaleUtil and
     * stores it under user_profile_segment_language in the analytics default attributes.
     */
    public static void setAnalyticsLanguage(String userSelectedLocale) {
        HashMap<String, String> attributesMap = new HashMap<>();
        String language = LocaleUtil.getFullLanguageOrDefaultFromIdentifier(userSelectedLocale);
        attributesMap.put("user_profile_segment_language", language);
        AnalyticsManager.INSTANCE.addToDefaultAttributes(attributesMap);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (KpSessionManager.getInstance().isLoggedIn() && KpSessionManager.getInstance().getCurrentSessionLocale() != null)  {
            if (!LocaleUtil.getCurrentLocale().equals(KpSessionManager.getInstance().getCurrentSessionLocale())) {
                KaiserLogComponentProvider.getKaiserDeviceLog().i("Commons:DeviceLocaleChangedBroadcastReceiver", "Device Language Changed");
                //only when the language switches between English and Spanish is the session locale reset
                boolean isAppLanguageSpanish = LocaleUtil.isAppLanguageSpanish();
                boolean isSessionLanguageSpanish = LocaleUtil.isIdentifierSpanish(KpSessionManager.getInstance().getCurrentSessionLocale().getLanguage());

                // True exactly when the two Spanish flags differ, for example app language Spanish
                // and session language English.
                if ((isAppLanguageSpanish && !isSessionLanguageSpanish) ||
                        (!isAppLanguageSpanish && isSessionLanguageSpanish)) {
                    KpSessionManager.getInstance().resetCurrentSessionLocale();
                    setAnalyticsLanguage(LocaleUtil.getAppLanguageOrDefault());
                }
            }
        }
    }
}
