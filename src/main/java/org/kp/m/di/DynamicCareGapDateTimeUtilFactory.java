/*
 * Supplies a ResurfaceTimingChecker from DynamicCareGapModule.Companion rather than AppModule, and
 * rejects a null result. The factory has no fields, so create() returns one shared instance.
 */
package org.kp.m.di;

import org.kp.m.dashboard.dynamiccaregaps.usecase.ResurfaceTimingChecker;

public final class DynamicCareGapDateTimeUtilFactory implements dagger.internal.Factory {

    public static abstract class InstanceHolder {
        public static final DynamicCareGapDateTimeUtilFactory INSTANCE = new DynamicCareGapDateTimeUtilFactory();

        public static DynamicCareGapDateTimeUtilFactory getInstance() {
            return INSTANCE;
        }
    }

    public static DynamicCareGapDateTimeUtilFactory create() {
        return InstanceHolder.getInstance();
    }

    public static ResurfaceTimingChecker provideDynamicCareGapDateTimeUtil$app_release() {
        return dagger.internal.Preconditions.checkNotNullFromProvides(DynamicCareGapModule.Companion.provideDynamicCareGapDateTimeUtil());
    }

    @Override // javax.inject.Provider
    public ResurfaceTimingChecker get() {
        // get() takes no inputs, so each call simply repeats the module call; whether one checker
        // is reused is decided by that module method.
        return provideDynamicCareGapDateTimeUtil$app_release();
    }
}
