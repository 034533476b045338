/*
 * Shows a screen with a call button. Tapping the button builds and shows a confirmation dialog
 * whose message is the phone number from string resources. Confirming opens the dialer with that
 * number filled in, and cancelling dismisses the dialog.
 */
package org.kp.m.finddoctor.presentation.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;

import org.kp.m.core.view.BaseFragment;
import org.kp.m.finddoctor.R;

public class PhoneCallDialogFragment extends BaseFragment {
	
	public static PhoneCallDialogFragment newInstance() {
		return new PhoneCallDialogFragment();
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Paints the parent container white before inflating, which requires a non-null container;
		// the layout is not attached here because the fragment manager adds it.
		container.setBackgroundColor(getActivity().getResources().getColor(org.kp.mobile.core.R.color.colorWhite));
		View layout = inflater.inflate(R.layout.no_entitlement_view, container, false);
		
		Button callButton = layout.findViewById(R.id.no_entitlement_call_button);
		callButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// A new dialog is built on every tap instead of being reused.
				AlertDialog callDialog = buildPhoneCallDialog();
				callDialog.show();
			}
		});
		
		return layout;
	}

	/**
	 * Needs an attached activity, since it reads the number and builds the dialog through
	 * getActivity.
	 */
	public final AlertDialog buildPhoneCallDialog() {
		final String phoneNumber = getActivity().getString(R.string.find_doctor_no_entitlement_call_phone_number);
		
		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
		builder.setMessage(phoneNumber);
		builder.setPositiveButton(getString(R.string.find_doctor_favorite_place_call_confirm), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                Intent dialIntent = new Intent(Intent.ACTION_DIAL);
                // ACTION_DIAL with a tel: URI only opens the dialer with the number filled in; the
                // user still places the call, so no call permission is needed.
                dialIntent.setData(Uri.parse("tel:" + phoneNumber));
                startActivity(dialIntent);
            }
        });
		builder.setNegativeButton(getString(org.kp.m.commons.R.string.cancel), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
		
		return builder.create();
	}
}
