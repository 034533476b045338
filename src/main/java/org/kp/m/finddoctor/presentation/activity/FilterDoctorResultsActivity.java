/*
 * Shows a screen where the user picks search filters for doctor results and hands the choices back
 * to the caller. The filter definitions come from FindDoctorCache, sorted by sort index, and each
 * becomes a row with a button; the button opens a list dialog of that filter's bins. loadFilters
 * rebuilds selectedFilters, which maps each filter's bsId to its chosen token, and then snapshots
 * it into initialFilters. applyAndFinish writes selectedFilters back to the cache and reports
 * whether they differ from that snapshot. Distance is special throughout: it always holds a token,
 * falling back to "0:102", while other filters drop out of the map when cleared.
 */
package org.kp.m.finddoctor.presentation.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.kp.m.commons.util.DialogFactory;
import org.kp.m.commons.util.KpCustomDialogFactoryConfiguration;
import org.kp.m.commons.util.StringUtil2;
import org.kp.m.domain.TextUtils2;
import org.kp.m.analytics.AnalyticsManager;
import org.kp.m.finddoctor.FindDoctorCache;
import org.kp.m.finddoctor.R;
import org.kp.m.finddoctor.analytics.FindDoctorAnalytics;
import org.kp.m.finddoctor.doctorsearch.view.DoctorSearchBindingAdaptersKt;
import org.kp.m.finddoctor.model.BinningFilter;
import org.kp.m.finddoctor.model.FilterBin;
import org.kp.m.finddoctor.model.SearchOption;
import org.kp.m.finddoctor.util.FindDoctorUtils;
import org.kp.m.core.util.AccessibilityLinkUtils;

public class FilterDoctorResultsActivity extends FindDoctorBaseActivity {

    /**
     * Container for the inflated filter rows; reset empties it before loadFilters refills it.
     */
    public LinearLayout filterOptionsLayout;
    /**
     * Bin list of the filter most recently added or clicked; every addFilterView call and every
     * button click reassigns it.
     */
    public List<FilterBin> currentBins;
    /**
     * Dialog entries for the filter last clicked: a hint entry at index 0, then one entry per bin
     * in bin order, so a dialog index maps straight to an entry here.
     */
    public List<SearchOption> searchOptions;
    /**
     * Current choices keyed by filter bsId, holding bin tokens; only filters with a choice appear,
     * except distance, which is always present.
     */
    public HashMap<String,String> selectedFilters;
    public Button submitButton;
    public static final FindDoctorAnalytics analytics = FindDoctorAnalytics.INSTANCE;
    /**
     * Copy of selectedFilters taken at the end of loadFilters, used by applyAndFinish to detect
     * changes.
     */
    public HashMap<String, String> initialFilters;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.find_doctor_filter_activity);
        getSupportActionBar().setTitle(getString(R.string.find_doctor_filters_title));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        Drawable backBtn = ContextCompat.getDrawable(this, org.kp.mobile.core.R.drawable.ic_close_blue);
        getSupportActionBar().setHomeAsUpIndicator(backBtn);
        getSupportActionBar().setHomeActionContentDescription(org.kp.m.commons.R.string.cancel);

        // Sets up the action bar with state 32, which onOptionsItemSelected treats as the reset
        // action; restoreActionBarState sets it again.
        setActionBarState(32);
        loadUI();

        analytics.recordScreenView("doctors", "kporg:fdl:advanced search filter");

    }

     @Override public boolean onOptionsItemSelected(final MenuItem item) {
         if (item.getItemId() == android.R.id.home) {
             // Goes through onBackPressed so the cancel event is recorded before the screen closes
             // without a result.
             onBackPressed();
         }
         // 32 is the reset filters action set through setActionBarState
         else if (item.getItemId() == 32) {
             analytics.recordEvent("FDL:Results - Filters Reset");
             // Old rows must be removed first, or loadFilters would append a second set;
             // loadFilters also rebuilds both maps from the cached active bins, so user picks are
             // lost.
             filterOptionsLayout.removeAllViews();
             loadFilters();
         }
         // Both handled cases still fall through to the superclass.
         return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRestart() {
        super.onRestart();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void restoreActionBarState() {
        // Reapplies state 32 before the superclass restores the rest, so the reset action survives
        // a restore.
        setActionBarState(32);
        super.restoreActionBarState();
    }

    public final void loadUI(){
        filterOptionsLayout = findViewById(R.id.filter_options_layout);
        submitButton = findViewById(R.id.filters_submit_button);
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                applyAndFinish();
            }
        });
        loadFilters();
    }

    @Override
    public void onBackPressed() {
        analytics.recordEvent("FDL:Results - Filter Cancel");
        super.onBackPressed();
    }

    public final void recordResultsEvent(){
        // Reads the cache's current filters rather than this screen's selectedFilters map.
        Map<String, String> filters = FindDoctorCache.getInstance().getCurrentFilters();
        Map<String, String> eventMap = new HashMap<>();
        eventMap.put("page_category_primaryCategory", "FDL");
        if (filters != null) {
            for (Map.Entry<String, String> entry : filters.entrySet()) {
                // Stays empty for any key not matched below, and such entries are left out of the
                // event.
                String analyticsKey = "";

                String bsKey = entry.getKey();
                switch(bsKey) {
                    case "medical_specialty_label":
                    case "all_specialties_label":
                        analyticsKey = "fdl_filter_specialty";
                        break;
                    case "health_plan_label":
                        analyticsKey = "fdl_filter_healthplan";
                        break;
                    case "gender_label":
                        analyticsKey = "fdl_filter_gender";
                        break;
                    case "distance_label":
                        analyticsKey = "fdl_filter_milesRadius";
                        break;
                    case "city_label":
                        analyticsKey = "fdl_filter_city";
                        break;
                    case "island_label":
                        analyticsKey = "fdl_filter_islandName";
                        break;
                    case "practicearea_label":
                        analyticsKey = "fdl_filter_providertype";
                        break;
                    case "provider_label":
                        analyticsKey = "fdl_filter_provideraffiliation";
                        break;
                    case "dr_language_label":
                        analyticsKey = "fdl_filter_language";
                        break;
                    case "pcp_message_label":
                        analyticsKey = "fdl_filter_newPatients";
                        break;
                    case "hospital_label":
                        analyticsKey = "fdl_filter_hospitalName";
                        break;
                    default:

                }
                if (!analyticsKey.isEmpty()) {
                    eventMap.put(analyticsKey, entry.getValue());
                }
            }
        }
        eventMap.put("linkInfo_name", "FDL:Results Apply Filters");
        eventMap.put("linkInfo_tap", "1");
        AnalyticsManager.INSTANCE.recordEvent("FDL:Doctor:Search Results", eventMap);
    }

    public final void applyAndFinish(){
        // The cache receives the same map object that this screen keeps filling.
        FindDoctorCache.getInstance().setSelectedFilters(selectedFilters);

        Intent loc = getIntent();
        // HashMap equality compares every key and value, so choosing a bin and then switching back
        // to the original bin counts as no change.
        if(!selectedFilters.equals(initialFilters))
            loc.putExtra("FilterDoctorResultsActivity.BUNDLE_EXTRA_FIND_DOCTOR_SELECTED_FILTERS", true);
        else
            loc.putExtra("FilterDoctorResultsActivity.BUNDLE_EXTRA_FIND_DOCTOR_SELECTED_FILTERS", false);

        // Returns the launching intent with the flag added; the result must be set before finish
        // for the caller to receive it.
        setResult(231, loc);
        recordResultsEvent();
        finish();
    }

    public final void loadFilters(){
        List<BinningFilter> filters = FindDoctorCache.getInstance().getFiltersDetailsList();
        if(filters != null && filters.size() > 0) {
            // Sorts the returned list in place by ascending sortIndex, which fixes the order of
            // the rows.
            Collections.sort(filters, new Comparator<BinningFilter>() {
                @Override
                public int compare(BinningFilter filter1, BinningFilter filter2) {
                    return filter1.sortIndex - filter2.sortIndex;
                }
            });
        }
        // regionId is null when no region is selected and is passed to getFilterLabel as is.
        String regionId = FindDoctorCache.getInstance().getSelectedRegion() != null
                ? FindDoctorCache.getInstance().getSelectedRegion().getId() : null;

        selectedFilters = new HashMap<>();
        if (filters != null && !filters.isEmpty()) {
            for (BinningFilter filter : filters) {
                String filterLabel = FindDoctorUtils.INSTANCE.getFilterLabel(this, filter.bsId, regionId);
                // A filter gets a row only if it has at least one bin and a label that is not
                // blank; other filters never enter selectedFilters.
                if (filter.getFilterBinsDetailsList() != null && !filter.getFilterBinsDetailsList().isEmpty() && !TextUtils2.isKpBlank(filterLabel))
                addFilterView(filter, filterLabel);
            }
        }
        // Taken after all rows are added, so the snapshot holds the defaults and the active bins
        // that addFilterView put in.
        initialFilters = new HashMap<>(selectedFilters);
    }

    public final void addFilterView(BinningFilter filter, String filterLabelToDisplay){

        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final ViewGroup filterViewLayout = (ViewGroup) inflater.inflate(R.layout.find_doctor_filter_item_view,null);
        ((TextView)filterViewLayout.findViewById(R.id.filter_type_label)).setText(filterLabelToDisplay);

        FilterBin selectedBin = null;
        final List<FilterBin> bins;
        final Button filterBinsButton = filterViewLayout.findViewById(R.id.filter_type_button);
        // Each button carries its own filter as a tag, so the click handler reads the right filter
        // even though currentBins is shared.
        filterBinsButton.setTag(filter);

        if(filter.bsId.equalsIgnoreCase("distance_label")) {
            // Distance gets the default token before the active bins are checked; an active
            // distance bin overwrites it below.
            selectedFilters.put(filter.bsId, "0:102"); // set distance token filter by default while loading
        }

        // With accessibility on, the placeholder is set as real text in grey; otherwise it is only
        // a hint, and the button text stays empty.
        if (AccessibilityLinkUtils.isAccessibilityEnabled(FilterDoctorResultsActivity.this)) {
            filterBinsButton.setText(getResources().getString(R.string.find_doctor_none_selected_label));
            filterBinsButton.setTextColor(ContextCompat.getColor(FilterDoctorResultsActivity.this, org.kp.mobile.core.R.color.text_dolphin));
        } else {
            filterBinsButton.setHint(getResources().getString(R.string.find_doctor_none_selected_label));
            filterBinsButton.setHintTextColor(ContextCompat.getColor(FilterDoctorResultsActivity.this, org.kp.mobile.core.R.color.text_dolphin));
        }

        bins = filter.getFilterBinsDetailsList();
        currentBins=bins;

        // Non-distance bins are sorted by label in place, which also reorders the filter's own
        // list; distance bins keep their given order.
        if (!filter.bsId.equalsIgnoreCase("distance_label")) {
            currentBins.sort(Comparator.comparing(bin -> bin.label));
        }

        // If several bins are active, the last one wins. With no active bin, the row shows the
        // placeholder, and only distance gets an entry.
        for(FilterBin bin : currentBins) {
            if(StringUtil2.isNotEmpty(bin.active)){
                selectedBin=bin;
            }
        }
        if(selectedBin!=null){
            filterBinsButton.setText(selectedBin.label);
            if(!filter.bsId.equalsIgnoreCase("distance_label")) {
                selectedFilters.put(filter.bsId, selectedBin.token);
            } else {
                // Distance stores the token derived by getDistanceToken rather than the bin's own
                // token field.
                selectedFilters.put(filter.bsId, FindDoctorUtils.INSTANCE.getDistanceToken(selectedBin));
            }
        }

        filterBinsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final View thisView = v;
                // Rebuilt on every click, so the list always matches the filter just tapped.
                searchOptions = new ArrayList<>();
                // Index 0 is the hint entry. The bins follow from index 1, which keeps dialog
                // indexes lined up with searchOptions.
                searchOptions.add(FindDoctorUtils.INSTANCE.generateAutoCompleteHint(FilterDoctorResultsActivity.this));
                currentBins = ((BinningFilter)thisView.getTag()).getFilterBinsDetailsList();
                for(FilterBin bin : currentBins) {
                    searchOptions.add(createSearchOption(((BinningFilter) thisView.getTag()),bin));
                }

                final KpCustomDialogFactoryConfiguration dialogConfig = new KpCustomDialogFactoryConfiguration();
                dialogConfig.setContext(FilterDoctorResultsActivity.this);
                ArrayList<String> list = new ArrayList<>(searchOptions.size());
                Collections.addAll(list, FindDoctorUtils.INSTANCE.getListNames(searchOptions));
                dialogConfig.setContent(list);

                dialogConfig.setNumberOfButtons(0);
                // No buttons and close-on-selection: tapping a row both picks it and dismisses the
                // dialog.
                dialogConfig.setFinishWhenSelectionMade(true);
                dialogConfig.setPositiveListener(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ((Button) thisView).setText((dialogConfig.getSelectedItem()).toString());
                        String tag = ((BinningFilter)thisView.getTag()).bsId;
                        // Choosing the entry whose text equals the placeholder counts as clearing:
                        // other filters are removed, and distance goes back to "0:102".
                        if (((Button) thisView).getText().equals(getResources().getString(R.string.find_doctor_none_selected_label))) {
                            DoctorSearchBindingAdaptersKt.changeTextColor(((Button) thisView), org.kp.mobile.core.R.color.text_dolphin);
                            if(!tag.equalsIgnoreCase("distance_label")) {
                                selectedFilters.remove(tag);
                            } else {
                                selectedFilters.put(tag, "0:102");
                            }
                        } else {
                            DoctorSearchBindingAdaptersKt.changeTextColor((Button)thisView, org.kp.mobile.core.R.color.text_inky);
                            if(!tag.equalsIgnoreCase("distance_label")) {
                                // The token is looked up by dialog index in searchOptions, which
                                // holds the entries for this filter because they were rebuilt on
                                // this click.
                                selectedFilters.put(tag, searchOptions.get(
                                dialogConfig.getSelectedIndex()).getBinToken());
                            } else {
                                // Distance is matched again by label through getDistanceToken, so
                                // it also ends up with the derived distance token.
                                selectedFilters.put(tag, getDistanceToken(((BinningFilter)thisView.getTag()), dialogConfig.getSelectedItem().toString()));
                            }
                        }
                    }
                });

                dialogConfig.setDialogType(KpCustomDialogFactoryConfiguration.DialogType.List);
               AlertDialog filterDialog = (AlertDialog) DialogFactory.createDialog(dialogConfig);
                if(!filterDialog.isShowing()){
                    // Keeps the list's scrollbar from fading out.
                    filterDialog.getListView().setScrollbarFadingEnabled(false);
                    filterDialog.show();
                }
            }
        });

        filterOptionsLayout.addView(filterViewLayout);
    }

    public final SearchOption createSearchOption(BinningFilter filter, FilterBin bin){
        // Copies the filter's label and bsId and the bin's label and token into one dialog entry.
        return new SearchOption(filter.label, filter.bsId, bin.label, bin.token);
    }

    public final String getDistanceToken(BinningFilter filter, String distanceLabel){
        // Default returned when the filter has no bins or no bin label matches, for example when
        // given the placeholder text.
        String token = "0:102";
        if(filter.getFilterBinsDetailsList() != null && filter.getFilterBinsDetailsList().size() > 0) {
            for(int i = 0; i < filter.getFilterBinsDetailsList().size(); i++) {

                // Case-insensitive match; the first matching bin decides the token, and the search
                // stops there.
                if (filter.getFilterBinsDetailsList().get(i).label.equalsIgnoreCase(distanceLabel)) {
                    token = FindDoctorUtils.INSTANCE.getDistanceToken(filter.getFilterBinsDetailsList().get(i));
                    return token;
                }
            }
        }
        return token;
    }

}
