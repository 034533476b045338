/*
 * Builds ProxyPickerUseCaseImpl objects for Dagger from the local proxy repository and the symptom
 * assessment remote repository. get resolves both providers and passes the results to newInstance,
 * which calls the constructor. Each get yields a new object.
 */
package org.kp.m.vucproxypicker.usecase;

import javax.inject.Provider;

import dagger.internal.Factory;

import org.kp.m.symptomassessment.repository.remote.SymptomAssessmentRemoteRepository;
import org.kp.m.vucproxypicker.repository.local.VucProxyPickerLocalRepository;

/**
 * ProxyPickerUseCaseImpl here is the class in this package, not the same-named one in
 * sharedfeatures.proxy.usecase, because it is not imported.
 */
public final class VucProxyPickerUseCaseFactory implements Factory<ProxyPickerUseCaseImpl> {
  private final Provider<VucProxyPickerLocalRepository> localRepositoryProvider;

  /**
   * The interface this provider yields declares no methods.
   */
  private final Provider<SymptomAssessmentRemoteRepository> symptomAssessmentRemoteRepositoryProvider;

  public VucProxyPickerUseCaseFactory(
      Provider<VucProxyPickerLocalRepository> localRepositoryProvider,
      Provider<SymptomAssessmentRemoteRepository> symptomAssessmentRemoteRepositoryProvider) {

    this.localRepositoryProvider = localRepositoryProvider;
    this.symptomAssessmentRemoteRepositoryProvider = symptomAssessmentRemoteRepositoryProvider;
  }

  @Override
  public ProxyPickerUseCaseImpl get() {
    // Local repository first and remote second, matching the constructor.
    return newInstance(
        localRepositoryProvider.get(), symptomAssessmentRemoteRepositoryProvider.get());
  }

  public static VucProxyPickerUseCaseFactory create(
      Provider<VucProxyPickerLocalRepository> localRepositoryProvider,
      Provider<SymptomAssessmentRemoteRepository> symptomAssessmentRemoteRepositoryProvider) {
    return new VucProxyPickerUseCaseFactory(
        localRepositoryProvider, symptomAssessmentRemoteRepositoryProvider);
  }

  public static ProxyPickerUseCaseImpl newInstance(
      VucProxyPickerLocalRepository localRepository,
      SymptomAssessmentRemoteRepository symptomAssessmentRemoteRepository) {
    return new ProxyPickerUseCaseImpl(localRepository, symptomAssessmentRemoteRepository);
  }
}
