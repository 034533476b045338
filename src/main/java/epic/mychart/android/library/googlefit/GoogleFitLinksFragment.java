/*
 * Lets the user connect this device's health-data account through Google Sign-In, link it on the
 * server, choose which flowsheet rows sync, toggle Wi-Fi-only syncing and unlink other devices.
 * onCreate builds the sign-in options and fetches the static GoogleFitInfo when none is cached;
 * once info exists, refreshUi computes the row selection, builds the row and device cells and may
 * start sign-in. A sign-in result flows through onSignedIn, an optional server token exchange and
 * updateConnectionUi, which links the account and schedules the background job from
 * buildJobBundle. State is shared through GoogleFitInfo.getCurrent(), PrefsStore keys and
 * resultIntent, which is handed back to the host activity. ManualSyncCallback and
 * SyncUploadCallback read and reset the package-private fields linkedUserId, wifiOnly, syncStarted
 * and syncInProgress.
 */
package epic.mychart.android.library.googlefit;

import android.animation.Animator;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import com.brivitra.patientengagement.core.session.IPETheme;
import com.brivitra.patientengagement.core.session.SessionManager;
import com.brivitra.patientengagement.core.utilities.StringUtils2;
import com.brivitra.patientengagement.core.utilities.UiHelpers;
import com.brivitra.patientengagement.core.utilities.LocaleUtil2;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import epic.mychart.android.library.R;
import epic.mychart.android.library.customobjects.MyChartManager;
import epic.mychart.android.library.customobjects.ServiceError;
import epic.mychart.android.library.dialogs.DialogHelper;
import epic.mychart.android.library.fragments.MyChartBaseFragment;
import epic.mychart.android.library.general.CustomStrings;
import epic.mychart.android.library.trackmyhealth.FlowsheetDataType;
import epic.mychart.android.library.utilities.DateUtil;
import epic.mychart.android.library.utilities.PrefsStore;
import epic.mychart.android.library.utilities.SessionUtil;
import epic.mychart.android.library.utilities.ThisDevice;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;

/**
 * The view fields below are bound in onCreateView, so refreshUi and every async callback here
 * assume the view has been created before they run.
 */
public class GoogleFitLinksFragment extends MyChartBaseFragment {

    /**
     * Argument key written by newInstance and read once in onCreate into tryConnectOnStart.
     */
    private static final String EXTRA_TRY_SIGN_IN = "extras_google_fit_try_sign_in";
    /**
     * Passed to startActivityForResult with the sign-in intent; onActivityResult ignores any other
     * request code.
     */
    private static final int REQUEST_CODE_SIGN_IN = 1979;
    /**
     * Holds the org id concatenated with the current account id after a link succeeds;
     * fetchGoogleFitInfo compares against that same concatenation to spot a stored per-account
     * link.
     */
    private static final String KEY_LINKED_USER = "epic.mychart.android.library.trackmyhealth#KEY_GOOGLE_FIT_LINKED_USER";
    /**
     * Set true right after a new link succeeds and reset to false when beginSync starts a sync.
     */
    private static final String KEY_SKIP_INITIAL_SYNC = "epic.mychart.android.library.googlefit.GoogleFitJobScheduler#skipinitialsync";

    /**
     * The flag travels in the fragment arguments, which the framework restores when it recreates
     * the fragment, rather than in a constructor.
     */
    public static GoogleFitLinksFragment newInstance(boolean tryToSignIn) {
        GoogleFitLinksFragment fragment = new GoogleFitLinksFragment();
        Bundle args = new Bundle();
        args.putBoolean(EXTRA_TRY_SIGN_IN, tryToSignIn);
        fragment.setArguments(args);
        return fragment;
    }

    private View loadingView;
    private TextView loadingText;
    private ProgressBar loadingProgress;

    private View contentRoot;
    private View linkContainer;
    private View signInContainer;
    private ImageView signInLogo;
    private TextView signInText;

    private TextView helpText;
    private ImageView profileImage;
    private ImageView connectingImage;
    private TextView mailText;
    private TextView patientNameText;

    private View dataSwitchRoot;
    private View dataSwitchContainer;
    private Switch dataSwitch;

    /**
     * Shown in mailText once connected; comes from the signed-in account and is reset to empty by
     * clearAccountState.
     */
    private String accountEmail = "";
    /**
     * Filled from the server token exchange (the token's link id) or, when blank, from the
     * scheduler's stored copy in ensureLinkedUser and beginSync.
     */
    private String refreshToken = "";
    /**
     * A null or blank value means this device is not linked, which makes updateConnectionUi call
     * linkExternalAccount; it is package-private because both sync callbacks read it.
     */
    String linkedUserId;
    /**
     * When true, refreshUi shows the connected state and starts sign-in even if the scheduler is
     * not configured; it is cleared after the first use.
     */
    private boolean tryConnectOnStart;
    /**
     * Access token and expiry from the token exchange; they are stored against the new link id
     * once linking succeeds, and an expiry of 0 means none has been received.
     */
    private String accessToken = "";
    private long tokenExpiry = 0;
    /**
     * Loaded in onCreate and used for the sign-in server auth code request, the token exchange,
     * the sync task and the job bundle.
     */
    private String clientId = "";
    private String clientSecret = "";

    /**
     * Starts from the scheduler's stored value, is flipped by the data switch and is written into
     * every job bundle as 1 or 0.
     */
    boolean wifiOnly;

    // Selected rows UI components
    private LinearLayout linkedRowsContainer;
    private TextView linkedRowsHeader;
    /**
     * Maps a row id to the subtitle view of its cell; rows without a cell, such as diastolic, have
     * no entry, so lookups may return null.
     */
    private final Map<Integer, TextView> rowSubtitles = new HashMap<>();
    /**
     * enabledRows and disabledRows are kept disjoint: computeRowSelection puts each row in exactly
     * one set, and the row click listener moves ids between them.
     */
    private final Set<Integer> enabledRows = new HashSet<>();
    private final Set<Integer> disabledRows = new HashSet<>();
    private TextView lastSyncLabel;

    // Linked devices ui components
    private LinearLayout linkedDevicesContainer;
    private TextView linkedDevicesHeader;

    /**
     * syncStarted blocks a second beginSync until a callback clears it; syncInProgress is what
     * isSyncing reports and is set true after a fresh link.
     */
    boolean syncStarted;
    boolean syncInProgress;

    private GoogleFitJobScheduler scheduler;
    /**
     * Read by onCreateOptionsMenu and the sign-in button click, and written only through
     * updateConnectedState.
     */
    private boolean connected = false;
    /**
     * When true, onSignedIn revokes access instead of connecting, and revokeGoogleAccess starts
     * sign-in again after the revoke succeeds.
     */
    private boolean disconnectPending;

    private GoogleSignInOptions signInOptions;
    private GoogleSignInClient signInClient;

    /**
     * Accumulates the connection status, other-connections and reload-readings extras; it is
     * handed to setResult every time one of them changes.
     */
    final Intent resultIntent = new Intent();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without this flag the framework never calls onCreateOptionsMenu or onOptionsItemSelected
        // for this fragment.
        setHasOptionsMenu(true);

        clientId = GoogleFitManager.getGoogleClientId(getContext());
        clientSecret = GoogleFitManager.getGoogleClientSecret(getContext());

        scheduler = new GoogleFitJobScheduler(getContext());
        // Read before the view exists so that onCreateView can give the data switch its initial
        // checked state.
        wifiOnly = scheduler.isWifiOnly();

        Bundle args = getArguments();
        if (args != null) {
            tryConnectOnStart = args.getBoolean(EXTRA_TRY_SIGN_IN, false);
        }

        // The info is a static cache; only a missing value triggers a fetch, and the fetch
        // callback runs refreshUi when it completes.
        if (GoogleFitInfo.getCurrent() == null) {
            fetchGoogleFitInfo();
        }

        // Must run after clientId is loaded, because the options request a server auth code for
        // that client id.
        buildSignInOptions();
    }

    /**
     * updateConnectionUi calls invalidateOptionsMenu, which runs this method again, so the
     * sync-now item appears only while connected.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Make sure we don't add the menu items again (avoid duplication)
        if (connected && menu.findItem(R.id.wp_gft_sync_now) == null) {
            inflater.inflate(R.menu.wp_gft_sync, menu);
        }

        IPETheme theme = SessionManager.getThemeForCurrentOrganization();
        UiHelpers.applyThemeToMenuItems(getContext(), menu, theme);

        super.onCreateOptionsMenu(menu, inflater);
    }

    // region Google Fit UI
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binds every view field; refreshUi and the async callbacks depend on these bindings
        // existing.
        View root = inflater.inflate(R.layout.wp_gft_google_fit_links, container, false);

        loadingView = root.findViewById(R.id.wp_google_fit_syncing);
        loadingText = loadingView.findViewById(R.id.wp_loading_message);
        loadingProgress = loadingView.findViewById(R.id.Loading_Progress);
        contentRoot = root.findViewById(R.id.wp_google_fit_links_root);

        // hasEnabledRows is false both when info is still null and when it has no rows, and the
        // loading view then stays up until refreshUi calls showContent.
        if (!hasEnabledRows()) {
            showLoadingView();
        }

        // Google Fit connect button
        signInContainer = root.findViewById(R.id.wp_google_fit_sign_in_container);
        signInLogo = root.findViewById(R.id.wp_google_sign_in_logo);
        signInText = root.findViewById(R.id.wp_google_sign_in_text);

        helpText = root.findViewById(R.id.wp_google_fit_help_text_view);
        // Starts with the disconnected help text; updateConnectionUi swaps it once the connection
        // state is known.
        helpText.setText(getHelpTextOff());

        // The single sign-in button toggles its role: it asks to disconnect while connected and
        // otherwise connects, possibly after a confirmation.
        signInContainer.setOnClickListener(view -> {
            if (connected) {
                showDisconnectDialog();
            } else {
                connectOrConfirm();
            }
        });

        profileImage = root.findViewById(R.id.wp_google_profile_image);
        connectingImage = root.findViewById(R.id.wp_google_mychart_connecting);

        // In right-to-left locales the connecting image is flipped on both axes.
        if (LocaleUtil2.isRightToLeft(getContext())) {
            connectingImage.setScaleX(-1);
            connectingImage.setScaleY(-1);
        }

        mailText = root.findViewById(R.id.wp_google_mail);
        patientNameText = root.findViewById(R.id.wp_patient_full_name);
        patientNameText.setText(SessionUtil.getCurrentNickname());

        // Wifi only switch
        dataSwitchRoot = root.findViewById(R.id.wp_data_switch_root);
        dataSwitchContainer = root.findViewById(R.id.wp_data_switch_container);
        dataSwitch = root.findViewById(R.id.wp_data_switch);
        // Reflects the scheduler value read in onCreate.
        dataSwitch.setChecked(wifiOnly);

        // The new value is derived from the switch's current state, so an unchecked switch yields
        // wifiOnly true. ensureLinkedUser then reschedules the job so the bundle carries the new
        // flag.
        dataSwitchContainer.setOnClickListener(view -> {
            wifiOnly = !dataSwitch.isChecked();
            dataSwitch.setChecked(wifiOnly);
            ensureLinkedUser();
        });

        linkedRowsContainer = root.findViewById(R.id.wp_google_fit_linked_rows_root);
        linkedRowsHeader = root.findViewById(R.id.wp_google_fit_linked_rows_header);
        lastSyncLabel = root.findViewById(R.id.wp_google_fit_last_sync);

        linkedDevicesContainer = root.findViewById(R.id.wp_google_fit_linked_devices_root);
        linkedDevicesHeader = root.findViewById(R.id.wp_google_fit_linked_devices_header);

        // With no theme, the layout's own colors are left unchanged.
        IPETheme theme = SessionManager.getThemeForCurrentOrganization();
        if (theme != null) {
            root.setBackgroundColor(theme.getBrandedColor(getContext(), IPETheme.BrandedColor.BACKGROUND_COLOR));
            linkedRowsHeader.setTextColor(theme.getBrandedColor(getContext(), IPETheme.BrandedColor.HEADER_TEXT_COLOR));
            linkedDevicesHeader.setTextColor(theme.getBrandedColor(getContext(), IPETheme.BrandedColor.HEADER_TEXT_COLOR));
        }

        linkContainer = root.findViewById(R.id.wp_google_fit_link_container);
        linkContainer.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
        // The description is built each time accessibility asks for node info, so it follows
        // syncStarted at that moment and needs no explicit update.
        ViewCompat.setAccessibilityDelegate(linkContainer, new AccessibilityDelegateCompat() {
            @Override
            public void onInitializeAccessibilityNodeInfo(View v, AccessibilityNodeInfoCompat info) {
                super.onInitializeAccessibilityNodeInfo(v, info);
                if (syncStarted) {
                    info.setContentDescription(getString(R.string.wp_trackmyhealth_acc_healthapp_is_syncing, MyChartManager.getApplicationName(getContext())));
                } else {
                    info.setContentDescription(getString(R.string.wp_trackmyhealth_acc_healthapp_sync, MyChartManager.getApplicationName(getContext())));
                }
            }
        });

        return root;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // refreshUi touches views bound in onCreateView, so it cannot run any earlier than this
        // callback.
        if (GoogleFitInfo.getCurrent() == null) {
            return;
        }

        // Without loaded info the refresh happens once the info has been fetched.
        refreshUi();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * Rows must be computed before the cells are built, because each cell's switch state is read
     * from enabledRows.
     */
    private void refreshUi() {
        computeRowSelection();
        populateLinkedRows();

        // Shows the connected state before sign-in resolves; startSignIn either reuses the last
        // account or opens the interactive sign-in.
        if (scheduler.isConfigured() || tryConnectOnStart) {
            updateConnectedState(true);

            // Only when both are true does this reschedule the job with the stored tokens before
            // sign-in.
            if (scheduler.isConfigured() && tryConnectOnStart) {
                ensureLinkedUser();
            }

            // Cleared so that later refreshes, such as those from dialog callbacks, do not start
            // sign-in again on their own.
            tryConnectOnStart = false;
            startSignIn();
        } else {
            updateConnectedState(false);
        }

        populateLinkedDevices();

        showContent();
    }

    /**
     * Shows the error view without any request when health linking is disabled; otherwise the
     * result arrives asynchronously in the listener.
     */
    private void fetchGoogleFitInfo() {
        if (GoogleFitManager.isHealthLinkEnabled()) {
            final GoogleFitLinksFragment fragment = this;
            GoogleFitManager.loadExternalAccountInfo(scheduler.getLinkedId(), new GoogleFitManager.GoogleFitInfoListener() {
                @Override
                public void onInfoLoaded(GoogleFitInfo info) {
                    // Cached first so that every method called below, and refreshUi, reads the new
                    // info.
                    GoogleFitInfo.setCurrent(info);

                    // Removes this device from the linked-device list so it is not offered for
                    // unlinking with the others. The loop breaks after the first match, so the
                    // index shift caused by remove never matters.
                    boolean containsThisDevice = false;
                    for (int i = 0; i < info.getLinkedDevices().size(); i++) {
                        if (ThisDevice.getOrCreateId().equals(info.getLinkedDevices().get(i).getDeviceId())) {
                            info.getLinkedDevices().remove(i);
                            containsThisDevice = true;

                            // This device is still listed although it is not configured locally.
                            // Unlink it and drop the stored linked user.
                            if (!scheduler.isConfigured()) {
                                // The unlink is fired with no listener, and the stored link key is
                                // dropped so that the relink prompt below does not trigger.
                                GoogleFitManager.unlinkExternalAccount(ThisDevice.getOrCreateId(), null);
                                PrefsStore.remove(KEY_LINKED_USER);
                            }

                            break;
                        }
                    }

                    // The device is configured locally, but the server no longer lists it, so the
                    // locally scheduled sync is cancelled.
                    if (!containsThisDevice && scheduler.isConfigured()) {
                        scheduler.cancelSync();
                    }

                    // Disabled info ends the flow on the error view, and refreshUi never runs.
                    if (!info.isEnabled()) {
                        fragment.showErrorView();
                        return;
                    }

                    // Compared against the same org id plus account id concatenation that linking
                    // writes.
                    String storedLink = PrefsStore.getString(KEY_LINKED_USER, "");
                    if (!scheduler.isConfigured() && storedLink.equals(CustomStrings.getOrgId() + SessionUtil.getCurrentAccountId())) {
                        // The linked user is stored per account rather than per device; ask the user to re-link.
                        PrefsStore.remove(KEY_LINKED_USER);
                        // Every exit from the dialog refreshes the UI; only the positive button
                        // sets the flag that makes refreshUi start sign-in.
                        DialogHelper.showConfirmDialogById(getContext(), 0, R.string.wp_google_fit_upgrade_app_relink,
                            R.string.wp_google_fit_upgrade_app_relink_positive,
                            R.string.wp_google_fit_upgrade_app_relink_negative,
                            new DialogHelper.AlertDialogActionListener() {
                                @Override
                                public void onPositiveButtonClick(DialogInterface dialog, int which) {
                                    tryConnectOnStart = true;
                                    refreshUi();
                                }

                                @Override
                                public void onNegativeButtonClick(DialogInterface dialog, int which) {
                                    tryConnectOnStart = false;
                                    refreshUi();
                                }

                                @Override
                                public void onDismiss(DialogInterface dialog) {
                                    refreshUi();
                                }
                            });
                    } else {
                        fragment.refreshUi();
                    }
                }

                @Override
                public void onError(ServiceError error) {
                    fragment.showErrorView();
                }
            });
        } else {
            showErrorView();
        }
    }

    /**
     * The last account is reused silently only when the scheduler is configured and holds a
     * refresh token; in every other case the interactive sign-in activity is launched and its
     * result arrives in onActivityResult.
     */
    private void startSignIn() {
        GoogleSignInAccount account = GoogleSignIn.getLastSignedInAccount(getContext());

        boolean wasConfigured = scheduler.isConfigured();
        boolean hasToken = !StringUtils2.isNullOrWhiteSpace(scheduler.getRefreshToken());

        if (account == null || !wasConfigured || !hasToken) {
            startActivityForResult(signInClient.getSignInIntent(), REQUEST_CODE_SIGN_IN);
        } else {
            // doServerAuth is false because the stored refresh token is reused, so no new code
            // exchange is needed.
            onSignedIn(account, false);
        }
    }

    /**
     * Each call builds a fresh bundle, so changes to wifiOnly or to the row sets reach the job on
     * the next reschedule.
     */
    private void scheduleSyncJob() {
        scheduler.scheduleSync(wifiOnly, buildJobBundle());
    }

    /**
     * Fills the token and link id from the scheduler when blank and then reschedules; it is called
     * after the Wi-Fi switch, a row toggle or a configured refreshUi.
     */
    private void ensureLinkedUser() {
        if (StringUtils2.isNullOrWhiteSpace(refreshToken)) {
            refreshToken = scheduler.getRefreshToken();
        }

        if (StringUtils2.isNullOrWhiteSpace(linkedUserId)) {
            linkedUserId = scheduler.getLinkedId();
        }

        scheduleSyncJob();
    }

    private void buildSignInOptions() {
        List<GoogleFitScope> scopes = GoogleFitScope.getEnabledScopes();

        // Hack to map the first scope in the set to a different parameter.
        // Needed because GoogleSignInOptions builder only takes a first scope then remaining
        Scope firstScope = null;
        // Example: with three enabled scopes the first becomes firstScope and the other two fill a
        // two-element array through i; with one scope the array is empty.
        Scope[] remainingScopes = new Scope[scopes.size() - 1];

        int i = 0;
        for (GoogleFitScope scope : scopes) {
            if (firstScope == null) {
                firstScope = new Scope(scope.getScope());
            } else {
                remainingScopes[i++] = new Scope(scope.getScope());
            }
        }

        // requestServerAuthCode with true as the second argument forces a code that can be
        // exchanged for a refresh token, which onSignedIn sends to fetchGoogleFitToken.
        signInOptions = new GoogleSignInOptions
                .Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestScopes(firstScope, remainingScopes)
                .requestEmail()
                .requestServerAuthCode(clientId, true)
                .build();

        signInClient = GoogleSignIn.getClient(getContext(), signInOptions);
    }

    /**
     * Returns false for missing info, a null row array or an empty one.
     */
    private boolean hasEnabledRows() {
        GoogleFitInfo info = GoogleFitInfo.getCurrent();

        if (info == null) {
            return false;
        }

        int[] enabledRows = info.getRows();
        return enabledRows != null && enabledRows.length > 0;
    }
    // endregion

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only the sign-in request is handled; getSignedInAccountFromIntent produces a task whose
        // result or ApiException handleSignInResult unpacks.
        if (requestCode == REQUEST_CODE_SIGN_IN) {
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            handleSignInResult(task);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.wp_gft_sync_now) {
            // The menu passes false, so ManualSyncCallback shows the content again and uses a
            // Snackbar instead of finishing the activity.
            beginSync(false);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public boolean isSyncing() {
        return syncInProgress;
    }

    /**
     * With isManual true, the sync callbacks finish the host activity when done; with false, they
     * redisplay this screen's content.
     */
    public void beginSync(boolean isManual) {
        if (syncStarted) {
            return;
        }

        syncStarted = true;

        PrefsStore.putBoolean(KEY_SKIP_INITIAL_SYNC, false);

        showSyncingView();

        // Hides content until after sync is complete
        contentRoot.setVisibility(View.INVISIBLE);

        if (StringUtils2.isNullOrWhiteSpace(refreshToken)) {
            refreshToken = scheduler.getRefreshToken();
        }

        runSyncTask(isManual);
    }

    /**
     * getView may return null, in which case the callbacks receive a null anchor and fall back to
     * a Toast. A null enabled-row array is passed when no row is enabled.
     */
    private void runSyncTask(boolean isManual) {
        View view = getView();
        GoogleFitInfo info = GoogleFitInfo.getCurrent();
        new GoogleFitSyncTask(getContext(), CustomStrings.getOrgId(), linkedUserId, refreshToken, clientId, clientSecret,
                info.getMaxSyncDays(), getEnabledRowArray(), info.getUnits(), null,
                new ManualSyncCallback(this, isManual, view)).execute();
    }

    /**
     * Starts a chain: startSignIn leads to onSignedIn, which sees disconnectPending and revokes;
     * revokeGoogleAccess then clears the flag and signs in again.
     */
    private void resetAndReconnect() {
        scheduler.cancelSync();
        disconnectPending = true;
        startSignIn();
    }

    private void showFirstTimePromptDialog() {
        // The key is scoped by the session key, and a missing value defaults to true, so the
        // message shows once per session key and is then switched off.
        String key = PrefsStore.getSessionKey() + GoogleFitLinksFragment.class.getName() + "#ARG_FIRST_TIME_PROMPT";
        if (PrefsStore.getBoolean(key, true)) {
            String dataSwitchText = getString(R.string.wp_google_fit_data_switch_text);
            String message = getString(R.string.wp_google_fit_sync_enabled, dataSwitchText);
            DialogHelper.showMessage(getContext(), message);

            PrefsStore.putBoolean(key, false);
        }
    }

    /**
     * The loading, error and syncing states share loadingView and differ only in the progress
     * spinner and the message; each one hides the content.
     */
    private void showSyncingView() {
        loadingProgress.setVisibility(View.VISIBLE);
        loadingText.setText(R.string.wp_google_fit_syncing);
        loadingView.setVisibility(View.VISIBLE);

        contentRoot.setVisibility(View.GONE);
    }

    private void showErrorView() {
        loadingProgress.setVisibility(View.GONE);
        loadingText.setText(R.string.wp_generic_data_cannot_be_loaded_message);
        loadingView.setVisibility(View.VISIBLE);

        contentRoot.setVisibility(View.GONE);
    }

    private void showLoadingView() {
        loadingProgress.setVisibility(View.VISIBLE);
        loadingText.setText(R.string.wp_generic_loading_message);
        loadingView.setVisibility(View.VISIBLE);

        contentRoot.setVisibility(View.GONE);
    }

    /**
     * Package-private because both sync callbacks call it to bring the content back after a
     * non-manual sync.
     */
    void showContent() {
        loadingView.setVisibility(View.GONE);

        contentRoot.setVisibility(View.VISIBLE);
    }

    private void connectOrConfirm() {
        // A scheduled sync without a configured scheduler is treated as leftover state; the user
        // must confirm before resetAndReconnect clears it, and declining does nothing.
        if (!scheduler.isConfigured() && scheduler.isSyncScheduled()) {
            // A sync has been scheduled but the device is not connected. Present a confirmation
            // for the user to reset state and reconnect.
            String title = getString(R.string.wp_google_fit_existing_title);
            String message = getString(R.string.wp_google_fit_existing_message,
                    SessionUtil.getCurrentPatientName(),
                    SessionUtil.getBrandName());
            String yesText = getString(R.string.wp_google_fit_existing_positive_button);
            String noText = getString(R.string.wp_google_fit_existing_negative_button);
            DialogHelper.showConfirmDialog(getContext(), title, message, yesText, noText,
                new DialogHelper.AlertDialogActionListener() {
                    @Override
                    public void onPositiveButtonClick(DialogInterface dialog, int which) {
                        resetAndReconnect();
                    }

                    @Override
                    public void onNegativeButtonClick(DialogInterface dialog, int which) {}

                    @Override
                    public void onDismiss(DialogInterface dialog) {}
                });
        } else {
            startSignIn();
        }
    }

    /**
     * Only the positive button acts, by revoking access; a successful revoke switches the UI to
     * disconnected and unlinks this device on the server.
     */
    private void showDisconnectDialog() {
        String title = getString(R.string.wp_google_fit_disconnect_title);
        String message = getString(R.string.wp_google_fit_disconnect_message,
                SessionUtil.getServer().getMyChartBrandName(),
                SessionUtil.getCurrentNickname());
        String yesText = getString(R.string.wp_google_fit_disconnect_positive_button);
        String noText = getString(R.string.wp_google_fit_disconnect_negative_button);
        DialogHelper.showConfirmDialog(getContext(), title, message, yesText, noText,
            new DialogHelper.AlertDialogActionListener() {
                @Override
                public void onPositiveButtonClick(DialogInterface dialog, int which) {
                    revokeGoogleAccess();
                }

                @Override
                public void onNegativeButtonClick(DialogInterface dialog, int which) {}

                @Override
                public void onDismiss(DialogInterface dialog) {}
            });
    }

    // region Google Sync Integration
    private int[] toIntArray(@NonNull Set<Integer> source) {
        // Returns null rather than an empty array for an empty set. Element order follows the
        // set's iteration order, so {3, 7} may come out as either [3, 7] or [7, 3].
        if (source.isEmpty()) {
            return null;
        }

        int[] array = new int[source.size()];
        int i = 0;
        for (int val : source) {
            array[i] = val;
            i++;
        }
        return array;
    }

    private int[] getEnabledRowArray() {
        return toIntArray(enabledRows);
    }

    private int[] getDisabledRowArray() {
        return toIntArray(disabledRows);
    }

    /**
     * Requires the current info to be non-null for max sync days and units. Row arrays are added
     * only when non-empty, and the link id may be null before linking completes.
     */
    private PersistableBundle buildJobBundle() {
        PersistableBundle bundle = new PersistableBundle();
        bundle.putString("epic.mychart.android.library.googlefit.GoogleFitJobScheduler#serverurl", MyChartManager.getUrlForWebServices());
        bundle.putString("epic.mychart.android.library.googlefit.GoogleFitJobScheduler#linkedid", linkedUserId);
        bundle.putString("epic.mychart.android.library.googlefit.GoogleFitJobScheduler#refreshtoken", refreshToken);
        bundle.putString("epic.mychart.android.library.googlefit.GoogleFitJobScheduler#clientid", clientId);
        bundle.putString("epic.mychart.android.library.googlefit.GoogleFitJobScheduler#clientsecret", clientSecret);
        bundle.putInt("epic.mychart.android.library.googlefit.GoogleFitJobScheduler#maxsyncdays", GoogleFitInfo.getCurrent().getMaxSyncDays());

        int[] enabledRows = getEnabledRowArray();
        int[] disabledRows = getDisabledRowArray();
        if (enabledRows != null && enabledRows.length > 0) {
            bundle.putIntArray("epic.mychart.android.library.googlefit.GoogleFitJobScheduler#enabledrows", enabledRows);
        }

        if (disabledRows != null && disabledRows.length > 0) {
            bundle.putIntArray("epic.mychart.android.library.googlefit.GoogleFitJobScheduler#disabledrows", disabledRows);
        }

        // The flag is stored as an int, 1 for Wi-Fi only and 0 otherwise.
        bundle.putInt("epic.mychart.android.library.googlefit.GoogleFitJobScheduler#wifionly", wifiOnly ? 1 : 0);
        bundle.putString("epic.mychart.android.library.googlefit.GoogleFitJobScheduler#unit", serializeUnits());
        bundle.putString("epic.mychart.android.library.googlefit.GoogleFitJobScheduler#orgid", CustomStrings.getOrgId());
        bundle.putString("epic.mychart.android.library.googlefit.GoogleFitJobScheduler#wprid", SessionUtil.getCurrentAccountId());

        return bundle;
    }

    /**
     * Pairs and the key-value separator both use a colon: units {5: "a", 9: "b"} give "5:a:9:b",
     * in map iteration order. An empty map gives an empty string.
     */
    private String serializeUnits() {
        StringBuilder builder = new StringBuilder();
        boolean isFirst = true;
        HashMap<Integer, String> units = GoogleFitInfo.getCurrent().getUnits();
        for (int key : units.keySet()) {
            if (isFirst) {
                isFirst = false;
            } else {
                builder.append(":");
            }

            builder.append(key).append(":").append(units.get(key));
        }

        return builder.toString();
    }

    /**
     * Joins enum names with a comma and a space; for example, rows for systolic and diastolic give
     * "SYSTOLIC, DIASTOLIC" in set iteration order. ManualSyncCallback passes the result to the
     * upload.
     */
    String getSelectedRowNames() {
        if (enabledRows.isEmpty()) {
            return "";
        }

        StringBuilder builder = new StringBuilder();
        boolean isFirst = true;
        for (int row : enabledRows) {
            if (isFirst) {
                isFirst = false;
            } else {
                builder.append(", ");
            }

            builder.append(FlowsheetDataType.toDataType(row).name());
        }

        return builder.toString();
    }

    /**
     * Called after a successful link and by SyncUploadCallback once an upload returns.
     */
    void refreshLastSyncLabels() {
        updateRowLastSyncLabels();
        updateLastSyncText();
    }

    void updateLastSyncText() {
        // The callbacks can arrive after detach, when there is no context for formatting, so they
        // return early.
        if (getContext() == null) {
            return;
        }

        long lastSync = GoogleFitSyncTask.getLastSyncTime(linkedUserId);
        // A value of 0 or less means no sync has been recorded, and the label is then hidden.
        if (lastSync > 0) {
            String lastSyncTime = DateUtil.formatDate(getContext(), new Date(lastSync), DateUtil.DateFormatType.DATETIME);
            String text = getString(R.string.wp_google_fit_last_sync_date_time, lastSyncTime);
            lastSyncLabel.setText(text);
            lastSyncLabel.setVisibility(View.VISIBLE);
        } else {
            lastSyncLabel.setVisibility(View.GONE);
        }
    }

    private void updateRowLastSyncLabels() {
        if (getContext() == null) {
            return;
        }

        GoogleFitInfo info = GoogleFitInfo.getCurrent();
        int[] rows = info.getRows();

        for (int dataType : rows) {
            TextView subtitle = rowSubtitles.get(dataType);

            long lastReading = GoogleFitSyncTask.getLastReadingTime(linkedUserId, dataType);
            // Rows without a cell (e.g. diastolic) have no subtitle
            if (lastReading > 0 && subtitle != null) {
                String dateTime = DateUtil.formatDate(getContext(), new Date(lastReading), DateUtil.DateFormatType.DATETIME);
                subtitle.setText(getString(R.string.wp_google_fit_linked_rows_has_readings, dateTime));
            }
        }
    }

    private void handleSignInResult(Task<GoogleSignInAccount> task) {
        try {
            // getResult throws ApiException when sign-in failed or was cancelled; success counts
            // as an interactive sign-in, so server auth is requested.
            GoogleSignInAccount account = task.getResult(ApiException.class);
            onSignedIn(account, true);
        } catch (ApiException e) {
            // The toast is skipped when the fragment is detached and has no context.
            if (getContext() != null) {
                Toast.makeText(getContext(), R.string.wp_google_fit_sign_in_fail_message, Toast.LENGTH_SHORT).show();
            }

            e.toString();
        }
    }

    private void onSignedIn(GoogleSignInAccount account, boolean doServerAuth) {
        // An account object without an underlying account is treated as not signed in: the UI
        // shows disconnected, and the content is revealed.
        if (account.getAccount() == null) {
            updateConnectedState(false);
            contentRoot.setVisibility(View.VISIBLE);
            return;
        }

        // The connection resumes only after revokeGoogleAccess succeeds, and it then calls
        // startSignIn again.
        if (disconnectPending) {
            revokeGoogleAccess();
            // Connect on completion of disconnect
            return;
        }

        accountEmail = account.getEmail();
        String serverAuthCode = account.getServerAuthCode();

        // The exchange happens only for interactive sign-ins that returned a code; the token's
        // link id becomes refreshToken, and its access token and expiry are kept for storage after
        // linking.
        if (doServerAuth && !StringUtils2.isNullOrWhiteSpace(serverAuthCode)) {
            final GoogleFitLinksFragment fragment = this;

            GoogleFitManager.fetchGoogleFitToken(getContext(), CustomStrings.getOrgId(), clientId, clientSecret, serverAuthCode, new GoogleFitManager.GoogleFitTokenCallback() {
                @Override
                public void onSuccess(GoogleFitAuthToken token) {
                    fragment.refreshToken = token.getLinkId();
                    fragment.accessToken = token.getToken();
                    fragment.tokenExpiry = token.getExpiresAt();
                    updateConnectionUi(true, true);
                }

                @Override
                public void onFailed() {
                    // A failed exchange shows a server error and finishes the host activity when
                    // the dialog is dismissed.
                    DialogHelper.showAlertDialogById(fragment.getContext(), 0, R.string.wp_generic_servererror, 0, new DialogHelper.AlertDialogDismissListener() {
                        @Override
                        public void onButtonClick(DialogInterface dialog, int which) {}

                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            fragment.getActivity().finish();
                        }
                    });
                }
            });
        } else {
            updateConnectionUi(true, false);
        }
    }

    /**
     * When connected and the info reports a linked, connected status, this reuses the scheduler's
     * link id and reschedules only after a fresh token exchange. If no link id results, it links
     * the account on the server first.
     */
    void updateConnectionUi(boolean connected, boolean doServerAuth) {
        updateConnectedState(connected);
        contentRoot.setVisibility(View.VISIBLE);

        final GoogleFitInfo info = GoogleFitInfo.getCurrent();
        if (connected) {
            helpText.setText(getHelpTextOn());
            connectingImage.setImageResource(R.drawable.wp_gft_arrow);
            mailText.setText(accountEmail);

            dataSwitchRoot.setVisibility(View.VISIBLE);

            // With stored info already linked, the scheduler's link id replaces whatever
            // linkedUserId held.
            if (info.getConnectionStatus().isLinked() && info.getConnectionStatus().isConnected()) {
                linkedUserId = scheduler.getLinkedId();
                if (!StringUtils2.isNullOrWhiteSpace(linkedUserId)) {
                    refreshLastSyncLabels();
                    PrefsStore.putString(KEY_LINKED_USER, CustomStrings.getOrgId() + SessionUtil.getCurrentAccountId());
                    if (doServerAuth) {
                        scheduleSyncJob();
                    }

                    linkedRowsContainer.setVisibility(View.VISIBLE);
                    showFirstTimePromptDialog();
                }
            }

            if (StringUtils2.isNullOrWhiteSpace(linkedUserId)) {
                // The rows stay invisible rather than gone until linking succeeds or fails, so the
                // layout does not shift.
                linkedRowsContainer.setVisibility(View.INVISIBLE);

                GoogleFitManager.linkExternalAccount(new GoogleFitManager.GoogleFitLinkListener() {
                    @Override
                    public void onSuccess(String linkId) {
                        try {
                            // A failure to store the token is only logged; linking still proceeds
                            // with the new link id.
                            GoogleFitManager.storeTokenWithExpiry(linkId, accessToken, tokenExpiry);
                        } catch (Exception e) {
                            Optional.ofNullable(getContext()).ifPresent(GoogleFitLogger::logAccessTokenWriteFailure);
                        }
                        linkedUserId = linkId;
                        refreshLastSyncLabels();

                        // Marks the link as new and records the org-and-account key that
                        // fetchGoogleFitInfo later checks.
                        PrefsStore.putBoolean(KEY_SKIP_INITIAL_SYNC, true);
                        PrefsStore.putString(KEY_LINKED_USER, CustomStrings.getOrgId() + SessionUtil.getCurrentAccountId());

                        // The cached info is updated in place, so later refreshes see this device
                        // as linked without a new fetch.
                        info.getConnectionStatus().setLinked(true);
                        info.getConnectionStatus().setConnected(true);

                        // A status of 1 tells the host activity that the link was made.
                        resultIntent.putExtra(GoogleFitLinksFragment.KEY_CONNECTION_STATUS, 1);
                        getActivity().setResult(Activity.RESULT_OK, resultIntent);

                        // Stays true until a sync callback clears it, so isSyncing reports true
                        // right after linking.
                        syncInProgress = true;

                        scheduleSyncJob();

                        linkedRowsContainer.setVisibility(View.VISIBLE);
                        showFirstTimePromptDialog();

                        signInText.setText(R.string.wp_disconnect_from_google_fit);
                    }

                    @Override
                    public void onError(ServiceError error) {
                        linkedRowsContainer.setVisibility(View.VISIBLE);
                        onWebServiceTaskFailed(error, true);
                    }
                });
            }
        } else {
            // The disconnected branch cancels the job and resets the visuals. The server unlink
            // for this device runs only when a link id is known, and it then reports -1 in the
            // result.
            scheduler.cancelSync();
            helpText.setText(getHelpTextOff());
            connectingImage.setImageResource(R.drawable.wp_gft_arrow_dotted);
            mailText.setText(R.string.wp_google_fit_name);

            dataSwitchRoot.setVisibility(View.GONE);

            profileImage.setImageResource(R.drawable.wp_gft_device);

            if (!StringUtils2.isNullOrWhiteSpace(linkedUserId)) {
                GoogleFitManager.unlinkExternalAccount(ThisDevice.getOrCreateId(), new GoogleFitManager.GoogleFitLinkListener() {
                    @Override
                    public void onSuccess(String linkId) {
                        linkedUserId = null;

                        PrefsStore.remove(KEY_LINKED_USER);

                        info.getConnectionStatus().setLinked(false);
                        info.getConnectionStatus().setConnected(false);

                        resultIntent.putExtra(GoogleFitLinksFragment.KEY_CONNECTION_STATUS, -1);
                        getActivity().setResult(Activity.RESULT_OK, resultIntent);

                        signInText.setText(R.string.wp_sign_in_with_google);
                    }

                    @Override
                    public void onError(ServiceError error) {
                        onWebServiceTaskFailed(error, true);
                    }
                });
            }

            linkedRowsContainer.setVisibility(View.GONE);
        }

        // Refresh the toolbar to show the "start sync now" menu item
        getActivity().invalidateOptionsMenu();
        // The result is set on every call, even when no extra changed during it.
        getActivity().setResult(Activity.RESULT_OK, resultIntent);
    }

    /**
     * Package-private because SyncUploadCallback calls it when the server reports the account was
     * disconnected elsewhere. The job is cancelled before the revoke whatever the outcome.
     */
    void revokeGoogleAccess() {
        scheduler.cancelSync();
        // The listener is registered with the activity, so the Tasks library drops it when that
        // activity stops.
        signInClient.revokeAccess().addOnCompleteListener(getActivity(), new OnCompleteListener<Void>() {
            @Override
            public void onComplete(@NonNull Task<Void> task) {
                if (task.isSuccessful()) {
                    // updateConnectionUi runs before clearAccountState and still sees
                    // linkedUserId, which clearAccountState leaves alone, so it can unlink this
                    // device on the server.
                    updateConnectionUi(false, false);
                    clearAccountState();

                    if (disconnectPending) {
                        disconnectPending = false;
                        startSignIn();
                    }
                } else {
                    // On a failed revoke the state stays connected, and only the content is
                    // revealed again.
                    contentRoot.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Leaves linkedUserId untouched; the unlink callback in updateConnectionUi nulls it.
     */
    private void clearAccountState() {
        accountEmail = "";
        refreshToken = "";
        accessToken = "";
        tokenExpiry = 0;
    }

    /**
     * The help texts are formatted with the application name as their only argument.
     */
    private String getHelpTextOn() {
        Object[] args = new Object[1];
        args[0] = MyChartManager.getApplicationName(getContext());
        return getString(R.string.wp_connect_to_google_fit_help_text_on, args);
    }

    private String getHelpTextOff() {
        Object[] args = new Object[1];
        args[0] = MyChartManager.getApplicationName(getContext());
        return getString(R.string.wp_connect_to_google_fit_help_text_off, args);
    }

    /**
     * Updates the flag read by the options menu together with the button text, and shows the
     * sign-in logo only while disconnected.
     */
    private void updateConnectedState(boolean connected) {
        this.connected = connected;

        if (connected) {
            signInText.setText(R.string.wp_disconnect_from_google_fit);
            signInLogo.setVisibility(View.GONE);
        } else {
            signInText.setText(R.string.wp_sign_in_with_google);
            signInLogo.setVisibility(View.VISIBLE);
        }
    }
    // endregion

    // region Device/Flowsheet selection
    private void computeRowSelection() {
        GoogleFitInfo info = GoogleFitInfo.getCurrent();
        int[] rows = info.getRows();

        // With no rows, the previous selection is kept unchanged and the cache is not consumed.
        if (rows == null || rows.length == 0) {
            return;
        }

        enabledRows.clear();
        disabledRows.clear();

        // With an existing configuration, rows in the cached disabled list or in the
        // configuration's disabled rows are disabled and all other rows are enabled.
        // Without a configuration all rows are enabled.
        Set<Integer> savedDisabled = loadDisabledRows();
        // Example: rows {1, 2, 3}, cached disabled {2} and configured disabled {3} give enabled
        // {1} and disabled {2, 3}.
        if (scheduler.isConfigured()) {
            int[] prefDisabledRows = scheduler.getDisabledRows();
            for (int i : rows) {
                if (savedDisabled.contains(i) || containsInt(i, prefDisabledRows)) {
                    disabledRows.add(i);
                } else {
                    enabledRows.add(i);
                }
            }
        } else {
            for (int i : rows) {
                enabledRows.add(i);
            }
        }

        // cache has been consumed
        clearDisabledRows();
    }

    /**
     * Toggles the switch manually because the whole cell is clickable. It moves the id between the
     * two sets, mirrors the move onto the other half of blood pressure, and ensureLinkedUser then
     * reschedules with the new rows.
     */
    private View.OnClickListener rowEnableClickListener(final int rowId, final Switch rowSwitch) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean newState = !rowSwitch.isChecked();
                rowSwitch.setChecked(newState);

                if (newState) {
                    enabledRows.add(rowId);
                    disabledRows.remove(rowId);

                    // If blood pressure has been enabled/disabled, then toggle its systolic/diastolic component
                    FlowsheetDataType dataType = FlowsheetDataType.toDataType(rowId);

                    // Example: switching systolic on also adds diastolic to enabledRows and
                    // removes it from disabledRows, because diastolic has no cell of its own.
                    if (dataType == FlowsheetDataType.SYSTOLIC) {
                        int diastolicVal = FlowsheetDataType.DIASTOLIC.getValue();
                        enabledRows.add(diastolicVal);
                        disabledRows.remove(diastolicVal);
                    } else if (dataType == FlowsheetDataType.DIASTOLIC) {
                        int systolicVal = FlowsheetDataType.SYSTOLIC.getValue();
                        enabledRows.add(systolicVal);
                        disabledRows.remove(systolicVal);
                    }
                } else {
                    enabledRows.remove(rowId);
                    disabledRows.add(rowId);

                    // If blood pressure has been enabled/disabled, then toggle its systolic/diastolic component
                    FlowsheetDataType dataType = FlowsheetDataType.toDataType(rowId);

                    // Example: switching systolic off moves both systolic and diastolic into
                    // disabledRows.
                    if (dataType == FlowsheetDataType.SYSTOLIC) {
                        int diastolicVal = FlowsheetDataType.DIASTOLIC.getValue();
                        enabledRows.remove(diastolicVal);
                        disabledRows.add(diastolicVal);
                    } else if (dataType == FlowsheetDataType.DIASTOLIC) {
                        int systolicVal = FlowsheetDataType.SYSTOLIC.getValue();
                        enabledRows.remove(systolicVal);
                        disabledRows.add(systolicVal);
                    }
                }

                ensureLinkedUser();
            }
        };
    }

    private void populateLinkedRows() {
        // The map is cleared before the early returns, so subtitles from a previous build are
        // never updated after their cells are replaced.
        rowSubtitles.clear();

        if (getActivity() == null || getContext() == null) {
            return;
        }

        LayoutInflater inflater = getActivity().getLayoutInflater();

        GoogleFitInfo info = GoogleFitInfo.getCurrent();
        int[] rows = info.getRows();

        if (rows == null || rows.length == 0) {
            return;
        }

        for (int dataType : rows) {
            FlowsheetDataType fsDataType = FlowsheetDataType.toDataType(dataType);
            // Diastolic is folded into the systolic cell, which is retitled as blood pressure;
            // rows with no image resource get no cell.
            if (fsDataType == FlowsheetDataType.DIASTOLIC || fsDataType.getImageResourceId() == 0) {
                continue;
            }

            LinearLayout cell = (LinearLayout) inflater.inflate(R.layout.wp_gft_linked_row_cell, linkedRowsContainer, false);
            ImageView image = cell.findViewById(R.id.wp_google_fit_connected_row_image);
            image.setImageResource(fsDataType.getImageResourceId());

            TextView title = cell.findViewById(R.id.wp_google_fit_linked_row_title);

            String name = fsDataType.getName(getContext());
            if (fsDataType == FlowsheetDataType.SYSTOLIC) {
                name = getContext().getString(R.string.wp_trackmyhealth_link_row_name_blood_pressure);
            }

            title.setText(name);

            TextView subtitle = cell.findViewById(R.id.wp_google_fit_linked_row_subtitle);
            // Registered so that updateRowLastSyncLabels can later refresh this cell's subtitle.
            rowSubtitles.put(dataType, subtitle);

            Switch rowSwitch = cell.findViewById(R.id.wp_google_fit_row_switch);
            // Relies on computeRowSelection having run first.
            boolean rowEnabled = enabledRows.contains(dataType);
            rowSwitch.setChecked(rowEnabled);

            // Update last reading time
            long lastReading = GoogleFitSyncTask.getLastReadingTime(linkedUserId, dataType);
            if (lastReading > 0) {
                String dateTime = DateUtil.formatDate(getContext(), new Date(lastReading), DateUtil.DateFormatType.DATETIME);
                String subtitleText = getString(R.string.wp_google_fit_linked_rows_has_readings, dateTime);
                subtitle.setText(subtitleText);
            }

            // Clicking on the cell should toggle the switch
            cell.setOnClickListener(rowEnableClickListener(dataType, rowSwitch));

            linkedRowsContainer.addView(cell);
        }
    }

    private void populateLinkedDevices() {
        // The list no longer contains this device, because fetchGoogleFitInfo removed it; with
        // nothing left, the container keeps its layout visibility.
        List<LinkedDevice> devices = GoogleFitInfo.getCurrent().getLinkedDevices();
        if (devices.isEmpty()) {
            return;
        }

        linkedDevicesContainer.setVisibility(View.VISIBLE);

        LayoutInflater inflater = getActivity().getLayoutInflater();

        // Add devices in reverse order
        for (int i = devices.size() - 1; i >= 0; i--) {
            final LinkedDevice device = devices.get(i);

            final LinearLayout cell = (LinearLayout) inflater.inflate(R.layout.wp_gft_linked_device_cell, linkedDevicesContainer, false);
            ImageView image = cell.findViewById(R.id.wp_google_fit_linked_device_image);

            // Devices that are not Android get a different image, and only they show a non-blank
            // description.
            if (!device.isAndroid()) {
                image.setImageResource(R.drawable.wp_gft_linked_device_ios);
            }

            TextView name = cell.findViewById(R.id.wp_google_fit_linked_device_title);
            name.setText(device.getName());

            String description = device.getDescription();
            if (!device.isAndroid() && !StringUtils2.isNullOrWhiteSpace(description)) {
                TextView desc = cell.findViewById(R.id.wp_google_fit_linked_device_subtitle);
                desc.setText(description);
                desc.setVisibility(View.VISIBLE);
            }

            ImageButton unlinkButton = cell.findViewById(R.id.wp_google_fit_unlink);
            unlinkButton.setOnClickListener(new UnlinkDeviceClickListener(this, device, cell));

            linkedDevicesContainer.addView(cell);
        }
    }

    /**
     * Starts the server unlink and the slide-out animation together. Success drops the device from
     * the cached list, publishes the remaining list in the result and hides the header once none
     * are left.
     */
    void removeLinkedDevice(final LinkedDevice device, final LinearLayout layout) {
        final List<LinkedDevice> devices = GoogleFitInfo.getCurrent().getLinkedDevices();

        GoogleFitManager.unlinkExternalAccount(device.getDeviceId(), new GoogleFitManager.GoogleFitLinkListener() {
            @Override
            public void onSuccess(String linkId) {
                devices.remove(device);
                resultIntent.putParcelableArrayListExtra(KEY_OTHER_CONNECTIONS, new ArrayList<>(devices));
                getActivity().setResult(Activity.RESULT_OK, resultIntent);

                if (devices.isEmpty()) {
                    linkedDevicesHeader.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(ServiceError error) {
                onWebServiceTaskFailed(error, true);
                // On error, the slide is cancelled and reset, and the cell is re-added only when
                // it is detached, since the end listener may already have removed it.
                layout.animate().cancel();
                layout.setTranslationX(0);
                if (layout.getParent() == null) {
                    linkedDevicesContainer.addView(layout);
                }
            }
        });

        // Slides the cell left by its own width over 500 ms, then removes it from the container
        // when the animation ends.
        layout.animate()
                .translationXBy(0 - layout.getWidth())
                .setDuration(500)
                .setListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        linkedDevicesContainer.removeView(layout);
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {
                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {
                    }
                });
    }
    //endregion Device/Flowsheet Selection

    // region helpers
    private boolean containsInt(int item, int[] arr) {
        // A null or empty array contains nothing; otherwise a linear scan.
        if (arr == null || arr.length == 0) {
            return false;
        }

        for (int val : arr) {
            if (val == item) {
                return true;
            }
        }

        return false;
    }

    /**
     * The key is prefixed with the session key, so each session has its own cached disabled rows.
     */
    private static final String KEY_DISABLED_ROWS = "disabledrows";
    public static void saveDisabledRows(Set<Integer> newDisabledRows) {
        // A null or empty set writes nothing, which leaves any earlier cached value in place. {4,
        // 12} is stored as "4,12" in iteration order.
        if (newDisabledRows != null && !newDisabledRows.isEmpty()) {
            StringBuilder builder = new StringBuilder();
            boolean isFirst = true;
            for (int row : newDisabledRows) {
                if (isFirst) {
                    isFirst = false;
                } else {
                    builder.append(",");
                }

                builder.append(row);
            }

            PrefsStore.putString(getDisabledRowsKey(), builder.toString());
        }
    }

    public static void clearDisabledRows() {
        PrefsStore.remove(getDisabledRowsKey());
    }

    public static Set<Integer> loadDisabledRows() {
        Set<Integer> disabledRows = new HashSet<>();

        String disabledRowsStr = PrefsStore.getString(getDisabledRowsKey(), "");
        // A missing or blank value yields an empty set.
        if (StringUtils2.isNullOrWhiteSpace(disabledRowsStr)) {
            return disabledRows;
        }

        String[] disabledArr = disabledRowsStr.split(",");
        for (String disabledStr : disabledArr) {
            try {
                // Unparsable pieces are skipped, so "4,x,12" loads as {4, 12}.
                int disabled = Integer.parseInt(disabledStr);
                disabledRows.add(disabled);
            } catch (NumberFormatException e) {}
        }

        return disabledRows;
    }

    private static String getDisabledRowsKey() {
        return PrefsStore.getSessionKey() + KEY_DISABLED_ROWS;
    }
    //endregion helpers

    public static final String KEY_CONNECTION_STATUS = "epic.mychart.android.library.googlefit.GoogleFitLinksFragment#KEY_CONNECTION_STATUS";
    /**
     * Result keys for the host activity: the remaining linked devices after an unlink, and a
     * reload flag that SyncUploadCallback sets true after a successful upload.
     */
    public static final String KEY_OTHER_CONNECTIONS = "epic.mychart.android.library.googlefit.GoogleFitLinksFragment#KEY_OTHER_CONNECTIONS";
    public static final String KEY_RELOAD_READINGS = "epic.mychart.android.library.googlefit.GoogleFitLinksFragment#KEY_RELOAD_READINGS";
}
