/*
 * Builds the doctor search result ViewModel from five dependencies: the search and detail use
 * cases, analytics, the device log and the app flow. The constructor stores one provider for each.
 * get() resolves them on every call, casts them and passes them to
 * provideDoctorSearchResultViewModel. That method delegates to FindDoctorModule.Companion and
 * rejects null.
 */
package org.kp.m.finddoctor.di;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.kp.m.analytics.AnalyticsManager2;
import org.kp.m.appflow.AppFlow;
import org.kp.m.finddoctor.doctordetail.usecase.DoctorDetailUseCase;
import org.kp.m.finddoctor.doctorsearch.usecase.DoctorSearchUseCase;
import org.kp.mdk.log.KaiserDeviceLog;

public final class DoctorSearchResultViewModelFactory implements Factory {
    /**
     * The raw Provider fields are type-checked only by the casts in get(), which throw
     * ClassCastException on a mismatch.
     */
    public final Provider analyticsProvider;
    public final Provider appFlowProvider;
    public final Provider deviceLogProvider;
    public final Provider doctorDetailUseCaseProvider;
    public final Provider doctorSearchUseCaseProvider;

    /**
     * The order is: search use case, analytics, detail use case, device log, app flow. This is
     * neither the field order nor alphabetical, so callers of create() must follow it exactly.
     */
    public DoctorSearchResultViewModelFactory(Provider doctorSearchUseCaseProvider, Provider analyticsProvider, Provider doctorDetailUseCaseProvider, Provider deviceLogProvider, Provider appFlowProvider) {
        this.doctorSearchUseCaseProvider = doctorSearchUseCaseProvider;
        this.analyticsProvider = analyticsProvider;
        this.doctorDetailUseCaseProvider = doctorDetailUseCaseProvider;
        this.deviceLogProvider = deviceLogProvider;
        this.appFlowProvider = appFlowProvider;
    }

    @Override // javax.inject.Provider
    public ViewModel get() {
        // Providers are asked left to right, and a failure in one stops creation before the rest
        // are asked.
        return provideDoctorSearchResultViewModel((DoctorSearchUseCase) this.doctorSearchUseCaseProvider.get(), (AnalyticsManager2) this.analyticsProvider.get(), (DoctorDetailUseCase) this.doctorDetailUseCaseProvider.get(), (KaiserDeviceLog) this.deviceLogProvider.get(), (AppFlow) this.appFlowProvider.get());
    }

    public static DoctorSearchResultViewModelFactory create(Provider doctorSearchUseCaseProvider, Provider analyticsProvider, Provider doctorDetailUseCaseProvider, Provider deviceLogProvider, Provider appFlowProvider) {
        return new DoctorSearchResultViewModelFactory(doctorSearchUseCaseProvider, analyticsProvider, doctorDetailUseCaseProvider, deviceLogProvider, appFlowProvider);
    }

    public static ViewModel provideDoctorSearchResultViewModel(DoctorSearchUseCase doctorSearchUseCase, AnalyticsManager2 analyticsManager, DoctorDetailUseCase doctorDetailUseCase, KaiserDeviceLog deviceLog, AppFlow appFlow) {
        // Throws NullPointerException when the module returns null, so callers never receive null.
        return Preconditions.checkNotNullFromProvides(FindDoctorModule.Companion.provideDoctorSearchResultViewModel(doctorSearchUseCase, analyticsManager, doctorDetailUseCase, deviceLog, appFlow));
    }
}
