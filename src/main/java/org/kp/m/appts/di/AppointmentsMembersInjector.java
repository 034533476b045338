/*
 * Declares five inject overloads, each taking one existing fragment or activity instance; the
 * overload that runs is chosen by the static type of the argument passed.
 */
package org.kp.m.appts.di;

import org.kp.m.appts.appointmentlist.view.fragments.AppointmentListFragment;
import org.kp.m.appts.appointmentlist.view.fragments.EpicAppointmentListFragment;
import org.kp.m.appts.appointmentlist.view.fragments.AppointmentOptionsBottomSheetFragment;
import org.kp.m.appts.mobileweb.FindCareNowActivity;
import org.kp.m.appts.presentation.fragment.epic.InviteGuestFragment;

public interface AppointmentsMembersInjector {
  void inject(AppointmentOptionsBottomSheetFragment fragment);

  void inject(AppointmentListFragment fragment);

  void inject(InviteGuestFragment inviteGuestFragment);

  void inject(EpicAppointmentListFragment fragment);

  void inject(FindCareNowActivity activity);
}
