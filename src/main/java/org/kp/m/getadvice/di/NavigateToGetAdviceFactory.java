/*
 * Dagger factory for the get-advice launcher. get delegates to the static provider, which reads
 * GetAdviceModule's value and fails if it is null.
 */
package org.kp.m.getadvice.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.kp.m.navigation.di.NavigationLauncher;

public final class NavigateToGetAdviceFactory implements Factory<NavigationLauncher> {
  @Override
  public NavigationLauncher get() {
    return providesNavigateToGetAdvice();
  }

  public static NavigateToGetAdviceFactory create() {
    return InstanceHolder.getInstance();
  }

  public static NavigationLauncher providesNavigateToGetAdvice() {
    return Preconditions.checkNotNullFromProvides(GetAdviceModule.INSTANCE.providesNavigateToGetAdvice());
  }

  /**
   * Holds the single stateless factory instance, created on first class load and returned by every
   * create call.
   */
  public abstract static class InstanceHolder {
    public static final NavigateToGetAdviceFactory INSTANCE = new NavigateToGetAdviceFactory();

    public static NavigateToGetAdviceFactory getInstance() {
      return INSTANCE;
    }
  }
}
