/*
 * Dagger factory for the switch-doctor ViewModel. Each get() resolves a FindDoctorCache and a
 * DoctorSearchUseCase from its two providers and passes them to the static provides method, which
 * delegates to FindDoctorModule and throws NullPointerException if the module returns null.
 */
package org.kp.m.finddoctor.di;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.kp.m.finddoctor.FindDoctorCache;
import org.kp.m.finddoctor.doctorsearch.usecase.DoctorSearchUseCase;

public final class SwitchDoctorViewModelFactory implements Factory {

    /**
     * Must yield a FindDoctorCache, which get() casts to and passes as the first module argument.
     */
    public final Provider doctorProvider;
    public final Provider doctorSearchUseCaseProvider;

    public SwitchDoctorViewModelFactory(Provider doctorProvider, Provider doctorSearchUseCaseProvider) {
        this.doctorProvider = doctorProvider;
        this.doctorSearchUseCaseProvider = doctorSearchUseCaseProvider;
    }

    @Override
    public ViewModel get() {
        return providesSwitchDoctorViewModel((FindDoctorCache) doctorProvider.get(), (DoctorSearchUseCase) doctorSearchUseCaseProvider.get());
    }

    public static SwitchDoctorViewModelFactory create(Provider doctorProvider, Provider doctorSearchUseCaseProvider) {
        return new SwitchDoctorViewModelFactory(doctorProvider, doctorSearchUseCaseProvider);
    }

    public static ViewModel providesSwitchDoctorViewModel(FindDoctorCache doctorProvider, DoctorSearchUseCase doctorSearchUseCaseProvider) {
        // Usable directly when both values are already resolved.
        return Preconditions.checkNotNullFromProvides(FindDoctorModule.Companion.providesSwitchDoctorViewModel(doctorProvider, doctorSearchUseCaseProvider));
    }

}
