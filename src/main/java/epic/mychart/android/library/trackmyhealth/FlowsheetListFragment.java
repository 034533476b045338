/*
 * Shows the patient's flowsheets as a list, with active ones ahead of completed ones, and ties
 * that list to the state of a Google Fit link. Once the view exists, the flowsheets load and the
 * Google Fit account info is then refreshed when health links are enabled. Only after that is the
 * list revealed, or the host is asked to open the add-reading screen directly when exactly one
 * active and no completed flowsheet exist and a host listener is attached. The signInPending flag
 * is set from the re-link prompt and carried into the health-links screen and the add-reading
 * request. Results from the health-links screen update the shared GoogleFitInfo and the manage
 * button.
 */
package epic.mychart.android.library.trackmyhealth;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brivitra.patientengagement.core.deeplink.DeepLinkFeatureIdentifier;
import com.brivitra.patientengagement.core.session.IPETheme;
import com.brivitra.patientengagement.core.session.SessionManager;
import com.brivitra.patientengagement.core.ui.buttons.CoreButton;

import epic.mychart.android.library.R;
import epic.mychart.android.library.customobjects.ServiceError;
import epic.mychart.android.library.dialogs.DialogHelper;
import epic.mychart.android.library.fragments.MyChartBaseFragment;
import epic.mychart.android.library.general.CustomStrings;
import epic.mychart.android.library.general.DeepLinkHandler;
import epic.mychart.android.library.googlefit.GoogleFitInfo;
import epic.mychart.android.library.googlefit.GoogleFitJobScheduler;
import epic.mychart.android.library.googlefit.GoogleFitManager;
import epic.mychart.android.library.utilities.PrefsStore;
import epic.mychart.android.library.utilities.SessionUtil;
import epic.mychart.android.library.utilities.ThisDevice;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Auto-open of a single flowsheet depends on the host activity implementing
 * FlowsheetListFragmentListener; otherwise the list is always shown.
 */
public class FlowsheetListFragment extends MyChartBaseFragment {
    /**
     * Both lists are refilled on each successful load; index 0 of the active list is the flowsheet
     * passed to the host on auto-open.
     */
    private final List<Flowsheet> activeFlowsheets = new ArrayList<>();
    private final List<Flowsheet> completedFlowsheets = new ArrayList<>();

    private FlowsheetListFragmentListener listener;
    /**
     * Built in onCreate, so every callback that reads it relies on onCreate having run first.
     */
    private GoogleFitJobScheduler googleFitManager;

    private View loadingView;
    private RecyclerView recyclerView;
    private TextView emptyView;
    private CoreButton manageButton;
    /**
     * Becomes true only when the user accepts the re-link prompt; it is then sent as trySignIn to
     * the health-links screen and passed to the host on auto-open.
     */
    private boolean signInPending;

    /**
     * Callback from the google fit manager.
     * Acted on after the google fit info has been loaded from the linked account.
     * autoAddReading tells whether to immediately display the add reading fragment.
     */
    private class GoogleFitLinkCallback implements GoogleFitManager.GoogleFitInfoListener {
        /**
         * Carries the single-flowsheet decision made in onViewCreated through the asynchronous
         * account load and the re-link dialog.
         */
        private final boolean autoAddReading;

        public GoogleFitLinkCallback(boolean open) {
            this.autoAddReading = open;
        }

        @Override
        public void onInfoLoaded(GoogleFitInfo info) {
            // Storing the info as current lets getGoogleFitConnectLabel, showGoogleFitSyncDialog
            // and onActivityResult all read this same object.
            GoogleFitInfo.setCurrent(info);
            boolean linkedThisDevice = false;

            // Check if this device has already linked this account
            for (int i = 0; i < info.getLinkedDevices().size(); i++) {
                if (ThisDevice.getOrCreateId().equals(info.getLinkedDevices().get(i).getUserId())) {
                    info.getLinkedDevices().remove(i);
                    linkedThisDevice = true;

                    // The server still lists this device while local sync is not set up, so the
                    // server link and the stored linked-user key are both dropped.
                    if (!googleFitManager.isConfigured()) {
                        // Unlink the account with no callback
                        GoogleFitManager.unlinkExternalAccount(ThisDevice.getOrCreateId(), null);
                        PrefsStore.remove("epic.mychart.android.library.trackmyhealth#KEY_GOOGLE_FIT_LINKED_USER");
                    }
                    // Stopping right after the removal keeps the loop from reading shifted
                    // indices.
                    break;
                }
            }

            // If this device isn't among the linked devices, cancel any scheduled sync
            if (!linkedThisDevice && googleFitManager.isConfigured()) {
                googleFitManager.cancelSync();
            }

            if (info.isLinked()) {
                String linkedUser = PrefsStore.getString("epic.mychart.android.library.trackmyhealth#KEY_GOOGLE_FIT_LINKED_USER", "");
                // The stored key is compared with the app prefix joined to the current account id,
                // so a link saved for another account does not trigger the prompt.
                String currentAccountId = CustomStrings.getAppPrefix() + SessionUtil.getCurrentAccountId();

                // If the stored linked user is the current account but sync isn't configured, offer to re-link
                if (!googleFitManager.isConfigured() && linkedUser.equals(currentAccountId)) {
                    // The key is cleared before prompting, so a later load finds no stored user
                    // and skips the prompt.
                    PrefsStore.remove("epic.mychart.android.library.trackmyhealth#KEY_GOOGLE_FIT_LINKED_USER");
                    // showContent is deferred to the dialog's dismiss callback, so the list stays
                    // hidden until the user answers.
                    DialogHelper.showTwoButtonDialog(getContext(),
                                                     0,
                                                     R.string.wp_google_fit_upgrade_app_relink,
                                                     R.string.wp_google_fit_upgrade_app_relink_positive,
                                                     R.string.wp_google_fit_upgrade_app_relink_negative,
                                                     new GoogleFitRelinkListener(this));
                } else {
                    showContent(autoAddReading);
                }
            } else {
                // When no account is linked, the manage button and the sync prompt are skipped,
                // and only the list is revealed.
                if (autoAddReading) {
                    listener.onAddReadingRequested(activeFlowsheets.get(0), signInPending);
                } else {
                    loadingView.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                }
            }
        }

        @Override
        public void onError(ServiceError error) {
            // A failed account load falls back to the same path as an unlinked account.
            if (autoAddReading) {
                listener.onAddReadingRequested(activeFlowsheets.get(0), signInPending);
            } else {
                loadingView.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
            }
        }
    }

    /** Handles the user's answer to the re-link prompt. */
    private class GoogleFitRelinkListener implements DialogHelper.AlertDialogActionListener {
        final GoogleFitLinkCallback callback;

        public GoogleFitRelinkListener(GoogleFitLinkCallback callback) {
            this.callback = callback;
        }

        @Override
        public void onPositive(DialogInterface dialog, int which) {
            // Only the flag is set here; showContent, run from onDismiss, then sees it and opens
            // health links with sign-in requested.
            signInPending = true;
        }

        @Override
        public void onNegative(DialogInterface dialog, int which) {
            // no-op
        }

        @Override
        public void onDismiss(DialogInterface dialog) {
            // Both answers end here, so the list is revealed or auto-open happens whichever button
            // is chosen.
            showContent(callback.autoAddReading);
        }
    }

    public static FlowsheetListFragment newInstance() {
        return new FlowsheetListFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // One scheduler instance serves every later Google Fit check in this fragment.
        googleFitManager = new GoogleFitJobScheduler(getContext());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.wp_tmh_flowsheet_list_fragment, container, false);
        loadingView = rootView.findViewById(R.id.wp_flowsheet_list_Loading);
        recyclerView = rootView.findViewById(R.id.wp_general_fragment_container);
        emptyView = rootView.findViewById(R.id.wp_flowsheet_list_empty);
        manageButton = rootView.findViewById(R.id.wp_manage_connections);

        // Without a theme for the organization, the layout's own background stays.
        IPETheme theme = SessionManager.getThemeForCurrentOrganization();
        if (theme != null) {
            int backgroundColor = theme.getBrandedColor(getContext(), IPETheme.BrandedColor.BACKGROUND_COLOR);
            rootView.setBackgroundColor(backgroundColor);
        }

        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // The loading view stays up until one of the three callbacks hides it; on success, the
        // list stays hidden until the Google Fit check finishes.
        FlowsheetService.getFlowsheets(new FlowsheetService.FlowsheetsCallback() {
            @Override
            public void onSuccess(List<Flowsheet> flowsheets) {
                // Clearing first keeps a repeated load from duplicating entries.
                activeFlowsheets.clear();
                completedFlowsheets.clear();

                boolean autoOpenReadings = false;
                for (Flowsheet flowsheet : flowsheets) {
                    if (flowsheet.isActive()) {
                        activeFlowsheets.add(flowsheet);
                    } else {
                        completedFlowsheets.add(flowsheet);
                    }
                }

                // For example, 1 active and 0 completed flowsheets with a listener attached leads
                // to auto-open with no adapter set. 1 active and 1 completed flowsheet builds a
                // list with both headers. Without a listener the list is used, because every
                // auto-open path calls the listener.
                if (activeFlowsheets.size() == 1 && completedFlowsheets.isEmpty() && listener != null) {
                    autoOpenReadings = true;
                } else {
                    recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
                    recyclerView.setAdapter(buildAdapter());
                }

                // Both branches pass through the Google Fit check, so account info is refreshed
                // before the list appears or auto-open happens.
                refreshGoogleFitStatus(autoOpenReadings);
            }

            @Override
            public void onEmpty() {
                loadingView.setVisibility(View.GONE);
                emptyView.setText(R.string.wp_flowsheet_list_empty);
                emptyView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onError(ServiceError error) {
                loadingView.setVisibility(View.GONE);
                onWebServiceTaskFailed(error, true);
            }
        });
    }

    private void refreshGoogleFitStatus(final boolean autoAddReading) {
        // With health links disabled, no account load happens, and the list is revealed without
        // setting up the manage button.
        if (GoogleFitManager.isHealthLinkEnabled()) {
            GoogleFitManager.loadExternalAccountInfo(googleFitManager.getLinkedId(),
                                                     new GoogleFitLinkCallback(autoAddReading));
        } else {
            if (autoAddReading) {
                listener.onAddReadingRequested(activeFlowsheets.get(0), signInPending);
            } else {
                loadingView.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
            }
        }
    }

    private RecyclerView.Adapter<RecyclerView.ViewHolder> buildAdapter() {
        // The Active header appears only when both groups are non-empty, but the Completed header
        // appears whenever any completed flowsheet exists. For example, 2 active and 0 completed
        // give [A1, A2]; 0 active and 3 completed give [Completed, C1, C2, C3]; 2 active and 1
        // completed give [Active, A1, A2, Completed, C1].
        boolean showSections = !activeFlowsheets.isEmpty() && !completedFlowsheets.isEmpty();
        List<Flowsheet> flowsheets = new ArrayList<>();
        if (showSections) {
            flowsheets.add(new FlowsheetSectionHeader(getString(R.string.wp_flowsheet_active)));
        }
        flowsheets.addAll(activeFlowsheets);
        if (!completedFlowsheets.isEmpty()) {
            flowsheets.add(new FlowsheetSectionHeader(getString(R.string.wp_flowsheet_completed)));
            flowsheets.addAll(completedFlowsheets);
        }

        return new FlowsheetAdapter(flowsheets);
    }

    /**
     * Shows the readings once google fit info has been loaded from this account.
     * If google fit is enabled, prompts the user if new data types are available.
     * @param autoAddReading If there is only one flowsheet we might go right to the reading.
     */
    private void showContent(boolean autoAddReading) {
        // Auto-open hands off to the host without setting up the manage button or prompting for
        // sync.
        if (autoAddReading) {
            listener.onAddReadingRequested(activeFlowsheets.get(0), signInPending);
        } else {
            loadingView.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);

            // The list is made visible before the button and the prompts, so any dialog opens over
            // a loaded list.
            setupManageButton();

            promptGoogleFitSync();

            // signInPending is true only after the re-link prompt was accepted, so the
            // health-links screen opens at once with sign-in requested.
            if (signInPending) {
                openHealthLinks(true);
            }
        }
    }

    /**
     * Shows a dialog if the user has a linked google fit account that asks if the app should sync
     * newly available data types.
     */
    private void promptGoogleFitSync() {
        // The helper shows nothing unless sync is configured and the current info holds data types
        // neither enabled nor disabled. Declining adds those types to the disabled rows, so they
        // are not offered again.
        TrackMyHealthUtils.showGoogleFitSyncDialog(getContext(), googleFitManager, new GoogleFitSyncListener() {
            @Override
            public void onConfirm() {
                openHealthLinks(true);
            }

            @Override
            public void onCancel() { /* no-op */ }
        });
    }

    private void setupManageButton() {
        // The button is hidden while its label and the list padding change, then shown again at
        // the end.
        manageButton.setVisibility(View.GONE);
        manageButton.setText(TrackMyHealthUtils.getGoogleFitConnectLabel(googleFitManager));
        // Bottom padding reserves room so the last row can scroll clear of the button.
        recyclerView.setPadding(0,
                          0,
                          0,
                          getResources().getDimensionPixelSize(R.dimen.wp_room_for_bottom_button));
        manageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is read at click time, so an accepted re-link before the click still
                // requests sign-in.
                openHealthLinks(signInPending);
            }
        });

        manageButton.setRecyclerView(recyclerView);
        manageButton.setVisibility(View.VISIBLE);
    }

    private void openHealthLinks(boolean signInOnNextActivity) {
        HashMap<String, String> params = new HashMap<>();
        // The flag travels in the deep link as the text "true" or "false".
        params.put("trySignIn", Boolean.toString(signInOnNextActivity));
        Intent intent = DeepLinkHandler.createIntentForUrl(
                DeepLinkHandler.buildUrl(
                        "epichttp://",
                        DeepLinkFeatureIdentifier.HEALTH_LINKS,
                        params),
                getContext());
        // Request code 1 is the one onActivityResult matches.
        startActivityForResult(intent, 1);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 1) {
            GoogleFitInfo info = GoogleFitInfo.getCurrent();
            // Results are ignored when no account info has been stored through setCurrent.
            if (info == null) return;

            if (resultCode == Activity.RESULT_OK) {
                ArrayList otherConnections =
                        data.getParcelableArrayListExtra("epic.mychart.android.library.googlefit.GoogleFitLinksFragment#KEY_OTHER_CONNECTIONS");
                if (otherConnections != null) {
                    info.setOtherConnections(otherConnections);
                }

                // A value of 0 or a missing extra leaves the status unchanged; a positive value
                // marks the account connected and syncing, and a negative value clears both.
                int linkedStatus = data.getIntExtra("epic.mychart.android.library.googlefit.GoogleFitLinksFragment#KEY_CONNECTION_STATUS", 0);
                if (linkedStatus != 0) {
                    info.getConnectionStatus().setConnected(linkedStatus > 0);
                    info.getConnectionStatus().setSyncing(linkedStatus > 0);
                }

                // The label is recomputed because the connection state may have changed on the
                // health-links screen.
                setupManageButton();

                if (data.getBooleanExtra("epic.mychart.android.library.googlefit.GoogleFitLinksFragment#KEY_RELOAD_READINGS", false)) {
                    // Cached flowsheet readings are cleared so they are not reused after the
                    // linked source changed them.
                    SessionUtil.clearFlowsheetCaches();
                }
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // If the host does not implement the interface, listener stays null and onViewCreated
        // never chooses auto-open.
        if (context instanceof FlowsheetListFragmentListener) {
            this.listener = (FlowsheetListFragmentListener) context;
        }
    }

    /**
     * signInPending tells the host whether the user asked to re-link before the add-reading screen
     * opens.
     */
    public interface FlowsheetListFragmentListener {
        void onAddReadingRequested(Flowsheet flowsheet, boolean signInPending);
    }
}
