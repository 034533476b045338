/*
 * Supplies the FindDoctorEventBus by delegating to FindDoctorModule.Companion and rejecting a null
 * result. The stateless factory is shared, since create() returns the InstanceHolder singleton.
 */
package org.kp.m.finddoctor.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.kp.m.finddoctor.observables.FindDoctorEventBus;

public final class FindDoctorDataChangeNotifierFactory implements Factory<FindDoctorEventBus> {
  @Override
  public FindDoctorEventBus get() {
    return provideFindDoctorDataChangeNotifier();
  }

  public static FindDoctorDataChangeNotifierFactory create() {
    return InstanceHolder.getInstance();
  }

  public static FindDoctorEventBus provideFindDoctorDataChangeNotifier() {
    // Whether callers share one bus depends on what the module method returns, because this
    // factory adds no caching of its own.
    return Preconditions.checkNotNullFromProvides(FindDoctorModule.Companion.provideFindDoctorDataChangeNotifier());
  }

  public abstract static class InstanceHolder {
    public static final FindDoctorDataChangeNotifierFactory INSTANCE =
        new FindDoctorDataChangeNotifierFactory();

    public static FindDoctorDataChangeNotifierFactory getInstance() {
      return INSTANCE;
    }
  }
}
