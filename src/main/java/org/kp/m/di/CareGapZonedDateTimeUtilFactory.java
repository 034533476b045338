/*
 * Supplies the FluShotSeasonUtil from the health summary module's companion method, which takes no
 * inputs, so create() always returns the one holder instance.
 */
package org.kp.m.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.kp.m.dashboard.caregaps.util.FluShotSeasonUtil;

public final class CareGapZonedDateTimeUtilFactory implements Factory<FluShotSeasonUtil> {

    public abstract static class InstanceHolder {
        /**
         * The holder is initialised only when it is first referenced.
         */
        public static final CareGapZonedDateTimeUtilFactory INSTANCE = new CareGapZonedDateTimeUtilFactory();

        public static CareGapZonedDateTimeUtilFactory getInstance() {
            return INSTANCE;
        }
    }

    public static CareGapZonedDateTimeUtilFactory create() {
        return InstanceHolder.getInstance();
    }

    public static FluShotSeasonUtil provideCareGapZonedDateTimeUtil$app_release() {
        // The module result is null-checked here. get() reaches the module only through this
        // method.
        return Preconditions.checkNotNullFromProvides(HealthSummaryModule.Companion.provideCareGapZonedDateTimeUtil());
    }

    @Override
    public FluShotSeasonUtil get() {
        return provideCareGapZonedDateTimeUtil$app_release();
    }
}
