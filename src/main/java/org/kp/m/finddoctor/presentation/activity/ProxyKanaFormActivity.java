/*
 * Displays the cached details of a selected doctor and collects form answers (new-member choice,
 * current PCP name, reason text, medication and health-condition answers) for the proxy named in
 * the launching intent. These answers are stored in the ProxyEmpanelmentForm held by
 * FindDoctorCache. onCreate reads the intent extras, binds the views, fills them through
 * populateDoctorDetails and then hands control to the presenter. The presenter later calls back
 * navigateToContactInformationPage or navigateToSummary, and both can run saveProxyEmpanelmentInfo
 * to copy the radio groups and text fields back into the cached form. The text fields carry live
 * character counters capped at 500 or 50 characters, and the continue button is hidden while the
 * keyboard is open.
 */
package org.kp.m.finddoctor.presentation.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;
import androidx.lifecycle.ViewModelProvider;

import java.util.Locale;

import org.kp.m.appflow.AppFlow;
import org.kp.m.commons.KpSessionManager;
import org.kp.m.commons.activity.ViewBindingInflater;
import org.kp.m.commons.fragment.ConfirmDialogFragment;
import org.kp.m.core.di.ViewModelFactory2;
import org.kp.m.domain.TextUtils2;
import org.kp.m.finddoctor.FindDoctorCache;
import org.kp.m.finddoctor.IntentFactory;
import org.kp.m.finddoctor.R;
import org.kp.m.finddoctor.databinding.FindDoctorProxyKanaFormBinding;
import org.kp.m.finddoctor.di.FindDoctorComponentUtils;
import org.kp.m.finddoctor.http.requests.ImageRequest;
import org.kp.m.finddoctor.kanaempanelement.repository.remote.responsemodel.TerminationReason;
import org.kp.m.finddoctor.kanaempanelement.viewmodel.KanaEmpanelmentViewModel;
import org.kp.m.finddoctor.kanaempanelement.viewmodel.KanaEmpanelmentViewState;
import org.kp.m.finddoctor.kanaempanelement.viewmodel.OptionalAnswer;
import org.kp.m.finddoctor.model.EmpanelmentContent;
import org.kp.m.finddoctor.model.EmpanelmentDetails;
import org.kp.m.finddoctor.model.ProxyEmpanelmentForm;
import org.kp.m.finddoctor.presentation.KeypadListener;
import org.kp.m.finddoctor.presentation.presenter.ContactInfoListener;
import org.kp.m.finddoctor.presentation.presenter.ContactInfoNavigator;
import org.kp.m.finddoctor.presentation.presenter.ProxyReviewPresenter;
import org.kp.m.finddoctor.presentation.view.CircleImageView;
import org.kp.m.finddoctor.util.ViewExtensionsKt;
import org.kp.m.finddoctor.util.ResourceLoadListener;

/**
 * Acts as the presenter's navigator, the handler for the doctor-selection confirm dialog, the
 * keyboard visibility listener and the inflater of its own view binding.
 */
public class ProxyKanaFormActivity extends FindDoctorBaseActivity implements ContactInfoNavigator, ConfirmDialogFragment.ConfirmActionHandler, KeypadListener, ViewBindingInflater {
    public AppFlow appFlow;
    public RadioGroup newMemberRadioGroup;
    public Button continueButton;
    public TextView selectedDoctorName;
    public TextView selectedDoctorSpeciality;
    public RelativeLayout selectedDoctorPhotoLayout;
    public CircleImageView selectedDoctorPhoto;
    public TextView selectedDoctorOfficeName;
    /**
     * Comes from the "SelectedProxyID" extra, but in edit mode populateDoctorDetails replaces it
     * with the cached form's relId. It decides which reason field is shown and which new-member
     * label is used.
     */
    public String selectedProxyId;
    public String selectedProxyName;
    public ContactInfoListener presenter;
    /**
     * Read once from the "EditKanaFormInformation" extra, defaulting to false. It switches the
     * toolbar to a close icon and the button to Update, which calls presenter.onUpdateClicked
     * instead of onContinueClicked.
     */
    public boolean editMode;
    /**
     * Set when the contact-information screen is opened, so that the next onStart re-runs
     * populateDoctorDetails once and picks up any cache changes made there.
     */
    public boolean pendingRefresh;

    public KanaEmpanelmentViewModel viewModel;
    public ViewModelFactory2 viewModelFactory;

    public FindDoctorProxyKanaFormBinding binding;
    public EditText manualEntryEditText;
    public EditText additionalCommentsEditText;
    public EditText pcpNameEditText;
    public TextView manualEntryHelperText;
    public LinearLayout additionalCommentsLayout;
    public LinearLayout manualEntryLayout;
    public LinearLayout pcpNameLayout;
    public TextView additionalCommentsLabel;
    public TextView pcpNameLabel;
    public TextView newMemberText;
    public TextView pcpNameCountText;
    public TextView manualEntryCountText;
    public TextView additionalCommentsCountText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection must run first, because viewModelFactory is used to build the view model and
        // appFlow is used at the end of onCreate.
        FindDoctorComponentUtils.provideFindDoctorComponent(this).inject(this);

        setContentView(R.layout.find_doctor_proxy_kana_form_activity);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(getString(R.string.find_doctor_selection_title));
        }

        viewModel = new ViewModelProvider(this, viewModelFactory).get(KanaEmpanelmentViewModel.class);
        // Without extras, selectedProxyId keeps whatever value it already had and editMode stays
        // false.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            selectedProxyId = bundle.getString("SelectedProxyID");
            selectedProxyName = bundle.getString("SelectedProxyName");
            editMode = bundle.getBoolean("EditKanaFormInformation",false);
        }

        // In edit mode the toolbar's navigation icon becomes a close button that routes to
        // presenter.onCancelClicked instead of the normal up navigation.
        if (editMode) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeAsUpIndicator(org.kp.mobile.core.R.drawable.ic_close_blue);
            getSupportActionBar().setHomeActionContentDescription(R.string.ada_cancel);
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    presenter.onCancelClicked();
                }
            });
        } else {
            // The same constant is checked as a menu item id in onOptionsItemSelected, where it
            // opens the cancel dialog.
            setActionBarState(9728);
        }

        // Uses ProxyReviewPresenter only when nothing has already set presenter, so a presenter
        // assigned beforehand is kept.
        if (presenter == null) {
            presenter = new ProxyReviewPresenter(this, KpSessionManager.getInstance());
        }

        // bindViews must run before populateDoctorDetails, which writes into the looked-up views.
        // Both must finish before onViewReady, because populateDoctorDetails may replace
        // selectedProxyId with the cached relId.
        bindViews();
        populateDoctorDetails();

        presenter.onViewReady(selectedProxyId, editMode);

        observeViewState();
        appFlow.recordFlow("ProxyKanaFormActivity","ProxyKanaFormActivity","On Create in Proxy Kana From Activity");
    }

    @Override
    public void restoreActionBarState() {
        setActionBarState(9728);
        super.restoreActionBarState();
    }

    public final void bindViews() {
        // Requires binding to be set already by setupBinding. The view model is attached here so
        // the layout's bindings and LiveData observers follow this activity's lifecycle.
        binding.setViewModel(viewModel);
        binding.setLifecycleOwner(this);

        newMemberRadioGroup = findViewById(R.id.new_member_radio_group);
        pcpNameLayout = findViewById(R.id.pcp_name_layout);
        manualEntryLayout = findViewById(R.id.manual_entry_layout);

        continueButton = findViewById(R.id.kana_form_continue_button);
        selectedDoctorName = findViewById(R.id.selected_doctor_name);
        selectedDoctorSpeciality = findViewById(R.id.selected_doctor_speciality);
        selectedDoctorPhotoLayout = findViewById(R.id.selected_doctor_photo_layout);
        selectedDoctorPhoto = findViewById(R.id.selected_doctor_photo);
        selectedDoctorOfficeName = findViewById(R.id.selected_doctor_office_name);
        manualEntryHelperText = findViewById(R.id.manual_entry_helper_text_tv);
        manualEntryEditText = findViewById(R.id.manual_entry_edittext);
        additionalCommentsEditText = findViewById(R.id.additional_comments_edittext);
        pcpNameEditText = findViewById(R.id.pcp_name_edittext);
        pcpNameCountText = findViewById(R.id.pcp_name_count_tv);
        additionalCommentsCountText = findViewById(R.id.additional_comments_count_tv);
        manualEntryCountText = findViewById(R.id.manual_entry_count_tv);
        additionalCommentsLayout = findViewById(R.id.additional_comments_layout);
        additionalCommentsLabel = findViewById(R.id.additional_comments_label);
        newMemberText = findViewById(R.id.new_member_tv);
        pcpNameLabel = findViewById(R.id.pcp_name_label);


        // Only the label changes here; the click handler below checks editMode again at click time
        // to pick the presenter call.
        if (editMode) {
            continueButton.setText(getResources().getString(R.string.find_doctor_update_button));
        } else {
            continueButton.setText(getResources().getString(R.string.find_doctor_continue));
        }
        continueButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(editMode){
                    appFlow.recordFlow("ProxyKanaFormActivity",
                            "ProxyKanaSummaryActivity",
                            "On Click Action Update Button Proxy Kana From Activity");
                    presenter.onUpdateClicked();
                }else {
                    appFlow.recordFlow("ProxyKanaFormActivity",
                            "ProxyKanaSummaryActivity",
                            "On Click Action Continue Button Proxy Kana From Activity");
                    presenter.onContinueClicked();
                }
            }
        });

        // Additional Comments
        // Set up a watcher to update the character count display for the additionalComments
        additionalCommentsEditText.addTextChangedListener(new CharacterCountWatcher(additionalCommentsEditText));
        // Manual Entry - other
        // Set up a watcher to update the character count display for the manualEntryOther
        manualEntryEditText.addTextChangedListener(new CharacterCountWatcher(manualEntryEditText));
        // PCP NAME - pcp
        // Set up a watcher to update the character count display for the pcp
        pcpNameEditText.addTextChangedListener(new CharacterCountWatcher(pcpNameEditText));


        // Additional Comments
        // Reset the count text color when focus leaves the text field
        additionalCommentsEditText.setOnFocusChangeListener(new FocusColorResetListener(additionalCommentsEditText));
        // Manual Entry - other
        // Reset the count text color when focus leaves the text field
        manualEntryEditText.setOnFocusChangeListener(new FocusColorResetListener(manualEntryEditText));
        // PCP NAME - pcp
        // Reset the count text color when focus leaves the text field
        pcpNameEditText.setOnFocusChangeListener(new FocusColorResetListener(pcpNameEditText));

        additionalCommentsLabel.setAccessibilityDelegate(new View.AccessibilityDelegate() {
            @Override
            public void onInitializeAccessibilityNodeInfo(View view, AccessibilityNodeInfo info) {
                super.onInitializeAccessibilityNodeInfo(view, info);
                // Gives screen readers the label, the current length of the comments field and its
                // 500-character limit in one phrase, read fresh each time the node info is built.
                String desc = getResources().getString(R.string.ada_kana_form_label, additionalCommentsLabel.getText().toString(), additionalCommentsEditText.getText().toString().length(), String.valueOf(500));
                info.setText(desc);

            }


            @Override
            public boolean performAccessibilityAction(View host, int action, Bundle args) {
                // Sends a focused event on accessibility focus so that the updated node text is
                // announced, then lets the default handling run.
                if (action == AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS) {
                    host.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED);
                }
                return super.performAccessibilityAction(host, action, args);
            }

        });

        pcpNameLabel.setAccessibilityDelegate(new View.AccessibilityDelegate() {
            @Override
            public void onInitializeAccessibilityNodeInfo(View view, AccessibilityNodeInfo info) {
                super.onInitializeAccessibilityNodeInfo(view, info);
                // Same pattern as the comments label, with the PCP name field's 50-character
                // limit.
                String desc = getResources().getString(R.string.ada_kana_form_label, pcpNameLabel.getText().toString(), pcpNameEditText.getText().toString().length(), String.valueOf(50));
                info.setText(desc);

            }

            @Override
            public boolean performAccessibilityAction(View host, int action, Bundle args) {
                if (action == AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS) {
                    host.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED);
                }
                return super.performAccessibilityAction(host, action, args);
            }

        });

        // Builds the spoken form of each counter from its initial layout text, before any typing
        // has run the watchers.
        updateContentDescription(pcpNameCountText);
        updateContentDescription(additionalCommentsCountText);
        updateContentDescription(manualEntryCountText);

        // Registers this activity as the KeypadListener, which drives onKeypadOpen and
        // onKeypadClosed.
        ViewExtensionsKt.addKeyboardVisibilityListener(findViewById(R.id.kana_form_root_layout), this);
    }

    public final void observeViewState() {
        // Each emitted view state is passed to renderViewState while this activity is at least
        // started.
        viewModel.getViewState().observe(this, empanelmentState -> renderViewState(empanelmentState));
    }

    public static void renderViewState(KanaEmpanelmentViewState empanelmentState) {
    }

    /**
     * Choosing "yes" hides the PCP name field and clears it. Clearing fires the watcher, which
     * resets that counter to "0/50". Choosing "no" shows the field again, and both choices are
     * mirrored into the view model. Any other id, such as -1 for no selection, changes nothing.
     */
    public final void onNewMemberChecked(int checkedId) {

        if (checkedId == R.id.new_member_yes) {
            pcpNameLayout.setVisibility(View.GONE);
            pcpNameEditText.setText("");
            viewModel.setIsNewMemberSelected(true);

        } else if (checkedId == R.id.new_member_no) {
            pcpNameLayout.setVisibility(View.VISIBLE);
            viewModel.setIsNewMemberSelected(false);
        }
    }

    /**
     * Turns a counter text such as "12/500" into a description of the form "12 <of> 500
     * <characters>" by splitting at the first slash. It expects the "count/max" text written by
     * enforceMaxLength.
     */
    public final void updateContentDescription(TextView countText) {
        String count = countText.getText().toString();
        int delimiterIndex = count.indexOf("/");
        // Locale.US keeps the formatting independent of the device locale.
        countText.setContentDescription(String.format(Locale.US,"%s "+ getResources().getString(R.string.ada_characters_of)+" %s "+ getResources().getString(R.string.ada_characters), count.substring(0,delimiterIndex), count.substring(delimiterIndex + 1,count.length())));
    }


    @Override
    public void navigateToContactInformationPage() {
        // Saves first so that the form survives the trip to the contact-information screen.
        // pendingRefresh makes onStart reload the details on return.
        saveProxyEmpanelmentInfo();
        pendingRefresh = true;
        startActivity(IntentFactory.buildIntentForEditContactInformation(this));
    }

    @Override
    public void navigateToSummary(boolean success) {
        // Only a successful result saves the form. Either way the result code tells the caller the
        // outcome before this screen closes.
        if (success) {
            saveProxyEmpanelmentInfo();
            setResult(RESULT_OK);
        } else {
            setResult(RESULT_CANCELED);
        }
        finish();
    }

    /**
     * Pushes the cached new-member answer into both the view model and the radio group.
     */
    public final void applyNewMemberAnswer(ProxyEmpanelmentForm form) {
        viewModel.setIsNewMemberSelected(form.isNewMember());
        if (form.isNewMember()) {
            newMemberRadioGroup.check(R.id.new_member_yes);
        } else {
            newMemberRadioGroup.check(R.id.new_member_no);
        }
        // RadioGroup.check does nothing when the id is already checked, so the change listener
        // would not fire. Calling onNewMemberChecked directly makes sure the PCP field visibility
        // matches the answer.
        onNewMemberChecked(newMemberRadioGroup.getCheckedRadioButtonId());
    }

    /**
     * Leaves the field untouched when there is no form or no stored reason, so text the user has
     * already typed is not cleared.
     */
    public final void populateReason(EditText editText, ProxyEmpanelmentForm form) {
        if (form != null && form.getReason() != null) {
            editText.setText(form.getReason());
        }
    }

    /**
     * Fills the screen from three cache entries: EmpanelmentDetails (required), the proxy form
     * (optional) and EmpanelmentContent (optional). With no details cached it returns before any
     * view is touched or the radio listener is attached.
     */
    public final void populateDoctorDetails() {
        EmpanelmentDetails empanelmentDetails = FindDoctorCache.getInstance().getEmpanelmentDetails();
        if (empanelmentDetails == null) {
            return;
        }
        ProxyEmpanelmentForm proxyEmpanelmentForm = FindDoctorCache.getInstance().getProxyEmpanelmentInfo();

        if(proxyEmpanelmentForm!=null) {
            TerminationReason reason = proxyEmpanelmentForm.getTerminationReason();
            // Seeds the view model with the saved termination reason and the two optional answers,
            // so a returning user sees the earlier choices.
            viewModel.initialize(reason, proxyEmpanelmentForm.getTakingMedicationAnswer(), proxyEmpanelmentForm.getOngoingHealthAnswer());
            // In edit mode a non-blank relId stored in the form takes priority over the id passed
            // in the intent.
            if(editMode && TextUtils2.isNotKpBlank(proxyEmpanelmentForm.getRelId())){
                selectedProxyId = proxyEmpanelmentForm.getRelId();
            }
        }
        // The listener is attached before applyNewMemberAnswer runs further down, so restoring the
        // saved answer also goes through onNewMemberChecked. It reads the group's current checked
        // id rather than the callback argument.
        newMemberRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                onNewMemberChecked(newMemberRadioGroup.getCheckedRadioButtonId());
            }
        });

        // Depends on selectedProxyId, which may have just been replaced above.
        newMemberText.setText(getNewMemberLabelText());
        if(!TextUtils2.isKpBlank(empanelmentDetails.getNewPcpProviderExternalName())){
            selectedDoctorName.setVisibility(View.VISIBLE);
            selectedDoctorName.setText(empanelmentDetails.getNewPcpProviderExternalName());

        }else{
            selectedDoctorName.setVisibility(View.GONE);
        }

        if(!TextUtils2.isKpBlank(empanelmentDetails.getNewPcpAssociatedSpeciality())){
            selectedDoctorSpeciality.setVisibility(View.VISIBLE);
            selectedDoctorSpeciality.setText(empanelmentDetails.getNewPcpAssociatedSpeciality());
        }else{
            selectedDoctorSpeciality.setVisibility(View.GONE);
        }

        if (proxyEmpanelmentForm != null) {
            applyNewMemberAnswer(proxyEmpanelmentForm);
        }


        if (proxyEmpanelmentForm != null && proxyEmpanelmentForm.getCurrentPcpName() != null) {
            pcpNameEditText.setText(proxyEmpanelmentForm.getCurrentPcpName());
        }
        // The id "1001" selects the manual-entry reason field; any other id uses the
        // additional-comments field. saveProxyEmpanelmentInfo applies the same test to the form's
        // relId when reading the reason back.
        if(selectedProxyId.equalsIgnoreCase("1001")){
            manualEntryLayout.setVisibility(View.VISIBLE);
            additionalCommentsLayout.setVisibility(View.GONE);
            populateReason(manualEntryEditText, proxyEmpanelmentForm);

        }
        else {
            manualEntryLayout.setVisibility(View.GONE);
            additionalCommentsLayout.setVisibility(View.VISIBLE);
            populateReason(additionalCommentsEditText, proxyEmpanelmentForm);
        }


        EmpanelmentContent empanelmentContent = FindDoctorCache.getInstance().getEmpanelmentContent();
        // The helper text and the comments label come from cached content strings and are hidden
        // when that content is missing or blank.
        if(empanelmentContent != null && !TextUtils2.isKpBlank(empanelmentContent.getCommentMsgOthers())) {
            manualEntryHelperText.setVisibility(View.VISIBLE);
            manualEntryHelperText.setText(empanelmentContent.getCommentMsgOthers());
        }else{
            manualEntryHelperText.setVisibility(View.GONE);
        }
        if(empanelmentContent != null && !TextUtils2.isKpBlank(empanelmentContent.getCommentMsgProxy())) {
            additionalCommentsLabel.setVisibility(View.VISIBLE);
            additionalCommentsLabel.setText(empanelmentContent.getCommentMsgProxy());
        }else{
            additionalCommentsLabel.setVisibility(View.GONE);
        }

        // The photo layout stays hidden until the image actually loads; a blank URL hides it at
        // once.
        if (!TextUtils2.isKpBlank(empanelmentDetails.getNewPcpPhotoImageUrl())) {
            showProviderImage(selectedDoctorPhoto, empanelmentDetails.getNewPcpPhotoImageUrl());
        } else {
            selectedDoctorPhotoLayout.setVisibility(View.GONE);
        }

        String address = empanelmentDetails.getAddress();
        // The office address shows only when the details allow it and it is not blank.
        if (empanelmentDetails.isAllowedToDisplayAddress() && !TextUtils2.isKpBlank(address)) {
            selectedDoctorOfficeName.setText(address);
        } else {
            selectedDoctorOfficeName.setVisibility(View.GONE);
        }
    }


    /**
     * Builds the full image URL from the environment configuration and asks the presenter to fetch
     * it. The outcome comes back through the listener, which updates the views.
     */
    public void showProviderImage(final ImageView providerImageView, String url) {

        presenter.onFetchProviderImage(providerImageView, ImageRequest.buildUrl(url, buildConfiguration.getEnvironmentConfiguration()), new ResourceLoadListener<Bitmap>() {
            @Override
            public void onResourceReady(final Bitmap bitmap, @Nullable View view) {
                // The load callbacks switch to the UI thread before dismissing the loading box or
                // touching views.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dismissLoadingBox();
                        if (selectedDoctorPhotoLayout != null) {
                            selectedDoctorPhotoLayout.setVisibility(View.VISIBLE);
                        }
                        if (providerImageView != null) {
                            providerImageView.setImageBitmap(bitmap);
                            providerImageView.setVisibility(View.VISIBLE);
                        }
                    }
                });
            }

            @Override
            public void onLoadFailed() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // On failure the loading box is still dismissed, and the whole photo area
                        // is hidden instead of showing an empty circle.
                        dismissLoadingBox();
                        if (selectedDoctorPhotoLayout != null) {
                            selectedDoctorPhotoLayout.setVisibility(View.GONE);
                        }
                    }
                });

            }
        });

    }

    /**
     * Copies the two header radio groups into the form, mapping each to YES, NO or NONE.
     */
    public final void readMedicationAnswers(ProxyEmpanelmentForm proxyEmpanelmentForm) {
        RadioGroup medicationRadioGroup = binding.headerBinding.radioGroupOne;
        if (medicationRadioGroup.getCheckedRadioButtonId() == R.id.taking_medication_yes_radio_button) {
            proxyEmpanelmentForm.setTakingMedicationAnswer(OptionalAnswer.YES);
        } else if (medicationRadioGroup.getCheckedRadioButtonId() == R.id.taking_medication_no_radio_button) {
            proxyEmpanelmentForm.setTakingMedicationAnswer(OptionalAnswer.NO);
        } else {
            // NONE covers the case where neither button is checked (checked id -1) or some other
            // button is.
            proxyEmpanelmentForm.setTakingMedicationAnswer(OptionalAnswer.NONE);
        }

        RadioGroup healthConditionRadioGroup = binding.headerBinding.radioGroupTwo;
        if (healthConditionRadioGroup.getCheckedRadioButtonId() == R.id.ongoing_health_condition_yes_radio_button) {
            proxyEmpanelmentForm.setOngoingHealthAnswer(OptionalAnswer.YES);
        } else if (healthConditionRadioGroup.getCheckedRadioButtonId() == R.id.ongoing_health_condition_no_radio_button) {
            proxyEmpanelmentForm.setOngoingHealthAnswer(OptionalAnswer.NO);
        } else {
            proxyEmpanelmentForm.setOngoingHealthAnswer(OptionalAnswer.NONE);
        }
    }

    /**
     * Writes the current screen state into the cached form, changing it in place, and stores it
     * back. When nothing is cached, nothing is read from the screen.
     */
    public final void saveProxyEmpanelmentInfo() {
        ProxyEmpanelmentForm proxyEmpanelmentForm = FindDoctorCache.getInstance().getProxyEmpanelmentInfo();
        if (proxyEmpanelmentForm != null) {
            // The new-member flag is true only when the "yes" button is checked, so an unanswered
            // group saves as false.
            proxyEmpanelmentForm.setNewMember(newMemberRadioGroup.getCheckedRadioButtonId() == R.id.new_member_yes);
            if(newMemberRadioGroup.getCheckedRadioButtonId() == R.id.new_member_no) {
                int position = binding.genderGroup.getCheckedRadioButtonId();
                // Uses the checked id of genderGroup as an index into the view state's reasons
                // list. When nothing is checked (-1), the reason is null.
                TerminationReason reason = position >= 0 ? (TerminationReason) viewModel.getViewState().getValue().getReasonsList().get(position): null;
                proxyEmpanelmentForm.setCurrentPcpName(pcpNameEditText.getText().toString());
                proxyEmpanelmentForm.setTerminationReason(reason);
                // In the "no" branch the medication and health answers are reset to NONE. Only the
                // "yes" path keeps them, via readMedicationAnswers.
                proxyEmpanelmentForm.setTakingMedicationAnswer(OptionalAnswer.NONE);
                proxyEmpanelmentForm.setOngoingHealthAnswer(OptionalAnswer.NONE);
            }else{
                // In the "yes" path the termination reason and PCP name are cleared, so values
                // from an earlier "no" answer do not linger.
                proxyEmpanelmentForm.setTerminationReason(null);
                proxyEmpanelmentForm.setCurrentPcpName("");
                readMedicationAnswers(proxyEmpanelmentForm);
            }
            // The reason text is read from whichever of the two fields populateDoctorDetails
            // showed for this relId.
            if(proxyEmpanelmentForm.getRelId().equalsIgnoreCase("1001")) {
                proxyEmpanelmentForm.setReason(manualEntryEditText.getText().toString());
            }else{
                proxyEmpanelmentForm.setReason(additionalCommentsEditText.getText().toString());
            }
        }
        FindDoctorCache.getInstance().setProxyEmpanelmentInfo(proxyEmpanelmentForm);
    }

    @Override
    public void alertConfirmed(int reason) {
        // Only confirmation code 102 leads anywhere; any other code is ignored.
        if (reason == 102) {
            returnToDoctorDetails();
        }
    }

    @Override
    public void alertDenied() {
        // Declining only closes the dialog and leaves the form as it was.
        doctorSelectionDialog.dismiss();
    }

    @VisibleForTesting
    public String getNewMemberLabelText() {

        if (selectedProxyId.equals("1001")) {
            return getResources().getString(R.string.find_doctor_new_member_label);
        } else if (selectedProxyId.equals(KpSessionManager.getInstance().getGuId())) {
            return getResources().getString(R.string.find_doctor_self_kana_new_member_label);
        } else {
            return String.format(getResources().getString(R.string.find_doctor_proxy_new_member_label), selectedProxyName);
        }
    }

    @Override
    public void setupBinding(@NonNull LayoutInflater inflater, @NonNull ViewGroup viewGrp, boolean b) {
        this.binding = FindDoctorProxyKanaFormBinding.inflate(inflater, viewGrp, b);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        } else if (item.getItemId() == 9728) {
            showDoctorSelectionDialog("DOCTOR_SELECTIOn_FLOW_CANCEL", this);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onStart() {
        super.onStart();

        // The flag is cleared before repopulating, so the refresh happens once per visit to the
        // contact screen and never on the first start.
        if (pendingRefresh) {
            pendingRefresh = false;
            populateDoctorDetails();
        }
    }

    @Override
    public void onKeypadOpen() {
        // Hides the continue button while the keyboard is up; onKeypadClosed shows it again. The
        // visibility checks avoid setting a value that is already in place.
        if (continueButton.getVisibility() == View.VISIBLE) {
            continueButton.setVisibility(View.GONE);
        }
    }

    @Override
    public void onKeypadClosed() {
        if (continueButton.getVisibility() != View.VISIBLE) {
            continueButton.setVisibility(View.VISIBLE);
        }
    }

    // Keeps the character count of a text field up to date and enforces its maximum length
    public class CharacterCountWatcher implements TextWatcher {
        /**
         * Held only for its id, which decides the counter and the limit (500 for comments and
         * manual entry, 50 for the PCP name).
         */
        public EditText editText;

        public CharacterCountWatcher(EditText editText) {
            this.editText = editText;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int after) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            if (editText.getId() == R.id.additional_comments_edittext) {
                enforceMaxLength(s, additionalCommentsCountText, 500, editText);
                // Reads the field again rather than s, so after clipping the description reports
                // the clipped length, for example 500 instead of 520.
                updateDescription(editText.getText(), additionalCommentsCountText, 500);
            } else if (editText.getId() == R.id.manual_entry_edittext) {
                enforceMaxLength(s, manualEntryCountText, 500, editText);
                updateDescription(editText.getText(), manualEntryCountText, 500);
            } else if (editText.getId() == R.id.pcp_name_edittext) {
                enforceMaxLength(s, pcpNameCountText, 50, editText);
                updateDescription(editText.getText(), pcpNameCountText, 50);
            }
        }

        public final void updateDescription(CharSequence s, TextView countText, int maxLength) {
            // Same spoken format as updateContentDescription, but built straight from the text
            // length and the limit instead of parsing the counter.
            countText.setContentDescription(String.format(Locale.US, "%s "+ getResources().getString(R.string.ada_characters_of)+" %s "+ getResources().getString(R.string.ada_characters), s.toString().length(), maxLength));
        }

        /**
         * Example: pasting text that makes the comments field 520 characters long truncates it to
         * 500, moves the cursor to the end, colors the counter with the error color and shows
         * "500/500". Text within the limit returns the counter to its normal color.
         */
        public final void enforceMaxLength(CharSequence s, TextView countText, int maxLength, EditText editTextField) {
            String editText = s.toString();
            int len = editText.length();
            if (editText.length() > maxLength) {
                len = maxLength;
                // setText fires afterTextChanged again with exactly maxLength characters. That
                // nested pass takes the else branch and ends the recursion, and the outer pass
                // then sets the error color, so the error color wins.
                editTextField.setText(editText.substring(0, maxLength));
                editTextField.setSelection(maxLength);
                // characters count edit text colour change
                countText.setTextColor(getResources().getColor(R.color.find_doctor_input_error));
            } else {
                countText.setTextColor(getResources().getColor(org.kp.mobile.core.R.color.text_dolphin));
            }

            // Locale.US keeps the digits in the counter ASCII, which matters because
            // updateContentDescription later splits the text at the slash.
            countText.setText(String.format(Locale.US, "%d/%d", len, maxLength));

        }
    }



    // Resets the character count text color when the text field loses focus
    public class FocusColorResetListener implements View.OnFocusChangeListener {
        public EditText editText;

        /**
         * Clears the error color that enforceMaxLength may have left on the field's counter.
         */
        public FocusColorResetListener(EditText editText) {
            this.editText = editText;
        }

        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            // Only losing focus resets the color; gaining focus leaves the counter as it was.
            if (!hasFocus) {
                if (editText.getId() == R.id.additional_comments_edittext) {
                    additionalCommentsCountText.setTextColor(getResources().getColor(org.kp.mobile.core.R.color.text_dolphin));
                } else if (editText.getId() == R.id.manual_entry_edittext) {
                    manualEntryCountText.setTextColor(getResources().getColor(org.kp.mobile.core.R.color.text_dolphin));
                } else if (editText.getId() == R.id.pcp_name_edittext) {
                    pcpNameCountText.setTextColor(getResources().getColor(org.kp.mobile.core.R.color.text_dolphin));
                }
            }
        }
    }

}
