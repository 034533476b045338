/*
 * Supplies the app-flow recorder. Each get reads a log from its provider and asks the module for a
 * recorder built with it, throwing if the module returns null. create makes a fresh factory on
 * each call.
 */
package org.kp.m.appflow.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.kp.m.appflow.AppFlow;
import org.kp.mdk.log.KaiserDeviceLog;

public final class AppFlowFactory implements Factory<AppFlow> {
    public final Provider<KaiserDeviceLog> logProvider;

    public AppFlowFactory(Provider<KaiserDeviceLog> logProvider) {
        this.logProvider = logProvider;
    }

    @Override
    public AppFlow get() {
        return providesAppFlow(logProvider.get());
    }

    public static AppFlowFactory create(Provider<KaiserDeviceLog> logProvider) {
        return new AppFlowFactory(logProvider);
    }

    public static AppFlow providesAppFlow(KaiserDeviceLog log) {
        return Preconditions.checkNotNullFromProvides(AppFlowModule.INSTANCE.providesAppFlow(log));
    }
}
