/*
 * Shows one facility department received in the launching intent, with its map, phone numbers and
 * hours, and lets the user pick it for a prescription order or save it as the default pickup
 * pharmacy. onCreate reads the intent extras, then loadStoreDetails either asks
 * StoreTimingObserver for store timing or builds the page at once when the department has no
 * pharmacy id. When a lookup is made, the StoreDetailsCallback methods decide whether the page is
 * built, so the scroll view stays hidden until one of those paths runs. Building is always
 * initializeUI, then populateDepartmentDetails, then optionally the map and disclaimer. Address
 * and map taps open directions in Google Maps. Picking the department finishes with RESULT_OK and
 * the department extras, while back finishes with RESULT_CANCELED and the launching intent.
 */
package org.kp.m.locator.presentation.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.UiSettings;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import java.io.IOException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.kp.m.analytics.AnalyticsManager;
import org.kp.m.commons.KpSessionManager;
import org.kp.m.commons.content.AemContentHelper;
import org.kp.m.commons.util.PhoneNumberFormatter;
import org.kp.m.commons.util.StringUtil2;
import org.kp.m.commons.util.LocationHelper;
import org.kp.m.configuration.LocaleUtil;
import org.kp.m.core.intents.IntentSupport;
import org.kp.m.core.util.AccessibilityLinkUtils;
import org.kp.m.core.view.dialogs.CancelableDialogBuilder;
import org.kp.m.domain.TextUtils2;
import org.kp.m.domain.models.business.StoreOverrideInformation;
import org.kp.m.domain.models.facility.DepartmentType;
import org.kp.m.domain.models.facility.FacilityDetails;
import org.kp.m.domain.models.facility.FacilityIdentifiers;
import org.kp.m.domain.models.facility.LabeledPhoneNumber;
import org.kp.m.locationsprovider.locator.business.DefaultPickupPharmacyManager;
import org.kp.m.locator.PharmacyLocatorContentProvider;
import org.kp.m.locator.R;
import org.kp.m.locator.business.StoreTimingObserver;
import org.kp.m.locator.data.model.StoreDetailsCallback;
import org.kp.m.locator.data.model.aem.LocatorDetailAemContent;
import org.kp.m.network.HttpError;
import org.kp.m.network.KpError;
import org.kp.mdk.log.KaiserDeviceLog;

/**
 * Receives the static map through onMapReady and the store timing result through the
 * StoreDetailsCallback overloads. Most view fields stay null until initializeUI runs, so no
 * populate method may be called before it.
 */
public class DepartmentDetailActivity extends LocatorBaseActivity implements OnMapReadyCallback, StoreDetailsCallback {
    private static final String TAG = "Locator:DepartmentDetailActivity";
    /**
     * Integer digits are optional and two decimals are forced. For example, 3.456 formats as
     * "3.46" and 0.5 formats as ".50".
     */
    public final DecimalFormat distanceFormat = new DecimalFormat("#.00");
    public TextView departmentNameView;
    public TextView facilityNameView;
    public TextView addressLineView;
    public TextView cityView;
    public TextView stateView;
    public TextView zipView;
    public TextView phoneNumberTitleView;
    public LinearLayout phoneNumberContainer;
    public TextView hoursTitleView;
    public TextView hoursLineView;
    public TextView distanceView;
    public TextView noticeView;
    public FacilityDetails department;
    public Button selectionButton;
    public SupportMapFragment mapFragment;
    public boolean isPrescriptionOrderFlow;
    public Geocoder geocoder;
    public DefaultPickupPharmacyManager defaultPickupManager;
    public String departmentType;
    public String departmentLabel;
    public String pickupPharmacyButtonText;
    public CheckBox defaultPharmacyCheckBox;
    public StoreTimingObserver storeDetailsInteractor;
    public RelativeLayout progressBarLayout;
    public RelativeLayout disclaimerContainer;
    public TextView disclaimerTextView;
    public String disclaimerText;
    public LinearLayout addressLayout;
    /**
     * Schedule override list taken from the first store record. It is only used to derive
     * startTime and endTime.
     */
    public ArrayList scheduleOverrides;
    public boolean sameDayPickupEligible;
    public boolean isResumed;
    public TextView defaultPharmacyTextView;
    public View spacerView;
    public PharmacyLocatorContentProvider contentSource;
    public LocatorDetailAemContent aemContent;
    /**
     * These are set only by onStoreDetailsDataSuccess. On every other path they stay null, and
     * returnSelectedDepartment then passes them back as null extras.
     */
    public String startTime;
    public String endTime;
    public String timeZone;
    public ScrollView scrollView;
    public KaiserDeviceLog deviceLog;

    /**
     * Only hides the progress layout and shows the error dialog. initializeUI is not run here, so
     * the scroll view set to GONE in onCreate stays hidden behind the dialog.
     */
    @Override
    public void onStoreDetailsDataFailure(HttpError error) {
        hideProgress();
        displayErrorDialog(error);
    }

    /**
     * Handled the same way as the HttpError overload: the progress layout is hidden, the error
     * dialog is shown and the page is not built.
     */
    @Override
    public void onStoreDetailsDataFailure(KpError error) {
        hideProgress();
        displayErrorDialog(error);
    }

    /**
     * A message failure still builds and shows the page and requests the map. The disclaimer is
     * dropped because no store times exist to fill it, and the department is reported as not
     * eligible for same-day pickup.
     */
    @Override
    public void onStoreDetailsDataFailure(String message) {
        initializeUI();
        populateDepartmentDetails();
        mapFragment.getMapAsync(this);
        disclaimerContainer.setVisibility(View.GONE);
        hideProgress();
        scrollView.setVisibility(View.VISIBLE);
        sameDayPickupEligible = false;
    }

    /**
     * Shared by the address line, the city, state and zip views and the address layout, so a tap
     * on any part of the address announces the action and opens directions.
     */
    public View.OnClickListener directionsClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            v.announceForAccessibility(getResources().getString(R.string.ada_map_directions));
            startMapsDirections();
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        tintEnabled = false;
        getLocatorComponent().inject(this);
        super.onCreate(savedInstanceState);
        setTheme(org.kp.m.commons.R.style.PharmacySubTheme);
        setContentView(R.layout.department_detail_activity);
        scrollView = findViewById(R.id.scrollView);
        scrollView.setVisibility(View.GONE);
        selectionButton = findViewById(R.id.selection_button);
        selectionButton.setVisibility(View.GONE);
        progressBarLayout = findViewById(R.id.progress_bar_layout);
        aemContent = contentSource.getDetailScreenContent();
        readIntentExtras();
        loadStoreDetails();
        trackScreenView();
    }

    /**
     * Returns the launching intent itself as the canceled result. Any "defaultPharmacy" extra
     * added by the checkbox listener therefore reaches the caller even on back.
     */
    @Override
    public void onBackPressed() {
        setResult(RESULT_CANCELED, getIntent());
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The toolbar up arrow is handled like back, so both paths return the same canceled
        // result.
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        if (!Geocoder.isPresent())
            return;
        List<Address> addresses = null;
        BitmapDescriptor markerIcon = BitmapDescriptorFactory.fromResource(org.kp.mobile.core.R.drawable.locator_pin_blue);
        try {
            addresses = geocoder.getFromLocationName(getFullAddress(), 1);
        } catch (IOException e) {
            deviceLog.d(TAG, "Error geo coding address: " + e.getMessage());
        }
        // Prefer the geocoded address, fall back to the department's stored coordinates
        LatLng loc;
        if (addresses != null && addresses.size() > 0) {
            Address address = addresses.get(0);
            loc = new LatLng(address.getLatitude(), address.getLongitude());
        } else {
            loc = new LatLng(department.getLatitude(), department.getLongitude());
        }

        // The marker gets an empty title. The camera zooms to level 15 on the chosen point.
        googleMap.addMarker(new MarkerOptions().position(loc).icon(markerIcon).title(""));
        googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(loc, 15.0f));

        // A tap anywhere on the map opens directions, the same as tapping the address.
        googleMap.setOnMapClickListener(new GoogleMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                startMapsDirections();
            }
        });

        // All gestures and map controls are turned off, so the map acts as a fixed preview and
        // taps fall through to the click listeners.
        UiSettings settings = googleMap.getUiSettings();
        settings.setAllGesturesEnabled(false);
        settings.setCompassEnabled(false);
        settings.setIndoorLevelPickerEnabled(false);
        settings.setMapToolbarEnabled(false);
        settings.setMyLocationButtonEnabled(false);
        settings.setRotateGesturesEnabled(false);
        settings.setTiltGesturesEnabled(false);
        settings.setZoomControlsEnabled(false);
        settings.setZoomGesturesEnabled(false);
        setupMapAccessibility();
    }

    @Override
    public void onResume() {
        super.onResume();
        isResumed = true;
        // The title is rebuilt on every resume from departmentType and departmentLabel, which
        // readIntentExtras sets in onCreate.
        getSupportActionBar().setTitle(buildTitle());
        getSupportActionBar().setBackgroundDrawable(ContextCompat.getDrawable(this, org.kp.m.commons.R.drawable.ic_header_purple));
    }

    @Override
    public void onPause() {
        super.onPause();
        isResumed = false;
    }

    /**
     * Fills the views created by initializeUI from department, so it must run after that method.
     * It ends with updateOrderAvailability, which can override the selection button state set just
     * before it.
     */
    public final void populateDepartmentDetails() {
        departmentNameView.setText(department.getDepartmentName());
        facilityNameView.setText(department.getFacilityName());
        // The trailing comma and space let the city, state and zip views read as one address line.
        String cityWithComma = department.getCity().trim() + ", ";
        addressLineView.setOnClickListener(directionsClickListener);
        addressLineView.setTextAppearance(this, org.kp.m.commons.R.style.global_small_link_book);

        addressLayout.setOnClickListener(directionsClickListener);

        cityView.setOnClickListener(directionsClickListener);
        cityView.setTextAppearance(this, org.kp.m.commons.R.style.global_small_link_book);

        stateView.setOnClickListener(directionsClickListener);
        stateView.setTextAppearance(this, org.kp.m.commons.R.style.global_small_link_book);

        zipView.setOnClickListener(directionsClickListener);
        zipView.setTextAppearance(this, org.kp.m.commons.R.style.global_small_link_book);

        addressLineView.setText(department.getAddressLine());
        cityView.setText(cityWithComma);
        stateView.setText(department.getState());
        zipView.setText(department.getZip());
        // Distance is shown only when location is available and the department carries a distance.
        // For example, 2.5 becomes "2.50" followed by the mile string.
        if (LocationHelper.getInstance(deviceLog).isLocationAvailable() && department.getDistance() != null) {
            String distanceText = distanceFormat.format(department.getDistance()) + " " + getString(R.string.distance_mile);
            distanceView.setText(distanceText);
            distanceView.setVisibility(View.VISIBLE);
        } else {
            distanceView.setVisibility(View.GONE);
        }

        List<LabeledPhoneNumber> phoneNumbers = department.getPhoneNumbersWithLabels();

        if (phoneNumbers != null && phoneNumbers.size() > 0) {
            // Clearing first keeps rows from being duplicated if the page is populated more than
            // once. Null entries in the list are skipped, and an empty or null list hides both the
            // title and the container.
            phoneNumberContainer.removeAllViews();
            phoneNumberTitleView.setVisibility(View.VISIBLE);
            phoneNumberContainer.setVisibility(View.VISIBLE);
            for (final LabeledPhoneNumber labeledPhoneNumber : phoneNumbers) {
                if (labeledPhoneNumber != null) {
                    View child = getLayoutInflater().inflate(R.layout.department_detail_phone_row, phoneNumberContainer, false);
                    TextView labelView = (TextView) child.findViewById(R.id.phone_label);
                    labelView.setText(labeledPhoneNumber.getLabel());
                    TextView numberView = (TextView) child.findViewById(R.id.phone_number);
                    numberView.setText(PhoneNumberFormatter.formatUSPhoneNumber(labeledPhoneNumber.getNumber(),deviceLog));
                    child.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Reads the number back from the row's own view, so the dialog and
                            // dial intent get the formatted text rather than the raw number.
                            TextView numberView = (TextView) view.findViewById(R.id.phone_number);
                            final String phoneNumber = numberView.getText().toString();
                            AlertDialog dialog = buildCallDialog(phoneNumber);
                            dialog.show();
                        }
                    });
                    phoneNumberContainer.addView(child);
                }
            }
        } else {
            phoneNumberTitleView.setVisibility(View.GONE);
            phoneNumberContainer.setVisibility(View.GONE);
        }

        String hours=department.getHours();
        // The hours rows are shown only for a non-null, non-empty hours string.
        if (hours != null && hours.length() != 0) {
            hoursLineView.setVisibility(View.VISIBLE);
            hoursTitleView.setVisibility(View.VISIBLE);
            hoursLineView.setText(department.getHours());
        } else {
            hoursLineView.setVisibility(View.GONE);
            hoursTitleView.setVisibility(View.GONE);
        }
        // The selection button and its spacer appear only in the prescription order flow.
        if (isPrescriptionOrderFlow) {
            selectionButton.setEnabled(true);
            selectionButton.setVisibility(View.VISIBLE);
            spacerView.setVisibility(View.VISIBLE);
        } else {
            selectionButton.setEnabled(false);
            selectionButton.setVisibility(View.GONE);
            spacerView.setVisibility(View.GONE);
        }
        updateOrderAvailability();
    }

    /**
     * Analytics event recorded on every directions request, before the maps intent is built.
     */
    public final void recordDirectionsEvent() {
        HashMap<String, String> data = new HashMap<>();
        data.put("pharmacy_eventname", "Pharmacy Directions");
        data.put("pharmacy_event", "1");
        AnalyticsManager.INSTANCE.recordEvent("Pharmacy Event", data);
    }

    /**
     * Removes the stored default and updates only the checkbox's accessibility text, because the
     * checked state has already been toggled by the click.
     */
    public final void clearDefaultPharmacy() {
        defaultPickupManager.deleteDefaultPickupPharmacy(getApplicationContext());
        defaultPharmacyCheckBox.setContentDescription(getResources().getString(R.string.ada_pharmacy_checkbox_not_selected));
    }

    /**
     * Finishes with RESULT_OK and the extras departmentId, department, isSameDayPickupEligible,
     * startTime, endTime and timeZone. The timing extras are null unless the store lookup
     * succeeded.
     */
    public final void returnSelectedDepartment() {
        Intent intent = new Intent();
        Bundle extras = new Bundle();
        extras.putInt("departmentId", department.getId());
        extras.putSerializable("department", department);
        extras.putBoolean("isSameDayPickupEligible", sameDayPickupEligible);
        extras.putString("startTime", startTime);
        extras.putString("endTime", endTime);
        extras.putString("timeZone", timeZone);
        intent.putExtras(extras);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * When accessibility is enabled, the map's descendants are hidden from accessibility and the
     * container gets a single spoken label. The container click listener is set whether or not
     * accessibility is on.
     */
    public final void setupMapAccessibility() {
        View mapView = mapFragment.getView();
        View mapContainer = findViewById(R.id.map_container);
        if (mapView != null && AccessibilityLinkUtils.isAccessibilityEnabled(this)) {
            mapView.setFocusable(true);
            mapView.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS);
            mapContainer.setContentDescription(getString(R.string.ada_maps_action_label));
        }
        mapContainer.setOnClickListener(this::onMapViewClicked);
    }

    private void onMapViewClicked(View v){
        startMapsDirections();
    }

    /**
     * Reports the screen under the name "Location Details" with the pharmacy primary category.
     */
    public final void trackScreenView() {
        HashMap<String, String> extraData = new HashMap<>();
        extraData.put("page_category_primaryCategory", "pharmacy");
        setAnalyticsScreenName("Location Details", extraData);
    }

    /**
     * Replaces the opening tags with the times, removes the closing tags, then inserts the time
     * zone before the last character. For example, "Ready by <t1></t1> to <t2></t2>." with times
     * "9:00 AM" and "5:00 PM" and zone "PT" becomes "Ready by 9:00 AM to 5:00 PM PT.". A null
     * disclaimer hides the whole container instead.
     */
    public final void populateDisclaimer() {
        if (disclaimerText != null) {
            String disclaimer = disclaimerText.replace("<t1>", startTime).replace("</t1>", "").replace("<t2>", endTime).replace("</t2>", "");
            // Insert the time zone just before the final character of the disclaimer
            disclaimer = disclaimer.substring(0, disclaimer.length() - 1) + " " + timeZone + disclaimer.substring(disclaimer.length() - 1, disclaimer.length());
            disclaimerTextView.setText(disclaimer);
        } else {
            disclaimerContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Label priority runs in this order: button text from the intent unless isKpNull rejects it,
     * then the AEM label plus its accessibility label, then the content-not-available string.
     */
    public final void populateSelectButton() {
        if (!StringUtil2.isKpNull(pickupPharmacyButtonText)) {
            selectionButton.setText(pickupPharmacyButtonText);
        } else if (aemContent != null) {
            selectionButton.setText(AemContentHelper.getValidAemContent(aemContent.getSelectThisPharmacyLabel()));
            selectionButton.setContentDescription(AemContentHelper.getValidAemContent(aemContent.getSelectThisPharmacyAccessibilityLabel()));
        } else {
            selectionButton.setText(org.kp.m.commons.R.string.content_not_available);
        }
    }

    /**
     * Looks up every view and creates the geocoder and default pickup manager. It relies on
     * selectionButton already being found in onCreate and on department being read from the
     * extras.
     */
    public final void initializeUI() {
        departmentNameView = findViewById(R.id.department_name);
        facilityNameView = findViewById(R.id.facility_name);
        disclaimerContainer = findViewById(R.id.disclaimer_text_container);
        disclaimerTextView = findViewById(R.id.disclaimer_text);
        addressLineView = findViewById(R.id.address_line);
        cityView = findViewById(R.id.city);
        stateView = findViewById(R.id.state);
        zipView = findViewById(R.id.zip);
        phoneNumberTitleView = findViewById(R.id.phone_number_title);
        phoneNumberContainer = findViewById(R.id.phone_number_container);
        hoursLineView = findViewById(R.id.hours_line1);
        hoursTitleView = findViewById(R.id.hours_title);
        distanceView = findViewById(R.id.distance);
        spacerView = findViewById(R.id.spacer2);
        noticeView = findViewById(R.id.notice);
        mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        defaultPharmacyCheckBox = findViewById(R.id.default_pharmacy_checkBox);
        defaultPharmacyTextView = findViewById(R.id.default_pharmacy_text);
        geocoder = new Geocoder(this, LocaleUtil.getCurrentLocale());
        defaultPickupManager = new DefaultPickupPharmacyManager(deviceLog);
        addressLayout = findViewById(R.id.address_layout);
        // Picking the department finishes the activity with it as the result.
        selectionButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                returnSelectedDepartment();
            }
        });
        defaultPharmacyCheckBox.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                // The click arrives after the checkbox has toggled, so isChecked already holds the
                // new state.
                CheckBox cb = (CheckBox) view;
                if (cb.isChecked()) {
                    addDefaultPickupPharmacy();
                } else {
                    clearDefaultPharmacy();
                }

                // Marks the launching intent so the caller can tell the default was touched.
                // onBackPressed returns this same intent.
                getIntent().putExtra("defaultPharmacy", true);
            }
        });
        // This must come after defaultPickupManager is created above, because isDefaultPharmacy
        // uses it.
        boolean isDefault = isDefaultPharmacy(department);
        defaultPharmacyCheckBox.setChecked(isDefault);
        if (isDefault) {
            defaultPharmacyCheckBox.setContentDescription(getResources().getString(R.string.ada_pharmacy_checkbox_selected));
        } else {
            defaultPharmacyCheckBox.setContentDescription(getResources().getString(R.string.ada_pharmacy_checkbox_not_selected));
        }
        populateSelectButton();
    }

    /**
     * Builds the stored default from the session's GUID and the department and pharmacy ids, then
     * updates the checkbox's accessibility text.
     */
    public final void addDefaultPickupPharmacy() {
        FacilityIdentifiers facilityIdentifier = new FacilityIdentifiers();
        facilityIdentifier.setGuId(KpSessionManager.getInstance().getGuId());
        facilityIdentifier.setDepartmentId(department.getId());
        facilityIdentifier.setPharmacyId(department.getPharmacyId());
        defaultPickupManager.addDefaultPickupPharmacy(getApplicationContext(), facilityIdentifier);
        defaultPharmacyCheckBox.setContentDescription(getResources().getString(R.string.ada_pharmacy_checkbox_selected));
    }


    /**
     * Formats the address as "addressLine, city, state zip", or returns null when there is no
     * department. The same text feeds geocoding and the directions query label.
     */
    public final String getFullAddress() {
        return department != null ? department.getAddressLine() + ", " + department.getCity() + ", " + department.getState() + " " + department.getZip() : null;
    }

    /**
     * With a pharmacy id, the progress layout is shown and the page is built later by a
     * StoreDetailsCallback method. Without one, the page is built at once with no disclaimer, and
     * this branch does not request the map.
     */
    public final void loadStoreDetails() {
        storeDetailsInteractor = new StoreTimingObserver(this, buildConfiguration);
        if (department.getPharmacyId() != null) {
            progressBarLayout.setVisibility(View.VISIBLE);
            storeDetailsInteractor.getStoreDetailsData();
        } else {
            initializeUI();
            populateDepartmentDetails();
            disclaimerContainer.setVisibility(View.GONE);
            scrollView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Reads extras directly, so the launching intent must carry a bundle. A missing
     * "prescriptionOrderFlow" reads as false.
     */
    public final Bundle readIntentExtras() {
        Intent intent = getIntent();
        Bundle extras = intent.getExtras();
        departmentType = extras.getString("departmentType");
        departmentLabel = getString(R.string.department_detail_label);
        department = ((FacilityDetails) extras.getSerializable("department"));
        disclaimerText = extras.getString("disclaimerText");
        isPrescriptionOrderFlow = extras.getBoolean("prescriptionOrderFlow");
        pickupPharmacyButtonText = extras.getString("pickup_pharmacy_button_text");
        return extras;
    }

    /**
     * For a non-English app language with a pharmacies department type (matched ignoring case),
     * the title is the Spanish details title followed by the label. Otherwise it is the label
     * followed by the details string.
     */
    public final String buildTitle() {
        if (!LocaleUtil.isAppLanguageEnglishOrDefault() && DepartmentType.Pharmacies.toString().equalsIgnoreCase(departmentType)) {
            return getString(R.string.pharmacy_details_spanish_title) + " " + departmentLabel;
        }
        return departmentLabel + " " + getString(R.string.details);
    }

    /**
     * A temporarily closed department takes priority over the no-online-orders case. Both cases
     * show a notice, dim and disable the default checkbox and hide the selection button, and only
     * the closed case also disables it. In the else case the checkbox is re-enabled and the button
     * keeps the state populateDepartmentDetails gave it.
     */
    public final void updateOrderAvailability() {

        boolean temporaryClosed = TextUtils2.convertToBoolean(department.getTemporarilyClosed());
        boolean refillsOnline1 = TextUtils2.convertToBoolean(department.getRefillableOnline());

        if (temporaryClosed) {
            noticeView.setText(getString( R.string.pharmacy_temporarily_closed));
            noticeView.setVisibility( View.VISIBLE);
            defaultPharmacyCheckBox.setClickable(false);
            defaultPharmacyCheckBox.setAlpha(0.3f);
            defaultPharmacyCheckBox.setEnabled(false);
            defaultPharmacyTextView.setTextAppearance(this, org.kp.m.commons.R.style.body_book_disabled);
            selectionButton.setEnabled(false);
            selectionButton.setVisibility(View.GONE);
        } else if (!refillsOnline1) {
            noticeView.setText( getString( R.string.pharmacy_no_online_orders));
            noticeView.setVisibility( View.VISIBLE);
            defaultPharmacyCheckBox.setClickable(false);
            defaultPharmacyCheckBox.setAlpha(0.3f);
            defaultPharmacyCheckBox.setEnabled(false);
            defaultPharmacyTextView.setTextAppearance(this, org.kp.m.commons.R.style.body_book_disabled);
            selectionButton.setVisibility(View.GONE);
        } else {
            defaultPharmacyCheckBox.setClickable(true);
            defaultPharmacyCheckBox.setAlpha(1f);
            defaultPharmacyCheckBox.setEnabled(true);
            noticeView.setVisibility(View.GONE);
        }
    }

    public final void hideProgress() {
        // Hides whether or not the activity is resumed, so a result that arrives before onResume
        // or while paused does not leave the progress layout over the page.
        progressBarLayout.setVisibility(View.GONE);
    }

    /**
     * Asks the default pickup manager whether the given department is the one stored as default.
     */
    public final boolean isDefaultPharmacy(FacilityDetails department) {
        return defaultPickupManager.checkForDefaultPickUpPharmacy(getApplicationContext(), department);
    }

    /**
     * Builds a geo URI with a zero origin and a query made of the department's coordinates and
     * labeled with the full address. Locale.ENGLISH keeps decimal points as dots, and null
     * coordinates become "0.0".
     */
    public final void startMapsDirections() {
        recordDirectionsEvent();
        final String locString = "geo:%f,%f?q=%s,%s(%s)";
        Locale locale = Locale.ENGLISH;
        String lat = (department.getLatitude() != null) ? String.valueOf(department.getLatitude()) : "0.0";
        String lng = (department.getLongitude() != null) ? String.valueOf(department.getLongitude()) : "0.0";


        // For example, latitude 37.5, longitude -122.1 and address A produce
        // "geo:0.000000,0.000000?q=37.5,-122.1(A)".
        Uri intentUri = Uri.parse(String.format(locale, locString, 0.0f, 0.0f, lat, lng, getFullAddress()));
        Intent mapIntent = new Intent(Intent.ACTION_VIEW, intentUri);
        mapIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mapIntent.setPackage("com.google.android.apps.maps");
        // The intent is limited to the Google Maps package and started only when IntentSupport
        // reports it can be handled. Otherwise the tap does nothing.
        if (IntentSupport.isIntentSupported(this, mapIntent)) {
            startActivity(mapIntent);
        }
    }

    @Override
    public void onStoreDetailsDataSuccess(List<StoreOverrideInformation> storeOverrideInformation) {
        StoreOverrideInformation storeOverrideInformationData = storeOverrideInformation.get(0);
        scheduleOverrides = (ArrayList) storeOverrideInformationData.getSchedule().getScheduleOverride();
        sameDayPickupEligible = storeOverrideInformationData.getSameDayEligibility();
        timeZone = storeOverrideInformationData.getTimeZoneCode();

        initializeUI();
        populateDepartmentDetails();
        mapFragment.getMapAsync(this);
        startTime = StoreTimingObserver.getStoreStartTiming(scheduleOverrides, timeZone, StoreTimingObserver.getTimeZoneID(timeZone));
        endTime = StoreTimingObserver.getStoreEndTiming(scheduleOverrides, timeZone, StoreTimingObserver.getTimeZoneID(timeZone));
        populateDisclaimer();
        hideProgress();
        scrollView.setVisibility(View.VISIBLE);
    }

    /**
     * The positive button opens the dialer with the displayed number prefilled and does not place
     * the call.
     */
    public final AlertDialog buildCallDialog(final String phoneNumber) {
        AlertDialog.Builder builder = new CancelableDialogBuilder(this);
        builder.setMessage(phoneNumber);
        String callButtonText = getResources().getString(org.kp.m.commons.R.string.dialog_call);
        builder.setPositiveButton(callButtonText, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent callIntent = new Intent(Intent.ACTION_DIAL);
                Uri uri = Uri.parse("tel:" + phoneNumber);
                callIntent.setData(uri);
                startActivity(callIntent);
            }
        });
        return builder.create();
    }
}
