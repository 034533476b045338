/*
 * Dagger factory for the clinician-info bottom sheet ViewModel. Its single provider is resolved on
 * each get(), cast to MyCareTeamUseCase, and passed to FindDoctorModule through the static
 * provides method, which throws NullPointerException if the module returns null.
 */
package org.kp.m.finddoctor.di;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.kp.m.finddoctor.mycareteam.usecase.MyCareTeamUseCase;

public final class BottomSheetClinicianInfoViewModelFactory implements Factory {

    public final Provider careTeamUseCaseProvider;

    public BottomSheetClinicianInfoViewModelFactory(Provider careTeamUseCaseProvider) {
        this.careTeamUseCaseProvider = careTeamUseCaseProvider;
    }

    @Override
    public ViewModel get() {
        // The provider is read at call time, so the use case is not resolved until the ViewModel
        // is requested.
        return providesBottomSheetClinicianInfoViewModel$finddoctor_release((MyCareTeamUseCase) careTeamUseCaseProvider.get());
    }

    public static BottomSheetClinicianInfoViewModelFactory create(Provider careTeamUseCaseProvider) {
        return new BottomSheetClinicianInfoViewModelFactory(careTeamUseCaseProvider);
    }

    public static ViewModel providesBottomSheetClinicianInfoViewModel$finddoctor_release(MyCareTeamUseCase careTeamUseCaseProvider) {
        return Preconditions.checkNotNullFromProvides(FindDoctorModule.Companion.providesBottomSheetClinicianInfoViewModel$finddoctor_release(careTeamUseCaseProvider));
    }

}
