/*
 * Supplies a MedicalRecordBusiness by taking a Context, a BuildConfiguration and the device logger
 * from three providers and passing them to the health summary module's companion method. The
 * static create and provide methods let the graph build the factory, or get an instance without
 * one. get() runs the same path, fetching each input fresh on every call and caching nothing.
 */
package org.kp.m.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.kp.m.configuration.BuildConfiguration;
import org.kp.m.mmr.business.MedicalRecordBusiness;
import org.kp.mdk.log.KaiserDeviceLog;

public final class AbstractHealthSummaryDelegateFactory implements Factory<MedicalRecordBusiness> {
    /**
     * These providers are raw, so get() casts what they return: the first must yield a Context,
     * the second a BuildConfiguration and the third the logger, or a ClassCastException follows.
     */
    public final Provider contextProvider;
    public final Provider configurationProvider;
    public final Provider loggerProvider;

    public static AbstractHealthSummaryDelegateFactory create(Provider provider, Provider provider2, Provider provider3) {
        return new AbstractHealthSummaryDelegateFactory(provider, provider2, provider3);
    }

    public static MedicalRecordBusiness provideAbstractHealthSummaryDelegate(Context context, BuildConfiguration buildConfiguration, KaiserDeviceLog kaiserDeviceLog) {
        return Preconditions.checkNotNullFromProvides(HealthSummaryModule.Companion.provideAbstractHealthSummaryDelegate(context, buildConfiguration, kaiserDeviceLog));
    }

    public AbstractHealthSummaryDelegateFactory(Provider provider, Provider provider2, Provider provider3) {
        this.contextProvider = provider;
        this.configurationProvider = provider2;
        this.loggerProvider = provider3;
    }

    @Override
    public MedicalRecordBusiness get() {
        return provideAbstractHealthSummaryDelegate((Context) contextProvider.get(), (BuildConfiguration) configurationProvider.get(), (KaiserDeviceLog) loggerProvider.get());
    }
}
