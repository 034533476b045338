/*
 * Shows the no-entitlement screen inside the appointment creation flow. It titles the host's
 * action bar and offers a call button whose dialog hands a phone number from resources to the
 * dialer. Of the flow's navigation hooks, only moving back has an effect, which closes the screen;
 * forward, submit and the timeout hooks are empty.
 */
package org.kp.m.appts.fragments;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import com.dynatrace.android.callback.Callback;

import org.kp.m.appts.R;
import org.kp.m.appts.di.AppointmentsComponentResolver;
import org.kp.m.appts.presentation.BaseAppointmentCreateFragment;
import org.kp.m.commons.activity.BaseActivity;
import org.kp.m.commons.util.DialogUtils;

/**
 * Displays a screen informing the user that they are not entitled to interact
 * with Appointments
 */
public class NoEntitlementFragment extends BaseAppointmentCreateFragment {
  public Button noEntitlementCallButton;

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The title is only set when the host is a BaseActivity; any other host keeps its own title.
    if (getActivity() instanceof BaseActivity) {
      ((BaseActivity) getActivity()).getSupportActionBar().setTitle(getString(R.string.appts_appointments_title));
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // The container is painted white and injection runs before the layout is built. The layout is
    // inflated with attachToRoot false, so the returned view is attached by the fragment system
    // rather than here.
    container.setBackgroundColor(getActivity().getResources().getColor(org.kp.mobile.core.R.color.colorWhite));
    AppointmentsComponentResolver.provideAppointmentsComponent(getActivity()).inject(this);

    View view = inflater.inflate(R.layout.appts_no_entitlement_view, container, false);
    noEntitlementCallButton = (Button)view.findViewById(R.id.no_entitlement_call_button);
    noEntitlementCallButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // Dynatrace enter and exit bracket the handler in try/finally, so the exit is recorded
        // even if building the dialog throws.
        Callback.onClick_enter(view);
        try {
          buildPhoneCallDialog().show();
        } finally {
          Callback.onClick_exit();
        }
      }
    });

    return view;
  }


  @Override
  public void moveToNextItem() {
    //do nothing
  }

  @Override
  public void moveToPreviousItem() {
    finish();
  }

  @Override
  public void submitAppointment() {
    //do nothing
  }

  @Override
  public void showTimeoutFiredScreen() {
    // do nothing
  }

  @Override
  public void timeoutRefreshClicked() {
    // do nothing
  }

  /**
   * Builds the call dialog from the resource phone number and shows it before returning it. The
   * positive button sends ACTION_DIAL with a tel: URI, which opens the dialer with the number
   * filled in but does not place the call. The negative button only dismisses the dialog.
   */
  public AlertDialog buildPhoneCallDialog() {

    final String phoneNumber = getActivity().getString(R.string.appts_no_entitlement_call_phone_number);

    final AlertDialog dilaog;
    dilaog = DialogUtils.createAlertDialog(getActivity(),
        org.kp.mobile.core.R.color.text_inky, getString(R.string.locator_favorite_place_call),

        phoneNumber,
        getString(R.string.appts_call), getString(org.kp.m.commons.R.string.cancel), null,
        new DialogInterface.OnClickListener() {
          public void onClick(DialogInterface dialog, int id) {
            switch (id) {
              case DialogInterface.BUTTON_POSITIVE: // Call button
                Intent intent = new Intent(Intent.ACTION_DIAL);
                intent.setData(Uri.parse("tel:" + phoneNumber));
                startActivity(intent);
                break;
              case DialogInterface.BUTTON_NEGATIVE: // Cancel button
                dialog.dismiss();
                break;
            }
          }
        }
    );

    dilaog.show();

    return dilaog;
  }
}
