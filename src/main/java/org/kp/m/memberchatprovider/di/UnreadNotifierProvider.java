/*
 * Dagger factory that yields the MemberChatProvider from NotifierModule.instance. create() returns
 * one shared factory, built the first time the holder class is touched. get() delegates to the
 * static method, which passes the module's result through Preconditions.checkNotNullFromProvides,
 * so a null from the module throws at once instead of being handed out.
 */
package org.kp.m.memberchatprovider.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.kp.m.memberchatprovider.MemberChatProvider;

public final class UnreadNotifierProvider implements Factory<MemberChatProvider> {
  @Override
  public MemberChatProvider get() {
    return providesMemberServicesChatUnreadChangeNotifier();
  }

  public static UnreadNotifierProvider create() {
    return UnreadNotifierProviderHolder.INSTANCE;
  }

  public static MemberChatProvider providesMemberServicesChatUnreadChangeNotifier() {
    return Preconditions
        .checkNotNullFromProvides(NotifierModule.instance.providesMemberServicesChatUnreadChangeNotifier());
  }

  public abstract static class UnreadNotifierProviderHolder {
    public static final UnreadNotifierProvider INSTANCE = new UnreadNotifierProvider();
  }
}
