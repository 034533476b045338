/*
 * Holds the resurface opt-in duration and visit thresholds in static fields, so every instance,
 * INSTANCE included, shares one pair of values. setGeolocationConfig parses the two string
 * settings and overwrites both fields on every call. Any value it cannot parse is replaced by its
 * default.
 */
package org.kp.m.dashboard.dynamiccaregaps.usecase;

import kotlin.text.StringsKt;
import kotlin.Unit;
import org.kp.m.core.appConfig.GeolocationConfig;

public final class ResurfaceOptInConfigImpl implements ResurfaceOptInConfig {

    public static final ResurfaceOptInConfigImpl INSTANCE = new ResurfaceOptInConfigImpl();
    public static long resurfaceDurationInMinutes = 131400;
    public static int resurfaceVisits = 3;

    public final void resetToDefaults() {
        resurfaceDurationInMinutes = 131400L;
        resurfaceVisits = 3;
    }

    @Override // org.kp.m.dashboard.dynamiccaregaps.usecase.ResurfaceOptInConfig
    public long getResurfaceOptInFlowDurationInMinutes() {
        return resurfaceDurationInMinutes;
    }

    @Override // org.kp.m.dashboard.dynamiccaregaps.usecase.ResurfaceOptInConfig
    public int getResurfaceOptInFlowVisits() {
        return resurfaceVisits;
    }

    // Values that are missing or not numeric fall back to the defaults.
    @Override // org.kp.m.dashboard.dynamiccaregaps.usecase.ResurfaceOptInConfig
    public void setGeolocationConfig(GeolocationConfig geolocationConfig) {
        // Acts as a flag. It is set once a visit count parses, then forced non-null for any
        // non-null config, so resetToDefaults below runs only when the config itself is null.
        Unit configApplied = null;
        if (geolocationConfig != null) {
            Unit durationApplied;
            String resurfaceOptInFlowDurationInMinutes = geolocationConfig.getResurfaceOptInFlowDurationInMinutes();
            if (resurfaceOptInFlowDurationInMinutes != null) {
                // toLongOrNull accepts negative and zero values as written. It yields null for
                // text or for numbers beyond long range, and that null leads to the default
                // branch.
                Long longOrNull = StringsKt.toLongOrNull(resurfaceOptInFlowDurationInMinutes);
                if (longOrNull != null) {
                    resurfaceDurationInMinutes = longOrNull.longValue();
                    durationApplied = Unit.INSTANCE;
                } else {
                    durationApplied = null;
                }
            } else {
                durationApplied = null;
            }
            if (durationApplied == null) {
                resurfaceDurationInMinutes = 131400;
            }
            String resurfaceOptInFlowVisits = geolocationConfig.getResurfaceOptInFlowVisits();
            if (resurfaceOptInFlowVisits != null) {
                Integer intOrNull = StringsKt.toIntOrNull(resurfaceOptInFlowVisits);
                if (intOrNull != null) {
                    resurfaceVisits = intOrNull.intValue();
                    // Example: duration "abc" and visits "5" leave the duration at its default and
                    // set visits to 5.
                    configApplied = Unit.INSTANCE;
                }
            }
            if (configApplied == null) {
                resurfaceVisits = 3;
            }
            configApplied = Unit.INSTANCE;
        }
        if (configApplied == null) {
            resetToDefaults();
        }
    }
}
