/*
 * Shows the health summary as tabs, one per enabled HealthSummaryType, backed by a locked pager
 * whose adapter supplies the pages. onCreate reads an optional "tab" query parameter and registers
 * a local broadcast receiver; onFirstLoad then builds the tabs before the pager, because the
 * pager's page listener is tied to the tab layout. The starting page comes from the parameter or
 * from a fixed fallback order, mirrored for right-to-left layouts. Attached fragments that
 * implement Refreshable are refreshed after a community connection broadcast or an OK result for
 * request code 1.
 */
package epic.mychart.android.library.healthsummary;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewpager.widget.ViewPager;

import com.brivitra.patientengagement.core.component.ComponentHost;
import com.brivitra.patientengagement.core.component.NavigationType;
import com.brivitra.patientengagement.core.session.IPETheme;
import com.brivitra.patientengagement.core.session.SessionManager;
import com.brivitra.patientengagement.core.utilities.UiHelpers;
import com.brivitra.patientengagement.core.webservice.WebServiceException;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import epic.mychart.android.library.R;
import epic.mychart.android.library.components.ComponentActivity;
import epic.mychart.android.library.customactivities.TitledMyChartActivity;
import epic.mychart.android.library.customviews.LockingViewPager;
import epic.mychart.android.library.springboard.BaseFeatureType;
import epic.mychart.android.library.utilities.ColorUtil;
import epic.mychart.android.library.utilities.TextHelper;
import epic.mychart.android.library.utilities.ThemeUtils;
import epic.mychart.android.library.webapp.Parameter;

import java.util.List;

/**
 * The Activity responsible for displaying the Health Summary screen
 */
public class HealthSummaryActivity extends TitledMyChartActivity implements ComponentHost {

    private TabLayout tabLayout;
    private LockingViewPager pager;
    private HealthSummaryPagerAdapter adapter;
    private boolean rightToLeft;
    /**
     * Type named by the "tab" query parameter; stays null when the parameter is absent, and is
     * only honoured if that type is enabled.
     */
    private HealthSummaryType selectedType;
    private LinearLayout container;

    private final BroadcastReceiver communityConnectionUpdateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A null action is mapped to an empty string, since switching on a null String throws
            // NullPointerException.
            String action = intent.getAction() == null ? "" : intent.getAction();
            switch (action) {
                case "epic.mychart.android.library.utilities.COMMUNITY_CONNECTION_UPDATE":
                    refreshOnCommunityUpdate(HealthSummaryActivity.this);
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public void saveCustomState(Bundle state) {

    }

    @Override
    public void restoreCustomState(Bundle state) {

    }

    @Override
    public void setToolBarExpanded(boolean isExpanded) {
        // appBarLayout, isExpanded and isTitleOverridden come from the parent activity; once this
        // sets isTitleOverridden, later calls do nothing while that flag stays true.
        if (appBarLayout != null && isExpanded != this.isExpanded && !isTitleOverridden) {
            isTitleOverridden = true;
            setToolBarVisibility(true);
            appBarLayout.setExpanded(isExpanded, true);
        }
    }

    @Override
    public void setToolBarVisibility(boolean isVisible) {

        if (appBarLayout != null) {
            if (isVisible) {
                appBarLayout.setVisibility(View.VISIBLE);
            } else {
                appBarLayout.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void launchComponentFragment(@NonNull Fragment fragment, @NonNull NavigationType type) {
        // Only DRILLDOWN is handled, by starting a new ComponentActivity that hosts the fragment;
        // other navigation types are ignored.
        switch (type) {
            case DRILLDOWN:
                Intent i = ComponentActivity.createIntent(this, fragment);
                startActivity(i);
                break;
        }
    }
    @Override
    public boolean shouldHandleResult(Object object) {
        return false;
    }

    @Override
    public void launchComponentFragment(
            @NonNull Fragment fragment,
            @NonNull NavigationType type,
            @Nullable Pair<View, String>[] sharedElements) {

    }

    @Override
    public void closeComponentFragment(int resultCode) {

    }

    @Override
    public void setAllowPopUpInterruptions(boolean isPopUpAllowed) {

    }

    @Override
    public int getLayoutResId() {
        return R.layout.wp_hsu_health_summary;
    }

    @Override
    public void setComponentTitle(String title) {

    }

    @Override
    public boolean handleWebServiceTaskFailed(@Nullable WebServiceException ex){
        return false;
    }

    @Override
    public boolean handleWebServiceTaskFailedAndClose(@Nullable WebServiceException ex){
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        rightToLeft = getResources().getBoolean(R.bool.wp_is_right_to_left);
        // Only the last parameter named "tab" (case-insensitive) decides selectedType; null
        // entries are skipped.
        List<Parameter> parameters = getIntent().getParcelableArrayListExtra("queryparameters");
        if (parameters != null) {
            for (Parameter parameter : parameters) {

                if (parameter == null) {
                    continue;
                }

                if ("tab".equalsIgnoreCase(parameter.getName())) {
                    selectedType = HealthSummaryType.getFromQueryParameter(parameter.getValue());
                }
            }
        }

        // Registered here and unregistered in onDestroy, so broadcasts reach the activity only
        // while it exists.
        LocalBroadcastManager.getInstance(this).registerReceiver(
                communityConnectionUpdateReceiver,
                new IntentFilter("epic.mychart.android.library.utilities.COMMUNITY_CONNECTION_UPDATE"));
    }

    @Override
    public void onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(communityConnectionUpdateReceiver);
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data){
        // An OK result for request code 1 refreshes the attached fragments instead of passing the
        // result to the parent; every other result goes to super.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            refreshFragments();
        }
        else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Sets up the tabs, the pager and the title.
     */
    @Override
    public void onFirstLoad() {
        // The tab layout must exist before setUpPager, which attaches a page listener to it, and
        // adapter is only set by setUpPager, so it is read after both calls.
        setUpTabs();
        setUpPager();
        container = (LinearLayout) findViewById(R.id.wp_health_summary_container);

        String title = BaseFeatureType.HEALTH_SUMMARY.getName(this);
        // With a single page the tab bar is hidden and the title becomes the text of the first
        // enabled type, falling back to the feature name if that text is empty.
        if (adapter.getCount() == 1) {
            tabLayout.setVisibility(View.GONE);
            // With a single tab the title is the name of the only enabled type
            String typeTitle = "";
            for (HealthSummaryType t : HealthSummaryType.values()) {
                if (t.isEnabled()) {
                    typeTitle = t.getText(this);
                    break;
                }
            }
            if (!TextHelper.isEmpty(typeTitle)) {
                title = typeTitle;
            }
        }
        setTitle(title);
    }

    private int getDefaultTabIndex() {
        HealthSummaryType selection;

        // The requested type wins if enabled; otherwise Allergies, then Immunizations, then
        // HealthIssues, which is chosen without checking whether it is enabled.
        if (selectedType != null && selectedType.isEnabled()) {
            selection = selectedType;
        } else if (HealthSummaryType.Allergies.isEnabled()) {
            selection = HealthSummaryType.Allergies;
        } else if (HealthSummaryType.Immunizations.isEnabled()) {
            selection = HealthSummaryType.Immunizations;
        } else {
            selection = HealthSummaryType.HealthIssues;
        }

        // Converts the type to its left-to-right tab index by counting the enabled types before it
        // in the order Allergies, Immunizations, HealthIssues; for example, with Allergies
        // disabled and Immunizations enabled, HealthIssues maps to 1.
        return (selection == HealthSummaryType.Allergies) ? 0 :
                (selection == HealthSummaryType.Immunizations) ? (HealthSummaryType.Allergies.isEnabled() ? 1 : 0) :
                        HealthSummaryType.Allergies.isEnabled() ? (HealthSummaryType.Immunizations.isEnabled() ? 2 : 1) : (HealthSummaryType.Immunizations.isEnabled() ? 1 : 0);

    }

    /**
     * called to refresh the active (attached) component fragment
     */
    private void refreshFragments(){
        //find that attached fragment and refresh
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        if (fragments != null) {
            for (Fragment fragment : fragments) {
                // Only fragments that implement Refreshable and are still attached (non-null
                // context) are refreshed.
                if (fragment != null && fragment instanceof Refreshable && fragment.getContext() != null) {
                    ((Refreshable) fragment).refresh();
                }
            }
        }
    }
    /**
     * Sets up our tab layout to be used for our navigation header. Adds a tab
     * for each enabled HealthSummaryType.
     */
    private void setUpTabs() {
        int offColor = ColorUtil.getColor(this, R.color.wp_TabBarItemColor);
        int selectedColor = ColorUtil.getColor(this, R.color.wp_Black);

        IPETheme theme = SessionManager.getThemeForCurrentOrganization();
        if (theme != null) {
            // The organization theme, when present, replaces the default black as the selected
            // color for the indicator, icons and text.
            selectedColor = theme.getBrandedColor(this, IPETheme.BrandedColor.TAB_BAR_SELECTED_ITEM_COLOR);
        }

        tabLayout = (TabLayout) findViewById(R.id.wp_healthsummary_tab_layout);
        tabLayout.setBackground(ThemeUtils.getBrandedBackgroundDrawable(this));
        tabLayout.setSelectedTabIndicatorColor(selectedColor);
        HealthSummaryType[] types = HealthSummaryType.getOrderedValues(rightToLeft);
        // Starts at the first array index for left-to-right or the last for right-to-left, then
        // moves one step inward for each disabled type; a tab starts in the selected color only if
        // its index equals the running value when it is reached.
        int defaultTabPos = rightToLeft ? types.length - 1 : 0;

        for (int i = 0; i < types.length; i++ ) {
            if(!types[i].isEnabled()){
                if(rightToLeft){
                    defaultTabPos--;
                }else{
                    defaultTabPos++;
                }
                continue;
            }
            TabLayout.Tab tab = tabLayout.newTab();
            View tabView = LayoutInflater.from(this).inflate(R.layout.wp_hsu_tab_bar, null);
            TextView text = (TextView) tabView.findViewById(R.id.wp_healthsumamry_tabbar_textview);
            ImageView icon = (ImageView) tabView.findViewById(R.id.wp_healthsumamry_tabbar_icon);

            text.setText(types[i].getText(this));
            icon.setImageResource(types[i].getIcon());

            tab.setCustomView(tabView);
            if (i == defaultTabPos) {
                UiHelpers.colorifyDrawable(icon.getDrawable(), selectedColor);
                text.setTextColor(selectedColor);
            } else {
                UiHelpers.colorifyDrawable(icon.getDrawable(), offColor);
                text.setTextColor(offColor);
            }
            tabLayout.addTab(tab);
        }

        // Copied to a final local so the anonymous listener can use the selected color.
        final int onColor = selectedColor;
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                View view = tab.getCustomView();

                ImageView icon = (ImageView) view.findViewById(R.id.wp_healthsumamry_tabbar_icon);
                TextView text = (TextView) view.findViewById(R.id.wp_healthsumamry_tabbar_textview);

                UiHelpers.colorifyDrawable(icon.getDrawable(), onColor);
                text.setTextColor(onColor);

                // Tab positions count only added (enabled) tabs, so they match the pager's page
                // indexes.
                int tabPos = tab.getPosition();
                ViewPager p = getPager(HealthSummaryActivity.this);
                if (p != null) {
                    p.setCurrentItem(tabPos);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                View view = tab.getCustomView();

                ImageView icon = (ImageView) view.findViewById(R.id.wp_healthsumamry_tabbar_icon);
                TextView text = (TextView) view.findViewById(R.id.wp_healthsumamry_tabbar_textview);

                // The off color is re-read from resources on each unselect rather than taken from
                // the outer method.
                int offColor = ColorUtil.getColor(HealthSummaryActivity.this, R.color.wp_TabBarItemColor);

                UiHelpers.colorifyDrawable(icon.getDrawable(), offColor);
                text.setTextColor(offColor);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    private void setUpPager() {
        adapter = new HealthSummaryPagerAdapter(this, getSupportFragmentManager(), rightToLeft);
        pager = (LockingViewPager) findViewById(R.id.wp_healthsummary_pager);
        pager.setAdapter(adapter);
        // A limit of 2 keeps up to two pages on either side of the current one alive, so with
        // three pages all stay loaded while switching.
        pager.setOffscreenPageLimit(2);
        // Page changes select the matching tab, which in turn fires the tab listener set up in
        // setUpTabs.
        pager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        pager.setLocked(true);

        IPETheme theme = SessionManager.getThemeForCurrentOrganization();
        if (theme != null) {
            pager.setBackgroundColor(theme.getBrandedColor(this, IPETheme.BrandedColor.BACKGROUND_COLOR));
        }

        int defaultTabPos = getDefaultTabIndex();
        if (rightToLeft) {
            // Mirrors the index for right-to-left layouts; for example with 3 pages, left-to-right
            // index 0 becomes page 2.
            defaultTabPos = adapter.getCount() - 1 - defaultTabPos;
        }

        pager.setCurrentItem(defaultTabPos);
    }

    @Override
    public Object getRetainedState() {
        return null;
    }

    @Override
    public void onContentAvailable() {

    }

    @Override
    public void onContentUnavailable() {

    }

    @Override
    public boolean isReloadNeeded() {
        return false;
    }

    @Override
    public boolean isDataPresent() {
        return false;
    }

    /**
     * Adjusts the bottom margin of the container when the toolbar is scrolled.
     *
     * @param appBarLayout The Toolbar
     * @param offset The offset that the Toolbar is at from fully expanded.
     */
    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int offset) {
        super.onOffsetChanged(appBarLayout, offset);
        if (container != null && appBarLayout != null) {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) container.getLayoutParams();
            // The bottom margin is the toolbar height plus its offset, which is zero when fully
            // expanded and negative while collapsing; for example a height of 150 at offset -150
            // leaves a margin of 0.
            params.setMargins(0, 0, 0, appBarLayout.getMeasuredHeight() + offset);
            container.requestLayout();
        }
    }

    /**
     * Static accessor that the tab listener uses to reach the pager, which may still be null
     * before setUpPager runs.
     */
    public static LockingViewPager getPager(HealthSummaryActivity activity) {
        return activity.pager;
    }

    /**
     * Called by the community connection receiver to refresh attached fragments.
     */
    public static void refreshOnCommunityUpdate(HealthSummaryActivity activity) {
        activity.refreshFragments();
    }
}
