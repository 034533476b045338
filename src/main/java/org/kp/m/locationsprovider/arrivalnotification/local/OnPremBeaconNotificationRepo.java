/*
 * Supplies the three beacon notification timings as one BeaconNotificationData: the ranging
 * interval, the on-prem-after-signal duration and the notification cooldown. On each call, the
 * single INSTANCE reads the static GeolocationConfig stored by
 * setDashboardGeoLocationConfigDetails and parses each of its strings to a long. A fixed default
 * replaces any value that is missing or unparsable, and all three defaults are used when no config
 * is set.
 */
package org.kp.m.locationsprovider.arrivalnotification.local;

import androidx.annotation.Nullable;

import kotlin.text.StringsKt;

import org.kp.m.core.appConfig.GeolocationConfig;
import org.kp.m.locationsprovider.arrivalnotification.local.model.BeaconNotificationData;

public final class OnPremBeaconNotificationRepo implements OnPremBeaconSettings {
    private static final long ONE_MIN_DURATION = 1L;
    /**
     * 12 * 60 = 720, the cooldown fallback.
     */
    private static final long DEFAULT_NOTIFICATION_COOLDOWN_DURATION = 12 * 60;
    /**
     * 4 * 60 = 240, the after-signal fallback.
     */
    private static final long DEFAULT_IN_FACILITY_DURATION = 4 * 60;
    /**
     * Static and shared by every caller. It starts null, so the getter returns all defaults until
     * a config is set.
     */
    private static GeolocationConfig geoLocationConfig = null;
    public static final OnPremBeaconNotificationRepo INSTANCE = new OnPremBeaconNotificationRepo();

    private OnPremBeaconNotificationRepo(){

    }
    @Override
    public BeaconNotificationData getOnPremBeaconNotificationData() {
        if (geoLocationConfig != null) {
            long rangingIntervalDuration = ONE_MIN_DURATION;

            //check if the config has a parsable value. if so, use it
            String beaconRangingDuration = geoLocationConfig.getBeaconRangingIntervalMinutesAndroid();
            if (beaconRangingDuration != null){
                // toLongOrNull gives null for text that is not a whole number within Long range,
                // such as "1.5", and the default is then used. A value such as "-3" parses and is
                // passed on unchanged.
                Long beaconLongDuration = StringsKt.toLongOrNull(beaconRangingDuration);
                rangingIntervalDuration = (beaconLongDuration != null)
                        ? beaconLongDuration
                        : ONE_MIN_DURATION;

            }

            long onPremAfterSignalDuration = DEFAULT_IN_FACILITY_DURATION;
            String firebaseOnPremAfterSignalDuration = geoLocationConfig.getOnPremExpAfterSignalDurationMinutes();
            if (firebaseOnPremAfterSignalDuration != null){
                Long onPremLongDuration = StringsKt.toLongOrNull(firebaseOnPremAfterSignalDuration);
                onPremAfterSignalDuration = (onPremLongDuration != null)
                        ? onPremLongDuration
                        : DEFAULT_IN_FACILITY_DURATION;
            }

            long onPremNotificationDuration = DEFAULT_NOTIFICATION_COOLDOWN_DURATION;
            String firebaseNotificationDuration = geoLocationConfig.getLocalNotificationCooldownPeriodMinutes();
            if (firebaseNotificationDuration != null){
                Long notificationLongDuration = StringsKt.toLongOrNull(firebaseNotificationDuration);
                onPremNotificationDuration = (notificationLongDuration != null)
                        ? notificationLongDuration
                        : DEFAULT_NOTIFICATION_COOLDOWN_DURATION;
            }
             return new BeaconNotificationData(
                     rangingIntervalDuration,
                     onPremAfterSignalDuration,
                     onPremNotificationDuration);
        } else {

            return new BeaconNotificationData(
                    ONE_MIN_DURATION,
                    DEFAULT_IN_FACILITY_DURATION,
                    DEFAULT_NOTIFICATION_COOLDOWN_DURATION);
        }
    }

    /**
     * Passing null clears the stored config, so later reads go back to the defaults.
     */
    @Override
    public void setDashboardGeoLocationConfigDetails(@Nullable GeolocationConfig geoLocationConfig){
        OnPremBeaconNotificationRepo.geoLocationConfig = geoLocationConfig;
    }
}
