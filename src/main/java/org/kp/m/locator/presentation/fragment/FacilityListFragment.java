/*
 * Shows facility search results as a sectioned list and opens a facility's detail screen when a
 * row is tapped. onCreateView injects dependencies, obtains two activity-scoped view models,
 * builds the adapter in setUpListView and observes both view states, which push a department cache
 * and service-at-glance data into the adapter. The presenter delivers results through
 * onFacilityDataChange, which groups them under header rows with buildFacilityList and hands the
 * same list to the view model and the adapter. A tap stores the position, hides the list from
 * accessibility services and navigates. onResume then restores accessibility and scrolls back to
 * that row.
 */
package org.kp.m.locator.presentation.fragment;

import android.location.Location;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.kp.m.analytics.AnalyticsManager;
import org.kp.m.commons.model.Facility2;
import org.kp.m.commons.util.AccessibilityUtils;
import org.kp.m.configuration.BuildConfiguration;
import org.kp.m.core.di.CoreComponentProviders;
import org.kp.m.core.di.ViewModelFactory2;
import org.kp.m.core.view.BaseFragment;
import org.kp.m.locator.R;
import org.kp.m.locator.alertMessage.usecase.RegionalMessageContent;
import org.kp.m.locator.data.model.FacilityData;
import org.kp.m.locator.databinding.LocatorFragmentListBinding;
import org.kp.m.locator.di.LocatorComponents;
import org.kp.m.locator.di.LocatorInjector;
import org.kp.m.locator.facilitySearch.viewmodel.FacilitySearchViewModel;
import org.kp.m.locator.facilitySearch.viewmodel.FacilitySearchViewState;
import org.kp.m.locator.presentation.LocatorView;
import org.kp.m.locator.presentation.LocatorViewContract;
import org.kp.m.locator.presentation.adapter.FacilityListAdapter;
import org.kp.m.locator.presentation.presenter.FacilitiesPresenter;
import org.kp.m.locator.usecase.LocatorFacilityFilterKt;
import org.kp.m.locator.utils.LocatorUtilsKt;
import org.kp.m.locator.view.FacilityDetailsNavigationModel;
import org.kp.m.locator.view.LocatorNoResultFilterData;
import org.kp.m.locator.viewmodel.LocationViewState;
import org.kp.m.locator.viewmodel.LocatorFacilityListViewModel;
import org.kp.app.navigation.NavigationDestination;
import org.kp.m.navigation.di.NavigationComponentLookup;
import org.kp.m.navigation.di.Navigator;

public class FacilityListFragment extends BaseFragment implements LocatorView {

    /**
     * Results from the last onFacilityDataChange call, before header rows are added.
     */
    public List<Facility2> facilities;
    public BuildConfiguration buildConfiguration;
    public ViewModelFactory2 viewModelFactory;
    public Navigator navigator;
    /**
     * Set through setPresenter. It can still be null in onViewCreated, which then skips the
     * initial data request.
     */
    public FacilitiesPresenter presenter;
    public FacilityListAdapter adapter;
    public LocatorInjector facilitiesComponent;
    public ListView listView;
    public TextView loadingView;
    /**
     * Position of the last tapped row. navigateToFacilityDetails reads it, and onResume uses it to
     * scroll back and then resets it to 0.
     */
    public int selectedPosition;
    /**
     * Passed to the facility detail destination. Only the two-argument constructor sets it; with
     * the empty constructor it stays false.
     */
    public boolean isMapView;
    public LocatorFacilityListViewModel viewModel;
    public LocatorFragmentListBinding binding;
    public FacilitySearchViewModel facilitySearchViewModel;

    public FacilityListFragment() {
        //Keeping empty constructor
    }

    /**
     * The view argument is not stored; only isMapView is kept.
     */
    public FacilityListFragment(LocatorViewContract view, boolean isMapView) {
        this.isMapView = isMapView;
    }

    /**
     * Builds the facilities component once and caches it.
     */
    @NonNull
    public LocatorInjector buildFacilitiesComponent() {
        // requireContext throws if the fragment is not attached, so this must run from
        // onCreateView or later.
        if (facilitiesComponent == null) {
            facilitiesComponent = LocatorComponents.builder()
                    .coreComponent(CoreComponentProviders.provideCoreComponent(requireContext().getApplicationContext()))
                    .navigationComponent(NavigationComponentLookup.provideNavigationComponent(requireContext().getApplicationContext()))
                    .build();
        }
        return facilitiesComponent;
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Injection must come first, because it fills viewModelFactory, used on the next line, and
        // navigator, used on a tap.
        buildFacilitiesComponent().inject(this);
        viewModel = new ViewModelProvider(requireActivity(), viewModelFactory).get(LocatorFacilityListViewModel.class);
        binding = LocatorFragmentListBinding.inflate(inflater, container, false);
        View view = binding.getRoot();
        listView = view.findViewById(R.id.locator_fragment_list_view);
        listView.setAdapter(adapter);

        // The loading text stays visible until onFacilityDataChange hides it.
        loadingView = view.findViewById(R.id.loading_facility_locator_list);
        loadingView.setVisibility(View.VISIBLE);

        facilitySearchViewModel = new ViewModelProvider(requireActivity(), viewModelFactory).get(FacilitySearchViewModel.class);
        // setUpListView creates adapter, so it must run before the observers are registered,
        // because both callbacks write into adapter.
        setUpListView();
        facilitySearchViewModel.getViewState().observe(getViewLifecycleOwner(), this::applyColoradoFilter);
        viewModel.getViewState().observe(getViewLifecycleOwner(), this::applyServiceAtGlance);
        return view;
    }

    private void applyColoradoFilter(FacilitySearchViewState state) {
        adapter.setColoradoDepartmentFilterHelper(state.getColoradoFilterHelper());
    }

    private void applyServiceAtGlance(LocationViewState state) {
        // An empty list is ignored, so the adapter keeps any entries it already has.
        if(state.getServiceAtGlanceDataList().size() > 0){
            adapter.setServiceAtGlanceStringList(state.getServiceAtGlanceDataList());
        }
    }

    @Override
    public void setPresenter(@NonNull FacilitiesPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceStates) {
        super.onViewCreated(view, savedInstanceStates);
        //Call event to populate UI
        if (presenter != null) {
            presenter.onViewReady();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Turns accessibility back on for the list, which disableADAOnNavigateToDetails turned off
        // before navigating.
        listView.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
        // Scrolls back to the tapped row once, then clears the position so later resumes do not
        // scroll again. Position 0 needs no scroll.
        if (selectedPosition > 0) {
            listView.setSelection(selectedPosition);
            selectedPosition = 0;
        }
    }

    public final void setUpListView() {
        // Header positions are disabled in the adapter, so taps arrive here only for facility
        // rows.
        listView.setOnItemClickListener((new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(final AdapterView<?> adapterView, final View view, final int position, final long id) {
                selectedPosition = position;

                disableADAOnNavigateToDetails();
                navigateToFacilityDetails();
            }
        }));
        //init header
        AccessibilityUtils.modifyListviewHeaderText(getActivity(), listView, 0, 0);

        // The adapter starts empty and gets its rows through setData from onFacilityDataChange. It
        // replaces the adapter set earlier in onCreateView.
        List<Facility2> openFacilities = new ArrayList<>();
        adapter = new FacilityListAdapter(getContext(), R.layout.locator_list_row, openFacilities);
        listView.setAdapter(adapter);
    }

    public void disableADAOnNavigateToDetails() {
        listView.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS);
    }

    public final void navigateToFacilityDetails() {
        // These four stay null when the view model has no state or no regional message, and the
        // navigation model is then built with nulls.
        String regionMessage = null;
        String pencilIconDirectionText = null;
        String plusIconAda = null;
        String minusIcon = null;
        if (viewModel.getViewState().getValue() != null && viewModel.getViewState().getValue().getRegionalMessage() != null) {
            RegionalMessageContent messageContent = viewModel.getViewState().getValue().getRegionalMessage();
            regionMessage = messageContent.getAlertText();
            pencilIconDirectionText = messageContent.getAlertHeadingText();
            plusIconAda = messageContent.getPlusIconAda();
            minusIcon = messageContent.getMinusIconAda();
        }

        // The adapter holds the grouped list including header rows, so selectedPosition indexes
        // that list directly.
        Facility2 favoriteFacility = adapter.getItem(selectedPosition);
        FacilityDetailsNavigationModel navigationModel = new FacilityDetailsNavigationModel(regionMessage, pencilIconDirectionText, plusIconAda, minusIcon);
        // Analytics are recorded for the same item after navigation is requested.
        navigator.performNavigation(requireActivity(), new NavigationDestination.InsuranceDestination.LaunchFacilityDetail(isMapView, navigationModel, favoriteFacility.getID()));
        recordFacilityClickAnalytics(favoriteFacility);
    }

    @Override
    public void onFacilityDataChange(@NonNull FacilityData facilityData, boolean isInitialSearch, @NonNull LocatorNoResultFilterData filterData) {
        facilities = facilityData.getFacilities();
        // Hides the loading text whether or not any results came back.
        loadingView.setVisibility(View.GONE);
        List<Facility2> updatedFacilityList = facilities;
        // For an empty result no header rows are built, and the empty list goes on to the view
        // model and the adapter. Otherwise the list the presenter returns replaces the contents of
        // facilities, and then buildFacilityList adds the section headers.
        if (!facilities.isEmpty()) {
            List<Facility2> facilityListWithShowPinEnable = presenter.getFacilityListWithShowPinEnable(false, this.facilities);
            facilities.clear();
            facilities.addAll(facilityListWithShowPinEnable);
            updatedFacilityList =  buildFacilityList(facilityData);
        }
        // The view model and the adapter receive the same grouped list. The adapter gets a new
        // FacilityData that carries it, with the other fields passed through unchanged.
        viewModel.onFacilityDataChange(updatedFacilityList, filterData, isInitialSearch);
        adapter.setData(new FacilityData(updatedFacilityList, facilityData.getColoradoDepartmentFilterHelper(), facilityData.getSearchRadius(),
                facilityData.getCurrentSearchLocation(), facilityData.getCurrentDeviceLocation(), facilityData.getFilteredFacilities()));
    }

    /**
     * Fills three category lists through setAllCategoriesListOrEmptyView, then appends each
     * non-empty one after its own header marker, in the order KP-owned, preferred, affiliated. An
     * empty category gets no header. Example: 2 KP-owned, 0 preferred and 1 affiliated facility
     * give 5 items: KP header, two facilities, affiliated header, one facility.
     */
    public final List<Facility2> buildFacilityList(FacilityData facilityData) {
        ArrayList<Facility2> affiliatedFacilitiesList = new ArrayList<>();
        ArrayList<Facility2> kpOwnedFacilitiesList = new ArrayList<>();
        ArrayList<Facility2> preferredHospitalsList = new ArrayList<>();
        ArrayList<Facility2> completeFacilityList = new ArrayList<>();
        LocatorFacilityFilterKt.setAllCategoriesListOrEmptyView(facilityData, null, listView, preferredHospitalsList,
                affiliatedFacilitiesList, kpOwnedFacilitiesList);
        if (!kpOwnedFacilitiesList.isEmpty()) {
            // Both flags false select the KP location icon in bindHeaderRow. This header is also
            // marked as a hospital.
            Facility2 headerRow = new Facility2();
            headerRow.setIsHeaderRow(true);
            headerRow.setHeaderTitle(getString(R.string.locator_filter_KP_Owned_Facilities));
            headerRow.setAffiliateIndicator(false);
            headerRow.setmIsPreferedFacility(false);
            headerRow.setIsHospital(true);
            completeFacilityList.add(headerRow);
            completeFacilityList.addAll(kpOwnedFacilitiesList);
        }
        if (!preferredHospitalsList.isEmpty()) {
            // Both flags true select the preferred icon, with no disclaimer.
            Facility2 headerRow = new Facility2();
            headerRow.setIsHeaderRow(true);
            headerRow.setHeaderTitle(getString(R.string.locator_filter_KP_Preferred_Hospitals));
            headerRow.setmIsPreferedFacility(true);
            headerRow.setAffiliateIndicator(true);
            completeFacilityList.add(headerRow);
            completeFacilityList.addAll(preferredHospitalsList);
        }
        if (!affiliatedFacilitiesList.isEmpty()) {
            // The affiliate flag alone selects the affiliated icon and the additional-costs
            // disclaimer.
            Facility2 headerRow = new Facility2();
            headerRow.setIsHeaderRow(true);
            headerRow.setHeaderTitle(getString(R.string.locator_filter_KP_Affiliated_Facilities));
            headerRow.setAffiliateIndicator(true);
            headerRow.setmIsPreferedFacility(false);
            completeFacilityList.add(headerRow);
            completeFacilityList.addAll(affiliatedFacilitiesList);
        }
        return completeFacilityList;
    }

    public final void recordFacilityClickAnalytics(Facility2 favoriteFacility) {
        // The fixed link name, tap count and view type, plus the facility's name, are sent as one
        // event named after the same link name.
        HashMap<String, String> analyticsParamsMap = new HashMap<>();
        analyticsParamsMap.put("linkInfo_name", "facility map:list view:facility listing");
        analyticsParamsMap.put("linkInfo_tap", "1");
        analyticsParamsMap.put("fdl_search_viewType", "List");
        analyticsParamsMap.put("fdl_list_hospitalName", favoriteFacility.getName());
        AnalyticsManager analyticsManager = AnalyticsManager.INSTANCE;
        analyticsManager.recordEvent("facility map:list view:facility listing", analyticsParamsMap);
    }

    @Override
    public void showRegionIfAvailable(String regionName, boolean isExpanded) {
        // Calls that arrive before onCreateView has set viewModel are dropped.
        if (viewModel != null) {
            List<String> serviceAtGlanceStatusList = LocatorUtilsKt.getServiceAtGlanceStatusList(true);
            viewModel.initializeViewState(regionName, isExpanded, serviceAtGlanceStatusList);
        }
    }

    /**
     * Empty implementation of this LocatorView method.
     */
    @Override public void goToLocation(@Nullable Location coordinate) {

    }

    /**
     * Empty implementation of this LocatorView method.
     */
    @Override public void hideLocatorButton() {
    }
}
