/*
 * Builds a new ConfirmAppointmentHelper on each get() call for Dagger, pulling the Context from
 * the provider at that moment rather than when the factory is created.
 */
package org.kp.m.appts.epicappointmentconfirm;

import android.content.Context;

import javax.inject.Provider;

public final class ConfirmAppointmentHelperFactory implements dagger.internal.Factory<ConfirmAppointmentHelper> {
  public final Provider<Context> contextProvider;

  public ConfirmAppointmentHelperFactory(Provider<Context> contextProvider) {  
    this.contextProvider = contextProvider;
  }

  @Override
  public ConfirmAppointmentHelper get() {  
    return newInstance(contextProvider.get());
  }

  public static ConfirmAppointmentHelperFactory create(Provider<Context> contextProvider) {
    return new ConfirmAppointmentHelperFactory(contextProvider);
  }

  /**
   * Used by get(); a caller that already holds a Context can build the helper without a provider.
   */
  public static ConfirmAppointmentHelper newInstance(Context context) {
    return new ConfirmAppointmentHelper(context);
  }
}
