/*
 * Shows one category of a member's medical-record items as a list backed by a content-provider
 * cursor. The intent extras pick the category and the record owner, and that choice drives the
 * title, row adapter, empty message and loader query. When the local query returns no rows, the
 * activity asks the business delegate to download the summary and receives the result as its
 * listener. Every download callback sets summaryFetched, so a success re-runs the query once and a
 * second empty result is left to the empty view rather than downloading again. Back, home and
 * destroy each cancel the delegate's pending tasks.
 */
package org.kp.m.mmr.presentation.activity;

import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.BaseColumns;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.cursoradapter.widget.SimpleCursorAdapter;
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
import org.kp.m.domain.models.proxy.ProxyNode$NodeType;
import org.kp.m.mmr.R;
import org.kp.m.mmr.business.MedicalRecordBusiness;
import org.kp.m.mmr.data.model.HealthSummaryDownloadListener;
import org.kp.m.mmr.data.provider.MMRProviderContract;
import org.kp.m.medicalrecords.MmrFeatureFlags;
import org.kp.m.mmr.learnmore.model.MMRLearnMoreRouting;
import org.kp.m.mmr.learnmore.view.LearnMoreClickListener;
import org.kp.m.mmr.presentation.adapter.AllergiesAdapter;
import org.kp.m.mmr.presentation.adapter.HealthConditionsAdapter;
import org.kp.m.mmr.presentation.adapter.HealthRemindersAdapter;
import org.kp.app.navigation.NavigationDestination;
import org.kp.m.navigation.di.Navigator;
import org.kp.m.network.HttpError;
import org.kp.m.network.HttpErrorCode;
import org.kp.m.network.KpError;
import org.kp.mdk.log.KaiserDeviceLog;

public class MMRItemActivity extends MMRBaseActivity
        implements LoaderManager.LoaderCallbacks<Cursor>, HealthSummaryDownloadListener, LearnMoreClickListener {
    public ListView listView = null;
    public TextView emptyTextView;
    public ImageView emptyImageView;
    public Navigator navigator;
    /**
     * Category string compared against ProxyNode$NodeType names; it must be non-null, since nearly
     * every method calls equals on it.
     */
    public String proxyDetailType = null;
    public String proxyId = null;
    public String emptyMessage = null;
    public String relationship = null;
    public UserFeatureConfig commonsConfig;
    public SimpleCursorAdapter adapter = null;
    /**
     * Set true by each download callback; fetchHealthSummary does nothing once it is true, which
     * stops an empty query from starting downloads over and over.
     */
    public boolean summaryFetched = false;
    public KaiserDeviceLog deviceLog;

    public AnalyticsManager2 analyticsManager;

    public MedicalRecordBusiness healthSummaryDelegate;

    /**
     * A failure reported only by an error code: the list shows the image-only empty state and a
     * dialog built from that code.
     */
    @Override
    public void onHealthSummaryDownloadFailure(String errorCode) {
        summaryFetched = true;
        showEmptyState(false);
        displayErrorDialog(errorCode);
    }

    @Override
    public void onHealthSummaryDownloadFailure(KpError error) {
        summaryFetched = true;
        showEmptyState(false);
        displayErrorDialog(error);
    }

    @Override
    public void onHealthSummaryDownloadSuccess() {
        summaryFetched = true;
        // Re-runs loader 0 so the downloaded rows are read from the provider; because
        // summaryFetched is now true, an empty result there will not start another download.
        getSupportLoaderManager().restartLoader(0, null, this);
        // show empty state
        showEmptyState(true);
    }

    /**
     * Picks the reaction by HTTP code: NO_CONTENT means nothing is on record, so the empty message
     * shows with no dialog; NO_INTERNET shows the error as received; any other code is replaced by
     * a generic system error carrying the common service-error text.
     */
    @Override
    public void onHealthSummaryDownloadFailure(HttpError error) {
        summaryFetched = true;
        if (error.getCode() == HttpErrorCode.NO_CONTENT) {
            showEmptyState(true);
        } else if (error.getCode() == HttpErrorCode.NO_INTERNET) {
            showEmptyState(false);
            displayErrorDialog(error);
        } else {
            showEmptyState(false);
            displayErrorDialog(new HttpError(HttpErrorCode.SYSTEM_ERROR,
                    getString(org.kp.m.commons.R.string.general_service_error_body)));
        }
    }

    @Override
    public void onLoadFinished(@NonNull final Loader<Cursor> loader, final Cursor cursor) {
        // A cursor with at least one row goes straight to the adapter; a null or empty one asks
        // for a download, which fetchHealthSummary skips after the first callback.
        if (cursor != null && cursor.getCount() > 0) {
            adapter.swapCursor(cursor);
            adapter.notifyDataSetChanged();
        } else {
            fetchHealthSummary();
        }
    }

    @Override
    public void onLoaderReset(@NonNull Loader<Cursor> loader) {
        adapter.swapCursor(null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs before any injected field is read, since fetching, cancelling and the
        // adapters all use the delegate.
        getMMRComponent().inject(this);

        setContentView(R.layout.mmr_activity_mmritem);

        // The extras bundle and the detail-type key must be present: a missing bundle throws
        // NullPointerException here, and a missing type throws at its first equals call.
        final Bundle extras = getIntent().getExtras();
        proxyId = extras.getString("kp.intent.generic.mmr.itemProxy");
        relationship = extras.getString("kp.intent.generic.mmr.item.relationship");
        proxyDetailType = extras.getString("kp.intent.generic.mmr.itemProxyDetailType");

        setupActionBarTitle();

        listView = findViewById(R.id.mmr_item_list_view);
        emptyTextView = findViewById(R.id.empty_textview);
        emptyImageView = findViewById(R.id.mmr_item_load_empty);
        emptyTextView.setVisibility(View.VISIBLE);
        emptyImageView.setVisibility(View.GONE);
        RelativeLayout emptyView = findViewById(R.id.mmr_item_empty_view);
        emptyView.setVisibility(View.VISIBLE);
        // The list swaps in emptyView whenever the adapter has no rows, so showEmptyState can
        // prepare that view without checking the row count.
        listView.setEmptyView(emptyView);

        emptyMessage = getString(getEmptyMessageResId());

        if (proxyDetailType.equals(ProxyNode$NodeType.HealthReminder.toString())) {
            listView.setDivider(null);
        }

        setupAdapter();
        // Loader 0 starts only after the adapter exists, because onLoadFinished hands its cursor
        // straight to the adapter.
        getSupportLoaderManager().initLoader(0, null, this);

        // for talkback: accessibility
        // scroll the list back to the top when accessibility focus is cleared from the toolbar
        toolbar.setAccessibilityDelegate(new View.AccessibilityDelegate() {
            @Override
            public boolean onRequestSendAccessibilityEvent(ViewGroup host, View child, AccessibilityEvent event) {
                // When accessibility focus leaves the toolbar, the list scrolls to its first row
                // and the event is not passed upward; every other event takes the default path.
                if (event.getEventType() == AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUS_CLEARED) {
                    MMRItemActivity.getListView(MMRItemActivity.this).smoothScrollToPosition(0);
                    return false;
                } else {
                    return super.onRequestSendAccessibilityEvent(host, child, event);
                }
            }
        });
    }

    public static ListView getListView(final MMRItemActivity mmrItemActivity) {
        return mmrItemActivity.listView;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (!KpSessionManager.getInstance().isLoggedIn()) {
            return;
        }
    }


    /**
     * Maps the category to the delegate's category keyword, for example HealthCondition to
     * conditions, and starts the download with this activity as listener; immunizations and any
     * other type leave the keyword empty. Does nothing once a download callback has run.
     */
    public final void fetchHealthSummary() {
        if (!summaryFetched) {
            String healthCategory = "";

            if (proxyDetailType.equals(ProxyNode$NodeType.Allergy.toString())) {
                healthCategory = "allergies";
            } else if (proxyDetailType.equals(ProxyNode$NodeType.HealthCondition.toString())) {
                healthCategory = "conditions";
            } else if (proxyDetailType.equals(ProxyNode$NodeType.HealthReminder.toString())) {
                healthCategory = "reminders";
            }
            healthSummaryDelegate.getHealthSummary(relationship, healthCategory, this, false);
        }
    }

    /**
     * Chooses the empty-list message by category and falls back to the generic one; TestResults,
     * for instance, has no entry of its own and gets empty_generic.
     */
    public final int getEmptyMessageResId() {
        int messageResId = R.string.empty_generic;

        if (proxyDetailType.equals(ProxyNode$NodeType.Allergy.toString())) {
            messageResId = R.string.empty_allergies;
        } else if (proxyDetailType.equals(ProxyNode$NodeType.HealthCondition.toString())) {
            messageResId = R.string.empty_health_conditions;
        } else if (proxyDetailType.equals(ProxyNode$NodeType.HealthReminder.toString())) {
            messageResId = R.string.empty_health_reminders;
        } else if (proxyDetailType.equals(ProxyNode$NodeType.Immunization.toString())) {
            messageResId = R.string.empty_immunizations;
        }
        return messageResId;
    }

    /**
     * Builds the provider query for the category: every query filters by the intent's relationship
     * and the signed-in user's GUID, and each category brings its own URI, projection and sort,
     * such as allergies by name and reminders by row id.
     */
    @Override
    @NonNull
    public Loader<Cursor> onCreateLoader(int loaderId, Bundle args) {
        Uri uri = null;
        String[] projection = null;
        String sortOrder = SqlUtils.keyColumn;
        // The order matches the two placeholders in the selection: relationship first, then the
        // user GUID.
        String[] selectionArgs = new String[]{relationship, KpSessionManager.getInstance().getGuId()};
        String selection = "entitlement_rel_id=? AND entitlement_user_id=?";

        if (proxyDetailType.equals(ProxyNode$NodeType.Allergy.toString())) {
            uri = MMRProviderContract.AllergyContract.CONTENT_URI;
            projection = MMRProviderContract.AllergyContract.PROJECTION;
            sortOrder = "name ASC";
        } else if (proxyDetailType.equals(ProxyNode$NodeType.HealthCondition.toString())) {
            uri = MMRProviderContract.ConditionContract.CONTENT_URI;
            projection = MMRProviderContract.ConditionContract.PROJECTION;
            sortOrder = "kp_sort_field ASC";
        } else if (proxyDetailType.equals(ProxyNode$NodeType.HealthReminder.toString())) {
            uri = MMRProviderContract.ReminderContract.CONTENT_URI;
            projection = MMRProviderContract.ReminderContract.PROJECTION;
            sortOrder = BaseColumns._ID + " ASC";
        } else if (proxyDetailType.equals(ProxyNode$NodeType.Immunization.toString())) {
            uri = MMRProviderContract.ImmunizationContract.CONTENT_URI;
            projection = MMRProviderContract.ImmunizationContract.PROJECTION;
            sortOrder = BaseColumns._ID + " ASC";
        }
        return new CursorLoader(this, uri, projection, selection, selectionArgs, sortOrder);
    }

    /**
     * Maps cursor columns to row views by position, so each column array and its widget-id array
     * must be the same length; for allergies, reactions lands in mmritem_subtext. The adapter
     * starts with no cursor and receives one in onLoadFinished.
     */
    public final void setupAdapter() {
        int rowLayoutId = 0;
        String[] columnsToShow = null;
        int[] widgetsToSetValuesInto = null;

        if (proxyDetailType.equals(ProxyNode$NodeType.Allergy.toString())) {
            rowLayoutId = R.layout.mmr_activity_mmritem_row;
            columnsToShow = new String[]{
                    "name",
                    "reactions",
                    "learnMoreLink"
            };
            widgetsToSetValuesInto = new int[]{
                    R.id.mmritem_text,
                    R.id.mmritem_subtext,
                    R.id.mmritem_learn_more_textview
            };
            setAnalyticsScreen("Allergies");
        } else if (proxyDetailType.equals(ProxyNode$NodeType.HealthCondition.toString())) {
            rowLayoutId = R.layout.mmr_item_generic_row;
            columnsToShow = new String[]{
                    "name",
                    "learnMoreLink"
            };
            widgetsToSetValuesInto = new int[]{
                    R.id.mmr_generic_row_title,
                    R.id.mmr_learn_more_text_view
            };
        } else if (proxyDetailType.equals(ProxyNode$NodeType.HealthReminder.toString())) {
            rowLayoutId = R.layout.mmr_item_health_care_reminders_row;
            columnsToShow = new String[]{
                    "name",
                    "lastdone",
                    "due",
                    "status",
                    "learnMoreLink",
            };
            widgetsToSetValuesInto = new int[]{
                    R.id.health_care_reminder_title_text_view,
                    R.id.health_care_reminder_last_done_text_view,
                    R.id.health_care_reminder_due_date_text_view,
                    R.id.health_care_reminder_status_text_view,
                    R.id.health_care_reminder_learn_more_text_view
            };
            setAnalyticsScreen("Health Reminders");
        } else if (proxyDetailType.equals(ProxyNode$NodeType.Immunization.toString())) {
            rowLayoutId = R.layout.mmr_item_generic_row;
            columnsToShow = new String[]{
                    "name",
            };
            widgetsToSetValuesInto = new int[]{
                    R.id.mmr_generic_row_title,
            };
            setAnalyticsScreen("Immunizations");
        }
        // Reminders, allergies and conditions get adapters that also take the delegate and this
        // activity as learn-more listener, while immunizations use a plain SimpleCursorAdapter.
        // Conditions get their analytics screen name only in this block.
        if (proxyDetailType.equals(ProxyNode$NodeType.HealthReminder.toString())) {
            adapter = new HealthRemindersAdapter(this, rowLayoutId, null, columnsToShow, widgetsToSetValuesInto,
                    SimpleCursorAdapter.FLAG_REGISTER_CONTENT_OBSERVER, healthSummaryDelegate, this);
            setAnalyticsScreen("Health Reminders");
        } else if (proxyDetailType.equals(ProxyNode$NodeType.Allergy.toString())) {
            adapter = new AllergiesAdapter(this, rowLayoutId, null, columnsToShow, widgetsToSetValuesInto,
                    SimpleCursorAdapter.FLAG_REGISTER_CONTENT_OBSERVER, healthSummaryDelegate, this);
            setAnalyticsScreen("Allergies");
        } else if (proxyDetailType.equals(ProxyNode$NodeType.HealthCondition.toString())) {
            adapter = new HealthConditionsAdapter(this, rowLayoutId, null, columnsToShow, widgetsToSetValuesInto,
                    SimpleCursorAdapter.FLAG_REGISTER_CONTENT_OBSERVER, healthSummaryDelegate, this);
            setAnalyticsScreen("Ongoing Health Conditions");
        } else {
            adapter = new SimpleCursorAdapter(this, rowLayoutId, null, columnsToShow, widgetsToSetValuesInto, SimpleCursorAdapter.FLAG_REGISTER_CONTENT_OBSERVER);
        }
        listView.setAdapter(adapter);
    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        createActionBarStates(menu, actionBarState);

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem pMenuItem) {
        if (pMenuItem.getItemId() == android.R.id.home) {
            // Stops pending delegate work when the user leaves through the toolbar's up button.
            healthSummaryDelegate.cancelTasks();
        }
        return super.onOptionsItemSelected(pMenuItem);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        healthSummaryDelegate.cancelTasks();
        fetchAlerts();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                // The back key cancels pending delegate tasks before the default key handling
                // runs.
                healthSummaryDelegate.cancelTasks();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Opens the learn-more screen and records the click only while the health-encyclopedia flag is
     * on; otherwise it shows the kill-switch dialog and records nothing.
     */
    @Override
    public void onLearnMoreClick(String mmrUrlEndpoint, String mmrLearnMoreRouting) {
        if (MmrFeatureFlags.isMMRHealthEncyclopediaEnabled(deviceLog)) {
            navigator.performNavigation(this, new NavigationDestination.AccountDestination.LaunchLearnMoreScreen(mmrUrlEndpoint, mmrLearnMoreRouting));
            recordLearnMoreClick(mmrLearnMoreRouting);
        } else {
            showKillSwitchDialog();
        }
    }

    /**
     * Shows the empty image in every case and the category message only when showLoadingText is
     * true, so failures show the image alone; it then broadcasts that the task finished.
     */
    public final void showEmptyState(final boolean showLoadingText) {
        emptyTextView.setText(emptyMessage);
        emptyTextView.setVisibility(showLoadingText ? View.VISIBLE : View.GONE);
        emptyImageView.setVisibility(View.VISIBLE);
        listView.invalidate();
        broadcastTaskFinished(null);
    }

    public final void showKillSwitchDialog() {
        DialogUtils.showErrorDialog(
                this,
                getString(org.kp.m.core.R.string.killswitch_title),
                getString(org.kp.m.core.R.string.killswitch_message),
                getString(org.kp.m.widget.R.string.kill_switch_ok),
                null,
                ContextCompat.getColor(this, org.kp.m.core.R.color.blue_mild_kp));
    }


    /**
     * The routing string must equal an MMRLearnMoreRouting constant name, or valueOf throws
     * IllegalArgumentException.
     */
    public final void recordLearnMoreClick(String mmrLearnMoreRouting) {
        analyticsManager.recordClickEvent(MMRLearnMoreRouting.valueOf(mmrLearnMoreRouting).getAnalyticsLeanMoreClick());
    }

    public final void setAnalyticsScreen(String page) {
        final HashMap<String, String> data = new HashMap<>();
        data.put("page_category_primaryCategory", "Medical Record");
        setAnalyticsScreenName(page, data);
    }

    /**
     * Looks up the display name for proxyId, sets a title for each known category (TestResults
     * included) and passes the name to the header; an unmatched type keeps the existing title.
     */
    public final void setupActionBarTitle() {
        String proxyName = ProxyManager.getProxyName(this, new String[]{proxyId}, "proxy_id=?");
        if (proxyDetailType.equals(ProxyNode$NodeType.Allergy.toString())) {
            getSupportActionBar().setTitle(R.string.title_allergies);
        } else if (proxyDetailType.equals(ProxyNode$NodeType.HealthCondition.toString())) {
            getSupportActionBar().setTitle(R.string.title_conditions);
        } else if (proxyDetailType.equals(ProxyNode$NodeType.HealthReminder.toString())) {
            getSupportActionBar().setTitle(R.string.title_reminders);
        } else if (proxyDetailType.equals(ProxyNode$NodeType.Immunization.toString())) {
            getSupportActionBar().setTitle(R.string.title_immunizations);
        } else if (proxyDetailType.equals(ProxyNode$NodeType.TestResults.toString())) {
            getSupportActionBar().setTitle(R.string.title_test_results);
        }

        setHeaderTitle(proxyName);
    }

    public final void setHeaderTitle(final String proxyName) {
        // The header appears only when the session's sorted proxy list has two or more entries;
        // with one entry the view keeps the visibility set in its layout.
        if (KpSessionManager.getInstance().getUserSession().getSortedProxyList().size() > 1) {
            ((TextView) findViewById(R.id.mmr_header_title)).setVisibility(View.VISIBLE);
            ((TextView) findViewById(R.id.mmr_header_title)).setText(proxyName);
        }
    }
}
