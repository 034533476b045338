/*
 * Shows the details screen for one facility, chosen by an integer id from the launching intent,
 * and renders what a view model sends back as events. init wires the views, starts two cursor
 * loaders and hands the facility id and an optional regional alert to the view model. Those events
 * fill in the name, type, address, legal text, appointment type and cost disclaimers. Phone
 * numbers come from a two-step loader chain: facility-to-phone-id rows first, then phone rows for
 * those ids, which are sorted and passed to the view model, whose state feeds the phone list
 * adapter. A third loader runs once for departments and once for services before the links and
 * dividers are shown, and favorites, calls, email, SMS, contact insertion and directions are all
 * started from here.
 */
package org.kp.m.locator.presentation.activity;

import android.Manifest.permission;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProviders;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dynatrace.android.callback.Callback;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.model.BitmapDescriptor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import kotlin.Unit;

import org.kp.m.analytics.AnalyticsManager;
import org.kp.m.commons.IntentFactory;
import org.kp.m.commons.activity.ViewBindingInflater;
import org.kp.m.commons.model.locator.PhoneDirectoryEntry;
import org.kp.m.commons.provider.DepartmentContract;
import org.kp.m.commons.provider.locations.PhoneNumberProviderContract;
import org.kp.m.commons.util.AccessibilityUtils;
import org.kp.m.commons.util.SnackbarUtil;
import org.kp.m.commons.util.DialogUtils;
import org.kp.m.commons.util.CommonsUtil;
import org.kp.m.commons.util.SqlUtils;
import org.kp.mobile.core.SingleEvent;
import org.kp.m.core.di.ViewModelFactory2;
import org.kp.m.core.intents.IntentSupport;
import org.kp.m.core.util.AccessibilityLinkUtils;
import org.kp.m.core.view.dialogs.CancelableDialogBuilder;
import org.kp.m.domain.TextUtils2;
import org.kp.m.locationsprovider.locator.business.FavoriteFacilityContract;
import org.kp.m.locationsprovider.locator.business.LocationsHelper;
import org.kp.m.locationsprovider.locator.business.LocatorDataAccess;
import org.kp.m.locator.DateUtils2;
import org.kp.m.locator.LocatorIntentFactory;
import org.kp.m.locator.R;
import org.kp.m.locator.alertMessage.usecase.RegionalMessageContent;
import org.kp.m.locator.alllocations.viewmodel.FacilitiesDetails;
import org.kp.m.locator.databinding.FacilityDetailsActivityBinding;
import org.kp.m.locator.presentation.adapter.FacilityPhoneNumberAdapter;
import org.kp.m.locator.utils.FacilityUtils;
import org.kp.m.locator.view.FacilityDetailsNavigationModel;
import org.kp.m.locator.view.LocatorMarkers;
import org.kp.m.locator.viewmodel.LocationViewState;
import org.kp.m.locator.viewmodel.LocatorFacilityDetailsViewModel;
import org.kp.m.locator.viewmodel.LocatorViewEvent;
import org.kp.m.widget.accordion.AccordionExpansionCollapseListener;
import org.kp.m.widget.accordion.AccordionView;
import org.kp.mdk.log.KaiserDeviceLog;

/**
 * Implements the loader callbacks so all three queries report back to this activity, and
 * ViewBindingInflater so the generated layout binding is created in setupBinding and is already
 * present when init reads binding.servicesList.
 */
public class LocatorFacilityDetailsActivity extends LocatorBaseActivity implements LoaderManager.LoaderCallbacks<Cursor>, ViewBindingInflater {

    /**
     * Tag used by every logger call in this class.
     */
    private static final String TAG = "Locator:LocatorFacilityDetailsActivity";
    public FacilityDetailsActivityBinding binding;

    @Inject public KaiserDeviceLog logger;
    @Inject public ViewModelFactory2 viewModelFactory;
    public LocatorFacilityDetailsViewModel viewModel;

    /**
     * Ids that tell the three queries apart in onCreateLoader, onLoadFinished and onLoaderReset.
     * Id 2 is started only from the result of id 1, and id 3 is restarted for its second pass.
     */
    private static final int LOADER_ID_FACILITY_PHONE_IDS = 1;
    private static final int LOADER_ID_PHONE_NUMBERS_FROM_IDS = 2;
    private static final int LOADER_ID_FACILITY_DEPTS_AND_SERVICES = 3;

    /**
     * Request code passed to requestPermission and matched in permissionsGranted, so only this
     * request opens the insert-contact dialog.
     */
    private static final int INSERT_CONTACT_PERMISSION_REQUEST = 109;

    /**
     * Read from the "facility_details_id" extra (0 when the extra is absent). It filters the rows
     * of every loader query and of the favorites table, and 0 makes init and the favorites button
     * skip the favorites lookup.
     */
    public int facilityId;

    /**
     * Latest cursors from loaders 1 and 2. Each is closed when a newer one arrives, and they are
     * read by collectPhoneIds and collectPhoneNumbers.
     */
    public Cursor phoneIdCursor;
    public Cursor phoneNumbersCursor;
    /**
     * phoneIds holds Integer ids read from the "phoneNumberId" column and becomes the selection
     * args of loader 2. phoneNumbers holds PhoneDirectoryEntry objects, sorted, and is also what
     * the insert-contact dialog reads.
     */
    public final ArrayList phoneIds = new ArrayList();
    public final List phoneNumbers = new ArrayList();
    /**
     * The two flags are set by the two passes of loader 3 and read together in
     * updateSectionDividers. serviceIndicator is the serviceInd query value: 0 on the departments
     * pass and 1 on the services pass. It starts at 0 and stays at 1 after the first full cycle.
     */
    public boolean hasDepartments = false;
    public boolean hasServices = false;
    public int serviceIndicator;
    public String screenTitle;
    public boolean affiliated;
    public View addressLayout;
    public TextView addressLine1Text;
    public TextView addressLine2Text;
    public View additionalCostsLayout;
    public ImageView statusInfoImage;

    public String fullAddress;
    public TextView departmentsLink;
    public TextView servicesLink;
    public View departmentsDivider;
    public View legalDivider;
    public View deptsServicesSubdivider;
    public View phoneNumbersDivider;

    public LinearLayout aboutFacilityLayout;
    public AccordionView aboutFacilityAccordion;

    public LinearLayout telephoneLayout;

    public FacilityPhoneNumberAdapter phoneNumbersAdapter;
    public TextView additionalCostsText;

    /**
     * Set by initAlertMessage only when the navigation model carries an alert message. Otherwise
     * it is still null when initViewModel passes it on.
     */
    public RegionalMessageContent alertMessage;
    public String facilityName;
    public String facilityDescription;
    public TextView favoritesView;

    public ImageView facilityIndicatorImage;

    /**
     * Parcelable from the "facility_details_model" extra. It may be null, which initAlertMessage
     * checks before reading it.
     */
    public FacilityDetailsNavigationModel navigationModel;

    public LocatorFacilityDetailsActivity() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection comes first so viewModelFactory and logger are set before they are used below.
        // The adapter is built with the view model before init, because init attaches it to the
        // list and starts observing.
        getLocatorComponent().inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.locator_facility_details_activity);

        viewModel = ViewModelProviders.of(this, viewModelFactory).get(LocatorFacilityDetailsViewModel.class);
        phoneNumbersAdapter = new FacilityPhoneNumberAdapter(viewModel);
        init();
    }

    /**
     * Events carry one-off actions and screen content. View state only refreshes the phone list.
     * Call this after initViewModel, because the handlers write into views that init has already
     * looked up.
     */
    public final void observeViewModel() {
        viewModel.getViewEvents().observe(this, this::handleViewEvent);
        viewModel.getViewState().observe(this, this::updatePhoneNumbers);
    }

    private void updatePhoneNumbers(LocationViewState locationViewState) {
        // Hands the adapter a fresh ArrayList on each state change, so the adapter never holds the
        // state's own list instance.
        phoneNumbersAdapter.submitList(new ArrayList<>(locationViewState.getPhoneNumbersList()));
    }

    private void handleViewEvent(SingleEvent singleEvent) {
        // Dispatches on the concrete event type. A null result from getContentIfNotHandled fails
        // every instanceof check and lands in the final else, as does any unlisted type, so both
        // only hide the cost disclaimer.
        LocatorViewEvent event = (LocatorViewEvent) singleEvent.getContentIfNotHandled();

        if (event instanceof LocatorViewEvent.ShowOrHideAlert) {
            AccessibilityUtils.announceText(((LocatorViewEvent.ShowOrHideAlert) event).getAnnounceContentDescription(), this);
        } else if (event instanceof LocatorViewEvent.FacilityDetailsData) {
            LocatorViewEvent.FacilityDetailsData data = (LocatorViewEvent.FacilityDetailsData) event;
            FacilitiesDetails facilityDetails = data.getFacilityDetails();
            // A details event without data is handled as a load failure. The error dialog's
            // positive button then closes the screen.
            if (facilityDetails != null) {
                populateFacilityDetails(facilityDetails);
            } else {
                showErrorDialog();
            }
        } else if (event instanceof LocatorViewEvent.ClearAdditionalCosts) {
            hideAdditionalCosts();
        } else if (event instanceof LocatorViewEvent.ResetAdditionalCosts) {
            hideAdditionalCosts();
        } else if (event instanceof LocatorViewEvent.HospitalAdditionalCosts) {
            // The hospital and affiliated disclaimers share the same layout and info icon. Only
            // the disclaimer text differs.
            additionalCostsLayout.setVisibility(View.VISIBLE);
            setImageDescription(statusInfoImage, R.string.ada_status_info);
            additionalCostsText.setText(getResources().getString(R.string.additional_costs_disclaimer_hospital_facility_details_text));
        } else if (event instanceof LocatorViewEvent.AffiliatedAdditionalCosts) {
            additionalCostsLayout.setVisibility(View.VISIBLE);
            setImageDescription(statusInfoImage, R.string.ada_status_info);
            additionalCostsText.setText(getResources().getString(R.string.additional_costs_disclaimer_affiliated_facility_details_text));
        } else if (event instanceof LocatorViewEvent.ShowProgressIndicator) {
            // Turns the progress indicator on. In this class only the SendEmail branch turns it
            // off again.
            org.kp.mobile.commons.extensions.ViewExtensionsKt.updateProgressIndicator(this, true);
        } else if (event instanceof LocatorViewEvent.RequestContactPermission) {
            // Goes through the WRITE_CONTACTS check. The contact dialog appears either immediately
            // or later, from permissionsGranted.
            checkContactPermissionAndInsert();
        } else if (event instanceof LocatorViewEvent.SendEmail) {
            org.kp.mobile.commons.extensions.ViewExtensionsKt.updateProgressIndicator(this, false);
            final LocatorViewEvent.SendEmail sendEmailEvent = (LocatorViewEvent.SendEmail) event;
            FacilitiesDetails facilityDetails = sendEmailEvent.getFacilityDetails();
            final int type = sendEmailEvent.getType();
            final String phoneNumber = sendEmailEvent.getPhoneNumberString();
            if (facilityDetails != null) {
                sendFacilityEmail(facilityDetails, type, phoneNumber);
            } else {
                showErrorDialog();
            }
        } else if (event instanceof LocatorViewEvent.SendSms) {

            final LocatorViewEvent.SendSms sendSmsEvent = (LocatorViewEvent.SendSms) event;
            FacilitiesDetails facilityDetails = sendSmsEvent.getFacilityDetails();
            final int type = sendSmsEvent.getType();
            final String phoneNumber = sendSmsEvent.getPhoneNumberString();
            if (facilityDetails != null) {
                sendFacilitySms(facilityDetails, type, phoneNumber);
            } else {
                showErrorDialog();
            }
        } else if (event instanceof LocatorViewEvent.OnPhoneNumberClick){
            // Shows a confirmation dialog first. The dialer opens only from its positive button.
            showCallDialog(((LocatorViewEvent.OnPhoneNumberClick)event).getCallingNumber());
        } else if (event instanceof LocatorViewEvent.ShowServiceAtGlance) {
            // Reveals the included header layout, which stays hidden until this event arrives.
            binding.facilityHeaderBinding.getRoot().setVisibility(View.VISIBLE);
        } else {
            hideAdditionalCosts();
        }

    }

    @Override
    public Loader<Cursor> onCreateLoader(int loaderId, Bundle args) {
        // An id that matches none of the three branches returns null. Id 1 selects
        // facility-to-phone rows for facilityId. Id 3 filters department rows by facilityId and
        // the current serviceIndicator, so the same id yields a different query on each pass.
        CursorLoader cursorLoader = null;
        if (loaderId == LOADER_ID_FACILITY_PHONE_IDS) {
            logger.v(TAG, "onCreateLoader: LOADER_ID_FACILITY_PHONE_IDS");
            cursorLoader = new CursorLoader(this,
                    PhoneNumberProviderContract.PhoneNumberToFacilityColumns.CONTENT_URI,
                    PhoneNumberProviderContract.PhoneNumberToFacilityColumns.PROJECTIONS,
                    "facilityId=?",
                    new String[]{String.valueOf(facilityId)},
                    SqlUtils.keyColumn);
        } else if (loaderId == LOADER_ID_PHONE_NUMBERS_FROM_IDS) {
            logger.v(TAG, "onCreateLoader: LOADER_ID_PHONE_NUMBERS_FROM_IDS");
            String selection;
            StringBuilder selectionBuilder = new StringBuilder();
            String[] selectionArgs;
            StringBuilder valueBuilder = new StringBuilder();

            phoneIds.trimToSize();

            // Adds one "_id=?" per collected id, joined by " OR ", and joins the ids with commas
            // so they can be split back into args. For example, ids [5, 9] give the selection
            // "_id=? OR _id=?" and args {"5", "9"}. This branch runs only after loader 1 returned
            // at least one row.
            for (int i = 0; i < phoneIds.size(); i++) {
                selectionBuilder.append("_id=?");
                valueBuilder.append(phoneIds.get(i));
                if (i != (phoneIds.size() - 1)) {
                    selectionBuilder.append(" OR ");
                    valueBuilder.append(',');
                }
            }
            selection = selectionBuilder.toString();
            selectionArgs = valueBuilder.toString().split(",");

            cursorLoader = new CursorLoader(this,
                    PhoneNumberProviderContract.PhoneNumberColumns.CONTENT_URI,
                    PhoneNumberProviderContract.PhoneNumberColumns.PROJECTIONS,
                    selection,
                    selectionArgs,
                    SqlUtils.keyColumn);
        }
        if (loaderId == LOADER_ID_FACILITY_DEPTS_AND_SERVICES) {
            cursorLoader =
                    new CursorLoader(this,
                            DepartmentContract.DepartmentColumns.contentUri,
                            DepartmentContract.DepartmentColumns.defaultProjection,
                            "facilityId=? AND serviceInd=?",
                            new String[]{String.valueOf(facilityId), String.valueOf(serviceIndicator)},
                            SqlUtils.keyColumn);
        }
        return cursorLoader;
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor cursor) {
        if (loader.getId() == LOADER_ID_FACILITY_PHONE_IDS) {
            // Closes the previous phone-id cursor before replacing it, so only the newest one
            // stays open.
            if (phoneIdCursor != null && !phoneIdCursor.isClosed()) {
                phoneIdCursor.close();
            }
            phoneIdCursor = cursor;

            // With no phone rows, loader 2 is never started and the phone list stays empty. The
            // cursor is still kept so onLoaderReset can drop it.
            if (cursor == null || cursor.getCount() == 0) {
                return;
            }

            // A failure while reading ids is only logged. Loader 2 still starts with whatever ids
            // were collected before the failure.
            try {
                collectPhoneIds();
            } catch (Exception e) {
                logger.w(TAG, "error in loading phone IDs");
            }
            getSupportLoaderManager().initLoader(LOADER_ID_PHONE_NUMBERS_FROM_IDS, null, this);
        } else if (loader.getId() == LOADER_ID_PHONE_NUMBERS_FROM_IDS) {
            if (phoneNumbersCursor != null && !phoneNumbersCursor.isClosed()) {
                phoneNumbersCursor.close();
            }
            phoneNumbersCursor = cursor;

            // A failure while building entries is only logged. The view model hears about the
            // numbers only when collection finishes without throwing.
            try {
                collectPhoneNumbers();
            } catch (Exception e) {
                logger.w(TAG, "error in loading phone numbers");
            }
        } else if (loader.getId() == LOADER_ID_FACILITY_DEPTS_AND_SERVICES) {
            // A null or closed cursor ends the chain here: no services pass runs and the dividers
            // are not updated.
            if (cursor != null && !cursor.isClosed()) {
                cursor.moveToFirst();
                // service indicator 0 means departments, 1 means services
                if (cursor.getCount() == 0) {
                    if (serviceIndicator == 0) {
                        hasDepartments = false;
                    } else if (serviceIndicator == 1) {
                        hasServices = false;
                    }
                } else {
                    if (serviceIndicator == 0) {
                        hasDepartments = true;
                    } else if (serviceIndicator == 1) {
                        hasServices = true;
                    }
                }
                cursor.close();

                // re-run the loader for services if we just ran the loader for departments
                if (serviceIndicator < 1) {
                    serviceIndicator++;
                    getSupportLoaderManager().restartLoader(LOADER_ID_FACILITY_DEPTS_AND_SERVICES, null, this);
                } else {
                    updateSectionDividers();
                }
            }
        }
    }

    /**
     * Appends the "phoneNumberId" value of every row, in cursor order, to phoneIds without
     * clearing it first.
     */
    public final void collectPhoneIds() {
        if (phoneIdCursor != null) {
            phoneIdCursor.moveToFirst();
            int columnIdx = phoneIdCursor.getColumnIndex("phoneNumberId");
            while (!phoneIdCursor.isAfterLast()) {
                phoneIds.add(phoneIdCursor.getInt(columnIdx));
                phoneIdCursor.moveToNext();
            }
        }
    }


    /**
     * Rebuilds phoneNumbers from scratch, one entry per row, and sorts it with the telephone
     * comparator. It then hands the sorted list to the view model, whose view state drives the
     * adapter through updatePhoneNumbers.
     */
    public final void collectPhoneNumbers() {
        if (phoneNumbersCursor != null) {
            phoneNumbers.clear();
            phoneNumbersCursor.moveToFirst();
            while (!phoneNumbersCursor.isAfterLast()) {
                phoneNumbers.add(new PhoneDirectoryEntry(phoneNumbersCursor));
                phoneNumbersCursor.moveToNext();
            }
            Collections.sort(phoneNumbers, LocationsHelper.getTelephoneNumberComparator());
            viewModel.onPhoneNumberDataReceived(phoneNumbers);
        }
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
        // Only loader 1's cursor reference is dropped on reset. The phone-number cursor reference
        // is left in place.
        if (loader.getId() == LOADER_ID_FACILITY_PHONE_IDS) {
            phoneIdCursor = null;
        }
    }

    /**
     * Records the screen under the "FDL" primary category with the facility name. It is called
     * from populateFacilityDetails after facilityName is assigned, so the name sent is the current
     * one.
     */
    public final void trackScreenView(String screenName) {
        HashMap<String, String> pageInfo = new HashMap<>();
        pageInfo.put("page_category_primaryCategory", "FDL");
        pageInfo.put("fdl_details_facilityName", facilityName);
        AnalyticsManager.INSTANCE.recordScreenView(screenName, pageInfo);

    }

    @Override
    public void onResume() {
        super.onResume();
        // With accessibility enabled, the about section is shown in full and loses its expand
        // control, because buildAboutWebView skips its height check in that case. The blank check
        // matches showAboutFacility, which only builds the section for a non-blank description.
        if (AccessibilityLinkUtils.isAccessibilityEnabled(this) && aboutFacilityAccordion != null && !TextUtils2.isKpBlank(facilityDescription)) {
            aboutFacilityAccordion.removeExpandContractSection();
            aboutFacilityAccordion.showFullContent();
        }
        // The restart runs only while no loader is running. Because serviceIndicator is already 1
        // after the first cycle, this rerun queries services only and then refreshes the dividers.
        if (!getSupportLoaderManager().hasRunningLoaders()) {
            getSupportLoaderManager().restartLoader(LOADER_ID_FACILITY_DEPTS_AND_SERVICES, null, this);
        }

    }

    void onAddressClicked(View view) {
        // Dynatrace user action tracking
        Callback.onClick_enter(view);
        try {
            openDirections(view);
        } finally {
            Callback.onClick_exit();
        }
    }

    private void openDirections(View view) {
        // Uses fullAddress, so the address must have been bound by populateFacilityDetails before
        // a tap can give a useful destination.
        beginNavigation(fullAddress);
        // log the open directions event
        sendAnalyticsEvent("facility map:details:directions");
    }

    public final void sendFacilityEmail(FacilitiesDetails facility, int type, String phone) {
        // FacilityUtils builds the body from the details, the type value and the phone string. The
        // subject carries the facility name, and the chooser lets the user pick a mail app.
        String message = FacilityUtils.constructTextMessageForFacility(this, facility, type, phone, R.string.facility_details_email_body);

        Intent emailIntent = new Intent(Intent.ACTION_SEND);
        emailIntent.setType("text/plain");
        emailIntent.putExtra(Intent.EXTRA_SUBJECT,
                getString(R.string.facility_information, facility.getName()));
        emailIntent.putExtra(Intent.EXTRA_TEXT, message);
        startActivity(Intent.createChooser(emailIntent, getString(R.string.send_email)));
    }

    public final void sendFacilitySms(FacilitiesDetails facility, int type, String phone) {
        // Reuses the email body template for the SMS text. The intent goes through
        // launchIntentOrShowError, so a device without an SMS handler gets an error dialog
        // instead.
        String message = FacilityUtils.constructTextMessageForFacility(this, facility, type, phone, R.string.facility_details_email_body);

        Intent smsIntent = new Intent(Intent.ACTION_VIEW);
        smsIntent.setData(Uri.parse("sms:"));
        smsIntent.putExtra("sms_body", message);
        launchIntentOrShowError("Could not find SMS app", smsIntent);
    }

    public final void showAboutFacility() {
        // A non-blank description pads the accordion content, adds the web view and attaches the
        // analytics listener. A blank one hides the whole about section.
        if (!TextUtils2.isKpBlank(facilityDescription)) {
            aboutFacilityLayout.setVisibility(View.VISIBLE);
            ViewGroup contentLayout = aboutFacilityAccordion.getContentLayout();
            int side_padding = (int) getResources().getDimension(org.kp.mobile.core.R.dimen.s_horizontal_spacing);
            int bottom_padding = (int) getResources().getDimension(org.kp.mobile.core.R.dimen.l_vertical_spacing);
            int top_padding = (int) getResources().getDimension(org.kp.mobile.core.R.dimen.m_horizontal_spacing);
            contentLayout.setPadding(side_padding, top_padding, side_padding, bottom_padding);
            contentLayout.addView(buildAboutWebView());
            setAccordionListener();
        } else {
            aboutFacilityLayout.setVisibility(View.GONE);
        }
    }

    public final void setImageDescription(ImageView imageView, int resId) {
        imageView.setContentDescription(getResources().getString(resId));
    }

    public final void setAccordionListener() {
        // Expanding the accordion records a click event. Collapsing it records nothing.
        aboutFacilityAccordion.setOnExpandCollapseListener(new AccordionExpansionCollapseListener() {
            @Override
            public void onExpanded(AccordionView accordion) {
                AnalyticsManager.INSTANCE.recordClickEvent("fdl:details:more facility information");
            }

            @Override
            public void onCollapsed(AccordionView collapsed) {
                //do nothing
            }
        });
    }

    public final void setAddressClickListener() {
        addressLayout.setOnClickListener(this::onAddressClicked);
    }

    public final void initViewModel() {
        // Passes the alert (possibly null), this activity, the facility id and a null last
        // argument. Binding the view model with this activity as lifecycle owner lets the layout's
        // data-bound values follow LiveData updates.
        viewModel.initialize(
                alertMessage,
                this,
                facilityId,
                null);

        binding.setViewModel(viewModel);
        binding.setLifecycleOwner(this);
    }

    public final void setDepartmentsClickListeners(final FacilitiesDetails facility) {
        // Both links open the same departments screen through LocatorIntentFactory. The boolean is
        // true for the departments link and false for the services link.
        departmentsLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Callback.onClick_enter(view);
                try {
                    Bundle extras = getIntent().getExtras();
                    Intent i = LocatorIntentFactory.buildIntentForFacilityDepartments(LocatorFacilityDetailsActivity.this, facility.getName(), facilityId, true, null);
                    startActivity(i);
                } finally {
                    Callback.onClick_exit();
                }
            }
        });

        servicesLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Callback.onClick_enter(view);
                try {
                    Bundle extras = getIntent().getExtras();
                    Intent i = LocatorIntentFactory.buildIntentForFacilityDepartments(LocatorFacilityDetailsActivity.this, facility.getName(), facilityId, false, null);
                    startActivity(i);
                } finally {
                    Callback.onClick_exit();
                }
            }
        });
    }

    public final void populateFacilityDetails(FacilitiesDetails facility) {
        // Views are looked up here by id rather than through init's fields. This method runs for
        // each details event that carries data.
        TextView facilityNameTextView = (TextView) findViewById(R.id.locator_facility_details_legal_header);
        TextView legalTextView = (TextView) findViewById(R.id.locator_facility_details_legal_text);

        TextView appointmentTypeTextView = (TextView) findViewById(R.id.locator_facility_details_appointment_type_textview);
        TextView facilityTypeTextView = (TextView) findViewById(R.id.locator_detail_facility_type_textview);

        facilityName = facility.getName();
        facilityDescription = facility.getFacilityDescription();
        trackScreenView("fdl:facility locator:details");

        String facilityType = facility.getFacilityType();

        if (TextUtils2.isNotKpBlank(facilityType)) {
            facilityTypeTextView.setVisibility(View.VISIBLE);
            facilityTypeTextView.setText(facilityType);
        } else {
            facilityTypeTextView.setVisibility(View.GONE);
        }

        facilityNameTextView.setText(facilityName);

        // Only the exact state code "GA" turns on the Georgia legal text. Any other value,
        // including null, hides it.
        if ("GA".equals(facility.getState())) {
            legalTextView.setVisibility(View.VISIBLE);
            legalTextView.setText(getResources().getString(R.string.georgia_legal_text));
        } else {
            legalTextView.setVisibility(View.GONE);
        }

        boolean isHospital = facility.isHospital();
        boolean isPreferredFacility = facility.isPreferredFacility();
        affiliated = facility.getAffiliateIndicator();

        boolean walkInCareInd = facility.getWalkInCare();
        boolean byAppointmentCareInd = facility.getByAppointment();

        if (affiliated) {
            facilityNameTextView.setText(facilityName);
        }

        String appointmentTypeTextViewText = "";
        facilityIndicatorImage.setVisibility(View.VISIBLE);

        appointmentTypeTextView.setVisibility(View.VISIBLE);

        // The two care flags choose the appointment text: both give urgent care + " " + or + " " +
        // appointment, appointment only gives the appointment string, and walk-in only gives the
        // urgent care string. Neither hides the view and leaves the text empty.
        if (byAppointmentCareInd && walkInCareInd) { //by Appointment and WalkIn
            appointmentTypeTextViewText = getResources().getString(R.string.locator_appttype_urgentcare) + " " + getResources().getString(R.string.locator_appttype_or) + " " + getResources().getString(R.string.locator_appttype_appt);

        } else if (byAppointmentCareInd && !walkInCareInd) { // by Appointment Only
            appointmentTypeTextViewText = getResources().getString(R.string.locator_appttype_appt);

        } else if (!byAppointmentCareInd && walkInCareInd) { //Walk-In only
            appointmentTypeTextViewText = getResources().getString(R.string.locator_appttype_urgentcare);
        } else {
            appointmentTypeTextView.setVisibility(View.GONE);
        }

        appointmentTypeTextView.setText(appointmentTypeTextViewText);

        // Maps is initialized before LocatorMarkers runs, because map marker bitmaps can only be
        // created after the Maps SDK is initialized.
        MapsInitializer.initialize(this);

        // The marker depends on the hospital, preferred and affiliated flags. Its result comes
        // back through onFacilityMarkerLoaded.
        LocatorMarkers.getFacilityData(this, isHospital, isPreferredFacility, affiliated, this::onFacilityMarkerLoaded);

        setAddressClickListener();
        showAboutFacility();
        bindAddress(facility);
        setDepartmentsClickListeners(facility);
        setFavoriteClickListener(facility);
        // The same three flags go to the view model. The disclaimer branches of handleViewEvent
        // then show or hide the costs layout.
        viewModel.facilityHasPreferredFacilityOrAffiliateHospital(isHospital, isPreferredFacility, affiliated);
    }

    /**
     * Only the last two callback values are used: a drawable resource id and a string resource id
     * for the indicator's content description. Unit is returned because the callback is a Kotlin
     * function type.
     */
    private Unit onFacilityMarkerLoaded(BitmapDescriptor descriptor, Float aFloat, String s, Integer integer, Integer integer1) {
        setFacilityIndicator(integer, integer1);
        return Unit.INSTANCE;
    }

    public final void setFacilityIndicator(int image, int description) {
        facilityIndicatorImage.setImageDrawable(ContextCompat.getDrawable(this, image));
        setImageDescription(facilityIndicatorImage, description);
    }

    public final void bindAddress(FacilitiesDetails facility) {
        // Also resets the action bar title to screenTitle. The two lines are joined for
        // navigation, for example "Line A" and "Line B" give "Line A, Line B".
        setActionBarTitle(screenTitle);

        String addressLine1 = facility.getAddressLine1();
        String addressLine2 = facility.getAddressLine2();
        addressLine1Text.setText(addressLine1);
        addressLine2Text.setText(addressLine2);
        fullAddress = addressLine1.concat(", ").concat(addressLine2);

    }

    public final void setFavoriteClickListener(final FacilitiesDetails facility) {
        // Toggles the favorite row whose facilityId matches and whose departmentId is -1. When no
        // such row exists, the tap records analytics, inserts the row, switches the label to
        // "remove" and shows a snackbar. Otherwise it records analytics and deletes the row.
        favoritesView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Callback.onClick_enter(view);
                try {
                    // A facility id of 0 makes the tap do nothing beyond the Dynatrace bracket.
                    if (facilityId != 0) {
                        String[] selectionArgs = new String[]{String.valueOf(facilityId)};
                        ArrayList<String> keys = new ArrayList<>(Collections.singletonList("facilityId"));
                        ArrayList<Integer> values = new ArrayList<>(Collections.singletonList(facilityId));

                        if (!LocatorDataAccess.getInstance(logger).isFavFacilitiesExist(LocatorFacilityDetailsActivity.this, "facilityId=? and departmentId=-1", selectionArgs, keys, values)) {
                            // Add this facility to favorites
                            viewModel.recordAddFavoriteFacility();

                            ContentValues favoritesFacilityValues = new ContentValues();
                            favoritesFacilityValues.put("facilityId", facilityId);
                            favoritesFacilityValues.put("departmentId", -1);
                            LocatorDataAccess.getInstance(logger).insertValuesIntoFavFacilities(LocatorFacilityDetailsActivity.this, favoritesFacilityValues);
                            favoritesView.setText(R.string.locator_details_remove_favorites);
                            SnackbarUtil.getSnackBar(getString(R.string.locator_text_fav_updated), view).show();
                            favoritesView.setContentDescription(getResources().getString(R.string.locator_details_remove_favorites));
                        } else {
                            // Remove this facility from favorites
                            viewModel.recordRemoveFavoriteFacility();
                            int deletedItem = getContentResolver().delete(
                                    FavoriteFacilityContract.FavoriteFacilityColumns.CONTENT_URI,
                                    "facilityId=? and departmentId=-1",
                                    new String[]{String.valueOf(facilityId)});
                            // When the delete matched no rows, the label and description stay as
                            // they were and no snackbar is shown.
                            if (deletedItem > 0) {
                                favoritesView.setText(R.string.locator_details_add_favorites);
                                SnackbarUtil.getSnackBar(getString(R.string.locator_text_fav_updated), view).show();
                                favoritesView.setContentDescription(getResources().getString(R.string.locator_details_add_favorites));
                            }
                        }
                    }
                } finally {
                    Callback.onClick_exit();
                }
            }
        });

    }

    public final void updateSectionDividers() {
        // Links and the subdivider are only ever made visible here, never hidden. The subdivider
        // shows when either list exists, and the divider between the two links shows only when
        // both exist.
        if (hasDepartments)
            departmentsLink.setVisibility(View.VISIBLE);
        if (hasServices)
            servicesLink.setVisibility(View.VISIBLE);
        if (hasDepartments || hasServices)
            deptsServicesSubdivider.setVisibility(View.VISIBLE);
        if (hasDepartments && hasServices) {
            departmentsDivider.setVisibility(View.VISIBLE);
        } else {
            departmentsDivider.setVisibility(View.GONE);
        }
    }

    public final void showErrorDialog() {
        // The dialog cannot be dismissed by touching outside it. Accessibility focus moves to its
        // title so screen readers announce it.
        AlertDialog alertDialog = DialogUtils.createAlertDialog(this, R.string.locator_title_error, getString(R.string.locator_message_error), R.string.locator_button_close, 0,
                (dialog, which) -> onErrorDialogClick(dialog, which));

        AccessibilityUtils.setAccessibilityFocus(LocatorFacilityDetailsActivity.this, alertDialog, getString(R.string.locator_title_error));
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.show();

    }

    private void onErrorDialogClick(DialogInterface dialog, int which) {
        // The positive button closes the whole activity. Any other button only dismisses the
        // dialog.
        if (which == DialogInterface.BUTTON_POSITIVE) {
            finish();
        } else {
            dialog.dismiss();
        }
    }


    public final void launchIntentOrShowError(String msg, Intent intent) {
        // Launches only when some installed activity can handle the intent. Otherwise the message
        // is logged and shown in an error dialog with a single OK button.
        if (IntentSupport.isIntentSupported(this, intent))

            startActivity(intent);
        else {
            logger.e(TAG, msg);
            DialogUtils.createAlertDialog(this,
                    R.string.error,
                    msg,
                    org.kp.m.commons.R.string.ok, 0,
                    null)
                    .show();
        }
    }

    public final void beginNavigation(String fullAddress) {
        launchIntentOrShowError("Could not find Navigation app", IntentFactory.buildIntentForNavigation(fullAddress));
    }

    public final AlertDialog buildInsertContactDialog() {

        // On confirm, collects the number string of every loaded entry and inserts one contact
        // named after the facility. If no numbers were loaded, the list passed on is empty.
        AlertDialog.Builder builder = new CancelableDialogBuilder(this);
        builder.setTitle(getString(R.string.locator_favorite_add_to_contacts));
        builder.setMessage(getString(R.string.locator_favorite_add_to_contacts_body));
        builder.setPositiveButton(getString(R.string.locator_favorite_add_to_contacts_confirm),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        ArrayList<String> numbers = new ArrayList<>();
                        // The raw list is cast because collectPhoneNumbers only ever adds
                        // PhoneDirectoryEntry objects to it.
                        for (PhoneDirectoryEntry number : (List<PhoneDirectoryEntry>) phoneNumbers) {
                            numbers.add(number.getNumber());
                        }
                        DateUtils2.InsertContactIntoPhone(LocatorFacilityDetailsActivity.this, facilityName, numbers, null);
                    }
                });
        return builder.create();
    }

    public final void init() {
        getSupportActionBar().setTitle(getResources().getString(R.string.locator_facility_details));
        // The extras are read before the loaders start, because onCreateLoader filters by
        // facilityId. initAlertMessage runs before initViewModel, which passes the alert on. Views
        // are looked up before observeViewModel, because event handlers write to them.
        Bundle extras = getIntent().getExtras();

        navigationModel = extras.getParcelable("facility_details_model");

        facilityId = extras.getInt("facility_details_id");
        screenTitle = getResources().getString(R.string.locator_facility_details);
        initAlertMessage();
        LoaderManager.getInstance(this).initLoader(LOADER_ID_FACILITY_PHONE_IDS, null, this);
        LoaderManager.getInstance(this).initLoader(LOADER_ID_FACILITY_DEPTS_AND_SERVICES, null, this);
        aboutFacilityLayout = (LinearLayout) findViewById(R.id.about_facility_linear_layout);
        aboutFacilityAccordion = (AccordionView) findViewById(R.id.about_facility_accordion_view);
        addressLayout = findViewById(R.id.activity_locator_details_address_layout);
        addressLine1Text = (TextView) findViewById(R.id.activity_locator_details_address_line1_text_view);
        addressLine2Text = (TextView) findViewById(R.id.activity_locator_details_address_line2_text_view);

        departmentsLink = (TextView) findViewById(R.id.activity_locator_details_departments_and_specialties);
        servicesLink = (TextView) findViewById(R.id.activity_locator_details_services_and_amenities);

        departmentsDivider = (View) findViewById(R.id.departments_divider);
        deptsServicesSubdivider = (View) findViewById(R.id.include_locator_facility_details_depts_services_layout_subdivider);
        legalDivider = (View) findViewById(R.id.legal_divider);
        phoneNumbersDivider = (View) findViewById(R.id.phonenumbers_divider);

        favoritesView = (TextView) findViewById(R.id.activity_locator_details_toolbar_favorites);

        facilityIndicatorImage = (ImageView) findViewById(R.id.locator_facility_indicator_imageview);
        statusInfoImage = (ImageView) findViewById(R.id.status_info_imageView);

        additionalCostsText = (TextView) findViewById(R.id.locator_additional_costs_disclaimer);
        additionalCostsLayout = findViewById(R.id.locator_additional_costs_disclaimer_layout);

        telephoneLayout = (LinearLayout) findViewById(R.id.activity_locator_details_telephone_linear_layout);

        // binding must already be inflated by setupBinding at this point. The phone list is shown
        // in the binding's servicesList through phoneNumbersAdapter.
        RecyclerView servicesRecyclerView = binding.servicesList;
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        servicesRecyclerView.setLayoutManager(layoutManager);
        servicesRecyclerView.setHasFixedSize(false);
        servicesRecyclerView.setAdapter(phoneNumbersAdapter);

        // Sets the starting favorites label from the same lookup the favorites button uses.
        if (facilityId != 0) {
            String[] selectionArgs = new String[]{String.valueOf(facilityId)};
            ArrayList<String> keys = new ArrayList<>(Collections.singletonList("facilityId"));
            ArrayList<Integer> values = new ArrayList<>(Collections.singletonList(facilityId));

            if (LocatorDataAccess.getInstance(logger).isFavFacilitiesExist(LocatorFacilityDetailsActivity.this, "facilityId=? and departmentId=-1", selectionArgs, keys, values)) {
                String removeFavTitle = getString(R.string.locator_details_remove_favorites);
                favoritesView.setText(removeFavTitle);
                favoritesView.setContentDescription(removeFavTitle);
            } else {
                String addFavTitle = getString(R.string.locator_details_add_favorites);
                favoritesView.setText(addFavTitle);
                favoritesView.setContentDescription(addFavTitle);
            }
        }
        initViewModel();
        observeViewModel();
    }


    /**
     * Sends a link event with its name, a tap flag of "1" and the facility name under the
     * hospitalName key.
     */
    public final void sendAnalyticsEvent(String event) {
        HashMap<String, String> map = new HashMap<>();
        map.put("linkInfo_name", event);
        map.put("linkInfo_tap", "1");
        map.put("fdl_details:hospitalName", facilityName);
        AnalyticsManager.INSTANCE.recordEvent(event, map);
    }

    @Override
    public void setupBinding(@NonNull LayoutInflater inflater, @NonNull ViewGroup container, boolean attachToParent) {
        // Creates the generated binding. init and initViewModel both read it, so this must have
        // run before onCreate reaches init.
        binding = FacilityDetailsActivityBinding.inflate(inflater, container, attachToParent);
    }

    @Override
    public void permissionsGranted(int requestCode) {
        // Only the insert-contact request code opens the contact dialog here.
        if (requestCode == INSERT_CONTACT_PERMISSION_REQUEST) {
            buildInsertContactDialog().show();
        }
    }

    public final void checkContactPermissionAndInsert() {
        // When WRITE_CONTACTS is already granted, the dialog opens at once. Otherwise permission
        // is requested, and the dialog follows through permissionsGranted with the matching code.
        if (checkSelfPermission(permission.WRITE_CONTACTS) == PackageManager.PERMISSION_GRANTED) {
            buildInsertContactDialog().show();
        } else {
            requestPermission(new String[]{permission.WRITE_CONTACTS}, INSERT_CONTACT_PERMISSION_REQUEST);
        }
    }

    public final void hideAdditionalCosts() {
        // Hides the disclaimer and resets the legal divider to gray and the phone-numbers divider
        // to blue.
        additionalCostsLayout.setVisibility(View.GONE);
        legalDivider.setBackgroundColor(ContextCompat.getColor(this, org.kp.m.commons.R.color.GRAY_DIVIDER));
        phoneNumbersDivider.setBackgroundColor(ContextCompat.getColor(this, org.kp.m.commons.R.color.kp_blue));
    }

    public final AlertDialog buildCallDialog(final String number) {

        AlertDialog.Builder builder = new CancelableDialogBuilder(this);
        builder.setTitle(getString(R.string.locator_favorite_place_call));
        builder.setMessage(number);
        builder.setPositiveButton(getString(R.string.locator_favorite_place_call_confirm),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        // ACTION_DIAL only opens the dialer with "tel:" plus the number filled in.
                        // It does not place the call, so no call permission is needed.
                        Intent callIntent = new Intent(Intent.ACTION_DIAL);
                        callIntent.setData(Uri.parse("tel:" + number));
                        startActivity(callIntent);
                    }
                });
        return builder.create();

    }

    public final void showCallDialog(String phone) {
        buildCallDialog(phone).show();
    }

    public final WebView buildAboutWebView() {
        final WebView aboutWebView = new WebView(this);
        aboutWebView.setVerticalScrollBarEnabled(false);
        // Returning true keeps link taps out of the WebView itself and sends each URL to the
        // in-app browser instead.
        aboutWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view,
                                                    String url) {
                navigateToInAppBrowser(url);
                return true;
            }
        });
        ViewTreeObserver.OnGlobalLayoutListener viewTreeListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // A height of 0 means the content is not laid out yet, so the listener stays
                // attached until a non-zero height appears. At that point it removes itself. If
                // the content fits within the partial-view height, the accordion shows everything
                // and drops its expand control.
                int contentHeight = measureViewHeight(aboutWebView);
                if (contentHeight != 0) {
                    aboutWebView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    if (contentHeight <= (int) getResources().getDimension(R.dimen.about_facility_partial_view_height)) {
                        aboutFacilityAccordion.removeExpandContractSection();
                        aboutFacilityAccordion.showFullContent();
                    }
                }
            }
        };
        // With accessibility enabled the height check is skipped, and onResume expands the section
        // instead.
        if (!AccessibilityLinkUtils.isAccessibilityEnabled(this)) {
            aboutWebView.getViewTreeObserver().addOnGlobalLayoutListener(viewTreeListener);
        }
        // Loads the wrapped HTML with the environment's English web base URL, so relative links
        // and resources in the description resolve against it.
        aboutWebView.loadDataWithBaseURL(buildConfiguration.getEnvironmentConfiguration().getWebBaseEnglishUrl(), buildHtmlContent(facilityDescription), "text/html; charset=UTF-8", "UTF-8", null);
        return aboutWebView;
    }

    public final String buildHtmlContent(String facilityDescription) {
        // Inserts the description into the raw-resource template at "%placeholder_content%". If
        // the template cannot be loaded (null), the plain description is used instead.
        String contentTemplate = CommonsUtil.loadStaticContentFromFileID(this, R.raw.facility_info_wrapper);
        return contentTemplate != null ? contentTemplate.replace("%placeholder_content%", facilityDescription) : facilityDescription;
    }

    public final int measureViewHeight(View view) {
        // Measures with unconstrained specs so the result is the view's own desired height rather
        // than one limited by its parent.
        view.measure(View.MeasureSpec.makeMeasureSpec(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        return view.getMeasuredHeight();
    }

    public final void initAlertMessage() {
        // An alert is built only when both the navigation model and its alert message are present.
        // The heading and accessibility texts come from the same model.
        if (navigationModel != null && navigationModel.getAlertMessage() != null) {
            alertMessage = new RegionalMessageContent(
                    navigationModel.getAlertHeading(),
                    navigationModel.getAlertMessage(),
                    navigationModel.getAlertExpandADA(),
                    navigationModel.getAlertCollapseADA(),
                    false,
                    true);
        }
    }
}
