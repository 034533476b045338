/*
 * Shows one department or service of a facility, picked by position from a list passed in the
 * launching intent, and lets the user favorite it, save it as a phone contact, share it by email
 * or text, call one of its numbers and navigate to its address. onCreate reads the intent extras,
 * looks up the views, fills the address, hours and favorite label, wires the click listeners, then
 * initializes two view models with the selected entry and starts observing them. The phone list
 * arrives through the facility view model's view state, and a tap on a number comes back as an
 * event that opens a call dialog. Favorites are rows keyed by facilityId and departmentId, checked
 * and inserted through LocatorDataAccess and deleted through the content resolver.
 */
package org.kp.m.locator.presentation.activity;

import android.Manifest;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.core.text.HtmlCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

import org.kp.m.analytics.AnalyticsManager;
import org.kp.m.commons.IntentFactory;
import org.kp.m.commons.activity.ViewBindingInflater;
import org.kp.m.commons.util.SnackbarUtil;
import org.kp.m.commons.util.StringUtil2;
import org.kp.mobile.core.SingleEvent;
import org.kp.mobile.core.ViewBindingsKt;
import org.kp.m.core.di.ViewModelFactory2;
import org.kp.m.core.intents.IntentSupport;
import org.kp.m.core.view.dialogs.CancelableDialogBuilder;
import org.kp.m.locationsprovider.locator.business.FavoriteFacilityContract;
import org.kp.m.locationsprovider.locator.business.LocatorDataAccess;
import org.kp.m.locationsprovider.locator.model.DepartmentAndSpecialtyList;
import org.kp.m.locator.DateUtils2;
import org.kp.m.locator.R;
import org.kp.m.locator.databinding.DepartmentAndSpecialtyDetailsBinding;
import org.kp.m.locator.presentation.adapter.FacilityPhoneNumberAdapter;
import org.kp.m.locator.viewmodel.DepartmentDetailsViewModel;
import org.kp.m.locator.viewmodel.LocatorFacilityDetailsViewModel;
import org.kp.m.locator.viewmodel.LocatorViewEvent;
import org.kp.m.locator.viewmodel.LocationViewState;
import org.kp.mdk.log.KaiserDeviceLog;

/**
 * binding is assigned only in setupBinding, and onCreate reads it right after setContentView, so
 * that assignment must already have happened by then or onCreate fails.
 */
public class DepartmentAndSpecialtyDetailsActivity extends LocatorBaseActivity implements ViewBindingInflater {
    /**
     * Facility key taken from the intent; a missing extra leaves it at 0, and with 0 a tap on the
     * favorites label does nothing.
     */
    public int facilityId;
    public TextView addressText;
    public TextView hoursText;
    public TextView favoritesText;
    public TextView contactsText;
    public TextView emailText;
    public TextView smsText;
    public LinearLayout additionalPhoneLayout;
    /**
     * Raw list from the intent; each entry is cast to DepartmentAndSpecialtyList, and only the
     * entry at departmentPosition is ever read.
     */
    public ArrayList detailsList;
    public String detailsName;
    public RelativeLayout addressLayout;
    public RelativeLayout hoursLayout;
    public RelativeLayout phoneLayout;
    /**
     * The initializer is overwritten in getDataFromBundle, where a missing extra yields false, so
     * the screen then treats the entry as a service.
     */
    public boolean isDepartment = true;
    /**
     * Index into detailsList; it must lie inside the list, since every display, share and tracking
     * method reads the entry at this index.
     */
    public int departmentPosition;
    public DepartmentAndSpecialtyDetailsBinding binding;
    public DepartmentDetailsViewModel detailsViewModel;
    public LocatorFacilityDetailsViewModel facilityDetailsViewModel;
    public FacilityPhoneNumberAdapter phoneAdapter;

    @Inject
    public ViewModelFactory2 viewModelFactory;

    @Inject
    public KaiserDeviceLog deviceLog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection comes before super.onCreate so viewModelFactory and deviceLog are set before
        // the rest of onCreate uses them.
        getLocatorComponent().inject(this);
        super.onCreate(savedInstanceState);

        setContentView(R.layout.department_and_specialty_details_activity);

        // Both view models come from the same factory and must exist before getDataFromBundle,
        // which records the screen load through detailsViewModel.
        detailsViewModel = ViewModelProviders.of(this, viewModelFactory).get(DepartmentDetailsViewModel.class);
        facilityDetailsViewModel = new ViewModelProvider(this, viewModelFactory).get(LocatorFacilityDetailsViewModel.class);
        binding.setViewModel(detailsViewModel);
        binding.setLocatorFacilityDetailsViewModel(facilityDetailsViewModel);
        binding.setLifecycleOwner(this);

        // The adapter is built before initializeUI attaches it to the recycler view, and it hands
        // phone taps back to facilityDetailsViewModel.
        phoneAdapter = new FacilityPhoneNumberAdapter(facilityDetailsViewModel);

        // Order matters: getDataFromBundle fills detailsList and departmentPosition, which every
        // later step reads, and initializeUI looks up the views that the display methods and
        // listeners then write to.
        getDataFromBundle();
        initializeActionBar();
        initializeUI();
        displayAddressDetails();
        displayHourDetails();
        displayFavoritedText();
        onClickListners();
        // Both view models get the selected entry; the facility view model is keyed by facilityId
        // and the entry's id, and observation starts only after both are initialized.
        detailsViewModel.initialise(((DepartmentAndSpecialtyList) detailsList.get(departmentPosition)), facilityId);
        facilityDetailsViewModel.initialize(null, this, facilityId, ((DepartmentAndSpecialtyList) detailsList.get(departmentPosition)).getId());
        observeViewModels();

    }

    public void initializeActionBar() {
        ActionBar actionBar = getSupportActionBar();

        // requireNonNull throws if the activity has no action bar.
        Objects.requireNonNull(actionBar).setTitle(((DepartmentAndSpecialtyList) detailsList.get(departmentPosition)).getTitle());
    }

    public void initializeUI() {

        additionalPhoneLayout = (LinearLayout) findViewById(R.id.locator_additional_details_phone_layout);

        addressLayout = findViewById(R.id.address_layout);
        hoursLayout = findViewById(R.id.hours_layout);
        phoneLayout = findViewById(R.id.phone_layout);

        addressText = (TextView) findViewById(R.id.locator_additional_details_address_text);
        hoursText = (TextView) findViewById(R.id.locator_additional_details_hours_text);
        favoritesText = (TextView) findViewById(R.id.activity_locator_additional_details_favorites);
        contactsText = (TextView) findViewById(R.id.activity_locator_additional_details_contacts);
        contactsText.setContentDescription(getString(R.string.locator_favorite_add_to_contacts));
        emailText = (TextView) findViewById(R.id.activity_locator_additional_details_email);
        emailText.setContentDescription(getString(R.string.locator_email_info));
        smsText = (TextView) findViewById(R.id.activity_locator_additional_details_text);
        smsText.setContentDescription(getString(R.string.locator_text_info));
        RecyclerView recyclerView = binding.telephoneRecyclerView;
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        // The phone list can grow or shrink with each submitted list, so the recycler view's size
        // is not treated as fixed.
        recyclerView.setHasFixedSize(false);
        recyclerView.setAdapter(phoneAdapter);

    }

    public void onClickListners() {
        favoritesText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                // With no facility id (0) the tap is ignored entirely.
                if (facilityId != 0) {
                    int departmentId = ((DepartmentAndSpecialtyList) detailsList.get(departmentPosition)).getId();
                    // searchValues and selectionArgs hold the values in the same order, facilityId
                    // then departmentId, matching the two placeholders in expectId.
                    ArrayList<String> searchValues = new ArrayList<String>();
                    ArrayList<String> columnName = new ArrayList<String>();
                    ArrayList<Integer> selectionArgs = new ArrayList<Integer>();
                    searchValues.add(String.valueOf(facilityId));

                    columnName.add("facilityId");
                    columnName.add("departmentId");
                    selectionArgs.add(facilityId);
                    selectionArgs.add(departmentId);

                    searchValues.add(String.valueOf(departmentId));
                    // The lookup matches facilityId and departmentId together, as
                    // displayFavoritedText does.
                    String expectId = "facilityId=? and departmentId=?";
                    // The lookup runs on the main thread; no matching row means this tap adds the
                    // favorite, an existing row means it removes it.
                    if (!LocatorDataAccess.getInstance(deviceLog).isFavFacilitiesExist(DepartmentAndSpecialtyDetailsActivity.this,
                            expectId,
                            searchValues.toArray(new String[2]),
                            columnName,
                            selectionArgs)) {
                        // true records an add for analytics; the remove branch passes false.
                        detailsViewModel.recordFavoriteClickEvent(isDepartment, true);

                        // Store the favorite off the main thread
                        new Thread(new Runnable() {
                            // The row stores isDepartmentInd as the string "1" for a department
                            // and "0" for a service.
                            public void run() {
                                ContentValues values = new ContentValues();
                                values.put("facilityId", facilityId);
                                values.put("departmentId", departmentId);
                                values.put("isDepartmentInd", (isDepartment) ? "1" : "0");
                                LocatorDataAccess.getInstance(deviceLog).insertValuesIntoFavFacilities(DepartmentAndSpecialtyDetailsActivity.this, values);
                            }
                        }).start();
                        // The label switches to the remove text at once, without waiting for the
                        // background insert to finish.
                        favoritesText.setText(getResources().getString(R.string.locator_remove_favorites));
                        favoritesText.setContentDescription(getResources().getString(R.string.locator_remove_favorites));
                        // Both branches show the same message, whatever isDepartment is.
                        if (isDepartment) {
                            SnackbarUtil.getSnackBar(getResources().getString(R.string.locator_favorite_update_msg), view).show();
                        } else {
                            SnackbarUtil.getSnackBar(getResources().getString(R.string.locator_favorite_update_msg), view).show();
                        }

                    } else {
                        // The delete also runs off the main thread; the label is switched back on
                        // the UI thread, since a background thread must not touch views.
                        detailsViewModel.recordFavoriteClickEvent(isDepartment, false);
                        new Thread(new Runnable() {
                            public void run() {

                                int rows = getContentResolver().delete(FavoriteFacilityContract.FavoriteFacilityColumns.CONTENT_URI,
                                        "facilityId=? and departmentId=?", new String[]{String.valueOf(facilityId), String.valueOf(departmentId)});
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // rows is 0 when nothing matched, and then the label keeps
                                        // its current text.
                                        if (rows > 0) {
                                            favoritesText.setText(getResources().getString(R.string.locator_add_favorites));
                                            favoritesText.setContentDescription(getResources().getString(R.string.locator_add_favorites));
                                        }

                                    }
                                });

                            }
                        }).start();
                        // The snackbar appears right away, before the background delete has
                        // finished.
                        if (isDepartment) {
                            SnackbarUtil.getSnackBar(getResources().getString(R.string.locator_favorite_update_msg), view).show();
                        } else {
                            SnackbarUtil.getSnackBar(getResources().getString(R.string.locator_favorite_update_msg), view).show();
                        }
                    }
                }
            }
        });
        contactsText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Adding a contact needs WRITE_CONTACTS; without it the permission is requested
                // with code 109, and permissionsGranted opens the same dialog when that code is
                // granted.
                int permissionCheck = checkSelfPermission(Manifest.permission.WRITE_CONTACTS);

                if (permissionCheck == android.content.pm.PackageManager.PERMISSION_GRANTED) {
                    buildInsertContactDialog().show();
                } else {
                    requestPermission(new String[]{Manifest.permission.WRITE_CONTACTS}, 109);
                }
            }
        });

        emailText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The short department or service label goes into both the subject line and the
                // message body.
                String department = isDepartment ? DepartmentAndSpecialtyDetailsActivity.this.getString(R.string.locator_department_short)
                        : DepartmentAndSpecialtyDetailsActivity.this.getString(R.string.locator_service_short);
                String msgBody = buildShareMessage(department);

                // ACTION_SEND with text/plain goes through a chooser, so any app that accepts
                // plain text can take it, not only mail apps.
                Intent emailIntent = new Intent(Intent.ACTION_SEND);
                emailIntent.setType("text/plain");
                emailIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.information, department));
                emailIntent.putExtra(Intent.EXTRA_TEXT, msgBody);


                startActivity(Intent.createChooser(emailIntent, getString(R.string.send_email)));
            }
        });

        smsText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String department = isDepartment ? DepartmentAndSpecialtyDetailsActivity.this.getString(R.string.locator_department_short) : DepartmentAndSpecialtyDetailsActivity.this.getString(R.string.locator_service_short);
                String msgBody = buildShareMessage(department);
                Intent smsIntent = new Intent(Intent.ACTION_VIEW);
                // The sms: URI carries no recipient, so the messaging app opens with only the body
                // filled in from sms_body.
                smsIntent.setData(android.net.Uri.parse("sms:"));
                smsIntent.putExtra("sms_body", msgBody);
                startActivity(smsIntent);
            }
        });
    }


    /**
     * Phone lines without a colon are skipped. The contact gets the text between the first colon and
     * the next one, so "Front desk:555-0100" becomes "555-0100".
     */
    public AlertDialog buildInsertContactDialog() {
        AlertDialog.Builder builder = new CancelableDialogBuilder(this);
        builder.setTitle(getString(R.string.locator_favorite_add_to_contacts));
        builder.setMessage(getString(isDepartment ? R.string.locator_favorite_add_to_department_contacts_body : R.string.locator_favorite_add_to_services_contacts_body));
        builder.setPositiveButton(getString(R.string.locator_favorite_add_to_contacts_confirm),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {


                        String title = ((DepartmentAndSpecialtyList) detailsList.get(departmentPosition)).getTitle();

                        List<String> phones = new ArrayList<String>();
                        // Each line is "label:number"; keep the number part
                        String[] multiplePhone = ((DepartmentAndSpecialtyList) detailsList.get(departmentPosition)).getPhone().split("\n");
                        for (String phone : multiplePhone) {
                            String[] phoneParts = phone.split(":");
                            if (phoneParts.length > 1) {
                                phones.add(phoneParts[1]);
                            }
                        }
                        // The contact is named after the entry title; if no phone line had a
                        // colon, an empty number list is passed.
                        DateUtils2.InsertContactIntoPhone(DepartmentAndSpecialtyDetailsActivity.this, title, phones, null);
                    }
                }
        );

        return builder.create();
    }


    @Override
    public void permissionsGranted(int requestCode) {
        // Only the contacts request code opens the dialog; other codes are ignored here.
        if (requestCode == 109) {
            buildInsertContactDialog().show();
        }
    }

    private void submitPhoneNumbers(LocationViewState locationViewState) {
        // Each new view state replaces the adapter's whole list with its phone numbers.
        phoneAdapter.submitList(locationViewState.getPhoneNumbersList());
    }

    private void handleCallEvent(SingleEvent<LocatorViewEvent> singleEvent) {
        // A null content fails the instanceof check below, so nothing is shown for it.
        LocatorViewEvent locatorViewEvent = singleEvent.getContentIfNotHandled();
        // Only phone-number taps are handled; other event types are ignored.
        if (locatorViewEvent instanceof LocatorViewEvent.OnPhoneNumberClick) {
            AlertDialog alert = buildCallDialog(((LocatorViewEvent.OnPhoneNumberClick) locatorViewEvent).getCallingNumber());
            alert.show();
        }
    }

    public final AlertDialog buildCallDialog(final String phoneNumber) {
        AlertDialog.Builder builder = new CancelableDialogBuilder(this);
        builder.setTitle(getString(R.string.locator_favorite_place_call));
        builder.setMessage(phoneNumber);
        builder.setPositiveButton(getString(R.string.locator_favorite_place_call_confirm),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // ACTION_DIAL opens the dialer with the number filled in rather than
                        // placing the call, so no call permission is needed; tracking runs after
                        // the dialer is started.
                        Intent callIntent = new Intent(Intent.ACTION_DIAL);
                        callIntent.setData(Uri.parse("tel:" + phoneNumber));
                        startActivity(callIntent);
                        trackDetailsEvent();
                    }
                }
        );

        return builder.create();
    }

    public final void trackDetailsEvent() {
        HashMap<String, String> map = new HashMap<>();

        // Tracking needs a title shaped as hospital:department; a title without a colon records
        // nothing. For "Main Campus:Cardiology", hospitalName gets "Main Campus" and, for
        // departments only, departments gets "Cardiology".
        if (((DepartmentAndSpecialtyList) detailsList.get(departmentPosition)).getTitle() != null && ((DepartmentAndSpecialtyList) detailsList.get(departmentPosition)).getTitle().contains(":")) {
            map.put("fdl_details:hospitalName", ((DepartmentAndSpecialtyList) detailsList.get(departmentPosition)).getTitle().split(":")[0]);
            // The same key both names the analytics event and fills linkInfo_name.
            String detailsKey = isDepartment ?
                    "facility map:details:departments:phone number" :
                    "facility map:details:services:phone number";
            if (isDepartment) {
                map.put("fdl_details:departments", ((DepartmentAndSpecialtyList) detailsList.get(departmentPosition)).getTitle().split(":")[1]);
            }
            map.put("linkInfo_name", detailsKey);
            // linkInfo_tap is always recorded as the string "1".
            map.put("linkInfo_tap", "1");
            AnalyticsManager.INSTANCE.recordEvent(detailsKey, map);
        }
    }

    public final String buildShareMessage(String department) {
        String shareMessage;
        StringBuilder emailBody = new StringBuilder();
        String title = ((DepartmentAndSpecialtyList) detailsList.get(departmentPosition)).getTitle();
        String address = ((DepartmentAndSpecialtyList) detailsList.get(departmentPosition)).getAddress();
        // The title, department label and details name appear only inside this address section, so
        // with a blank address the message starts at the hours.
        if (!StringUtil2.isBlank(address)) {
            emailBody.append(DepartmentAndSpecialtyDetailsActivity.this.getString(R.string.facility_additional_details_email_body, title, department, detailsName, address));
        }

        // Hours and phone are each appended only when not blank; with address, hours and phone all
        // blank the result is an empty string.
        String hours = ((DepartmentAndSpecialtyList) detailsList.get(departmentPosition)).getHours();
        if (!StringUtil2.isBlank(hours)) {
            emailBody.append(DepartmentAndSpecialtyDetailsActivity.this.getString(R.string.hours, hours));
        }
        String phone = ((DepartmentAndSpecialtyList) detailsList.get(departmentPosition)).getPhone();
        if (!StringUtil2.isBlank(phone)) {
            // The phone text goes in as stored, so multi-line "label:number" entries keep their
            // labels here, unlike the contact dialog.
            emailBody.append(DepartmentAndSpecialtyDetailsActivity.this.getString(R.string.phone_number, phone));
        }

        shareMessage = emailBody.toString();
        return shareMessage;
    }

    public void beginNavigation(String address) {
        Intent i = IntentFactory.buildIntentForNavigation(address);
        // Navigation starts only if some installed app can handle the intent; otherwise the tap
        // does nothing.
        if (IntentSupport.isIntentSupported(getApplicationContext(), i)) {
            startActivity(i);
        }
    }

    /**
     * A departmentId of 0 leaves the label as the layout set it. Otherwise the label shows whether
     * a favorite row holds this facilityId and departmentId.
     */
    public void displayFavoritedText() {
        // Same facilityId and departmentId lookup as the favorites click, run on the calling
        // thread, which is the main thread during onCreate.
        int departmentId = ((DepartmentAndSpecialtyList) detailsList.get(departmentPosition)).getId();
        if (departmentId != 0) {
            ArrayList<String> searchValues = new ArrayList<String>();
            ArrayList<String> columnName = new ArrayList<String>();
            ArrayList<Integer> selectionArgs = new ArrayList<Integer>();
            searchValues.add(String.valueOf(facilityId));
            searchValues.add(String.valueOf(departmentId));
            columnName.add("facilityId");
            columnName.add("departmentId");
            selectionArgs.add(facilityId);
            selectionArgs.add(departmentId);
            String expectId = "facilityId=? and departmentId=?";
            if (LocatorDataAccess.getInstance(deviceLog).isFavFacilitiesExist(this, expectId, searchValues.toArray(new String[2]), columnName, selectionArgs)) {
                favoritesText.setText(getResources().getString(R.string.locator_remove_favorites));
                favoritesText.setContentDescription(getResources().getString(R.string.locator_remove_favorites));
            } else {
                favoritesText.setText(getResources().getString(R.string.locator_add_favorites));
                favoritesText.setContentDescription(getResources().getString(R.string.locator_add_favorites));
            }
        }
    }

    public void getDataFromBundle() {
        // Reads the entry list, a display name used in share messages, the facility id, the
        // selected position and whether the entry is a department.
        detailsList = getIntent().getParcelableArrayListExtra("locator_additional_details");
        // requireNonNull throws if the intent carries no extras; absent keys give null, 0 or false
        // instead.
        detailsName = Objects.requireNonNull(getIntent().getExtras()).getString("kp.intent.generic.locator.details_name");
        facilityId = getIntent().getExtras().getInt("kp.intent.generic.locator.details_facility_id");
        departmentPosition = Objects.requireNonNull(getIntent().getExtras()).getInt("department_position");
        isDepartment = getIntent().getExtras().getBoolean("kp.intent.generic.locator.details_department_or_service");
        // This uses detailsViewModel, so onCreate must create it before calling this method.
        detailsViewModel.recordScreenLoad(((DepartmentAndSpecialtyList) detailsList.get(departmentPosition)).getTitle());
    }

    public void displayAddressDetails() {
        String addressTitle = ((DepartmentAndSpecialtyList) detailsList.get(departmentPosition)).getAddress();
        // A blank address hides the whole address row; otherwise a tap on the text starts
        // navigation to that address.
        if (!StringUtil2.isBlank(addressTitle)) {
            addressText.setText(addressTitle);
            addressText.setOnClickListener(view -> beginNavigation(addressTitle));
        } else {
            addressLayout.setVisibility(View.GONE);
        }
    }

    public void displayHourDetails() {
        String hourTitle = ((DepartmentAndSpecialtyList) detailsList.get(departmentPosition)).getHours();
        if (!StringUtil2.isBlank(hourTitle)) {
            // Hours containing HTML tags are rendered in compact mode; plain text is set
            // unchanged.
            if (ViewBindingsKt.hasHTMLTags(hourTitle)) {
                hoursText.setText(HtmlCompat.fromHtml(hourTitle, HtmlCompat.FROM_HTML_MODE_COMPACT));
            } else {
                hoursText.setText(hourTitle);
            }
        } else {
            // Blank hours hide the whole hours row.
            hoursLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void setupBinding(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup, boolean b) {
        // The third argument is the attach-to-parent flag, passed straight through to inflate.
        binding = DepartmentAndSpecialtyDetailsBinding.inflate(layoutInflater, viewGroup, b);

    }

    public final void observeViewModels() {
        // Both observers use this activity as lifecycle owner, so updates are delivered only while
        // it is active and stop when it is destroyed.
        facilityDetailsViewModel.getViewState().observe(this, this::submitPhoneNumbers);
        facilityDetailsViewModel.getViewEvents().observe(this, this::handleCallEvent);
    }


}
