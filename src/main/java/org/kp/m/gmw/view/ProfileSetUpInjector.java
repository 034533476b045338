package org.kp.m.gmw.view;

/**
 * Injects objects into {@link org.kp.m.gmw.view.GMWProfileSetUpActivity}.
 */
public abstract class ProfileSetUpInjector {
  /** Injects the dependencies into the fields in {@code target}. */
  public static void injectViewModelFactory(GMWProfileSetUpActivity target,
      org.kp.m.core.di.ViewModelFactory2 viewModelFactory) {
    // This is the only dependency set here, so no navigator or app flow is assigned by this class.
    target.viewModelFactory = viewModelFactory;
  }
}
