/*
 * Fragment that inflates a layout with a call button. Tapping the button builds a confirmation
 * dialog. Its positive button opens the phone dialer with a number read from a core string
 * resource, and its negative button closes the dialog. onCreateView wires the button, and
 * buildPhoneCallDialog makes a new dialog on every tap.
 */
package org.kp.m.pharmacy;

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

public class PharmacyCallDialogFragment extends BaseFragment {
    public final AlertDialog buildPhoneCallDialog() {
        // The same resource text serves as the dialog message and as the number that gets dialed,
        // so it must be dialable text. It is final so the anonymous listener below can capture it.
        final String string = getActivity().getString(org.kp.m.core.R.string.dialog_access_denied_number);
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(getString(R.string.pharmacy_favorite_place_call));
        builder.setMessage(string);
        builder.setPositiveButton(getString(R.string.pharmacy_favorite_place_call_confirm), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // ACTION_DIAL only opens the dialer with the number filled in and places no call,
                // so the app needs no call permission.
                Intent intent = new Intent("android.intent.action.DIAL");
                intent.setData(Uri.parse("tel:" + string));
                PharmacyCallDialogFragment.this.startActivity(intent);
            }
        });
        builder.setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        });
        // Each call creates a new dialog, so nothing is cached between taps.
        return builder.create();
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.pharmacy_no_entitlement_view, viewGroup, false);
        // This colours the parent container passed in, not the inflated view. A null viewGroup
        // would throw a NullPointerException here.
        viewGroup.setBackgroundColor(getActivity().getResources().getColor(org.kp.m.core.R.color.colorWhite));
        ((Button) inflate.findViewById(R.id.no_entitlement_call_button)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog is built here on the click, which needs the fragment attached,
                // because buildPhoneCallDialog calls getActivity.
                PharmacyCallDialogFragment.this.buildPhoneCallDialog().show();
            }
        });
        return inflate;
    }
}
