/*
 * Supplies the account-linking use case from the module's companion to the component graph through
 * one shared, stateless factory. The instance method and the static method do the same thing: each
 * call goes back to the module, and a null result from the module fails at the provides check
 * instead of reaching callers.
 */
package org.kp.m.linkaccount.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.kp.m.linkaccount.usecase.AccountLinkingUseCase;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class AccountLinkingDataChangeNotifierFactory implements Factory<AccountLinkingUseCase> {
  @Override
  public AccountLinkingUseCase get() {
    return providesAccountLinkingDataChangeNotifier();
  }

  public static AccountLinkingDataChangeNotifierFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AccountLinkingUseCase providesAccountLinkingDataChangeNotifier() {
    return Preconditions.checkNotNullFromProvides(LinkAccountModule.Companion.providesAccountLinkingDataChangeNotifier());
  }

  // Holder idiom: INSTANCE is built when this holder class is first initialized, such as on the
  // first create() call, and is shared afterwards.
  public abstract static class InstanceHolder {
    public static final AccountLinkingDataChangeNotifierFactory INSTANCE = new AccountLinkingDataChangeNotifierFactory();
  }
}
