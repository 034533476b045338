/*
 * Shows an alert dialog that lists the links passed under LinkUtils.linksKey and launches the one
 * tapped, through LinkUtils.launchADAContextLink. List items and the cancel button share one
 * listener. An item tap reports its index from 0 and the cancel button reports BUTTON_NEGATIVE, so
 * only item taps launch anything.
 */
package org.kp.m.core.util;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.kp.mobile.core.R;

/**
 * Lets the user pick one of several links, which is then launched.
 */
public class AccessibilityLinksDialogFragment extends DialogFragment {

	public List<String> links = new ArrayList<>();

	@NonNull
	@Override
	public Dialog onCreateDialog(@NonNull Bundle savedInstanceState) {
		Bundle args = getArguments();
		// Arguments replace the field's empty default. If the key maps to null, links becomes null
		// and the empty array is used.
		if(args != null && args.containsKey(LinkUtils.linksKey))
			links = args.getStringArrayList(LinkUtils.linksKey);
		CharSequence[] cs = new CharSequence[0];
		// With no links, the dialog shows only its title and the cancel button.
		CharSequence[] finalArray = links != null && !links.isEmpty() ? links.toArray(new CharSequence[0]) : cs;
		AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
		DialogInterface.OnClickListener onClick =new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					// BUTTON_NEGATIVE is negative, so it can never match an item index, which
					// starts at 0.
					if(which != DialogInterface.BUTTON_NEGATIVE){
						String link = links.get(which);
						LinkUtils.launchADAContextLink(getContext(), link);
					}
					dialog.dismiss();
				}
		};
		builder.setTitle(getString(R.string.ada_dialog_spannable_title))
				.setNegativeButton(getString(R.string.dialog_cancel).toUpperCase(Locale.getDefault()), onClick)
			.setItems(finalArray, onClick);
		return builder.create();
	}
}
