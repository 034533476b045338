/*
 * Shows a two-button confirmation dialog and, when the user accepts, opens either a custom tab on
 * a URL or a plain Intent. A Builder collects the settings, and build() copies them into a new
 * ActionDialog; launch() then shows it. The click handler calls the optional ActionListener and
 * then, on accept, starts the launch, and it dismisses the dialog after every click. One of the
 * two intents must be set before the positive button is pressed, or the click throws.
 */
package org.kp.m.commons.util;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;
import androidx.browser.customtabs.CustomTabsIntent;

import org.kp.m.commons.R;

/**
 * Displays a dialog to launch any custom tabs intent or intent instance.
 * Create a builder object representing the dialog
 * <pre>
 *
 *     Example:
 *
 *     new ActionDialog.Builder(context)
 *                 .withCustomTabsIntent(intent, url)
 *                 .setActionListener(new ActionDialog.ActionListener() {
 *                     @Override
 *                      public void onActionAccepted() {
 *                            // do something here
 *                      }
 *
 *                     public void onActionDenied() {
 *                              // do something here
 *                      }
 *
 *                  })
 *                 .setTitle(0)
 *                 .setMessage("Do you want to launch your browser")
 *                 .setPositiveText(0)
 *                 .setNegativeText(0)
 *                 .build()
 *                 .launch()
 * </pre>
 *
 *
 */
public class ActionDialog {

	/**
	 * Started with startActivity on accept, but only when customTabsIntent is null.
	 */
	public Intent intent;
	/**
	 * Takes precedence over intent when both are set, and is opened on url.
	 */
	public CustomTabsIntent customTabsIntent;
	public String url;
	/**
	 * The title and both button labels are resource ids passed to DialogUtils.createAlertDialog;
	 * if never set they stay 0.
	 */
	public int titleRes;
	public String message;
	public int positiveText;
	public int negativeText;
	public Context context;
	public ActionListener listener;

	public ActionDialog() {

	}

	public void launch() {
		showDialog();
	}

	public final void showDialog() {
		AlertDialog dialog = DialogUtils.createAlertDialog(context, titleRes, message, positiveText, negativeText, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialogInterface, int i) {
				// Only the positive and negative buttons are handled; any other button index goes
				// straight to the dismiss.
				if (i == DialogInterface.BUTTON_POSITIVE) {
					// Checked at click time, not in build(), so a dialog with no intent still
					// shows and throws only when accepted.
					if(intent == null && customTabsIntent == null){
						throw new RuntimeException("Need to pass an intent/custom tabs intent for launching the respective implementation");
					}

					// The listener is told before the browser or activity starts.
					if(listener != null){
						listener.onActionAccepted();
					}
					if(customTabsIntent != null) {
						customTabsIntent.launchUrl(context, Uri.parse(url));
					} else if(intent != null) {
						context.startActivity(intent);
					}
				}else if(i == DialogInterface.BUTTON_NEGATIVE){
					if(listener != null){
						listener.onActionDenied();
					}
				}
				// Dismissed explicitly after every click, including the accepted path once the
				// launch has been requested.
				dialogInterface.dismiss();
			}
		});
		/*Show the dialog and color the buttons with correct color*/
		dialog.show();
		// AlertDialog creates its buttons only once it is shown, so the colors are set after
		// show().
		Button okButton = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
		okButton.setTextColor(context.getColor(R.color.KP_CLASSIC_BLUE));

		Button cancelButton = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
		cancelButton.setTextColor(context.getColor(R.color.KP_CLASSIC_BLUE));
	}

	public static class Builder {
		public Intent intent;
		public CustomTabsIntent customTabsIntent;
		public String url;
		public int titleRes;
		public String message;
		public int positiveText;
		public int negativeText;
		public ActionListener listener;
		public Context context;

		public Builder(Context context) {
			this.context = context;
		}

		/**
		 * Copies each builder field into a fresh dialog, so later builder calls do not change
		 * dialogs already built.
		 */
		public ActionDialog build() {
			ActionDialog dialog = new ActionDialog();
			dialog.intent = intent;
			dialog.customTabsIntent = customTabsIntent;
			dialog.url = url;
			dialog.titleRes = titleRes;
			dialog.message = message;
			dialog.positiveText = positiveText;
			dialog.negativeText = negativeText;
			dialog.context = context;
			dialog.listener = listener;
			return dialog;
		}

		public Builder setActionListener(ActionListener listener) {
			this.listener = listener;
			return this;
		}

		public Builder setMessage(String message) {
			this.message = message;
			return this;
		}

		public Builder setNegativeText(int negativeText) {
			this.negativeText = negativeText;
			return this;
		}

		public Builder setPositiveText(int positiveText) {
			this.positiveText = positiveText;
			return this;
		}

		public Builder setTitle(int titleRes) {
			this.titleRes = titleRes;
			return this;
		}

		/**
		 * Sets url together with the tab intent, because the positive click parses url only on the
		 * custom-tab path.
		 */
		public Builder withCustomTabsIntent(CustomTabsIntent customTabsIntent, String url) {
			this.customTabsIntent = customTabsIntent;
			this.url = url;
			return this;
		}

		public Builder withIntent(Intent intent){
			this.intent = intent;
			return this;
		}
	}

	/**
	 * Callbacks for the two buttons; onActionAccepted runs before the launch starts.
	 */
	public interface ActionListener {
		void onActionAccepted();

		void onActionDenied();
	}
}
