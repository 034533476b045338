/*
 * Supplies a GetCareOptionLocalRepository from AppModule.Companion with no inputs; create returns
 * the factory kept in InstanceHolder, and every get reaches the module through the static method.
 */
package org.kp.m.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.kp.m.dashboard.getcareoption.repository.local.GetCareOptionLocalRepository;

public final class GetCareAdviceLocalRepoFactory implements Factory<GetCareOptionLocalRepository> {

  @Override
  public GetCareOptionLocalRepository get() {
    return providesGetCareAdviceLocalRepo();
  }

  public static GetCareAdviceLocalRepoFactory create() {
    return InstanceHolder.instance();
  }

  public static GetCareOptionLocalRepository providesGetCareAdviceLocalRepo() {
    // A null repository from the module triggers a NullPointerException.
    return Preconditions.checkNotNullFromProvides(AppModule.Companion.providesGetCareAdviceLocalRepo());
  }

  public static abstract class InstanceHolder {

    public static final GetCareAdviceLocalRepoFactory INSTANCE = new GetCareAdviceLocalRepoFactory();

    public static GetCareAdviceLocalRepoFactory instance() {
      return INSTANCE;
    }
  }
}
