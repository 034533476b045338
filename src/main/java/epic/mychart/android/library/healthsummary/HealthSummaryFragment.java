/*
 * Hosts one health summary list on a pager page and drives its load-and-display cycle. The list
 * loads when the page is visible and the view exists, checked both in onViewCreated and in
 * setUserVisibleHint. A subclass's loadItems fetches data, stores it through setItems,
 * setItemType, setOrganizationInfos and setShowBanner, and then leads to updateView. updateView
 * switches between the list and the empty message, builds a fresh adapter, and updates the
 * community refresh banner and the organization error banner. A local broadcast receiver,
 * registered in onCreate and removed in onDestroy, updates the refresh banner while the fragment
 * lives.
 */
package epic.mychart.android.library.healthsummary;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brivitra.patientengagement.core.component.IH2GManageMyAccountComponentAPI;
import com.brivitra.patientengagement.core.session.IPETheme;
import com.brivitra.patientengagement.core.session.SessionManager;
import com.brivitra.patientengagement.core.ui.CommunityDataSourceRefreshView;

import epic.mychart.android.library.R;
import epic.mychart.android.library.community.CommunityManager;
import epic.mychart.android.library.fragments.MyChartBaseFragment;
import epic.mychart.android.library.sharedcontrol.OrganizationInfoDialog;
import epic.mychart.android.library.sharedmodel.OrganizationInfo;
import epic.mychart.android.library.utilities.CommunityUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * An abstract base class the provides most functionality needed for a HealthSummaryFragment.
 */
public abstract class HealthSummaryFragment<T> extends MyChartBaseFragment implements Refreshable, CommunityDataSourceRefreshView.RefreshListener{

    protected View loadingView;
    protected RecyclerView recyclerView;
    private TextView emptyView;
    /**
     * Null means nothing has loaded yet. The view callbacks load only in that state, and refresh
     * acts only once it is non-null.
     */
    protected List<T> items;
    /**
     * Filled by sortItemsByStatus and cleared in place, so adapters built from these lists hold
     * the same list objects.
     */
    protected List<T> reconciledItems = new ArrayList<>();
    protected List<T> addedItems = new ArrayList<>();
    protected List<T> removedItems = new ArrayList<>();
    /**
     * Must be set before updateView or launchRefreshView reach it, since those paths call equals
     * on it.
     */
    private Class<T> itemType;
    protected boolean showBanner;
    private List<OrganizationInfo> organizationInfos = new ArrayList<>();
    private CommunityDataSourceRefreshView banner;
    private View errorBannerContainer;
    private TextView errorBannerText;
    /**
     * Guards setUserVisibleHint, which can arrive before onCreateView has found the views.
     */
    private boolean viewCreated;

    public void setShowBanner(boolean show) {showBanner = show; }

    private void showOrganizationInfoPopup(View view) {
        String typeTitle = getString(R.string.wp_community_hsu_popup_title, getTypeTitle());
        OrganizationInfoDialog dialog = OrganizationInfoDialog.newInstance(organizationInfos, typeTitle);
        dialog.show(getActivity().getSupportFragmentManager(), "OrganizationInfoPopup");
    }

    @Override
    public void refresh() {
        // clear empties the list that was given to setItems in place, and then the subclass
        // reloads.
        if (items != null) {
            items.clear();
            recyclerView.setVisibility(View.GONE);
            loadingView.setVisibility(View.VISIBLE);
            loadItems();
        }
    }

    public void updateView() {
        // Re-populate the RecyclerView with the current items.
        loadingView.setVisibility(View.GONE);
        // A new layout manager and adapter are created on every update, so no adapter state
        // carries over between loads.
        if (hasItems()) {
            emptyView.setVisibility(View.GONE);
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            recyclerView.setAdapter(createAdapter());
            recyclerView.setVisibility(View.VISIBLE);
        } else {
            recyclerView.setVisibility(View.GONE);
            emptyView.setText(getEmptyMessageResId());
            emptyView.setVisibility(View.VISIBLE);
        }

        updateBannerState();
        updateOrganizationErrorBanner();
    }

    public final void setItems(List<T> items) {
        this.items = items;
    }

    public final void setItemType(Class<T> type) {itemType = type;}

    private String getTypeTitle() {
        // Only the three listed types get a title; any other type yields an empty string.
        if (itemType.equals(Allergy.class)) {
            return getString(R.string.wp_community_hsu_allergy);
        } else if (itemType.equals(HealthIssue.class)) {
            return getString(R.string.wp_community_hsu_healthissue);
        } else if (itemType.equals(Immunization.class)) {
            return getString(R.string.wp_community_hsu_immunization);
        }
        return "";
    }

    public abstract int getEmptyMessageResId();

    public final List<T> getItems() {
        return items;
    }

    public boolean hasItems() {
        return items != null && !items.isEmpty();
    }

    public abstract void loadItems();

    public abstract RecyclerView.Adapter createAdapter();

    private void updateBannerState() {
        // The banner is set up with this fragment as its listener only the first time through.
        if (!banner.isBannerSetup()) {
            banner.setupBanner(this);
        }
        if (showBanner) {
            // With async loading, a fixed status string is set for allergies and health issues
            // only. The community refresh is then started instead of showing the banner text
            // directly.
            if (CommunityUtil.isAsyncLoadingAvailable()) {
                if (itemType.equals(Allergy.class)) {
                    CommunityManager.getInstance().setLastStatus("9");
                } else if (itemType.equals(HealthIssue.class)) {
                    CommunityManager.getInstance().setLastStatus("37");
                }
                CommunityManager.refresh(getContext());
            } else {
                banner.updateBannerText();
                banner.setVisibility(View.VISIBLE);
            }
        } else {
            banner.setVisibility(View.GONE);
        }
    }

    private void updateOrganizationErrorBanner() {
        // No organizations leaves the banner untouched. This method only ever makes it visible and
        // never hides it.
        if ((organizationInfos == null) || (organizationInfos.size() == 0)) {
            return;
        }

        errorBannerContainer.setVisibility(View.VISIBLE);
        errorBannerText.setText(getString(R.string.wp_community_hsu_error, getTypeTitle()));
        errorBannerContainer.setOnClickListener(view -> showOrganizationInfoPopup(view));
    }

    @Override
    public void launchRefreshView() {
        Intent launchIntent;
        // Types other than allergy and health issue open the general manage-accounts context; a
        // null intent starts nothing.
        if (itemType.equals(Allergy.class)) {
            launchIntent = CommunityUtil.getManageMyAccountsIntent(getContext(), IH2GManageMyAccountComponentAPI.CommunityUpdateContext.ALLERGIES);
        } else if (itemType.equals(HealthIssue.class)) {
            launchIntent = CommunityUtil.getManageMyAccountsIntent(getContext(), IH2GManageMyAccountComponentAPI.CommunityUpdateContext.HEALTHISSUES);
        } else {
            launchIntent = CommunityUtil.getManageMyAccountsIntent(getContext(), IH2GManageMyAccountComponentAPI.CommunityUpdateContext.MANAGEMYACCOUNT);
        }
        if (launchIntent != null) {
            startActivity(launchIntent);
        }
    }

    public void sortItemsByStatus() {
        // Start from empty groups so a reload does not duplicate entries
        reconciledItems.clear();
        addedItems.clear();
        removedItems.clear();
        // getItems must be non-null here. Each item must implement IHealthSummaryPatientUpdate or
        // the cast fails. Any status besides REMOVED and ADDED counts as reconciled, so statuses
        // ADDED, REMOVED and one other give one item in each list.
        for (T item : getItems()) {
            switch (((IHealthSummaryPatientUpdate) item).getUpdateStatus()) {
                case REMOVED:
                    removedItems.add(item);
                    break;
                case ADDED:
                    addedItems.add(item);
                    break;
                default:
                    reconciledItems.add(item);
                    break;
            }
        }
    }

    public final void setOrganizationInfos(List<OrganizationInfo> orgInfos) {
        organizationInfos = orgInfos;
    }


    private final BroadcastReceiver refreshReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A null intent or action becomes an empty string, which matches no case and is
            // ignored.
            String action = intent != null && intent.getAction() != null ? intent.getAction() : "";
            switch (action) {
                case "epic.mychart.android.library.utilities.COMMUNITY_REFRESH_BANNER_NEED_UPDATE":
                    // Update info is applied only while the banner is enabled for the current
                    // data.
                    if (showBanner) {
                        banner.updateBannerText((CommunityDataSourceRefreshView.CommunityDataRefreshInfo) intent.getParcelableExtra("epic.mychart.android.library.utilities.COMMUNITY_NOTIFICATION_REFRESH_BANNER_UPDATE_KEY"));
                        banner.setVisibility(View.VISIBLE);
                    }
                    break;
                // Reset and check the refresh banner state if the refresh data command was sent
                case "epic.mychart.android.library.utilities.SHOULD_REFRESH_H2G_DATA":
                    banner.resetBanner();
                    updateBannerState();
                    break;
            }
        }

    };

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewCreated = false;
        // Registration needs a context; onDestroy unregisters the same receiver to balance it.
        if (getContext() != null) {
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("epic.mychart.android.library.utilities.COMMUNITY_REFRESH_BANNER_NEED_UPDATE");
            intentFilter.addAction("epic.mychart.android.library.utilities.SHOULD_REFRESH_H2G_DATA");
            LocalBroadcastManager.getInstance(getContext()).registerReceiver(refreshReceiver, intentFilter);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.wp_hsu_item, container, false);

        loadingView = view.findViewById(R.id.wp_healthsummary_loading);
        recyclerView = view.findViewById(R.id.wp_HealthSummary_List);
        emptyView = view.findViewById(R.id.wp_Healthsummary_EmptyView);
        banner = view.findViewById(R.id.wp_h2g_refresh_banner);
        errorBannerContainer = view.findViewById(R.id.wp_hsu_h2g_error_banner_container);
        errorBannerText = view.findViewById(R.id.wp_hsu_h2g_error_banner);

        // Set once the views are bound, so setUserVisibleHint may touch them.
        viewCreated = true;
        IPETheme theme = SessionManager.getThemeForCurrentOrganization();
        if (theme != null) {
            view.setBackgroundColor(theme.getBrandedColor(getContext(), IPETheme.BrandedColor.BACKGROUND_COLOR));
        }

        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Context context = getContext();
        if (context != null) {
            LocalBroadcastManager.getInstance(context).unregisterReceiver(refreshReceiver);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Acts only if the page is already visible; otherwise a later setUserVisibleHint does the
        // load.
        if(getUserVisibleHint()) {
            if (items == null) {
                loadingView.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
                loadItems(); // Should call updateView() asynchronously.
            } else {
                updateView();
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Becoming hidden does nothing, and loaded data is kept.
        if(!isVisibleToUser) { return; }

        // Before the view exists nothing happens here, and onViewCreated handles the load instead.
        if (viewCreated) {
            if (items == null) {
                loadingView.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
                loadItems();
            } else {
                updateView();
            }
        }
    }
}
