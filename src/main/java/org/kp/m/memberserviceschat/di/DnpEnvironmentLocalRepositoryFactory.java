/*
 * Supplies a DnpEnvironmentLocalSource for injection by calling MemberServicesChatModule.Companion
 * and checking the result. create() hands out one shared factory held in InstanceHolder. Both
 * get() and the static method ask the module again on every call, because nothing is cached here.
 */
package org.kp.m.memberserviceschat.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import org.kp.m.memberserviceschat.environment.repository.local.DnpEnvironmentLocalSource;

/**
 * Factory to support service injection
 */
public final class DnpEnvironmentLocalRepositoryFactory implements Factory<DnpEnvironmentLocalSource> {
  @Override
  public DnpEnvironmentLocalSource get() {
    return providesDnpEnvironmentLocalRepository();
  }

  public static DnpEnvironmentLocalRepositoryFactory create() {
    return DnpEnvironmentLocalRepositoryFactory.InstanceHolder.getInstance();
  }

  public static DnpEnvironmentLocalSource providesDnpEnvironmentLocalRepository() {
    // Throws if the module returns null, so callers never receive null.
    return Preconditions.checkNotNullFromProvides(MemberServicesChatModule.Companion.providesDnpEnvironmentLocalRepository());
  }

  public abstract static class InstanceHolder {
    /**
     * Built once when InstanceHolder is initialized. The factory has no state, so callers can
     * share it.
     */
    public static final DnpEnvironmentLocalRepositoryFactory instance = new DnpEnvironmentLocalRepositoryFactory();

    public static DnpEnvironmentLocalRepositoryFactory getInstance() {
      return instance;
    }
  }
}
