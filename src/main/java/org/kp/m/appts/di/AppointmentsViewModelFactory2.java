/*
 * Builds the appointments list ViewModel. get() resolves ten raw providers, casts each one to the
 * type NCalAppointmentModule.provideAppointmentsViewModel expects, and passes them with the module
 * to the static provideAppointmentsViewModel, which null-checks the result. Construction only
 * stores references, so a broken provider surfaces on the first get() rather than when the factory
 * is built.
 */
package org.kp.m.appts.di;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.kp.m.analytics.AnalyticsManager2;
import org.kp.m.appflow.AppFlow;
import org.kp.m.appts.domain.AppointmentFeatureChecker;
import org.kp.m.appts.domain.AppointmentListUseCase;
import org.kp.m.appts.domain.AppointmentsRepository;
import org.kp.m.appts.util.AppointmentChangeNotifier;
import org.kp.m.appts.util.VideoVisitNowFinder;
import org.kp.m.commons.SessionManager;
import org.kp.m.sharedfeatures.enterprisebooking.utils.AppointmentDataChangePublisher;
import org.kp.mdk.log.KaiserDeviceLog;

/**
 * Produces the appointments ViewModel through NCalAppointmentModule from ten dependencies.
 * All ten are fetched again and the module is called again on every get().
 */
public final class AppointmentsViewModelFactory2 implements Factory
{
  /**
   * The module that does the construction; it is an NCalAppointmentModule, unlike the
   * AppointmentsDiModule used by several other factories in this package.
   */
  public final NCalAppointmentModule module;
  public final Provider appointmentsUseCase;
  /**
   * Cast to AppointmentsRepository, the type AppointmentAemUseCaseFactory produces.
   */
  public final Provider appointmentAemUseCase;
  /**
   * Cast to AppointmentFeatureChecker in get().
   */
  public final Provider appointmentsDataUseCase;
  public final Provider analyticsTracker;
  /**
   * Cast to VideoVisitNowFinder in get().
   */
  public final Provider appointmentsUtil;
  /**
   * Cast to SessionManager in get().
   */
  public final Provider commonsHelper;
  public final Provider appFlowNavigator;
  /**
   * Cast to AppointmentChangeNotifier, while enterpriseBookingNotifier is cast to
   * AppointmentDataChangePublisher; the two are different types, so swapping them at construction
   * fails at the casts.
   */
  public final Provider appointmentsHelper;
  public final Provider enterpriseBookingNotifier;
  public final Provider deviceLog;

  @Override
  public ViewModel get()
  {
    // The casts follow the parameter order of provideAppointmentsViewModel, and because the
    // providers are raw, a wrong binding shows up here as a ClassCastException.
    return provideAppointmentsViewModel(module, (AppointmentListUseCase) appointmentsUseCase.get(),
        (AppointmentsRepository) appointmentAemUseCase.get(),
        (AppointmentFeatureChecker) appointmentsDataUseCase.get(),
        (AnalyticsManager2) analyticsTracker.get(),
        (VideoVisitNowFinder) appointmentsUtil.get(),
        (SessionManager) commonsHelper.get(),
        (AppFlow) appFlowNavigator.get(),
        (AppointmentChangeNotifier) appointmentsHelper.get(),
        (AppointmentDataChangePublisher) enterpriseBookingNotifier.get(),
        (KaiserDeviceLog) deviceLog.get());
  }

  /**
   * Keeps the providers without invoking any of them.
   */
  public AppointmentsViewModelFactory2(
      NCalAppointmentModule module,
      Provider appointmentsUseCase,
      Provider appointmentAemUseCase,
      Provider appointmentsDataUseCase,
      Provider analyticsTracker,
      Provider appointmentsUtil,
      Provider commonsHelper,
      Provider appFlowNavigator,
      Provider appointmentsHelper,
      Provider enterpriseBookingNotifier,
      Provider deviceLog)
  {
    this.module = module;
    this.appointmentsUseCase = appointmentsUseCase;
    this.appointmentAemUseCase = appointmentAemUseCase;
    this.appointmentsDataUseCase = appointmentsDataUseCase;
    this.analyticsTracker = analyticsTracker;
    this.appointmentsUtil = appointmentsUtil;
    this.commonsHelper = commonsHelper;
    this.appFlowNavigator = appFlowNavigator;
    this.appointmentsHelper = appointmentsHelper;
    this.enterpriseBookingNotifier = enterpriseBookingNotifier;
    this.deviceLog = deviceLog;
  }

  /**
   * Forwards to the constructor unchanged, in the same argument order.
   */
  public static AppointmentsViewModelFactory2 create(NCalAppointmentModule module,
      Provider appointmentsUseCase,
      Provider appointmentAemUseCase,
      Provider appointmentsDataUseCase,
      Provider analyticsTracker,
      Provider appointmentsUtil,
      Provider commonsHelper,
      Provider appFlowNavigator,
      Provider appointmentsHelper,
      Provider enterpriseBookingNotifier,
      Provider deviceLog)
  {
    return new AppointmentsViewModelFactory2(module, appointmentsUseCase, appointmentAemUseCase,
        appointmentsDataUseCase,
        analyticsTracker,
        appointmentsUtil,
        commonsHelper,
        appFlowNavigator,
        appointmentsHelper,
        enterpriseBookingNotifier,
        deviceLog);
  }

  public static ViewModel provideAppointmentsViewModel(NCalAppointmentModule instance,
      AppointmentListUseCase appointmentsUseCase,
      AppointmentsRepository appointmentAemUseCase,
      AppointmentFeatureChecker appointmentsDataUseCase,
      AnalyticsManager2 analyticsTracker,
      VideoVisitNowFinder appointmentsUtil,
      SessionManager commonsHelper,
      AppFlow appFlowNavigator,
      AppointmentChangeNotifier appointmentsHelper,
      AppointmentDataChangePublisher enterpriseBookingNotifier,
      KaiserDeviceLog deviceLog)
  {
    // A null ViewModel from the module raises a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideAppointmentsViewModel(appointmentsUseCase,
        appointmentAemUseCase,
        appointmentsDataUseCase,
        analyticsTracker,
        appointmentsUtil,
        commonsHelper,
        appFlowNavigator,
        appointmentsHelper,
        enterpriseBookingNotifier,
        deviceLog));
  }
}
