/*
 * factory() returns a stateless Builder, and each create() call makes a new
 * UnreadNotifierComponentImpl whose constructor runs initialize(). initialize() wraps the shared
 * UnreadNotifierProvider factory in Dagger's DoubleCheck. The first
 * providesMemberServicesChatUnreadChangeNotifier call therefore asks NotifierModule for the store,
 * and later calls on that component get the cached value back. Separate components each cache
 * their own reference, though the module hands every one of them MemberChatStore.INSTANCE.
 */
package org.kp.m.memberchatprovider.di;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

import org.kp.m.memberchatprovider.MemberChatProvider;

public abstract class UnreadNotifierComponent {
  public static UnreadNotifierComponentInterface.Factory factory() {
    return new Builder();
  }

  public static final class Builder implements UnreadNotifierComponentInterface.Factory {

    public Builder() {
    }

    @Override
    public UnreadNotifierComponentInterface create() {
      return new UnreadNotifierComponentImpl();
    }
  }

  public static final class UnreadNotifierComponentImpl implements
      UnreadNotifierComponentInterface {
    public final UnreadNotifierComponentImpl component = this;

    public Provider<MemberChatProvider> notifierProvider;

    public UnreadNotifierComponentImpl() {

      initialize();
    }

    @SuppressWarnings("unchecked")
    public final void initialize() {
      // The notifier is created once and reused for this component
      this.notifierProvider = DoubleCheck.provider(UnreadNotifierProvider.create());
    }

    @Override
    public MemberChatProvider providesMemberServicesChatUnreadChangeNotifier() {
      return notifierProvider.get();
    }

  }

}
