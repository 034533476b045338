/*
 * Produces the ViewModel for the bottom-sheet proxy picker. get() resolves the MyCareTeamUseCase,
 * the SessionManager and the AnalyticsManager2 from the providers given at construction. It passes
 * them, in that order, to the static provider method, which delegates to
 * FindDoctorModule.Companion and rejects null.
 */
package org.kp.m.finddoctor.di;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.kp.m.analytics.AnalyticsManager2;
import org.kp.m.commons.SessionManager;
import org.kp.m.finddoctor.mycareteam.usecase.MyCareTeamUseCase;

public final class BottomSheetProxyPickerViewModelFactory implements Factory {
    /**
     * The raw Provider fields are type-checked only by the casts in get(), where a mismatch
     * surfaces as ClassCastException.
     */
    public final Provider analyticsProvider;
    public final Provider commonsProvider;
    public final Provider useCaseProvider;

    public BottomSheetProxyPickerViewModelFactory(Provider useCaseProvider, Provider commonsProvider, Provider analyticsProvider) {
        this.useCaseProvider = useCaseProvider;
        this.commonsProvider = commonsProvider;
        this.analyticsProvider = analyticsProvider;
    }

    @Override
    public ViewModel get() {
        // Resolves all three providers on every call and keeps no result, so each call may yield a
        // new ViewModel.
        return providesBottomSheetProxyPickerViewModel$finddoctor_release((MyCareTeamUseCase) this.useCaseProvider.get(),
                (SessionManager) this.commonsProvider.get(),
                (AnalyticsManager2) this.analyticsProvider.get());
    }

    public static BottomSheetProxyPickerViewModelFactory create(Provider useCaseProvider, Provider commonsProvider, Provider analyticsProvider) {
        return new BottomSheetProxyPickerViewModelFactory(useCaseProvider, commonsProvider, analyticsProvider);
    }

    /**
     * The result is typed only as ViewModel, so callers must cast it to the concrete class. A null
     * from the module raises NullPointerException here instead of reaching them.
     */
    public static ViewModel providesBottomSheetProxyPickerViewModel$finddoctor_release(MyCareTeamUseCase useCase,
                                                                                       SessionManager commons,
                                                                                       AnalyticsManager2 analytics) {
        return Preconditions.checkNotNullFromProvides(
                FindDoctorModule.Companion.providesBottomSheetProxyPickerViewModel$finddoctor_release(useCase, commons, analytics));
    }
}
