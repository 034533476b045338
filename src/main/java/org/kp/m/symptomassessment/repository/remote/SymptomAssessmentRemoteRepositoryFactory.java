/*
 * Builds SymptomAssessmentRemoteRepository2 objects for Dagger. get resolves the SessionManager
 * and BuildConfiguration providers. It then passes those two values, together with the third
 * provider itself, to newInstance, which calls the constructor. A new repository is made on every
 * get.
 */
package org.kp.m.symptomassessment.repository.remote;

import javax.inject.Provider;

import dagger.internal.Factory;

import org.kp.m.commons.SessionManager;
import org.kp.m.configuration.BuildConfiguration;

/**
 * SymptomAssessmentRemoteRepository2 is not imported, so it is the class of that name in this
 * package.
 */
public final class SymptomAssessmentRemoteRepositoryFactory implements Factory<SymptomAssessmentRemoteRepository2> {
  private final Provider<SessionManager> kpSessionManagerProvider;

  private final Provider<BuildConfiguration> buildConfigurationProvider;

  /**
   * Raw Provider, so its element type is unchecked, and this class never calls get on it.
   */
  private final Provider repositoryDependencyProvider;

  public SymptomAssessmentRemoteRepositoryFactory(
      Provider<SessionManager> kpSessionManagerProvider,
      Provider<BuildConfiguration> buildConfigurationProvider,
      Provider repositoryDependencyProvider) {

    this.kpSessionManagerProvider = kpSessionManagerProvider;
    this.buildConfigurationProvider = buildConfigurationProvider;
    this.repositoryDependencyProvider = repositoryDependencyProvider;
  }

  @Override
  public SymptomAssessmentRemoteRepository2 get() {
    // The third dependency is handed over as its provider, not as an instance.
    return newInstance(
        kpSessionManagerProvider.get(),
        buildConfigurationProvider.get(),
        repositoryDependencyProvider);
  }

  public static SymptomAssessmentRemoteRepositoryFactory create(
      Provider<SessionManager> kpSessionManagerProvider,
      Provider<BuildConfiguration> buildConfigurationProvider,
      Provider repositoryDependencyProvider) {
    return new SymptomAssessmentRemoteRepositoryFactory(
        kpSessionManagerProvider, buildConfigurationProvider, repositoryDependencyProvider);
  }

  /**
   * Accepts the third dependency as a Provider, so the repository rather than this factory decides
   * when to obtain it.
   */
  public static SymptomAssessmentRemoteRepository2 newInstance(
      SessionManager kpSessionManager,
      BuildConfiguration buildConfiguration,
      Provider repositoryDependency) {
    return new SymptomAssessmentRemoteRepository2(kpSessionManager, buildConfiguration, repositoryDependency);
  }
}
