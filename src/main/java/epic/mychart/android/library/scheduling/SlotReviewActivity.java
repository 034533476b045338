package epic.mychart.android.library.scheduling;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.brivitra.patientengagement.core.session.IPETheme;
import com.brivitra.patientengagement.core.session.SessionManager;
import com.brivitra.patientengagement.core.utilities.SpecialCharacterFilter;
import com.brivitra.patientengagement.core.utilities.StringUtils2;
import com.google.android.material.appbar.AppBarLayout;

import epic.mychart.android.library.R;
import epic.mychart.android.library.appointments.AppointmentListFragment;
import epic.mychart.android.library.appointments.Services.PostAppointmentResponse;
import epic.mychart.android.library.customactivities.TitledMyChartActivity;
import epic.mychart.android.library.customobjects.MyChartManager;
import epic.mychart.android.library.customobjects.ServiceError;
import epic.mychart.android.library.customviews.CustomButton;
import epic.mychart.android.library.customviews.ProviderImageView;
import epic.mychart.android.library.location.AppointmentLocationManager;
import epic.mychart.android.library.messages.MaxLengthFilter;
import epic.mychart.android.library.sharedmodel.Department;
import epic.mychart.android.library.sharedmodel.Provider;
import epic.mychart.android.library.timer.IdleTimeoutManager;
import epic.mychart.android.library.utilities.CustomAsyncTask;
import epic.mychart.android.library.utilities.DateUtil;
import epic.mychart.android.library.utilities.ResponseCallback;
import epic.mychart.android.library.utilities.SessionUtil;
import epic.mychart.android.library.utilities.ThemeUtils;
import epic.mychart.android.library.utilities.ViewUtils;
import epic.mychart.android.library.utilities.XmlParser;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The activity used to show the re-performed scheduled search to the user and allow them to schedule the appointment
 */
public class SlotReviewActivity extends TitledMyChartActivity {
    // Intent extras
    private static final String EXTRA_SLOT = "epic.mychart.android.library.scheduling.SlotReviewActivity.intent_extra_slot";
    private static final String EXTRA_REASON_INDEX = "epic.mychart.android.library.scheduling.SlotReviewActivity.intent_extra_reason_index";
    private static final String EXTRA_PROVIDER_IDS = "epic.mychart.android.library.scheduling.SlotReviewActivity.intent_extra_provider_ids";
    private static final String EXTRA_ORIGIN = "epic.mychart.android.library.scheduling.SlotReviewActivity.EXTRA_ORIGIN";

    // Custom state
    private SlotReviewInfo reviewInfo;
    private PostAppointmentResponse PostResponse;

    // Intent values
    private Slot slot;
    private long reasonIndex;
    /**
     * Maps each provider ID to the department IDs requested for that provider.
     */
    private HashMap<String, ArrayList<String>> providerIds;
    private ScheduleStartActivity.Origin origin;

    // Layout views
    private View contentView;
    private View loadingView;
    private EditText commentsEditText;
    private CustomButton scheduleButton;
    private TextView warningsTextView;
    private TextView instructionsTextView;
    private TextView departmentTextView;
    private TextView phoneTextView;
    private TextView phoneButtonTextView;
    private TextView providerTextView;
    private TextView directionsTextView;
    private TextView mapButtonTextView;
    private TextView visitTypeTextView;
    private TextView dateTimeTextView;

    private int iconSize;

    /**
     * slot travels as a Parcelable, while providerIds and origin travel as Serializable extras;
     * onCreate reads them back with the matching getters.
     */
    public static Intent createIntent(Context context, Slot slot, long reasonIndex, HashMap<String, ArrayList<String>> providerIds, ScheduleStartActivity.Origin origin) {
        Intent intent = new Intent(context, SlotReviewActivity.class);
        intent.putExtra(EXTRA_SLOT, slot);
        intent.putExtra(EXTRA_REASON_INDEX, reasonIndex);
        intent.putExtra(EXTRA_PROVIDER_IDS, providerIds);
        intent.putExtra(EXTRA_ORIGIN, origin);
        return intent;
    }

    @Override
    public void restoreCustomState(Bundle state) {
        // No-op
    }

    @Override
    public void saveCustomState(Bundle state) {
        // No-op
    }

    @Override
    public Object getRetainedState() {
        // Nothing is written to the Bundle. reviewInfo is handed back as the retained state
        // instead.
        return reviewInfo;
    }

    @Override
    public boolean isDataPresent() {
        return reviewInfo != null;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.wp_sch_slot_review;
    }

    /**
     * Returns whether this activity should always reload its data when it starts.
     *
     * @return true if the data should be reloaded every time this activity starts, false otherwise.
     */
    @Override
    public boolean isReloadNeeded() {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        slot = intent.getParcelableExtra(EXTRA_SLOT);
        // A missing extra yields -1, which is then sent as the ReasonForVisitIndex.
        reasonIndex = intent.getLongExtra(EXTRA_REASON_INDEX, -1);
        origin = (ScheduleStartActivity.Origin) intent.getSerializableExtra(EXTRA_ORIGIN);

        //noinspection unchecked
        providerIds = (HashMap<String, ArrayList<String>>) intent.getSerializableExtra(EXTRA_PROVIDER_IDS);

        // getDimension returns pixels as a float, and the cast truncates any fraction.
        iconSize = (int)getResources().getDimension(R.dimen.wp_textview_icon_size);
    }

    @Override
    public void onFirstLoad() {
        contentView = findViewById(R.id.SlotReview_Content);
        loadingView = findViewById(R.id.SlotReview_Loading);
        commentsEditText = findViewById(R.id.SlotReview_Comments);
        scheduleButton = findViewById(R.id.SlotReview_Schedule);
        warningsTextView = findViewById(R.id.SlotReview_Warnings);
        instructionsTextView = findViewById(R.id.SlotReview_Instructions);
        departmentTextView = findViewById(R.id.SlotReview_Department);
        phoneTextView = findViewById(R.id.SlotReview_Phone_Text);
        phoneButtonTextView = findViewById(R.id.SlotReview_phoneTextButton);
        providerTextView = findViewById(R.id.SlotReview_Provider);
        directionsTextView = findViewById(R.id.SlotReview_Directions_Text);
        mapButtonTextView = findViewById(R.id.SlotReview_MapTextButton);
        visitTypeTextView = findViewById(R.id.SlotReview_VisitType);
        dateTimeTextView = findViewById(R.id.SlotReview_DateTime);

        // The content stays hidden and the title blank until the review data arrives.
        // onContentAvailable then sets the visit type as the title and reveals the content.
        contentView.setVisibility(View.GONE);
        loadingView.setVisibility(View.VISIBLE);
        setTitle("");

        IPETheme theme = SessionManager.getThemeForCurrentOrganization();
        // When the current organization has no theme, all icon tinting and color changes are
        // skipped.
        if (theme != null) {
            ThemeUtils.setTintedDrawable(this,phoneButtonTextView, R.drawable.wp_icon_call,iconSize,theme.getBrandedColor(this, IPETheme.BrandedColor.TINT_COLOR));
            ThemeUtils.setTintedDrawable(this,mapButtonTextView, R.drawable.wp_icon_directions,iconSize,theme.getBrandedColor(this, IPETheme.BrandedColor.TINT_COLOR));
            findViewById(R.id.SlotReview_Container).setBackgroundColor(theme.getBrandedColor(this, IPETheme.BrandedColor.BACKGROUND_COLOR));
            visitTypeTextView.setTextColor(theme.getBrandedColor(this, IPETheme.BrandedColor.HEADER_TEXT_COLOR));
            dateTimeTextView.setTextColor(theme.getBrandedColor(this, IPETheme.BrandedColor.HEADER_TEXT_COLOR));
        }

        // Set up listeners
        setupListeners();
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        super.onOffsetChanged(appBarLayout, verticalOffset);
        // Add margins to the content view depending on the collapsed height of the toolbar.
        if (contentView != null && appBarLayout != null) {
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) contentView.getLayoutParams();
            // verticalOffset is 0 when the app bar is fully expanded and negative while it
            // collapses. The bottom margin therefore equals the bar's visible height. For example,
            // a 200 px bar scrolled by -150 gives a 50 px margin.
            marginLayoutParams.setMargins(0, 0, 0, appBarLayout.getMeasuredHeight() + verticalOffset);
            contentView.requestLayout();
        }
    }

    @Override
    public boolean shouldHandleResult(Object result) {
        // A null result leaves reviewInfo null, so isDataPresent reports that no data is
        // available.
        reviewInfo = (SlotReviewInfo)result;
        return reviewInfo != null;
    }

    @Override
    public void onContentAvailable() {
        // A null or blank error code means the review succeeded. Any other value switches the
        // screen to the error path.
        if (StringUtils2.isNullOrWhiteSpace(reviewInfo.getError())) {
            setTitle(reviewInfo.getVisitType().getName());

            // Enable the schedule button and change the appropriate hint (depending on whether comments are required)
            loadingView.setVisibility(View.GONE);
            contentView.setVisibility(View.VISIBLE);
            // When comments are required, scheduling starts disabled and the hint says so. The
            // comment listeners re-enable it once text is entered.
            if (!reviewInfo.areCommentsRequired()) {
                setScheduleEnabled(true);
                commentsEditText.setHint(R.string.wp_slotreview_comments);
            } else {
                setScheduleEnabled(false);
                commentsEditText.setHint(R.string.wp_slotreview_commentsrequired);
            }
            showDateTime();
            showProviderInfo();
            showInstructions();
            showWarnings();
        } else {
            showSlotError();
        }
    }

    @Override
    public void onContentUnavailable() {
        // Setup and perform a slot review request for the selected slot to retrieve the review information
        CustomAsyncTask task = new CustomAsyncTask<String>(new ResponseCallback<String>() {
            @Override
            public void onResponse(String result) {
                // The review is displayed only when the response is non-blank and parses into
                // SlotReviewInfo. Otherwise reviewInfo stays null and the loading view remains.
                if (!StringUtils2.isNullOrWhiteSpace(result)) {
                    reviewInfo = XmlParser.parseResponse(result, "SlotReviewInformation", SlotReviewInfo.class);
                    if (reviewInfo != null) {
                        onContentAvailable();
                    }
                }
            }

            @Override
            public void onError(ServiceError errorInfo) {
                onDeviceError(errorInfo, true);
            }
        });
        // No progress dialog is shown here because the layout's own loading view is already
        // visible.
        task.setShowProgress(false);
        task.setNamespace(CustomAsyncTask.Namespace.MyChart_2011_Service);
        task.executeRequest("scheduling/slotReview", buildReviewRequest(), SessionUtil.getServer());
    }

    private void setScheduleEnabled(boolean enabled) {
        scheduleButton.setPseudoEnabled(enabled);
    }

    // Marks that this activity should quit in favor of navigating back to the appointments activity
    private void finishScheduling(String apptId) {
        Toast.makeText(this, getString(R.string.wp_slotreview_scheduled), Toast.LENGTH_LONG).show();
        AppointmentLocationManager.setBusy(false);
        // Navigate appropriately depending on where this activity was opened from
        Intent navigationIntent = null;
        // Switching on a null origin throws NullPointerException, so the launching intent must
        // carry an origin. Any origin not listed here leaves navigationIntent null, and the
        // activity simply finishes.
        switch (origin) {
            case APPOINTMENTS_ACTIVITY:
                navigationIntent = AppointmentListFragment.createLaunchIntent(this, apptId, null);
                break;
            case MAIN_ACTIVITY:
                navigationIntent = MyChartManager.getMainActivityIntentInternal(this);
                break;
            case LIBRARY:
                navigationIntent = ScheduleStartActivity.makeIntent(this, apptId, origin);
                break;
        }

        if (navigationIntent != null) {
            // With CLEAR_TOP, if the target activity is already in the task, the activities above
            // it, including this one, are removed instead of being stacked again.
            navigationIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(navigationIntent);
        } else {
            finish();
        }
    }

    // Builds the appointment post request that will be made when this activity tries to schedule the appointment.
    private String buildPostRequest(String comments) {
        StringBuilder request = new StringBuilder();
        request.append(XmlParser.namespacedOpenTag("PostAppointmentRequest", CustomAsyncTask.Namespace.MyChart_2011_Service));

        // Append the fields for this request.
        appendRequestFields(request);

        // Escapes the end of any CDATA statements in the comments value so that the xml request doesn't get messed up for this field.
        String commentsCombined = "<![CDATA[" + comments.replace("]]>", "]]&gt;") + "]]>";
        // The comments are wrapped in CDATA so that characters like < and & typed by the user stay
        // literal. Any "]]>" in the text is rewritten first because it would end the CDATA section
        // early. For example, "a]]>b" is sent as <![CDATA[a]]&gt;b]]>.
        request.append(XmlParser.element("Comments", commentsCombined));
        request.append(XmlParser.closeTag("PostAppointmentRequest"));
        return request.toString();
    }

    // Builds the a slotReview request to get information about the slot so that we can display it to the user and allow them to schedule.
    private String buildReviewRequest() {
        StringBuilder request = new StringBuilder();
        request.append(XmlParser.namespacedOpenTag("SlotReviewRequest", CustomAsyncTask.Namespace.MyChart_2011_Service));

        // Append the fields for this request.
        appendRequestFields(request);

        request.append(XmlParser.closeTag("SlotReviewRequest"));
        return request.toString();
    }

    // Appends the fields necessary for a slot review and post appointment request on to the request StringBuilder
    private void appendRequestFields(StringBuilder request) {
        // The slot review and post appointment requests share these fields. The appointment that
        // gets posted therefore describes the same reason, providers, departments and slot that
        // were reviewed.
        request.append(XmlParser.element("ReasonForVisitIndex", Long.toString(reasonIndex)));
        request.append(XmlParser.element("UseTeams", "false")); // UseTeams is always false.
        request.append(XmlParser.openTag("ProviderDepartments"));
        // providerIds and each of its lists must be non-null, or building the request throws.
        // Providers come out in HashMap iteration order, which is unspecified. An empty map still
        // writes an empty ProviderDepartments element.
        for (String providerID : providerIds.keySet()) {
            request.append(XmlParser.openTag("SlotRequestProvider"));
            request.append(XmlParser.element("ProviderID", providerID));
            request.append(XmlParser.openTag("Departments"));
            for (String departmentID : providerIds.get(providerID)) {
                request.append(XmlParser.openTag("SlotDepartment"));
                request.append(XmlParser.element("ID", departmentID));
                request.append(XmlParser.element("Name", ""));
                request.append(XmlParser.closeTag("SlotDepartment"));
            }
            request.append(XmlParser.closeTag("Departments"));
            request.append(XmlParser.closeTag("SlotRequestProvider"));
        }
        request.append(XmlParser.closeTag("ProviderDepartments"));
        slot.appendToRequest(request); // Append the slot information to the request.
    }

    // Shows an error letting the user know if the slot they were trying to schedule was taken
    private void showSlotError() {
        String error = reviewInfo.getError();
        // Error codes are compared case-insensitively. Any unrecognized code passes -1 to
        // showWarning.
        if (error.equalsIgnoreCase("slottaken")) {
            showWarning(R.string.wp_slotreview_slottaken);
        } else if(error.equalsIgnoreCase("duplicatevisit")) {
            showWarning(R.string.wp_slotreview_duplicatevisit);
        } else if(error.equalsIgnoreCase("anotherappt")) {
            showWarning(R.string.wp_slotreview_anotherappt);
        } else {
            showWarning(-1);
        }
    }

    // Shows the date and time of the slot
    private void showDateTime() {
        // Date and time are shown only as a pair. If either is missing, the whole line is hidden.
        if (reviewInfo.getTime() != null && reviewInfo.getDate() != null) {
            Object[] args = new Object[] {
                    DateUtil.formatDate(null, reviewInfo.getDate(), DateUtil.DateFormatType.FULL),
                    DateUtil.formatDate(null, reviewInfo.getTime(), DateUtil.DateFormatType.TIME)
            };
            dateTimeTextView.setText(getString(R.string.wp_slotreview_datetime, args));
        } else {
            dateTimeTextView.setVisibility(View.GONE);
        }
    }

    // Shows the information for the slot's department and provider
    private void showProviderInfo() {
        // Only the first provider/department pair is displayed. The phone and directions handlers
        // also use entry 0, so they act on what is shown here.
        if(reviewInfo.getProviderDepartments() != null && reviewInfo.getProviderDepartments().size() > 0) {
            ProviderDepartment firstProviderDepartment = reviewInfo.getProviderDepartments().get(0);
            Department department = firstProviderDepartment.getDepartment();
            Provider provider = firstProviderDepartment.getProvider();

            // Set Visit type
            String visitType = reviewInfo.getVisitType().getName();
            ViewUtils.setText(visitTypeTextView, visitType);

            // Set department
            String departmentName = department.getName();
            ViewUtils.setText(departmentTextView, departmentName);

            // Set directions
            String address = department.getAddress().toString();
            if (!StringUtils2.isNullOrWhiteSpace(address)) {
                directionsTextView.setText(address);
                directionsTextView.setVisibility(View.VISIBLE);
                mapButtonTextView.setVisibility(View.VISIBLE);
            } else {
                directionsTextView.setVisibility(View.GONE);
                mapButtonTextView.setVisibility(View.GONE);
            }

            // Set phone
            String phoneNumber = department.getPhoneNumber();
            if (!StringUtils2.isNullOrWhiteSpace(phoneNumber)) {
                phoneTextView.setText(phoneNumber);
                phoneTextView.setVisibility(View.VISIBLE);
                phoneButtonTextView.setVisibility(View.VISIBLE);
            } else {
                phoneTextView.setVisibility(View.GONE);
                phoneButtonTextView.setVisibility(View.GONE);
            }

            // Set provider
            ProviderImageView ivProvider = (ProviderImageView)findViewById(R.id.SlotReview_Providerphoto);
            // Without a provider, both the name and the photo are hidden.
            if(provider != null) {
                bindProvider(provider, ivProvider);
            } else {
                providerTextView.setVisibility(View.GONE);
                ivProvider.setVisibility(View.GONE);
            }
        } else {
            visitTypeTextView.setVisibility(View.GONE);
            departmentTextView.setVisibility(View.GONE);
            phoneTextView.setVisibility(View.GONE);
            phoneButtonTextView.setVisibility(View.GONE);
            directionsTextView.setVisibility(View.GONE);
            mapButtonTextView.setVisibility(View.GONE);
            providerTextView.setVisibility(View.GONE);
        }
    }

    // Displays the specified provider info to the view
    private void bindProvider(Provider provider, ProviderImageView ivProvider) {
        // Set the text for the provider name.
        ViewUtils.setText(providerTextView, provider.getName());
        // Check to see if this provider's photo is available to be shown on screen.
        if (ProviderImageView.canShowProviderPhoto(provider)) {
            ivProvider.setVisibility(View.VISIBLE);
            ivProvider.setProvider(provider, provider.getName());
        } else {
            ivProvider.setVisibility(View.GONE);
        }
    }

    // Shows the instructions for the appointment
    private void showInstructions() {
        // Blank instructions hide the whole instructions card, not just the text.
        if (StringUtils2.isNullOrWhiteSpace(reviewInfo.getInstructions())) {
            findViewById(R.id.SlotReview_InstructionsCard).setVisibility(View.GONE);
        } else {
            // Show the instructions
            instructionsTextView.setText(reviewInfo.getInstructions());
        }
    }

    // Shows any warnings about this slot
    private void showWarnings() {
        if (!reviewInfo.getWarnings().isEmpty()) {
            // Build list of warnings
            StringBuilder warningString = new StringBuilder();
            for (String warning : reviewInfo.getWarnings()) {
                warningString.append(getWarningText(warning));
                warningString.append("\n");
            }

            // Show the warnings
            warningsTextView.setText(String.format(getString(R.string.wp_slotreview_warning), warningString.toString().trim()));
        } else {
            warningsTextView.setVisibility(View.GONE);
        }
    }

    // Gets the appropriate localized warning message for the various possible warnings a slot
    // could have.
    private String getWarningText(String value) {
        // Warning codes are matched case-insensitively. Unknown codes fall through and are shown
        // as-is.
        if (value.equalsIgnoreCase("referralrequired")) {
            return getString(R.string.wp_slotreview_referralrequired);
        } else if (value.equalsIgnoreCase("servicenotcovered")) {
            return getString(R.string.wp_slotreview_servicenotcovered);
        } else if (value.equalsIgnoreCase("provoutofnetwork")) {
            return getString(R.string.wp_slotreview_provoutofnetwork);
        }
        // If the warning isn't one we know how to handle, instead just show the raw warning.
        else {
            return value;
        }
    }

    // Attaches listeners to the necessary controls in this activity
    private void setupListeners() {
        // If the user types something in the comments box, then re-evaluate whether they can schedule.
        commentsEditText.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int i, KeyEvent keyEvent) {
                setScheduleEnabled(isCommentValid());
                return false;
            }
        });
        commentsEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }
            @Override
            public void afterTextChanged(Editable editable) {
                setScheduleEnabled(isCommentValid());
                // Typing a comment counts as activity, so a long comment doesn't let the session
                // idle out.
                IdleTimeoutManager.resetIdleTimer();
            }
        });

        // Setup an input filter for the comments box
        commentsEditText.setFilters(new InputFilter[] {
                new MaxLengthFilter(this, 100, getString(R.string.wp_slotreview_maxcommentslength, String.valueOf(100))),
                new SpecialCharacterFilter(this)
        });

        // Set the phone call click listeners for the phone number and phone icon.
        phoneTextView.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        phonePressed(view);
                    }
                }
        );
        phoneButtonTextView.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        phonePressed(view);
                    }
                }
        );

        // Set the map onClick listeners for the directions text and map icon.
        directionsTextView.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        directionsPressed(view);
                    }
                }
        );
        mapButtonTextView.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        directionsPressed(view);
                    }
                }
        );

        // Set the onClick listener for the schedule button.
        scheduleButton.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        schedulePressed(view);
                    }
                }
        );
    }

    // Called when the phone number text/icon is pressed; dials the phone number of the first
    // department.
    public void phonePressed(View view) {
        ThemeUtils.onViewPressed(view);
        // Index 0 is read without a size check. The phone views are only made visible when the
        // list has at least one entry and its department has a non-blank phone number.
        ViewUtils.dialPhoneNumber(this, reviewInfo.getProviderDepartments().get(0).getDepartment().getPhoneNumber());
    }

    // Called when the directions text/map icon is pressed; opens directions to the address of the
    // first department.
    public void directionsPressed(View view) {
        ThemeUtils.onViewPressed(view);
        if (reviewInfo.getProviderDepartments() != null && !reviewInfo.getProviderDepartments().isEmpty()) {
            ViewUtils.openDirections(this, reviewInfo.getProviderDepartments().get(0).getDepartment().getAddress().toString(), view);
        }
    }

    /*
        Returns whether the comment near the schedule button is valid, which is the case when
        comments are not required or a non-blank comment was entered.
    */
    private boolean isCommentValid() {
        // Returns false while reviewInfo is still null, so nothing can be scheduled before the
        // review data arrives. A whitespace-only comment counts as blank when comments are
        // required.
        return reviewInfo != null && (!reviewInfo.areCommentsRequired() || !StringUtils2.isNullOrWhiteSpace(commentsEditText.getText().toString()));
    }

    /*
    Called when the schedule button is pushed.
    If the comment is valid, then the appointment is scheduled. If the comment is invalid, a
    message tells the user that the comment field is required.
    */
    public void schedulePressed(View view) {
        // Validity is checked again on press rather than relying on the button's enabled look. A
        // press with a missing required comment shows a message instead of posting.
        if(!isCommentValid()) {
            showMessage(R.string.wp_slotreview_commentsrequired);
        } else {
            CustomAsyncTask customAsyncTask = new CustomAsyncTask<String>(this, getString(R.string.wp_slotreview_scheduling), new ResponseCallback<String>() {
                @Override
                public void onResponse(String result) throws Throwable {
                    // Create a new post response from the returned info.
                    PostResponse = new PostAppointmentResponse();
                    // Only a successful response carries the new appointment ID. A timeout and
                    // other failures show different messages and keep the user on this screen.
                    PostResponse.parse(XmlParser.createParser(result), "PostAppointmentInformation");

                    // Check to see if successful. If so, the result will be the appointment identifier.
                    if(PostResponse.isSuccessful()){
                        finishScheduling(PostResponse.getAppointmentId());

                    } else if(PostResponse.didTimeOut()) {
                        showMessage(R.string.wp_slotreview_didtimeout);
                    }
                    else { //failed
                        showMessage(R.string.wp_slotreview_schedulefailed);
                    }
                }

                @Override
                public void onError(ServiceError errorInfo) {
                    onDeviceError(errorInfo, false);
                }
            });
            customAsyncTask.setNamespace(CustomAsyncTask.Namespace.MyChart_2011_Service);
            // The comment text is read at press time, after the input filters have already
            // applied.
            customAsyncTask.executeRequest("scheduling/post", buildPostRequest(commentsEditText.getText().toString()), SessionUtil.getServer());
        }
    }

}
