/*
 * Dagger factory for the disclaimer-card bottom sheet ViewModel. It holds two providers, and get()
 * resolves both and casts them to MyCareTeamUseCase and BuildConfiguration. It forwards them to
 * the static provides method, which calls FindDoctorModule and throws NullPointerException if the
 * result is null.
 */
package org.kp.m.finddoctor.di;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.kp.m.configuration.BuildConfiguration;
import org.kp.m.finddoctor.mycareteam.usecase.MyCareTeamUseCase;

public final class BottomSheetDisclaimerCardViewModelFactory implements Factory {

    public final Provider careTeamUseCaseProvider;
    /**
     * Supplies the BuildConfiguration passed as the second module argument; it is read once per
     * get() call.
     */
    public final Provider configProvider;

    public BottomSheetDisclaimerCardViewModelFactory(Provider careTeamUseCaseProvider, Provider configProvider) {
        this.careTeamUseCaseProvider = careTeamUseCaseProvider;
        this.configProvider = configProvider;
    }

    @Override
    public ViewModel get() {
        return providesBottomSheetDisclaimerCardViewModel$finddoctor_release((MyCareTeamUseCase) careTeamUseCaseProvider.get(),
                (BuildConfiguration) configProvider.get());
    }

    public static BottomSheetDisclaimerCardViewModelFactory create(Provider careTeamUseCaseProvider, Provider configProvider) {
        return new BottomSheetDisclaimerCardViewModelFactory(careTeamUseCaseProvider, configProvider);
    }

    public static ViewModel providesBottomSheetDisclaimerCardViewModel$finddoctor_release(MyCareTeamUseCase careTeamUseCaseProvider,
            BuildConfiguration configProvider) {
        // Callers holding both dependencies can use this directly; the order is use case first,
        // configuration second.
        return Preconditions.checkNotNullFromProvides(FindDoctorModule.Companion.providesBottomSheetDisclaimerCardViewModel$finddoctor_release(careTeamUseCaseProvider, configProvider));
    }

}
