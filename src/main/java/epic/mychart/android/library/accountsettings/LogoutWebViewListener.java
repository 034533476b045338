/*
 * Customises web-view fragment handling for account settings: it disables the H2G launch context,
 * broadcasts a contact-preferences update when the fragment detaches, and intercepts logout links.
 * A logout link shows an alert and schedules a logout, which runs when the alert is dismissed or
 * after the delay. All other requests go to the default handler.
 */
package epic.mychart.android.library.accountsettings;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.brivitra.patientengagement.core.deeplink.DeepLink;
import com.brivitra.patientengagement.core.deeplink.DeepLinkFeatureIdentifier;
import com.brivitra.patientengagement.core.model.PEOrganizationInfo;
import com.brivitra.patientengagement.core.mychartweb.MyChartWebFragmentDefaultHandler;
import com.brivitra.patientengagement.core.mychartweb.MyChartWebViewFragment;

import epic.mychart.android.library.R;
import epic.mychart.android.library.dialogs.DialogHelper;
import epic.mychart.android.library.utilities.ViewUtils;

/**
 * A MyChartWebFragmentDefaultHandler that disables the H2G launch context, announces contact preference
 * updates when detached and, on a logout link, shows an alert and then logs the user out.
 */
public class LogoutWebViewListener extends MyChartWebFragmentDefaultHandler {
    @Override
    public boolean supportsH2GLaunchContext() {
        return false;
    }

    @Override
    public void onDetach(@NonNull MyChartWebViewFragment fragment) {
        Context context = fragment.getContext();
        if (context != null) {
            // Sent through LocalBroadcastManager, so only receivers registered in this app for
            // this action string hear it; nothing is sent when the fragment has no context.
            LocalBroadcastManager.getInstance(context)
                    .sendBroadcast(new Intent("epic.mychart.android.library.accountsettings.AccountSettingsActivity#contactPreferencesUpdated"));
        }
        super.onDetach(fragment);
    }

    @Override
    public void onEpicHttpRequest(@NonNull final MyChartWebViewFragment fragment, @NonNull final DeepLink deepLink,
                                  @Nullable PEOrganizationInfo org) {
        // The URL is lowercased before matching, so the logout feature string is found whatever
        // its case in the link.
        if (deepLink.getUrl().toLowerCase().contains(DeepLinkFeatureIdentifier.LOGOUT.getFeatureString())) {
            // A Handler built with no arguments posts to the looper of the thread calling this
            // method.
            final Handler handler = new Handler();
            final Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    ViewUtils.logout(fragment.getContext(), false, false);
                }
            };

            // Log out after a delay unless the alert is dismissed first
            handler.postDelayed(runnable, 10000);

            DialogHelper.showAlertDialog(fragment.getContext(), "", fragment.getContext().getResources().getString(R.string.wp_alert_max_two_factor_attempts_message), null, new DialogHelper.AlertDialogDismissListener() {
                @Override
                public void onPositiveButton(DialogInterface dialog, int which) {

                }

                @Override
                public void onDismiss(DialogInterface dialog) {
                    // Dismissing the alert logs out at once, then removes the pending delayed
                    // logout so it does not run a second time.
                    runnable.run();
                    handler.removeCallbacksAndMessages(null);
                }
            });

        } else {
            // Any link that is not a logout link keeps the default handling.
            super.onEpicHttpRequest(fragment, deepLink, org);
        }
    }
}
