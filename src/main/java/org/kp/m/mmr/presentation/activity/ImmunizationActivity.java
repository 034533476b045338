/*
 * Shows a member's or proxy's immunizations from a local content provider and downloads the health
 * summary when no rows are stored. onCreate reads the proxy id and relationship from the intent,
 * builds the list, its empty view and the adapter, then starts loader 0. The loader queries rows
 * matching the relationship and the signed-in user's id. A non-empty result is swapped into the
 * adapter. An empty result calls loadHealthSummary, whose download callbacks set
 * healthSummaryFailed, update the empty state and may show a dialog. The back key, the home button
 * and onDestroy all cancel the business layer's tasks.
 */
package org.kp.m.mmr.presentation.activity;

import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;

import java.util.HashMap;

import org.kp.m.analytics.AnalyticsManager2;
import org.kp.m.commons.KpSessionManager;
import org.kp.m.commons.config.UserFeatureConfig;
import org.kp.m.commons.provider.ProxyManager;
import org.kp.m.commons.util.DialogUtils;
import org.kp.m.commons.util.SqlUtils;
import org.kp.m.mmr.R;
import org.kp.m.mmr.business.MedicalRecordBusiness;
import org.kp.m.mmr.data.model.HealthSummaryDownloadListener;
import org.kp.m.mmr.data.provider.MMRProviderContract;
import org.kp.m.medicalrecords.MmrFeatureFlags;
import org.kp.m.mmr.learnmore.model.MMRLearnMoreRouting;
import org.kp.m.mmr.learnmore.view.LearnMoreClickListener;
import org.kp.m.mmr.presentation.adapter.ImmunizationsAdapter;
import org.kp.app.navigation.NavigationDestination;
import org.kp.m.navigation.di.Navigator;
import org.kp.m.network.HttpError;
import org.kp.m.network.HttpErrorCode;
import org.kp.m.network.KpError;
import org.kp.mdk.log.KaiserDeviceLog;

public class ImmunizationActivity extends MMRBaseActivity implements LoaderManager.LoaderCallbacks<Cursor>,
        HealthSummaryDownloadListener, LearnMoreClickListener {

    public ListView listView = null;
    public String proxyId = null;
    public String emptyStateMessage;
    public String relationship = null;
    public ImmunizationsAdapter adapter = null;

    public MedicalRecordBusiness mmrBusiness;
    public AnalyticsManager2 analyticsManager;
    public UserFeatureConfig appConfig;
    public KaiserDeviceLog deviceLog;
    public Navigator navigator;
    public TextView emptyTextView;
    public ImageView emptyImageView;
    /**
     * Every download callback sets this to true, success included, so once any download has
     * finished, loadHealthSummary stops sending requests and an empty cursor cannot start another
     * download.
     */
    public boolean healthSummaryFailed = false;

    @Override
    public void onHealthSummaryDownloadFailure(HttpError error) {
        healthSummaryFailed = true;
        // No content counts as an empty record: the empty message is shown and no dialog appears.
        if (error.getCode() == HttpErrorCode.NO_CONTENT) {
            updateEmptyState(true);
            return;
        }
        // For no internet, the empty text is hidden and the dialog shows the error as received.
        if (error.getCode() == HttpErrorCode.NO_INTERNET) {
            updateEmptyState(false);
            displayErrorDialog(error);
            return;
        }

        // Any other code hides the empty text, and the error is replaced by a generic system error
        // message.
        updateEmptyState(false);

        //generic error message
        error = new HttpError(HttpErrorCode.SYSTEM_ERROR, getString(org.kp.m.commons.R.string.general_service_error_body));

        displayErrorDialog(error);
    }

    @Override
    public void onLoadFinished(@NonNull Loader<Cursor> loader, Cursor cursor) {
        // A null or zero-row cursor requests a download; the flag in loadHealthSummary limits this
        // to one request per activity.
        if (cursor == null || cursor.getCount() <= 0) {
            loadHealthSummary();
        } else {
            adapter.swapCursor(cursor);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onHealthSummaryDownloadFailure(String message) {
        healthSummaryFailed = true;
        updateEmptyState(false);
        displayErrorDialog(message);
    }

    @Override
    public void onHealthSummaryDownloadFailure(KpError error) {
        healthSummaryFailed = true;
        updateEmptyState(false);
        displayErrorDialog(error);
    }

    /**
     * Requests the immunization health summary unless a previous request has already completed.
     */
    public final void loadHealthSummary() {
        if (!healthSummaryFailed) {
            // broadcastTaskStart marks the work as started; updateEmptyState ends it with
            // broadcastTaskFinished.
            mmrBusiness.getHealthSummary(relationship,
                    "immunizations",
                    this, false);
            broadcastTaskStart();
        }
    }

    /**
     * Setup the adapter for the ListView
     */
    public final void setupListAdapter() {
        String[] from = new String[]{
                "name",
                "dates",
                "learnMoreLink",};

        int[] to = new int[]{R.id.immunization_row_name, R.id.immunization_learn_more_textview,};

        // The adapter starts with a null cursor, and rows arrive later through onLoadFinished.
        adapter = new ImmunizationsAdapter(this,
                R.layout.mmr_immunization_row, null, from, to, 2, mmrBusiness, this);
        listView.setAdapter(adapter);
    }

    @Override
    public void onLearnMoreClick(String mmrUrlEndpoint, String mmrLearnMoreRouting) {
        // When the encyclopedia feature flag is off, a kill switch dialog is shown and no
        // navigation or analytics event follows.
        if (!MmrFeatureFlags.isMMRHealthEncyclopediaEnabled(deviceLog)) {
            showKillSwitchDialog();
        } else {
            navigator.performNavigation(this, new NavigationDestination.AccountDestination.LaunchLearnMoreScreen(mmrUrlEndpoint, mmrLearnMoreRouting));
            recordLearnMoreClick(mmrLearnMoreRouting);
        }
    }

    public final void recordLearnMoreClick(String mmrLearnMoreRouting) {
        // Enum valueOf throws IllegalArgumentException if the routing string matches no
        // MMRLearnMoreRouting constant.
        MMRLearnMoreRouting routeTo = MMRLearnMoreRouting.valueOf(mmrLearnMoreRouting);
        analyticsManager.recordClickEvent(routeTo.getAnalyticsLeanMoreClick());
    }

    public final void setUpAnalyticsScreen() {
        HashMap<String, String> pageDataMap = new HashMap<>();
        pageDataMap.put("page_category_primaryCategory", "Medical Record");
        setAnalyticsScreenName("Immunizations", pageDataMap);
    }

    public final void setupTitle() {
        // Looks up the display name for the proxy id read in onCreate, so proxyId must be set
        // before this call.
        String name = ProxyManager.getProxyName(this, new String[]{proxyId}, "proxy_id=?");

        getSupportActionBar().setTitle(R.string.title_immunizations);
        showHeaderTitle(name);
    }

    public final void showHeaderTitle(String name) {
        // The name header is shown only when the session has more than one proxy; with one, the
        // layout's default visibility is kept.
        if (KpSessionManager.getInstance().getUserSession().getSortedProxyList()
                .size() > 1) {
            ((TextView) findViewById(R.id.mmr_header_title)).setVisibility(View.VISIBLE);
            ((TextView) findViewById(R.id.mmr_header_title)).setText(name);
        }
    }

    /**
     * True shows the empty message text and false hides it; the empty image is shown in both
     * cases, and the pending task is reported finished.
     */
    public final void updateEmptyState(boolean cleanAdapter) {
        emptyTextView.setText(emptyStateMessage);
        emptyTextView.setVisibility(cleanAdapter ? View.VISIBLE : View.GONE);
        emptyImageView.setVisibility(View.VISIBLE);
        listView.invalidate();
        broadcastTaskFinished(null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come first, because the title, adapter and loader steps below use the
        // injected fields.
        getMMRComponent().inject(this);
        setContentView(R.layout.mmr_activity_mmritem);

        Bundle extras = getIntent().getExtras();
        // getExtras returns null for an intent without extras, which would make these calls throw.
        proxyId = extras.getString("kp.intent.generic.mmr.itemProxy");
        relationship = extras.getString("kp.intent.generic.mmr.item.relationship");
        setupTitle();

        listView = (ListView) findViewById(R.id.mmr_item_list_view);
        emptyTextView = (TextView) findViewById(R.id.empty_textview);
        emptyImageView = (ImageView) findViewById(R.id.mmr_item_load_empty);
        // Starting state before any load: the message text is visible and the empty image is
        // hidden.
        emptyTextView.setVisibility(View.VISIBLE);
        emptyImageView.setVisibility(View.GONE);

        RelativeLayout emptyView = (RelativeLayout) findViewById(R.id.mmr_item_empty_view);
        emptyView.setVisibility(View.VISIBLE);
        // The ListView shows this layout on its own whenever the adapter has no rows.
        listView.setEmptyView(emptyView);

        // Set before the loader starts, because updateEmptyState reads it from the download
        // callbacks.
        emptyStateMessage = getString(R.string.empty_immunizations);
        // The adapter must exist before initLoader, since onLoadFinished and onLoaderReset use it.
        setupListAdapter();

        getSupportLoaderManager().initLoader(0, null, this);

        setActionBarState(1);

        setUpAnalyticsScreen();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            switch (keyCode) {
                case KeyEvent.KEYCODE_BACK:
                    mmrBusiness.cancelTasks();
                    break;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @NonNull
    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle bundle) {

        // Argument order matches the selection placeholders: relationship first, then the session
        // user's id.
        String[] args = new String[]{relationship, KpSessionManager.getInstance().getGuId()};

        String[] columnNames = SqlUtils.columnNames;

        Uri uri = MMRProviderContract.ImmunizationContract.CONTENT_URI;

        String[] projection = MMRProviderContract.ImmunizationContract.PROJECTION;

        // Rows come back sorted by _id in ascending order.
        return new CursorLoader(this, uri, projection, "entitlement_rel_id=? AND entitlement_user_id=?", args, "_id ASC");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops any download still running so its callbacks do not reach a destroyed activity.
        mmrBusiness.cancelTasks();
    }

    @Override
    public void onLoaderReset(@NonNull Loader<Cursor> loader) {
        // Drops the adapter's cursor when the loader resets.
        adapter.swapCursor(null);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case android.R.id.home:
                mmrBusiness.cancelTasks();
                return super.onOptionsItemSelected(item);
            default:
                return super.onOptionsItemSelected(item);
        }

    }

    @Override
    public void onHealthSummaryDownloadSuccess() {
        // On success, the empty message text is shown, and the flag blocks another download if the
        // next load still finds no rows.
        healthSummaryFailed = true;
        updateEmptyState(true);
    }

    @Override
    public void onStart() {
        super.onStart();
        if (!KpSessionManager.getInstance().isLoggedIn()) {
            return;
        }
    }

    @Override
    public void restoreActionBarState() {
        // Sets action bar state 1 before the base class restores the rest of the action bar.
        setActionBarState(1);
        super.restoreActionBarState();
    }

    public final void showKillSwitchDialog() {
        // A plain error dialog with the kill switch title, message and OK label, tinted with the
        // mild blue color.
        DialogUtils.showErrorDialog(this, getString(org.kp.m.core.R.string.killswitch_title), getString(org.kp.m.core.R.string.killswitch_message), getString(org.kp.m.widget.R.string.kill_switch_ok), null,
                ContextCompat.getColor(this, org.kp.m.core.R.color.blue_mild_kp));
    }

}
