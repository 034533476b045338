/*
 * Supplies MyCareTeamUseCaseImpl instances for Dagger from a SessionManager provider and a
 * MyCareTeamLocalSource provider. get resolves both providers on every call, and newInstance
 * always constructs a new use case, so this factory never reuses an instance; any sharing has to
 * come from whoever calls it.
 */
package org.kp.m.finddoctor.mycareteam.usecase;

import dagger.internal.Factory;

import org.kp.m.commons.SessionManager;
import org.kp.m.finddoctor.mycareteam.repository.local.MyCareTeamLocalSource;

import javax.inject.Provider;

@SuppressWarnings("squid:S1135")
public final class MyCareTeamUseCaseFactory implements Factory<MyCareTeamUseCaseImpl> {
  public final Provider<SessionManager> commonsProvider;
  public final Provider<MyCareTeamLocalSource> localSourceProvider;
  public MyCareTeamUseCaseFactory(
    Provider<SessionManager> commonsProvider, Provider<MyCareTeamLocalSource> localSourceProvider) {
    this.commonsProvider = commonsProvider;
    this.localSourceProvider = localSourceProvider;
  }
  @Override
  public MyCareTeamUseCaseImpl get() {
    return newInstance(commonsProvider.get(), localSourceProvider.get());
  }
  public static MyCareTeamUseCaseFactory create(
    Provider<SessionManager> commonsProvider, Provider<MyCareTeamLocalSource> localSourceProvider
  ) {
    return new MyCareTeamUseCaseFactory(commonsProvider, localSourceProvider);
  }
  public static MyCareTeamUseCaseImpl newInstance(
    SessionManager sessionManager, MyCareTeamLocalSource localSource) {
    return new MyCareTeamUseCaseImpl(sessionManager, localSource);
  }
}
