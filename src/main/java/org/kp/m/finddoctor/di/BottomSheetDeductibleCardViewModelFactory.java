/*
 * Dagger factory for the deductible-card bottom sheet ViewModel. On every get() it resolves its
 * one provider, casts the value to MyCareTeamUseCase and hands it to the static provides method,
 * which delegates to FindDoctorModule and rejects a null result.
 */
package org.kp.m.finddoctor.di;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.kp.m.finddoctor.mycareteam.usecase.MyCareTeamUseCase;

public final class BottomSheetDeductibleCardViewModelFactory implements Factory {

    /**
     * Stored unresolved; a provider of any other type surfaces only as a ClassCastException inside
     * get().
     */
    public final Provider careTeamUseCaseProvider;

    public BottomSheetDeductibleCardViewModelFactory(Provider careTeamUseCaseProvider) {
        this.careTeamUseCaseProvider = careTeamUseCaseProvider;
    }

    @Override
    public ViewModel get() {
        return providesBottomSheetDeductibleCardViewModel$finddoctor_release((MyCareTeamUseCase) careTeamUseCaseProvider.get());
    }

    public static BottomSheetDeductibleCardViewModelFactory create(Provider careTeamUseCaseProvider) {
        return new BottomSheetDeductibleCardViewModelFactory(careTeamUseCaseProvider);
    }

    public static ViewModel providesBottomSheetDeductibleCardViewModel$finddoctor_release(MyCareTeamUseCase careTeamUseCaseProvider) {
        return Preconditions.checkNotNullFromProvides(FindDoctorModule.Companion.providesBottomSheetDeductibleCardViewModel$finddoctor_release(careTeamUseCaseProvider));
    }

}
