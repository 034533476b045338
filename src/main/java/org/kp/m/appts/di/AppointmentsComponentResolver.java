/*
 * Resolves the appointments component from an activity that implements
 * AppointmentsComponentProvider and fails fast otherwise.
 */
package org.kp.m.appts.di;

import androidx.fragment.app.FragmentActivity;

public abstract class AppointmentsComponentResolver {
  public static final AppointmentsComponent provideAppointmentsComponent(
      FragmentActivity fragmentActivity) {
    // A null activity also fails this instanceof test, so it gets the same IllegalStateException.
    if (!(fragmentActivity instanceof AppointmentsComponentProvider)) {
      throw new IllegalStateException("The fragmentActivity you have passed does not implement AppointmentsComponentProvider");
    }

    return ((AppointmentsComponentProvider) fragmentActivity).getAppointmentsComponent();
  }
}
