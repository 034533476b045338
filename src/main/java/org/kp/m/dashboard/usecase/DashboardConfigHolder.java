/*
 * Turns the string values of a shared GeolocationConfig into typed dashboard settings, falling
 * back to fixed defaults. setDashboardGeoLocationConfigDetails stores the config in a static
 * field, and both getters parse it again on each call. A getter called before the setter, or after
 * the setter was given null, therefore returns only defaults. Because the field is static, every
 * instance, including the singleton, sees the same config.
 */
package org.kp.m.dashboard.usecase;

import kotlin.text.StringsKt;

public final class DashboardConfigHolder implements DashboardConfigSource {

    /**
     * Shared instance; the implicit public constructor still allows others, but they read and
     * write the same static config.
     */
    public static final DashboardConfigHolder instance = new DashboardConfigHolder();

    public static org.kp.m.core.appConfig.GeolocationConfig appConfig;

    // Values that are missing or not numeric keep their defaults.
    @Override
    public org.kp.m.dashboard.repository.local.model.DashboardApptConfigData getDashboardApptConfigData() {
        // Read once into a local so that both values in this call come from the same config even
        // if the setter runs meanwhile.
        org.kp.m.core.appConfig.GeolocationConfig config = appConfig;
        if (config != null) {
            String optimizedDurationMin = config.getOptimizedVisitPastApptTimeDurationMin();
            long optimizedDurationMinLong = 240; // 4hrs

            if (optimizedDurationMin != null) {
                // Kotlin's toLongOrNull yields null for text such as "4h", for blank text and for
                // values outside long range, leaving 240 in place. "90" gives 90, and a negative
                // value such as "-1" is kept without a range check.
                Long parsedDurationMin = StringsKt.toLongOrNull(optimizedDurationMin);
                if (parsedDurationMin != null) {
                    optimizedDurationMinLong = parsedDurationMin;
                }
            }

            String durationDay = config.getAppointmentModeDurationDays();
            int durationDayInt = 5;

            if (durationDay != null) {
                Integer parsedDurationDay = StringsKt.toIntOrNull(durationDay);
                if (parsedDurationDay != null) {
                    durationDayInt = parsedDurationDay;
                }
            }
            return new org.kp.m.dashboard.repository.local.model.DashboardApptConfigData(optimizedDurationMinLong, durationDayInt);
        } else {
            // These defaults must match the ones assigned inside the branch above, or a missing
            // config and a config with unparsable values would give different results.
            return new org.kp.m.dashboard.repository.local.model.DashboardApptConfigData(240, 5);
        }
    }

    @Override
    public org.kp.m.dashboard.repository.local.model.OptInPromptData getDashboardOptInPromptResurfaceConfig() {
        org.kp.m.core.appConfig.GeolocationConfig config = appConfig;
        if (config != null) {
            String optimizedDurationMin = config.getDashboardOptFlowResurfaceDurationMin();
            long optimizedDurationMinLong = 175200;

            if (optimizedDurationMin != null) {
                Long parsedDurationMin = StringsKt.toLongOrNull(optimizedDurationMin);
                if (parsedDurationMin != null) {
                    optimizedDurationMinLong = parsedDurationMin;
                }
            }

            String resurfaceNumOfLogin = config.getDashboardOptFlowResurfaceNumOfLogin();
            int resurfaceNumOfLoginInt = 3;

            if (resurfaceNumOfLogin != null) {
                Integer parsedNumOfLogin = StringsKt.toIntOrNull(resurfaceNumOfLogin);
                if (parsedNumOfLogin != null) {
                    resurfaceNumOfLoginInt = parsedNumOfLogin;
                }
            }


            String hideForeverNumOfDismissal = config.getHideForeverNumOfDismissal();
            int hideForeverNumOfDismissalInt = 2;

            if (hideForeverNumOfDismissal != null) {
                // Same fallback rule for the dismissal count: an unparsable value keeps 2.
                Integer parsedNumOfDismissal = StringsKt.toIntOrNull(hideForeverNumOfDismissal);
                if (parsedNumOfDismissal != null) {
                    hideForeverNumOfDismissalInt = parsedNumOfDismissal;
                }
            }

            return new org.kp.m.dashboard.repository.local.model.OptInPromptData(optimizedDurationMinLong, resurfaceNumOfLoginInt, hideForeverNumOfDismissalInt);
        } else {
            // Mirrors the in-branch defaults of 175200, 3 and 2, and must stay in step with them.
            return new org.kp.m.dashboard.repository.local.model.OptInPromptData(175200, 3, 2);
        }
    }

    @Override
    public void setDashboardGeoLocationConfigDetails(org.kp.m.core.appConfig.GeolocationConfig optInFlowConfig) {
        // Replaces the shared config for every instance; passing null makes the next getter calls
        // return defaults.
        appConfig = optInFlowConfig;
    }

}
