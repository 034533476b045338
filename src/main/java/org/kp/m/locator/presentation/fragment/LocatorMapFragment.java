/*
 * Shows facilities as pins on a Google map, with a legend, a current-location button and a
 * search-this-area button. The presenter comes through setPresenter. Once onMapReady runs, the
 * fragment asks the presenter for data, and each onFacilityDataChange clears the map, redraws the
 * pins, updates legends and visibility, and re-binds a view-state observer to the new data.
 * Tapping a pin shows its info window and records analytics; tapping the info window finds the
 * facility by name and address and navigates to its detail screen. Two activity-scoped view models
 * supply regional notice text and a Colorado filter for the info-window adapter.
 */
package org.kp.m.locator.presentation.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.maps.android.collections.MarkerManager;

import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import org.kp.m.analytics.AnalyticsManager;
import org.kp.m.commons.model.DepartmentCache;
import org.kp.m.commons.model.Facility2;
import org.kp.m.commons.util.FusedLocationTracker;
import org.kp.m.commons.util.LocationProvider;
import org.kp.m.configuration.BuildConfiguration;
import org.kp.m.core.di.CoreComponentProviders;
import org.kp.m.core.di.ViewModelFactory2;
import org.kp.m.core.view.BaseFragment;
import org.kp.m.locator.R;
import org.kp.m.locator.alertMessage.usecase.RegionalMessageContent;
import org.kp.m.locator.data.model.FacilityData;
import org.kp.m.locator.databinding.LocatorTabMapBinding;
import org.kp.m.locator.di.LocatorComponents;
import org.kp.m.locator.di.LocatorInjector;
import org.kp.m.locator.facilitySearch.viewmodel.FacilitySearchViewModel;
import org.kp.m.locator.facilitySearch.viewmodel.FacilitySearchViewState;
import org.kp.m.locator.presentation.LocatorView;
import org.kp.m.locator.presentation.LocatorViewContract;
import org.kp.m.locator.presentation.adapter.LocatorMapsv2InfoWindowAdapter;
import org.kp.m.locator.presentation.presenter.FacilitiesPresenter;
import org.kp.m.locator.usecase.LocatorFacilityFilterKt;
import org.kp.m.locator.utils.FacilityUtils;
import org.kp.m.locator.utils.LocatorUtilsKt;
import org.kp.m.locator.view.FacilityDetailsNavigationModel;
import org.kp.m.locator.view.LocatorMarkers;
import org.kp.m.locator.view.LocatorNoResultFilterData;
import org.kp.m.locator.view.LocatorViewUtilsKt;
import org.kp.m.locator.viewmodel.LocationViewState;
import org.kp.m.locator.viewmodel.LocatorFacilityListViewModel;
import org.kp.m.locationsprovider.locator.business.LocationsHelper;
import org.kp.app.navigation.NavigationDestination;
import org.kp.m.navigation.di.Navigator;
import org.kp.m.navigation.di.NavigationComponentLookup;
import org.kp.mdk.log.KaiserDeviceLog;

public class LocatorMapFragment extends BaseFragment implements LocatorView, OnMapReadyCallback, GoogleMap.OnMapClickListener, GoogleMap.OnCameraMoveStartedListener {
    /**
     * Radius copied from the latest facility data; the animation path receives its radius from
     * that data directly.
     */
    private int searchRadius;
    /**
     * Initial camera target, shown at zoom 3 until facility data or a location moves the camera.
     */
    private static final LatLng defaultCenter = new LatLng(39.48379898071289, -98.33219909667969);
    private MapView mapView;
    /**
     * Rows currently drawn as pins, replaced on every data change and searched by name and address
     * on info-window taps. The list is cleared and refilled in place, so it must be mutable.
     */
    private List<Facility2> facilityRows;
    /**
     * Rebuilt on every data change and null before the first one, which is why callers check it
     * for null.
     */
    public LocatorMapsv2InfoWindowAdapter infoWindowAdapter;
    /**
     * Set only when an info window is tapped, just before navigating.
     */
    public Marker selectedMarker;
    private Context context;
    private ViewGroup legendsContainer;
    private FacilitiesPresenter presenter;
    private GoogleMap googleMap;
    private FloatingActionButton locationButton;
    /**
     * Becomes 1 when an animation ends on the device location (the icon is "on"), and 0 otherwise.
     */
    private int locationMode = 0;
    /**
     * Set to 1 on the first camera change after locationMode becomes 1, so that the next change
     * turns the icon off.
     */
    private int locationModePending = 0;
    /**
     * Mirrors the map view's visibility; only setMapVisibility writes it.
     */
    private boolean mapHidden = false;
    /**
     * Null until the first data change, so isSameLocation is false and the button icon starts off.
     */
    private Location currentSearchLocation = null;
    private Location currentDeviceLocation = null;
    /**
     * Created in onMapReady; any code that adds pins or listeners must run after the map is ready.
     */
    private MarkerManager.Collection markerCollection;
    /**
     * Passed through to the facility detail destination.
     */
    private boolean isFilteredView = false;
    protected LocatorFacilityListViewModel locatorViewModel;
    @Inject
    ViewModelFactory2 viewModelFactory;
    @Inject
    BuildConfiguration buildConfiguration;
    @Inject
    KaiserDeviceLog deviceLog;
    @Inject
    Navigator navigator;
    private LocationProvider locationPermissionChecker;
    private TextView kpOwnedLegendText;
    private TextView preferredLegendText;
    private TextView affiliateLegendText;
    private TextView hospitalLegendText;
    /**
     * Built lazily once and reused for later injections.
     */
    LocatorInjector facilitiesComponent;
    LocatorTabMapBinding binding;
    /**
     * Title of the last tapped pin, reported by both analytics events; the info-window path does
     * not update it.
     */
    String selectedMarkerTitle;
    protected FacilitySearchViewModel facilitySearchViewModel;

    /**
     * The presenter argument is not kept; the presenter arrives through setPresenter.
     */
    public LocatorMapFragment(final LocatorViewContract presenter, final boolean isFilteredView){
        locationClickListener = view -> {
            showCurrentLocation(view);
        };
        this.isFilteredView = isFilteredView;
    }

    /**
     * Leaves isFilteredView false.
     */
    public LocatorMapFragment(){

        locationClickListener = view -> {
            showCurrentLocation(view);
        };

    }

    /**
     * Assigned in both constructors and attached to locationButton in setupMapListeners.
     */
    private View.OnClickListener locationClickListener;

    /**
     * Returning true consumes the tap, so the map's default handling is skipped; this method shows
     * the info window and moves the camera itself. The title is stored before recordPinEvent so
     * the event carries it.
     */
    private boolean onMarkerClicked(final Marker marker) {
        final String title = marker.getTitle();
        selectedMarkerTitle = title;
        locatorViewModel.expandOrCollapseRegionalNotice(false);
        marker.showInfoWindow();
        LocatorViewUtilsKt.animateCameraToMarkerPosition(googleMap, marker);
        recordPinEvent();
        return true;
    }

    /**
     * selectedMarker must be set first because navigateToFacilityDetails reads it.
     */
    private void onInfoWindowClicked(final Marker marker) {
        selectedMarker = marker;
        navigateToFacilityDetails();
        marker.hideInfoWindow();
    }

    /**
     * Two-step switch-off. After an animation ends with mode 1 and pending 0, the next camera
     * change only sets pending to 1. The change after that sets the icon off and resets both to 0.
     * Once pending is 1, that reset runs whatever the mode is.
     */
    private void onCameraChanged(final CameraPosition cameraPosition) {
        if (locationMode == 1 && locationModePending == 0) {
            locationModePending = 1;
        } else if (locationModePending == 1) {
            locationButton.setImageResource(R.drawable.ic_location_current_off);
            locationMode = 0;
            locationModePending = 0;
        }
    }

    /**
     * Ignored until the adapter exists; initInfoWindowAdapter later seeds a new adapter with the
     * filter from the facility data.
     */
    private void applyColoradoFilter(final FacilitySearchViewState facilitySearchViewState) {
        if (infoWindowAdapter != null) {
            infoWindowAdapter.setColoradoDepartmentFilterHelper(facilitySearchViewState.getColoradoFilterHelper());
        }
    }

    /**
     * Called from onMapReady, and needs googleMap, markerCollection and locationButton to be set.
     * Pin and info-window taps go to the marker collection, while map taps and camera moves go to
     * the map.
     */
    private void setupMapListeners() {
        markerCollection.setInfoWindowAdapter(infoWindowAdapter);
        locationButton.setOnClickListener(locationClickListener);
        googleMap.setOnCameraMoveStartedListener(this);
        googleMap.setOnMapClickListener(this);
        markerCollection.setOnMarkerClickListener(marker -> LocatorMapFragment.this.onMarkerClicked(marker));
        markerCollection.setOnInfoWindowClickListener(marker -> onInfoWindowClicked(marker));
        googleMap.setOnCameraChangeListener(cameraPosition -> onCameraChanged(cameraPosition));
    }

    private void observeViewState() {
        // Bound to the view lifecycle, so it stops when the view is destroyed.
        facilitySearchViewModel.getViewState().observe(getViewLifecycleOwner(), facilitySearchViewState -> applyColoradoFilter(facilitySearchViewState));
    }

    /**
     * Finds the first row whose name equals the pin title and whose address equals the snippet,
     * the same two values addFacilityMarker puts on each pin. If no row matches, nothing happens.
     */
    private void navigateToFacilityDetails() {
        String title = selectedMarker.getTitle();
        String snippet = selectedMarker.getSnippet();
        Facility2 facilityAtMarker = null;

        for (Facility2 facilityRow : facilityRows) {
            if (facilityRow.getName().equals(title) && snippet.equals(facilityRow.getAddressString())) {
                facilityAtMarker = facilityRow;
                break;
            }
        }

        if (facilityAtMarker != null) {
            String regionalNoticeMessage = null;
            String planMarginText = null;
            String minusIcon = null;
            String plusIcon = null;
            // Without a regional message, all four notice strings go to the navigation model as
            // null.
            if (locatorViewModel.getViewState().getValue().getRegionalMessage() != null) {
                RegionalMessageContent regionalMessageContent = locatorViewModel.getViewState().getValue().getRegionalMessage();
                regionalNoticeMessage = regionalMessageContent.getAlertText();
                planMarginText = regionalMessageContent.getAlertHeadingText();
                plusIcon = regionalMessageContent.getPlusIconAda();
                minusIcon = regionalMessageContent.getMinusIconAda();
            }
            FacilityDetailsNavigationModel facilityDetailsNavigationModel = new FacilityDetailsNavigationModel(regionalNoticeMessage, planMarginText, plusIcon, minusIcon);
            // The destination takes the facility ID, not the row itself.
            navigator.performNavigation(requireActivity(), new NavigationDestination.InsuranceDestination.LaunchFacilityDetail(isFilteredView, facilityDetailsNavigationModel, facilityAtMarker.getID()));
            recordFacilityListingEvent(facilityAtMarker);
        }
    }

    /**
     * Pairs the last tapped pin title with the name of the facility being opened.
     */
    private void recordFacilityListingEvent(Facility2 facility) {
        HashMap<String, String> analyticsMap = new HashMap<>();
        analyticsMap.put("fdl_pin_hospitalName", selectedMarkerTitle);
        analyticsMap.put("linkInfo_name", "facility map:pin for individual facility");
        analyticsMap.put("linkInfo_tap", "1");
        analyticsMap.put("fdl_search_viewType", "Map");
        analyticsMap.put("fdl_list_hospitalName", facility.getName());
        AnalyticsManager.INSTANCE.recordEvent("facility map:map view:facility listing", analyticsMap);
    }

    private void recordPinEvent() {
        HashMap<String, String> analyticsMap = new HashMap<>();
        analyticsMap.put("fdl_pin_hospitalName", selectedMarkerTitle);
        analyticsMap.put("linkInfo_name", "facility map:pin for individual facility");
        analyticsMap.put("linkInfo_tap", "1");
        AnalyticsManager.INSTANCE.recordEvent("facility map:pin for individual facility", analyticsMap);
    }

    /**
     * requireContext throws if the fragment is not attached, so call this only from onCreateView
     * or later.
     */
    @NonNull
    public LocatorInjector buildFacilitiesComponent() {
        if (facilitiesComponent == null) {
            facilitiesComponent = LocatorComponents.builder().
                    coreComponent(CoreComponentProviders.provideCoreComponent(requireContext().getApplicationContext()))
                    .navigationComponent(NavigationComponentLookup.provideNavigationComponent(requireContext().getApplicationContext()))
                    .build();
        }
        return facilitiesComponent;
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        // Injection must come before viewModelFactory is used on the next line and before
        // deviceLog is used below.
        buildFacilitiesComponent().inject(LocatorMapFragment.this);
        // Scoped to the activity, so any fragment of the same activity gets this same instance.
        locatorViewModel = new ViewModelProvider(requireActivity(), viewModelFactory).
                get(LocatorFacilityListViewModel.class);
        binding = LocatorTabMapBinding.inflate(inflater, container, false);
        View view = binding.getRoot();
        context = getContext();
        mapView = view.findViewById(R.id.mapView);
        // MapView needs its lifecycle calls forwarded. onCreate receives the saved state here, and
        // onStart, onResume, onPause, onStop and onDestroy do the same below.
        mapView.onCreate(savedInstanceState);
        // onMapReady runs later; until then googleMap and markerCollection are null, and
        // onFacilityDataChange drops its data.
        mapView.getMapAsync(this);
        legendsContainer = view.findViewById(R.id.legends_facilities);
        locationButton = view.findViewById(R.id.locationButton);
        kpOwnedLegendText = view.findViewById(R.id.legend_kp_owned_facility_textview);
        preferredLegendText = view.findViewById(R.id.legend_preferred_facility_textview);
        affiliateLegendText = view.findViewById(R.id.legend_affiliate_textview);
        hospitalLegendText = view.findViewById(R.id.legend_hospital_textview);
        // Used by onMapReady for the my-location layer and by updateLocationButton.
        locationPermissionChecker = FusedLocationTracker.create(inflater.getContext(), deviceLog);
        facilitySearchViewModel = new ViewModelProvider(requireActivity(), viewModelFactory).get(FacilitySearchViewModel.class);
        // Must come after facilitySearchViewModel is assigned on the line above.
        observeViewState();
        binding.setViewModel(locatorViewModel);
        binding.setLifecycleOwner(this);
        return view;
    }

    @Override
    public void onDestroyView() {
        // Paired with mapView.onCreate in onCreateView, because the map view is recreated along
        // with the fragment view.
        mapView.onDestroy();
        super.onDestroyView();
    }

    /**
     * Any data that arrives before the map is ready is dropped. When the "all Colorado" switch is
     * on, every facility is used; otherwise the filtered list is converted to rows. The presenter
     * then narrows the rows. If any remain, pins are drawn and the map is shown. If none remain,
     * the legends are hidden, and the map is hidden too unless suppressEmptyState is set.
     * Afterwards the locations, the button, the observer, the adapter and the view model are all
     * updated.
     */
    @Override
    public void onFacilityDataChange(@NonNull FacilityData facilityData, boolean suppressEmptyState, @NonNull LocatorNoResultFilterData filterData) {
        if (googleMap == null) {
            return;
        }
        // Removes the previous pins before this data is drawn.
        googleMap.clear();
        if(facilityData.getColoradoDepartmentFilterHelper().ismAllColoradoSwitchSelected()){
            facilityRows = facilityData.getFacilities();
        }else {
            facilityRows = LocatorFacilityFilterKt.toFacilityRow(facilityData.getFilteredFacilities());
        }

        searchRadius = facilityData.getSearchRadius();
        if (!facilityRows.isEmpty()) {
            // Narrows the rows through the presenter, then copies the result back into the same
            // list object.
            List<Facility2> list = presenter.getFacilityListWithShowPinEnable(true, facilityRows);
            facilityRows.clear();
            facilityRows.addAll(list);
            if (!facilityRows.isEmpty()) {
                showFacilityMarkers(facilityRows);
                setMapVisibility(true);
            } else {
                hideLegends();
                if (!suppressEmptyState) {
                    hideMapView();
                }
            }
        } else {
            hideLegends();
            if (!suppressEmptyState) {
                hideMapView();
            }
        }
        currentDeviceLocation = facilityData.getCurrentDeviceLocation();
        currentSearchLocation = facilityData.getCurrentSearchLocation();
        updateLocationButton(mapHidden, currentSearchLocation, currentDeviceLocation);
        // Each observer captures this call's facilityData. Removing the earlier observers stops
        // them from reacting with stale data or animating more than once.
        locatorViewModel.getViewState().removeObservers(getViewLifecycleOwner());
        locatorViewModel.getViewState().observe(getViewLifecycleOwner(), locationViewState -> updateFacilityViewState(facilityData, locationViewState));
        // Replaces the adapter so it uses this data's Colorado filter.
        initInfoWindowAdapter(facilityData.getColoradoDepartmentFilterHelper());
       locatorViewModel.onFacilityDataChange(LocatorFacilityFilterKt.getFacilityList(facilityData),filterData,suppressEmptyState);
    }

    /**
     * Gives the adapter the service-at-glance data, then animates when the view state's flag and
     * the search radius call for it.
     */
    private void updateFacilityViewState(FacilityData facilityData, LocationViewState locationViewState ) {
        if(infoWindowAdapter!=null){
            infoWindowAdapter.setServiceAtGlanceDataList(locationViewState.getServiceAtGlanceDataList());
        }
        animateIfNeeded(locationViewState.isMapAnimatedToSearchLocation(), facilityData.getSearchRadius());
    }

    /**
     * The new adapter replaces the old one on the marker collection. This needs markerCollection,
     * which is guaranteed because onFacilityDataChange returns early before the map is ready.
     */
    private void initInfoWindowAdapter(DepartmentCache coloradoFilter) {
        infoWindowAdapter = new LocatorMapsv2InfoWindowAdapter(this, coloradoFilter);
        markerCollection.setInfoWindowAdapter(infoWindowAdapter);
    }

    @Override
    public void setPresenter(@NonNull FacilitiesPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onMapClick(@NonNull LatLng latLng) {
        locatorViewModel.expandOrCollapseRegionalNotice(false);
    }

    /**
     * The lint warning is suppressed because setMyLocationEnabled is called only after a runtime
     * foreground-permission check.
     */
    @SuppressLint("MissingPermission")
    @Override
    public void onMapReady(GoogleMap googleMap) {
        this.googleMap = googleMap;
        // Must exist before setupMapListeners and before any pin is added.
        markerCollection = new MarkerManager(this.googleMap).newCollection();
        this.googleMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
        // The map's built-in button is off; the fragment's own locationButton is used instead.
        this.googleMap.getUiSettings().setMyLocationButtonEnabled(false);
        if (getActivity() != null && locationPermissionChecker.hasForegroundLocationPermission()) {
            this.googleMap.setMyLocationEnabled(true);
        }
        this.googleMap.getUiSettings().setZoomControlsEnabled(false);
        this.googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(defaultCenter, 3));
        setupMapListeners();
        // Requires setPresenter to have been called already. These presenter calls are what lead
        // to onFacilityDataChange.
        presenter.sendEventOnMapReady();
        presenter.onViewReady();
        updateLocationButton(mapHidden, currentSearchLocation, currentDeviceLocation);

    }

    /**
     * Rechecks location permission on every resume so the button matches the current permission
     * state.
     */
    @Override
    public void onResume() {
        mapView.onResume();
        super.onResume();
        updateLocationButton(mapHidden, currentSearchLocation, currentDeviceLocation);
    }

    @Override
    public void onPause() {
        mapView.onPause();
        super.onPause();
    }

    @Override
    public void onStart() {

        mapView.onStart();

        super.onStart();
    }

    @Override
    public void onStop() {

        mapView.onStop();

        super.onStop();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Sends the visible area's centre and radius to the view model.
        binding.actionButton.setOnClickListener(view1 -> LocatorMapFragment.this.searchCurrentMapArea(view1));
        int legendTextView[] = new int[]{
                R.id.legend_kp_owned_facility_textview,
                R.id.legend_affiliate_textview,
                R.id.legend_preferred_facility_textview,
                R.id.legend_hospital_textview
        };
        applyLegendTextAppearance(view, legendTextView);
    }

    /**
     * Callback from LocatorMarkers.getFacilityData, returning Unit to fit a Kotlin function type.
     * The preferred legend is shown only for the two preferred type strings.
     */
    private kotlin.Unit onFacilityDataLoaded(final LatLng latLng, final Facility2 facility, final BitmapDescriptor bitmapDescriptor, final Float zIndexValue, final String type, final Integer resourceId, final Integer textPrefId) {
        addFacilityMarker(latLng, facility, bitmapDescriptor, type, zIndexValue);
        if ("Preferred KP Hospital".equals(type) || "Preferred Facility".equals(type)) {
            showLegendText(preferredLegendText);
        }

        return kotlin.Unit.INSTANCE;
    }

    /**
     * The title and snippet are the facility name and address, the keys later used to match rows.
     * The tag stores the facility type.
     */
    private void addFacilityMarker(final LatLng latLng, final Facility2 facility, final BitmapDescriptor markerIcon, final String type, final float zIndexValue) {
        MarkerOptions markerOptions = new MarkerOptions().position(latLng).title(facility.getName()).snippet(facility.getAddressString()).zIndex(zIndexValue).icon(markerIcon);
        Marker marker = markerCollection.addMarker(markerOptions);
        marker.setTag(type);
    }

    /**
     * Resets the legends, then shows the affiliate, KP-owned and hospital entries whenever this
     * runs. The preferred entry appears only if a preferred pin is added. Each pin is created
     * inside the callback for its facility.
     */
    void showFacilityMarkers(final List<Facility2> facilities) {
        hideLegends();
        LatLngBounds.Builder boundsBuilder = LatLngBounds.builder();
        showLegendText(affiliateLegendText);
        showLegendText(kpOwnedLegendText);
        showLegendText(hospitalLegendText);
        for (Facility2 facility : facilities) {
            LatLng latLng = new LatLng(facility.getLatitude(), facility.getLongitude());
            boundsBuilder.include(latLng);
            LocatorMarkers.getFacilityData(context, facility.getIsHospital(), facility.getIsPreferedFacility(),
                    facility.getAffiliateIndicator(), (markerIcon, zIndexValue, type, resourceId, textPrefId) -> onFacilityDataLoaded(latLng, facility, (BitmapDescriptor) markerIcon, (Float) zIndexValue, (String) type, (Integer) resourceId, (Integer) textPrefId));
        }
    }

    private void hideLegends() {
        legendsContainer.setVisibility(View.GONE);
        hospitalLegendText.setVisibility(View.GONE);
        affiliateLegendText.setVisibility(View.GONE);
        kpOwnedLegendText.setVisibility(View.GONE);
        preferredLegendText.setVisibility(View.GONE);
    }

    /**
     * The first legend entry shown also reveals the container.
     */
    private void showLegendText(TextView textView) {
        if (!legendsContainer.isShown()) {
            legendsContainer.setVisibility(View.VISIBLE);
        }

        textView.setVisibility(View.VISIBLE);
    }

    private void applyLegendTextAppearance(View view, int[] viewIds) {
        for (int viewId : viewIds) {
            androidx.core.widget.TextViewCompat.setTextAppearance((TextView) view.findViewById(viewId), org.kp.m.commons.R.style.KpSmallDesc);
        }
    }

    private void hideMapView() {
        setMapVisibility(false);

    }

    /**
     * Returns the first row whose name and address equal the two given strings, or null if none
     * does.
     */
    public Facility2 getRowForNameAndAddress(String selectedText, String associatedSubText) {
        for (Facility2 facilityRow : facilityRows) {
            if (facilityRow.getName().equals(selectedText) && facilityRow.getAddressString().equals(associatedSubText)) {
                return facilityRow;
            }
        }
        return null;
    }

    /**
     * Moves the camera to zoom 6 without animation. It does nothing when the location is null or
     * the map is not ready.
     */
    @Override
    public void goToLocation(@Nullable Location location) {
        if (location != null) {
            if (googleMap != null) {
                googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(location.getLatitude(), location.getLongitude()), 6));
            }
        }
    }

    @Override
    public void hideLocatorButton() {
        locationButton.hide();
    }

    /**
     * The only place that changes mapHidden, which keeps it in step with the view.
     */
    private void setMapVisibility(boolean visible) {
        if (visible) {
            mapView.setVisibility(View.VISIBLE);
            mapHidden = false;
        } else {
            mapView.setVisibility(View.GONE);
            mapHidden = true;
        }
    }

    @Override
    public void onCameraMoveStarted(int reason) {
        // Only user gestures collapse the regional notice; camera moves started by the app or the
        // API are just logged.
        if (reason == GoogleMap.OnCameraMoveStartedListener.REASON_GESTURE) {
            locatorViewModel.expandOrCollapseRegionalNotice(false);
        } else {
            deviceLog.d("Locator:LocatorMapFragment", "No action required for other reasons");
        }
    }

    /**
     * Does nothing before onCreateView has created locatorViewModel. Otherwise it passes true to
     * initializeViewState, whatever value isShowRegionIfAvailable has.
     */
    @Override
    public void showRegionIfAvailable(String serviceId, boolean isShowRegionIfAvailable) {
        if (locatorViewModel != null) {
            List<String> statusList = LocatorUtilsKt.getServiceAtGlanceStatusList(false);
            locatorViewModel.initializeViewState(serviceId, true, statusList);
        }
    }

    private void showCurrentLocation(View view) {
        if (presenter != null) {
            presenter.displayCurrentLocation();
        }
    }
    /**
     * Requires googleMap; the visible centre and radius come from the current camera.
     */
    private void searchCurrentMapArea(View view) {
        locatorViewModel.onSearchCurrentMapAreaButtonClicked(LocatorViewUtilsKt.getVisibleAreaCenter(googleMap), LocatorViewUtilsKt.getVisibleMapRadius(googleMap));
    }

    /**
     * The button is visible only when location can be used and the map is shown. Its icon is "on"
     * only when the device and search locations are exactly equal.
     */
    private void updateLocationButton(boolean isMapHidden, Location currentSearchLocation, Location currentDeviceLocation) {
        if (locationPermissionChecker.canUseLocation() && !isMapHidden) {
            locationButton.show();
            if (isSameLocation(currentDeviceLocation, currentSearchLocation)) {
                locationButton.setImageResource(R.drawable.ic_location_current);
            } else {
                locationButton.setImageResource(R.drawable.ic_location_current_off);
            }
        } else {
            locationButton.hide();
        }
    }

    /**
     * Compares coordinates exactly and returns false if either is null. For example, (37.0,
     * -122.0) against (37.0, -122.0) gives true, while any difference at all gives false.
     */
    private boolean isSameLocation(Location a, Location b) {
        return a != null && b != null && a.getLatitude() == b.getLatitude() && a.getLongitude() == b.getLongitude();
    }

    private void animateIfNeeded(boolean animateMap, int searchRadius) {
        if (FacilityUtils.shouldMapAnimate(animateMap, searchRadius)) {
            animateToLocation(currentSearchLocation, currentDeviceLocation, searchRadius);
        }
    }

    /**
     * Animates to the search location at a zoom derived from the radius. On finish, mode becomes 1
     * and the icon turns on only if the device location captured at the start equals the target.
     * On cancel after the two-step camera sequence, only mode is reset; any other cancel turns the
     * icon off.
     */
    private void animateToLocation(Location location, final Location currentLocationAtAnimationStart, int searchRadius) {
        if (location != null) {
            if (googleMap != null) {
                GoogleMap.CancelableCallback callback = new GoogleMap.CancelableCallback() {
                    public void onCancel() {
                        if (locationMode == 1 && locationModePending == 1) {
                            locationMode = 0;
                        } else {
                            locationButton.setImageResource(R.drawable.ic_location_current_off);
                        }
                    }
                    public void onFinish() {
                        if (isSameLocation(currentLocationAtAnimationStart, location)) {
                            locationMode = 1;
                            locationButton.setImageResource(R.drawable.ic_location_current);
                        } else {
                            locationButton.setImageResource(R.drawable.ic_location_current_off);
                        }
                    }
                };
                googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(
                        new LatLng(location.getLatitude(), location.getLongitude()), LocationsHelper.findZoomLevel(searchRadius, 0, 0)
                ), callback);
            }
        }
    }
}
