/*
 * Shows a locator filter dialog where the user picks a search radius, four facility switches, an
 * open-now toggle, checkbox lists of departments and services, and facility-type and health-plan
 * sections driven by a view model. newInstance packs the starting choices into arguments.
 * onCreateDialog unpacks them into fields, inflates the binding, wires two view models and
 * restores widget state in a fixed order. Department and service choices live in boolean arrays
 * indexed like the adapters' name lists; facility-type and health-plan choices come from
 * LocatorFilterViewState. Pressing OK pushes everything to the registered LocatorFilterListener,
 * and view events from LocatorFilterViewModel drive scrolling, spoken announcements and a reset of
 * the widgets.
 */
package org.kp.m.locator.presentation.fragment;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Point;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.accessibility.AccessibilityEvent;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckedTextView;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import org.kp.m.analytics.AnalyticsManager;
import org.kp.m.commons.util.AccessibilityUtils;
import org.kp.mobile.core.SingleEvent;
import org.kp.m.core.di.CoreComponentProviders;
import org.kp.m.core.di.ViewModelFactory2;
import org.kp.m.core.util.AccessibilityLinkUtils;
import org.kp.m.locator.R;
import org.kp.m.locator.alllocations.viewmodel.LocatorFilterEvent;
import org.kp.m.locator.alllocations.viewmodel.LocatorFilterEvent.ClearAllFilters;
import org.kp.m.locator.alllocations.viewmodel.LocatorFilterEvent.FacilityTypeFilterCollapsed;
import org.kp.m.locator.alllocations.viewmodel.LocatorFilterEvent.FacilityTypeFilterExpanded;
import org.kp.m.locator.alllocations.viewmodel.LocatorFilterEvent.HandleAccessibilityEvent;
import org.kp.m.locator.alllocations.viewmodel.LocatorFilterEvent.HealthPlanFilterCollapsed;
import org.kp.m.locator.alllocations.viewmodel.LocatorFilterEvent.HealthPlanFilterExpanded;
import org.kp.m.locator.alllocations.viewmodel.LocatorFilterEvent.ScreenLoaded;
import org.kp.m.locator.alllocations.viewmodel.LocatorFilterViewModel;
import org.kp.m.locator.alllocations.viewmodel.LocatorFilterViewState;
import org.kp.m.locator.data.model.LocatorCustomListview;
import org.kp.m.locator.databinding.AllLocationsBinding;
import org.kp.m.locator.databinding.LocatorColoradoFilterDialogBinding;
import org.kp.m.locator.di.LocatorComponents;
import org.kp.m.locator.di.LocatorInjector;
import org.kp.m.locator.facilitySearch.viewmodel.FacilitySearchViewModel;
import org.kp.m.locator.usecase.model.FacilityTypeData;
import org.kp.m.locator.usecase.model.HealthPlanData;
import org.kp.m.locator.view.LocatorFilterAdapter;
import org.kp.m.locator.view.LocatorViewUtilsKt;
import org.kp.m.navigation.di.NavigationComponentLookup;
import org.kp.m.widget.CheckboxListAdapter;
import org.kp.m.widget.view.RemoveDefaultAccessibilityToViewKt;

/**
 * Acts as listener for the distance seek bar, for the switches' check changes and for clicks on
 * the switch containers. The switch and container callbacks dispatch on getTag().toString(), so
 * every view registered with this fragment must carry a tag, or the callback throws a
 * NullPointerException.
 */
public class LocatorFilterDialogFragment extends DialogFragment implements SeekBar.OnSeekBarChangeListener,
        CompoundButton.OnCheckedChangeListener, View.OnClickListener {

    /**
     * Filled by createLocatorComponent().inject(this) at the very start of onCreateDialog. It must
     * be set before either ViewModelProvider call there.
     */
    @Inject
    ViewModelFactory2 viewModelFactory;

    /**
     * Delay before each scroll posted from handleViewEvent, so child offsets are measured after
     * the sections have changed.
     */
    private static final Long POST_DELAY_MS = 100L;
    /**
     * Index i tracks row i of departmentNames (and of departmentListView's adapter). Created in
     * setSelectedFilters, flipped by row clicks, and read when OK is pressed.
     */
    private boolean[] departmentChecked;
    /**
     * Same scheme as departmentChecked, but indexed like serviceNames and serviceListView's
     * adapter.
     */
    private boolean[] serviceChecked;
    /**
     * The four prefixes only build the analytics value in getSwitchStateParam.
     */
    private final String kpOwnedPrefix = "kpowned-";
    private final String affiliatedPrefix = "affiliated-";
    private final String kpHospitalPrefix = "kphosp-";
    private final String hospitalPrefix = "hosp-";
    /**
     * Recomputed on each OK press by collectSelectedFilterNames, then passed to
     * onFilterOptionsChanged.
     */
    private boolean allDepartmentsChecked = true;
    /**
     * Despite its name, it records whether all four facility switches are on. It comes from the
     * arguments and is recomputed in collectSelectedSwitchNames.
     */
    private boolean allServicesChecked = true;
    private boolean openNowChecked = false;
    private boolean urgentServiceAvailable = false;
    /**
     * Default of 25 is replaced from the arguments in onCreateDialog; the reset branch of
     * handleViewEvent puts it back to 25.
     */
    private int radius = 25;
    /**
     * Both lists are appended to by setFilterList and handed by reference to the checkbox
     * adapters, so the order here fixes the row indices.
     */
    private ArrayList<String> departmentNames = new ArrayList<>();
    private ArrayList<String> serviceNames = new ArrayList<>();
    /**
     * Switch names to turn back on by restoreSwitchState; only taken from the arguments when not
     * every switch was selected.
     */
    private ArrayList<String> selectedSwitches = new ArrayList<>();
    private TextView milesLabel;
    private ArrayAdapter serviceAdapter, departmentAdapter;
    private LocatorCustomListview serviceListView, departmentListView;
    private SwitchCompat kpLocationSwitch, affiliateSwitch, openNowSwitch, preferredSwitch, hospitalSwitch;
    private SeekBar milesSeekBar;
    /**
     * Host activity, assigned in onCreateDialog. It is used for adapters, strings and
     * accessibility checks.
     */
    private Context context;
    private ScrollView scrollView;
    private LinearLayout kpLocationLayout, affiliateLayout, preferredLocationLayout, hospitalLayout;
    private TextView headerText;
    private View sectionView;
    /**
     * Selected location from the arguments; only reported in trackFilterSubmit.
     */
    private String city;

    /**
     * Both lists are replaced whenever a view state arrives in renderViewState. They stay null
     * until the first state is delivered, and are passed to the listener as they are.
     */
    private List<String> selectedFacilities;
    private List<String> selectedHealthPlans;
    /**
     * Filled while collectSelectedFilterNames walks the checked rows; trackFilterSubmit joins them
     * with underscores.
     */
    private List<String> selectedDepartmentNames = new ArrayList<>();
    private List<String> selectedServiceNames = new ArrayList<>();

    private LocatorFilterViewModel locatorViewModel;
    /**
     * Scoped to the activity rather than this fragment, so the host screen shares the same
     * instance.
     */
    private FacilitySearchViewModel filterViewModel;
    private LocatorFilterAdapter filterSectionsAdapter;
    private LocatorFilterAdapter healthPlanSectionAdapter;

    private LocatorColoradoFilterDialogBinding binding;

    /**
     * Pushes the two section lists into their adapters and caches the current selections, which
     * the OK handler later forwards to the listener.
     */
    private void renderViewState(LocatorFilterViewState locatorFilterViewState) {
        filterSectionsAdapter.submitList(locatorFilterViewState.getFilterSections());
        healthPlanSectionAdapter.submitList(locatorFilterViewState.getHealthPlanSection());

        selectedFacilities = locatorFilterViewState.getSelectedFacility();
        selectedHealthPlans = locatorFilterViewState.getSelectedHealthPlan();
    }

    /**
     * Both scroll helpers bring a header view to the top of the scroll view; the view is looked up
     * when the event arrives.
     */
    private void scrollToFacilityType(View view) {
        scrollToChild(scrollView, view);
    }

    private void scrollToHealthPlan(View view) {
        scrollToChild(scrollView, view);
    }

    /**
     * Scrolls back so the reset label, at the top of the filter content, is visible.
     */
    private void scrollToFilterTop() {
        scrollToChild(scrollView, binding.resetLabel);
    }

    /**
     * Reacts to one-shot view-model events. If getContentIfNotHandled yields null, every
     * instanceof test fails and nothing happens.
     */
    private void handleViewEvent(SingleEvent event) {

        LocatorFilterEvent filterEvent = (LocatorFilterEvent) event.getContentIfNotHandled();

        if (filterEvent instanceof FacilityTypeFilterExpanded) {

            boolean isExpanded = ((FacilityTypeFilterExpanded) filterEvent).isExpanded();
            // The expanded or collapsed state is announced first; scrolling only happens on
            // expansion.
            announceFacilityTypeState(isExpanded);

            if (isExpanded) {
                View view = scrollView.findViewById(R.id.facility_type_textview);
                // Posting with a delay lets the section change take effect before accumulateOffset
                // reads the header's position.
                scrollView.postDelayed(() -> scrollToFacilityType(view), POST_DELAY_MS);
            }

        } else if (filterEvent instanceof HealthPlanFilterExpanded) {

            boolean isExpanded = ((HealthPlanFilterExpanded) filterEvent).isExpanded();
            announceHealthPlanState(isExpanded);

            if (isExpanded) {
                View view = scrollView.findViewById(R.id.health_plan_textview);
                scrollView.postDelayed(() -> scrollToHealthPlan(view), POST_DELAY_MS);
            }

        } else if (filterEvent instanceof FacilityTypeFilterCollapsed) {
            // Collapsing the facility types calls setExpanded on the department list, then returns
            // to the top of the filters.
            departmentListView.setExpanded();
            scrollView.postDelayed(() -> scrollToFilterTop(), POST_DELAY_MS);
        } else if (filterEvent instanceof HandleAccessibilityEvent) {
            // Only speaks the departments-and-services state; no views change.
            announceDepartmentsState(((HandleAccessibilityEvent) filterEvent).isExpanded());
        } else if (filterEvent instanceof HealthPlanFilterCollapsed) {
            // Resets the classic filters: all four switches on, fresh adapters for both lists,
            // every department and service unchecked, radius 25 and open-now off, followed by a
            // spoken confirmation. The arrays keep their lengths, so indices still match the
            // rebuilt adapters.
            checkAllSwitches();
            setupDepartmentList();
            setupServiceList();
            Arrays.fill(departmentChecked, false);
            Arrays.fill(serviceChecked, false);
            radius = 25;
            // If the value actually changes, SeekBar calls onProgressChanged, which refreshes the
            // label and notifies locatorViewModel.
            milesSeekBar.setProgress(25);
            openNowSwitch.setChecked(false);
            binding.applyButton.announceForAccessibility(getString(R.string.locator_filter_reset_ada_confirmation));
        } else if (filterEvent instanceof ScreenLoaded) {
            // These two branches only forward the event to the activity-scoped
            // FacilitySearchViewModel.
            filterViewModel.resetHealthPlanList();
        } else if (filterEvent instanceof ClearAllFilters) {
            filterViewModel.onMapRadiusChanged();
        }
    }

    /**
     * Callbacks for the host screen. On OK, the six result methods are called in the order they
     * are declared.
     */
    public interface LocatorFilterListener {
        void onFilterOptionsChanged(String[] checkedItems, boolean allDepartmentChecked);

        void onRadiusChanged(int distance);

        void onSwitchChanged(String[] checkedItems, boolean allServiceChecked);

        void onOpenSwitchChanged(boolean open);

        void onCancelSelected(DialogInterface dialog);

        void onFacilityTypeChanged(List<String> facilityType);

        void onHealthPlanChanges(List<String> healthPlans);
    }

    private LocatorFilterListener filterListener;


    public LocatorFilterDialogFragment() {
    }

    /**
     * Every list is copied into a new ArrayList, so a null list throws a NullPointerException
     * here. The string keys must match those read in onCreateDialog. Both data objects are stored
     * as Serializable and cast back on read.
     */
    public static LocatorFilterDialogFragment newInstance(int radius, List<String> deptNames, List<String> checkedFilters, List<String> switchChecked, boolean allColoradoSwitchSelected,
                                                          boolean openSelected, boolean availableUrgentService,
                                                          String selectedLocation, FacilityTypeData facilityTypeData, HealthPlanData healthPlanData) {
        LocatorFilterDialogFragment frag = new LocatorFilterDialogFragment();
        Bundle args = new Bundle();
        args.putInt("ColRadius", radius);
        args.putStringArrayList("ColoradoDefinitionDepartmentNames", new ArrayList<>(deptNames));
        args.putStringArrayList("ColoradoSelectedFilters", new ArrayList<>(checkedFilters));
        args.putStringArrayList("ColoradoSwitchSelected", new ArrayList<>(switchChecked));
        args.putBoolean("AllColoradoSwitchSelected", allColoradoSwitchSelected);
        args.putBoolean("ColoradoOpenSwitchSelected", openSelected);
        args.putBoolean("UrgentServiceAvailable", availableUrgentService);
        args.putString("SelectedLocation", selectedLocation);
        args.putSerializable("HealthPlanData", healthPlanData);
        args.putSerializable("FacilityTypeData", facilityTypeData);
        frag.setArguments(args);
        return frag;
    }

    /**
     * Gathers checked services and then checked departments, in adapter row order, and sets
     * allDepartmentsChecked. The flag ends up true only if every row is checked or no row is
     * checked. Example: services [true, false] and departments [false, false] return one name and
     * leave the flag false; all false returns an empty array with the flag true. Each call also
     * appends to selectedServiceNames and selectedDepartmentNames.
     */
    private String[] collectSelectedFilterNames() {
        List<String> selectedFilters = new ArrayList<>();
        allDepartmentsChecked = true;
        for (int i = 0; i < serviceChecked.length; i++) {
            if (serviceChecked[i]) {
                selectedFilters.add(serviceListView.getAdapter().getItem(i).toString());
                selectedServiceNames.add(serviceListView.getAdapter().getItem(i).toString());
            } else {
                allDepartmentsChecked = false;
            }
        }
        for (int i = 0; i < departmentChecked.length; i++) {
            if (departmentChecked[i]) {
                selectedFilters.add(departmentListView.getAdapter().getItem(i).toString());
                selectedDepartmentNames.add(departmentListView.getAdapter().getItem(i).toString());
            } else {
                allDepartmentsChecked = false;
            }
        }

        if (selectedFilters.size() == 0) {
            allDepartmentsChecked = true;
        }

        String[] selectedItems = new String[selectedFilters.size()];
        for (int i = 0; i < selectedFilters.size(); i++) {
            selectedItems[i] = selectedFilters.get(i);

        }

        return selectedItems;
    }

    /**
     * Walks up the parent chain, adding each view's left and top relative to its parent, and stops
     * once the parent is the scroll view. Example: a header at top 40 inside a layout at top 300,
     * which is the scroll view's direct child, gives y = 340. The view must be a descendant of the
     * scroll view; otherwise the climb reaches a parent that is not a ViewGroup and the cast
     * fails.
     */
    private void accumulateOffset(ViewGroup scrollView, ViewParent parent, View where, Point offset) {
        ViewGroup group = (ViewGroup) parent;
        offset.x += where.getLeft();
        offset.y += where.getTop();

        if (group.equals(scrollView)) return;

        accumulateOffset(scrollView, group.getParent(), group, offset);
    }

    /**
     * Builds the dependency component from the application's core and navigation components; the
     * result is only used to inject this fragment.
     */
    private LocatorInjector createLocatorComponent() {
        return LocatorComponents.builder()
                .coreComponent(CoreComponentProviders.provideCoreComponent(requireContext().getApplicationContext()))
                .navigationComponent(NavigationComponentLookup.provideNavigationComponent(
                        requireContext().getApplicationContext()))
                .build();
    }

    /**
     * Reads the live switch state and also caches it in openNowChecked.
     */
    private boolean isOpenNowChecked() {
        openNowChecked = openNowSwitch.isChecked();
        return openNowChecked;
    }

    /**
     * Encodes the four switches as prefix plus on or off, joined with underscores. Example:
     * everything on except hospitalSwitch gives "kpowned-on_affiliated-on_kphosp-on_hosp-off". The
     * kphosp part reflects preferredSwitch.
     */
    private String getSwitchStateParam() {
        return new StringBuilder().append(kpOwnedPrefix).append(kpLocationSwitch.isChecked() ? "on" : "off")
                .append("_").append(affiliatedPrefix).append(affiliateSwitch.isChecked() ? "on" : "off")
                .append("_").append(kpHospitalPrefix).append(preferredSwitch.isChecked() ? "on" : "off")
                .append("_").append(hospitalPrefix).append(hospitalSwitch.isChecked() ? "on" : "off").toString();
    }

    /**
     * The local list hides the field of the same name, so the field keeps its restored contents.
     * Names are added in a fixed order, and allServicesChecked is true only when all four switches
     * are on.
     */
    private String[] collectSelectedSwitchNames() {
        List<String> selectedSwitches = new ArrayList<>();
        if (kpLocationSwitch.isChecked()) {
            selectedSwitches.add("KP Location");
        }
        if (preferredSwitch.isChecked()) {
            selectedSwitches.add("Preferred Location");
        }
        if (affiliateSwitch.isChecked()) {
            selectedSwitches.add("Affiliate Location");
        }
        if (hospitalSwitch.isChecked()) {
            selectedSwitches.add("Hospital");
        }

        allServicesChecked = selectedSwitches.size() == 4;

        for (int i = 0; i < selectedSwitches.size(); i++) {
        }

        return selectedSwitches.toArray(new String[selectedSwitches.size()]);
    }


    /**
     * Both observers use this fragment as lifecycle owner, so they stop with it.
     */
    private void observeViewModel() {
        locatorViewModel.getViewState().observe(this, state -> renderViewState((LocatorFilterViewState) state));
        locatorViewModel.getViewEvents().observe(this, this::handleViewEvent);
    }

    /**
     * Builds a fresh adapter over the live departmentNames list, with a row layout, the text view
     * id inside it and two accessibility strings. Replacing the adapter gives the list new rows.
     */
    private void setupDepartmentList() {
        departmentAdapter = new CheckboxListAdapter(context, R.layout.listview_checked_item, R.id.checked_row_text_view, departmentNames, LocatorViewUtilsKt.getAdaContentForCheckbox(R.string.locator_choosen_label, context), LocatorViewUtilsKt.getAdaContentForCheckbox(R.string.locator_activate_to_select_label, context));
        departmentListView.setAdapter(departmentAdapter);
    }

    /**
     * Turns every switch off, then on again for each stored name; unknown names are ignored.
     * During onCreateDialog, hospitalSwitch already has its listener at this point, while the
     * other three do not yet.
     */
    private void restoreSwitchState() {
        uncheckAllSwitches();
        for (String switchname : selectedSwitches) {
            switch (switchname) {
                case "KP Location":
                    kpLocationSwitch.setChecked(true);
                    break;
                case "Preferred Location":
                    preferredSwitch.setChecked(true);
                    break;
                case "Affiliate Location":
                    affiliateSwitch.setChecked(true);
                    break;
                case "Hospital":
                    hospitalSwitch.setChecked(true);
                    break;
            }
        }
    }

    /**
     * Same setup as setupDepartmentList, over serviceNames.
     */
    private void setupServiceList() {
        serviceAdapter = new CheckboxListAdapter(context, R.layout.listview_checked_item, R.id.checked_row_text_view, serviceNames, LocatorViewUtilsKt.getAdaContentForCheckbox(R.string.locator_choosen_label, context), LocatorViewUtilsKt.getAdaContentForCheckbox(R.string.locator_activate_to_select_label, context));
        serviceListView.setAdapter(serviceAdapter);
    }

    /**
     * Scrolls vertically only, to the child's accumulated offset within the scroll view.
     */
    private void scrollToChild(ScrollView scrollView, View child) {
        Point offset = new Point();
        accumulateOffset(scrollView, child.getParent(), child, offset);
        scrollView.smoothScrollTo(0, offset.y);
    }

    /**
     * Records a tap event named by linkInfo and tagged as a map-filter action.
     */
    private void trackFilterEvent(String linkInfo) {
        HashMap<String, String> linkInfoMap = new HashMap<>();
        linkInfoMap.put("linkInfo_name", linkInfo);
        linkInfoMap.put("linkInfo_tap", "1");
        linkInfoMap.put("linkInfo_mapfilter", "1");
        AnalyticsManager.INSTANCE.recordEvent(linkInfo, linkInfoMap);
    }

    /**
     * Reads the widgets at the moment OK is pressed. It runs after the collect methods in the OK
     * handler, so the selected name lists are already filled.
     */
    private void trackFilterSubmit() {
        HashMap<String, String> linkInfoMap = new HashMap<>();
        String linkInfo = "facility map:search filters:submit";
        linkInfoMap.put("linkInfo_name", linkInfo);
        linkInfoMap.put("linkInfo_tap", "1");
        linkInfoMap.put("fdl_filter_city", city);
        linkInfoMap.put("fdl_filter_milesRadius", Integer.toString(milesSeekBar.getProgress()));
        linkInfoMap.put("fdl_filter_openNow", openNowSwitch.isChecked() ? "On" : "Off");
        linkInfoMap.put("fdl_filter_selectedServices", TextUtils.join("_", selectedServiceNames));
        linkInfoMap.put("fdl_filter_selectedDepartments", TextUtils.join("_", selectedDepartmentNames));
        linkInfoMap.put("linkInfo_searchfilter", "1");
        linkInfoMap.put("fdl_filter_selectedFacilities", getSwitchStateParam());
        AnalyticsManager.INSTANCE.recordEvent(linkInfo, linkInfoMap);
    }

    /**
     * The two update methods hand the argument data to locatorViewModel, whose next view state
     * reaches renderViewState.
     */
    private void updateHealthPlan(HealthPlanData healthPlanData) {
        locatorViewModel.updateHealthPlan(healthPlanData);
    }

    private void setCity(String city) {
        this.city = city;
    }

    private void updateFacilityType(FacilityTypeData facilityTypeData) {
        locatorViewModel.updateFacilityType(facilityTypeData);
    }

    /**
     * Uncheck all visible switches
     */
    private void uncheckAllSwitches() {
        kpLocationSwitch.setChecked(false);
        affiliateSwitch.setChecked(false);
        preferredSwitch.setChecked(false);
        hospitalSwitch.setChecked(false);
    }

    /**
     * Listeners attached to these switches fire for each one whose state actually changes.
     */
    private void checkAllSwitches() {
        kpLocationSwitch.setChecked(true);
        affiliateSwitch.setChecked(true);
        preferredSwitch.setChecked(true);
        hospitalSwitch.setChecked(true);
    }

    /**
     * Copies the switch's checked state onto its container's selected state.
     */
    private void syncSelectedState(SwitchCompat checkedSwitch, View view) {
        view.setSelected(checkedSwitch.isChecked());
    }

    /**
     * The three switches other than hospital notify filterViewModel of any change and record
     * analytics only when turned on. The hospital branch records analytics only, and open-now only
     * sends a focus accessibility event. Tags that match no case are ignored.
     */
    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {

        switch (compoundButton.getTag().toString()) {
            case "KP Location":
                LocatorViewUtilsKt.addedAccessibilityForSwitch(kpLocationSwitch, kpLocationLayout, R.string.kp_location_access_label);
                if (isChecked) {
                    trackFilterEvent("facility map:checkbox:kp facilities");
                }
                filterViewModel.onFilterSelectionChanged();
                break;

            case "Preferred Location":
                LocatorViewUtilsKt.addedAccessibilityForSwitch(preferredSwitch, preferredLocationLayout, R.string.preferred_location_access_label);
                if (isChecked) {
                    trackFilterEvent("facility map:checkbox:hospital core");
                }
                filterViewModel.onFilterSelectionChanged();
                break;

            case "Hospital Location":
                LocatorViewUtilsKt.addedAccessibilityForSwitch(hospitalSwitch, hospitalLayout, R.string.hospital_access_label);
                // The dialog is not yet set while onCreateDialog restores the initial state.
                if (isChecked && getDialog() != null) {
                    trackFilterEvent("facility map:checkbox:hospital non core");
                }
                break;

            case "Affiliate Location":
                LocatorViewUtilsKt.addedAccessibilityForSwitch(affiliateSwitch, affiliateLayout, R.string.affiliate_location_access_label);
                if (isChecked) {
                    trackFilterEvent("facility map:checkbox:affiliate facilities");
                }
                filterViewModel.onFilterSelectionChanged();
                break;
            case "Open Now":
                openNowSwitch.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
                break;

            default:
                break;
        }
    }

    /**
     * Clicks on a switch container are handed to updateFacilityLayoutStatus together with that
     * container's switch.
     */
    @Override
    public void onClick(View view) {
        switch (view.getTag().toString()) {
            case "KP Location":
                LocatorViewUtilsKt.updateFacilityLayoutStatus(kpLocationSwitch, kpLocationLayout);
                break;

            case "Preferred Location":
                LocatorViewUtilsKt.updateFacilityLayoutStatus(preferredSwitch, preferredLocationLayout);
                break;

            case "Affiliate Location":
                LocatorViewUtilsKt.updateFacilityLayoutStatus(affiliateSwitch, affiliateLayout);
                break;

            case "Hospital Location":
                LocatorViewUtilsKt.updateFacilityLayoutStatus(hospitalSwitch, hospitalLayout);
                break;

            default:
                break;
        }
    }

    /**
     * Order matters here. Injection must come first. setFilterList must run before
     * setSelectedFilters, which sizes its arrays from the name lists. Views are bound before any
     * state is applied. Most listeners are attached last, so restoring state does not fire
     * callbacks or analytics.
     */
    @SuppressLint("InflateParams")
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Fills viewModelFactory, which both ViewModelProvider calls below depend on.
        createLocatorComponent().inject(this);
        HashMap<String, String> map = new HashMap<>();
        map.put("page_category_primaryCategory", "facility locator");
        AnalyticsManager.INSTANCE.recordScreenView("facility locator:filters", map);

        context = getActivity();
        // getArguments() is null if the fragment was not created through newInstance, and these
        // reads would then throw.
        setRadius(getArguments().getInt("ColRadius"));
        setFilterList(getArguments().getStringArrayList("ColoradoDefinitionDepartmentNames"));
        setSelectedFilters(getArguments().getStringArrayList("ColoradoSelectedFilters"));
        setSelectedSwitchState(getArguments().getStringArrayList("ColoradoSwitchSelected"), getArguments().getBoolean("AllColoradoSwitchSelected"));
        setOpenSwitchSelected(getArguments().getBoolean("ColoradoOpenSwitchSelected"));
        urgentServiceAvailable = getArguments().getBoolean("UrgentServiceAvailable");
        setCity(getArguments().getString("SelectedLocation"));

        final AlertDialog.Builder builder = new AlertDialog.Builder(context, org.kp.m.commons.R.style.AlertDialogAllCapsThemeRefresh);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        binding = LocatorColoradoFilterDialogBinding.inflate(inflater);

        // The fragment-scoped view model drives the sections; the activity-scoped one is shared
        // with the host.
        locatorViewModel = new ViewModelProvider(this, viewModelFactory).get(LocatorFilterViewModel.class);

        filterViewModel = new ViewModelProvider(requireActivity(), viewModelFactory).get(FacilitySearchViewModel.class);

        updateFacilityType((FacilityTypeData) getArguments().getSerializable("FacilityTypeData"));
        updateHealthPlan((HealthPlanData) getArguments().getSerializable("HealthPlanData"));

        RecyclerView headerRecyclerView = binding.filterHeader.facilityTypesList;
        RecyclerView footerRecyclerView = binding.filterFooter.locationList;
        scrollView = binding.filterScrollView;

        // Both adapters send their callbacks to the same locatorViewModel.
        filterSectionsAdapter = new LocatorFilterAdapter(locatorViewModel);
        healthPlanSectionAdapter = new LocatorFilterAdapter(locatorViewModel);

        headerRecyclerView.setAdapter(filterSectionsAdapter);
        footerRecyclerView.setAdapter(healthPlanSectionAdapter);
        // Removing the item animators means resubmitted lists change without animation.
        headerRecyclerView.setItemAnimator(null);
        footerRecyclerView.setItemAnimator(null);
        binding.setViewModel(locatorViewModel);
        binding.setLifecycleOwner(this);

        observeViewModel();

        // Java evaluates arguments left to right, so collectSelectedFilterNames and
        // collectSelectedSwitchNames run before allDepartmentsChecked and allServicesChecked are
        // read in the same calls. Nothing reaches the host when no listener is set, although the
        // view model is still told.
        builder.setPositiveButton(getString(org.kp.m.commons.R.string.ok), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                locatorViewModel.onDialogPositiveButtonClicked();
                if (filterListener != null) {
                    filterListener.onFilterOptionsChanged(collectSelectedFilterNames(), allDepartmentsChecked);
                    filterListener.onRadiusChanged(milesSeekBar.getProgress());
                    filterListener.onSwitchChanged(collectSelectedSwitchNames(), allServicesChecked);
                    filterListener.onOpenSwitchChanged(isOpenNowChecked());
                    filterListener.onFacilityTypeChanged(selectedFacilities);
                    filterListener.onHealthPlanChanges(selectedHealthPlans);
                    trackFilterSubmit();
                }
            }
        });

        // Cancel only notifies the listener, passing it the dialog.
        builder.setNegativeButton(getString(org.kp.m.commons.R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (filterListener != null) {
                    filterListener.onCancelSelected(dialog);
                }
            }
        });

        milesLabel = binding.titleText;
        milesSeekBar = binding.distanceSeekBar;
        // Range is 0 to 250. The starting label is written here because no seek-bar listener is
        // attached yet.
        milesSeekBar.setMax(250);
        milesSeekBar.setProgress(radius);
        String textMiles = Integer.toString(milesSeekBar.getProgress()) + " " + context.getString(R.string.miles_for_filter);
        milesLabel.setText(textMiles);
        // Each field takes the binding view assigned here; the rest of the class works only
        // through the field names.
        kpLocationSwitch = binding.urgentCareSwitch;
        affiliateSwitch = binding.openNowSwitch;
        preferredSwitch = binding.pharmacySwitch;
        hospitalSwitch = binding.servicesSwitch;

        AllLocationsBinding openNowSection = binding.filterViewState;
        openNowSwitch = openNowSection.favoriteSwitch;
        // Open-now is set before its listener is attached, so restoring it sends no accessibility
        // event.
        openNowSwitch.setChecked(openNowChecked);
        // Hospital and open-now get their listener before the state restore below, unlike the
        // other three switches.
        hospitalSwitch.setOnCheckedChangeListener(this);
        openNowSwitch.setOnCheckedChangeListener(this);

        departmentListView = binding.locationsListView;
        serviceListView = openNowSection.locationListView;
        kpLocationLayout = binding.urgentCareContainer;
        preferredLocationLayout = binding.pharmacyContainer;
        affiliateLayout = binding.openNowContainer;
        hospitalLayout = binding.servicesContainer;
        headerText = openNowSection.nameTextView;
        sectionView = openNowSection.divider;

        AccessibilityUtils.modifyListviewHeaderText(context, serviceListView, 0, 0);
        AccessibilityUtils.modifyListviewHeaderText(context, departmentListView, 0, 0);

        // With every switch selected, all four are turned on here; otherwise the stored names are
        // applied later by restoreSwitchState.
        if (allServicesChecked) {
            checkAllSwitches();
        }

        // Container selection mirrors the switch states as they stand at this point.
        syncSelectedState(kpLocationSwitch, kpLocationLayout);
        syncSelectedState(affiliateSwitch, affiliateLayout);
        syncSelectedState(preferredSwitch, preferredLocationLayout);
        syncSelectedState(hospitalSwitch, hospitalLayout);

        kpLocationLayout.setOnClickListener(this);
        affiliateLayout.setOnClickListener(this);
        preferredLocationLayout.setOnClickListener(this);
        hospitalLayout.setOnClickListener(this);

        LocatorViewUtilsKt.removeDefaultViewNameAndStateToSeekbar(context, milesLabel, milesSeekBar);
        RemoveDefaultAccessibilityToViewKt.removeDefaultAccessibilityToView(kpLocationLayout);
        RemoveDefaultAccessibilityToViewKt.removeDefaultAccessibilityToView(affiliateLayout);
        RemoveDefaultAccessibilityToViewKt.removeDefaultAccessibilityToView(preferredLocationLayout);
        RemoveDefaultAccessibilityToViewKt.removeDefaultAccessibilityToView(hospitalLayout);
        // Tells locatorViewModel when urgent services are not available for this location.
        if (!urgentServiceAvailable) {
            locatorViewModel.onUrgentServicesUnAvailable(false);
        }

        LocatorViewUtilsKt.addedAccessibilityForSwitch(kpLocationSwitch, kpLocationLayout, R.string.kp_location_access_label);
        LocatorViewUtilsKt.addedAccessibilityForSwitch(affiliateSwitch, affiliateLayout, R.string.affiliate_location_access_label);

        // Rows toggle their own check state in multiple-choice mode. The click handler flips the
        // matching array entry, keeping serviceChecked in step with the list.
        setupServiceList();
        serviceListView.setItemsCanFocus(false);
        serviceListView.requestFocus();
        serviceListView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        serviceListView.setFocusable(false);
        serviceListView.setExpanded();
        serviceListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                serviceChecked[position] = !serviceChecked[position];
                if (AccessibilityLinkUtils.isAccessibilityEnabled(context)) {
                    LocatorViewUtilsKt.addedAccessibilityForStateChange((CheckedTextView) view);
                }
            }

        });

        // Department list setup mirrors the service list, without the setExpanded call.
        setupDepartmentList();
        departmentListView.setItemsCanFocus(false);
        departmentListView.requestFocus();
        departmentListView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        departmentListView.setFocusable(false);
        departmentListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                departmentChecked[position] = !departmentChecked[position];
                if (AccessibilityLinkUtils.isAccessibilityEnabled(context)) {
                    LocatorViewUtilsKt.addedAccessibilityForStateChange((CheckedTextView) view);
                }
            }
        });

        //select the preselected services
        for (int i = 0; i < serviceChecked.length; i++) {
            // Arrays were sized from the same name lists the adapters use, so each index marks the
            // matching row.
            serviceListView.setItemChecked(i, serviceChecked[i]);
        }
        //select the preselected departments
        for (int i = 0; i < departmentChecked.length; i++) {
            departmentListView.setItemChecked(i, departmentChecked[i]);
        }

        // Restoring stored switch names runs only when not all switches were selected.
        if (!allServicesChecked) {
            restoreSwitchState();
        }

        if (binding != null) {
            builder.setView(binding.getRoot());
        }
        // Attached after all state is restored, so the setChecked and setProgress calls above fire
        // no analytics, no view-model calls and no announcements.
        kpLocationSwitch.setOnCheckedChangeListener(this);
        preferredSwitch.setOnCheckedChangeListener(this);
        affiliateSwitch.setOnCheckedChangeListener(this);
        milesSeekBar.setOnSeekBarChangeListener(this);

        // Create the AlertDialog object and return it
        return builder.create();

    }

    /**
     * Clears the binding reference; view fields such as the switches and lists still point at
     * their views.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    /**
     * Runs for both user drags and programmatic setProgress. Each change rewrites the label,
     * content description and announcement, then notifies locatorViewModel.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        String textLabel = progress + " " + getString(R.string.locator_miles_label);
        String accessibilityMessage = textLabel + " " + getString(R.string.locator_slider_label);
        milesSeekBar.setContentDescription(accessibilityMessage);

        milesLabel.setText(textLabel);
        milesSeekBar.announceForAccessibility(accessibilityMessage);

        locatorViewModel.onMapRadiusSeekBarChanged();
    }

    /**
     * While dragging, the number in the label is replaced with an ellipsis; onStopTrackingTouch
     * writes the final value back.
     */
    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        String textMiles = "... " + context.getString(R.string.miles_for_filter);
        milesLabel.setText(textMiles);
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        String textMiles = Integer.toString(seekBar.getProgress()) + " " + context.getString(R.string.miles_for_filter);
        milesLabel.setText(textMiles);
    }

    /**
     * Only applied to the seek bar when onCreateDialog runs.
     */
    public void setRadius(int defaultRadius) {
        radius = defaultRadius;
    }

    /**
     * Sorts the given list in place, then routes two fixed names into serviceNames and everything
     * else into departmentNames. Example: ["Urgent Care", "Cardiology", "Emergency Services"]
     * gives departments [Cardiology] and services [Emergency Services, Urgent Care]. Lists are
     * appended to, not cleared, and a null list leaves both unchanged.
     */
    public void setFilterList(final List<String> departmentList) {
        if (departmentList != null) {
            Collections.sort(departmentList);
            for (int i = 0; i < departmentList.size(); i++) {
                if (!departmentList.get(i).equals("Emergency Services") && !departmentList.get(i).equals("Urgent Care")) {
                    departmentNames.add(departmentList.get(i));
                } else {
                    serviceNames.add(departmentList.get(i));
                }
            }
        }
    }

    /**
     * The listener is held until replaced; when it is null, OK and Cancel send nothing to the
     * host.
     */
    public void setLocatorFilterListener(LocatorFilterListener listener) {
        this.filterListener = listener;
    }

    public void setOpenSwitchSelected(boolean val) {
        this.openNowChecked = val;
    }

    /**
     * Must run after setFilterList, since both arrays take the current name-list sizes. Selected
     * names are split by the same rule, and a row is checked when its name appears among the
     * matching selections; unmatched names are ignored. A null list throws in the loop.
     */
    public void setSelectedFilters(List<String> selectedFilters) {
        List<String> selectedDepartments = new ArrayList<>();
        List<String> selectedServices = new ArrayList<>();

        for (String selectedFilter : selectedFilters) {
            if (!selectedFilter.equals("Emergency Services") && !selectedFilter.equals("Urgent Care")) {
                selectedDepartments.add(selectedFilter);
            } else {
                selectedServices.add(selectedFilter);
            }
        }

        //Check the service
        serviceChecked = new boolean[serviceNames.size()];
        for (int i = 0; i < serviceChecked.length; i++) {
            serviceChecked[i] = false;
        }
        for (int i = 0; i < serviceNames.size(); i++) {
            for (int j = 0; j < selectedServices.size(); j++) {
                if (selectedServices.get(j).equals(serviceNames.get(i))) {
                    serviceChecked[i] = true;
                    // Setting j past the end ends the inner loop after the first match.
                    j = selectedServices.size();// to break second
                }
            }
        }
        //Check the department
        departmentChecked = new boolean[departmentNames.size()];
        for (int j = 0; j < departmentChecked.length; j++) {
            departmentChecked[j] = false;
        }

        for (int i = 0; i < departmentNames.size(); i++) {
            for (int j = 0; j < selectedDepartments.size(); j++) {
                if (selectedDepartments.get(j).equals(departmentNames.get(i))) {
                    departmentChecked[i] = true;
                    j = selectedDepartments.size();
                }
            }
        }
    }

    /**
     * When every switch is selected, the stored name list is left as it was, since
     * checkAllSwitches handles that case.
     */
    public void setSelectedSwitchState(ArrayList<String> colorado_selected_switches, boolean allSwitchesSelected) {
        this.allServicesChecked = allSwitchesSelected;
        if (!allSwitchesSelected) {
            this.selectedSwitches = colorado_selected_switches;
        }
    }

    /**
     * The three announce methods speak only when accessibility is enabled. Each fills the format
     * string's placeholder with a space plus the expanded or collapsed label.
     */
    private void announceDepartmentsState(boolean isExpanded) {
        if (AccessibilityLinkUtils.isAccessibilityEnabled(context)) {
            String accessibilityMsg = getString(org.kp.m.commons.R.string.ada_double_tap_to_activate);
            if (isExpanded) {
                AccessibilityUtils.announceText(String.format(accessibilityMsg, " " + getString(R.string.locator_select_departments_and_services_expanded)), context);
            } else {
                AccessibilityUtils.announceText(String.format(accessibilityMsg, " " + getString(R.string.locator_select_departments_and_services_collapsed)),context);
            }
        }
    }


    private void announceFacilityTypeState(boolean isExpanded) {
        if (AccessibilityLinkUtils.isAccessibilityEnabled(context)) {
            String accessibilityMsg = getString(org.kp.m.commons.R.string.ada_double_tap_to_activate);
            if (isExpanded) {
                AccessibilityUtils.announceText(String.format(accessibilityMsg, " " + getString(R.string.facility_type_accessibility_expanded)), context);
            } else {
                AccessibilityUtils.announceText(String.format(accessibilityMsg, " " + getString(R.string.facility_type_accessibility_collapsed)), context);
            }
        }
    }

    private void announceHealthPlanState(boolean isExpanded) {
        if (AccessibilityLinkUtils.isAccessibilityEnabled(context)) {
            String accessibilityMsg = getString(org.kp.m.commons.R.string.ada_double_tap_to_activate);
            if (isExpanded) {
                AccessibilityUtils.announceText(String.format(accessibilityMsg, " " + getString(R.string.health_plan_accessibility_expanded)), context);
            } else {
                AccessibilityUtils.announceText(String.format(accessibilityMsg, " " + getString(R.string.health_plan_accessibility_collapsed)), context);
            }
        }
    }
}
