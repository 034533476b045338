/*
 * Supplies a DashboardPromptTiming for injection by asking DashboardDateTimeModule's companion for
 * one and rejecting a null result. The class holds no state, so create() returns one shared
 * instance kept in the nested holder.
 */
package org.kp.m.di;

import dagger.internal.Preconditions;

import org.kp.m.dashboard.util.DashboardPromptTiming;

public final class DashboardDateTimeUtilFactory implements dagger.internal.Factory {
    @Override
    public DashboardPromptTiming get() {
        return provideDashboardDateTimeUtil$app_release();
    }

    public static DashboardDateTimeUtilFactory create() {
        return DateTimeUtilFactoryHolder.getInstance();
    }

    public static DashboardPromptTiming provideDashboardDateTimeUtil$app_release() {
        return Preconditions.checkNotNullFromProvides(DashboardDateTimeModule.Companion.provideDashboardDateTimeUtil());
    }

    public abstract static class DateTimeUtilFactoryHolder {
        /**
         * Built when the holder class is first initialized, on the first getInstance() call.
         */
        public static final DashboardDateTimeUtilFactory INSTANCE = new DashboardDateTimeUtilFactory();

        public static DashboardDateTimeUtilFactory getInstance() {
            return INSTANCE;
        }
    }
}
