/*
 * Builds the doctor detail ViewModel from a DoctorDetailUseCase, a DoctorSearchUseCase and a
 * DoctorDetailsPublisher. The constructor stores one provider for each. get() resolves them on
 * every call and passes them to providesDoctorDetailViewModel, which delegates to
 * FindDoctorModule.Companion and rejects a null result.
 */
package org.kp.m.finddoctor.di;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.kp.m.finddoctor.doctordetail.usecase.DoctorDetailUseCase;
import org.kp.m.finddoctor.doctorsearch.usecase.DoctorSearchUseCase;
import org.kp.m.finddoctor.observables.DoctorDetailsPublisher;

public final class DoctorDetailViewModelFactory implements Factory {
    public final Provider doctorDetailUseCaseProvider;
    public final Provider doctorSearchUseCaseProvider;
    /**
     * Yields a DoctorDetailsPublisher. The cast in get() is the only type check on this raw
     * provider.
     */
    public final Provider observablesProvider;

    /**
     * The order is: detail use case, search use case, publisher.
     */
    public DoctorDetailViewModelFactory(Provider doctorDetailUseCaseProvider, Provider doctorSearchUseCaseProvider, Provider observablesProvider) {
        this.doctorDetailUseCaseProvider = doctorDetailUseCaseProvider;
        this.doctorSearchUseCaseProvider = doctorSearchUseCaseProvider;
        this.observablesProvider = observablesProvider;
    }

    @Override // javax.inject.Provider
    public ViewModel get() {
        // Nothing is cached, so every call may produce a new ViewModel.
        return providesDoctorDetailViewModel((DoctorDetailUseCase) this.doctorDetailUseCaseProvider.get(), (DoctorSearchUseCase) this.doctorSearchUseCaseProvider.get(), (DoctorDetailsPublisher) this.observablesProvider.get());
    }

    public static DoctorDetailViewModelFactory create(Provider doctorDetailUseCaseProvider, Provider doctorSearchUseCaseProvider, Provider observablesProvider) {
        return new DoctorDetailViewModelFactory(doctorDetailUseCaseProvider, doctorSearchUseCaseProvider, observablesProvider);
    }

    public static ViewModel providesDoctorDetailViewModel(DoctorDetailUseCase doctorDetailUseCase, DoctorSearchUseCase doctorSearchUseCase, DoctorDetailsPublisher doctorDetailPublisher) {
        // A null from the module raises NullPointerException here.
        return Preconditions.checkNotNullFromProvides(FindDoctorModule.Companion.providesDoctorDetailViewModel(doctorDetailUseCase, doctorSearchUseCase, doctorDetailPublisher));
    }
}
