/*
 * Shows a read-only summary of a proxy primary-care-doctor request and lets the user edit
 * sections, submit, or cancel. The summary is built from two objects held in FindDoctorCache: the
 * empanelment details and the proxy form. onCreate wires the views, the presenter and
 * KanaSummaryViewModel, and onStart refills every field from the cache, so changes made on the
 * edit screens appear on return. Clicks go to reviewListener, which calls back into the ReviewView
 * methods here to toggle loading, navigate onward or raise the retry dialog. onActivityResult
 * matches the two edit screens by request codes 1 and 11 and shows a confirmation snackbar.
 */
package org.kp.m.finddoctor.presentation.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;
import androidx.core.widget.TextViewCompat;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.snackbar.Snackbar;

import javax.inject.Inject;

import org.kp.m.appflow.AppFlow;
import org.kp.m.commons.KpSessionManager;
import org.kp.m.commons.activity.ViewBindingInflater;
import org.kp.m.commons.fragment.ConfirmDialogFragment;
import org.kp.m.core.di.ViewModelFactory2;
import org.kp.m.domain.TextUtils2;
import org.kp.m.finddoctor.FindDoctorCache;
import org.kp.m.finddoctor.IntentFactory;
import org.kp.m.finddoctor.R;
import org.kp.m.finddoctor.databinding.KanaSummaryBinding;
import org.kp.m.finddoctor.http.requests.ImageRequest;
import org.kp.m.finddoctor.kanasummary.viewmodel.KanaSummaryViewModel;
import org.kp.m.finddoctor.kanasummary.viewmodel.KanaSummaryViewState;
import org.kp.m.finddoctor.model.EmpanelmentDetails;
import org.kp.m.finddoctor.model.ProxyEmpanelmentForm;
import org.kp.m.finddoctor.presentation.presenter.ReviewListener;
import org.kp.m.finddoctor.presentation.presenter.ReviewPresenter;
import org.kp.m.finddoctor.presentation.presenter.ReviewView;
import org.kp.m.finddoctor.presentation.view.CircleImageView;
import org.kp.m.finddoctor.presentation.view.viewmodel.DoctorConfirmationViewModel;
import org.kp.m.finddoctor.util.ResourceLoadListener;
import org.kp.m.widget.SnackbarUtils;
import org.kp.mdk.log.KaiserDeviceLog;

/**
 * Review screen for a proxy doctor request. It reads the selection from FindDoctorCache, hands
 * user actions to the ReviewListener in reviewListener, and receives navigation and loading calls back through
 * ReviewView.
 */
public class ProxyKanaSummaryActivity extends FindDoctorBaseActivity
        implements ReviewView, ConfirmDialogFragment.ConfirmActionHandler, ViewBindingInflater {
    /**
     * These view references are assigned by initViews after setContentView, and they stay null
     * until onCreate has run that far.
     */
    public TextView selectedDoctorTitle;
    public TextView selectedDoctorName;
    public TextView selectedDoctorSpeciality;
    public TextView selectedDoctorOfficeName;
    public CircleImageView selectedDoctorPhoto;
    public RelativeLayout selectedDoctorPhotoLayout;
    public Button submitButton;
    public TextView doctorForLabel;
    public TextView doctorForValue;
    public TextView newToValue;
    public TextView currentPcpLabel;
    public TextView currentPcpValue;
    public TextView additionalCommentsLabel;
    public TextView additionalCommentsValue;
    public TextView contactNameValue;
    public TextView daytimePhoneValue;
    public TextView alternatePhoneLabel;
    public TextView alternatePhoneValue;
    public TextView emailAddressValue;
    public TextView additionalInfoEdit;
    public TextView contactInfoEdit;
    public View toastContainer;
    public KanaSummaryBinding binding;
    /**
     * onCreate keeps a listener already set here and builds a ReviewPresenter only when this is
     * still null.
     */
    public ReviewListener reviewListener;
    @Inject
    public KaiserDeviceLog kaiserDeviceLog;
    @Inject
    public AppFlow appFlow;
    /**
     * This is obtained through ViewModelProvider with this activity as owner, so the same instance
     * survives configuration changes; populateSummary and observeViewState both rely on it being
     * set first.
     */
    public KanaSummaryViewModel viewModel;
    @Inject
    public ViewModelFactory2 viewModelFactory;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate so kaiserDeviceLog, appFlow and viewModelFactory are set before anything below uses
        // them, including the presenter built from kaiserDeviceLog.
        getFindDoctorComponent().inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.find_doctor_proxy_kana_summary_activity);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(getString(R.string.find_doctor_selection_title));
        }

        // The same value 9728 is applied again in restoreActionBarState and is matched as a menu
        // item id in onOptionsItemSelected, where it opens the cancel dialog.
        setActionBarState(9728);
        if (reviewListener == null) {
            reviewListener = new ReviewPresenter(this, buildConfiguration, KpSessionManager.getInstance(), kaiserDeviceLog);
        }
        initViews();
        // This must run before onStart, because populateSummary calls viewModel.initializeVM and
        // binds the view model to the layout.
        viewModel = new ViewModelProvider(this, viewModelFactory).get(KanaSummaryViewModel.class);
        ProxyEmpanelmentForm kanaSummaryRequest = FindDoctorCache.getInstance().getProxyEmpanelmentInfo();
        // The presenter is told the view is ready only when the proxy form is in the cache.
        if (kanaSummaryRequest != null) {
            reviewListener.onViewReady(kanaSummaryRequest.getRelId());
        }
        // The observer is tied to this activity's lifecycle, so updates reach handleViewState only
        // while the activity is active and stop after it is destroyed.
        observeViewState();
        appFlow.recordFlow("ProxyKanaSummaryActivity", "ProxyKanaSummaryActivity", "On Create in Proxy Kana Summary Activity");
    }

    public static void handleViewState(KanaSummaryViewState viewState) {

    }

    @Override
    public void restoreActionBarState() {
        // The action-bar state is reapplied before the base class restores the bar, so the restore
        // starts from the same state value used in onCreate.
        setActionBarState(9728);
        super.restoreActionBarState();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Filling the summary in onStart rather than onCreate re-reads the cache each time the
        // screen returns to the foreground, including after the edit screens started for a result.
        populateSummary();
    }

    /**
     * The method calls findViewById, so setContentView must already have run; onCreate calls it
     * right after setting the layout.
     */
    public final void initViews() {
        toastContainer = findViewById(R.id.toast_container);
        selectedDoctorTitle = findViewById(R.id.selected_doctor_confirmation_title);
        selectedDoctorName = findViewById(R.id.selected_doctor_name);
        selectedDoctorSpeciality = findViewById(R.id.selected_doctor_speciality);
        selectedDoctorPhotoLayout = findViewById(R.id.selected_doctor_photo_layout);
        selectedDoctorPhoto = findViewById(R.id.selected_doctor_photo);
        selectedDoctorOfficeName = findViewById(R.id.selected_doctor_office_name);
        doctorForLabel = findViewById(R.id.doctor_for_label);
        doctorForValue = findViewById(R.id.doctor_for_value);
        newToValue = findViewById(R.id.new_to_value);
        currentPcpLabel = findViewById(R.id.name_of_pcp_label);
        currentPcpValue = findViewById(R.id.new_of_pcp_value);
        additionalCommentsLabel = findViewById(R.id.additional_comments_summary_label);
        additionalCommentsValue = findViewById(R.id.additional_comments_summary_value);
        contactNameValue = findViewById(R.id.name_value);
        daytimePhoneValue = findViewById(R.id.daytime_phone_value);
        alternatePhoneLabel = findViewById(R.id.alternate_phone_label);
        alternatePhoneValue = findViewById(R.id.alternate_phone_value);
        emailAddressValue = findViewById(R.id.email_address_value);

        additionalInfoEdit = findViewById(R.id.additional_info_edit);
        additionalInfoEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reviewListener.onAdditionalInfoEditClicked();
            }
        });
        // The content description joins the generic edit word with the section header, so
        // accessibility services announce which section each edit link opens.
        additionalInfoEdit.setContentDescription(getString(R.string.find_doctor_edit)
                + " " + getString(R.string.find_doctor_additional_information));
        contactInfoEdit = findViewById(R.id.contact_info_edit);
        contactInfoEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reviewListener.onContactInfoEditClicked();
            }
        });
        contactInfoEdit.setContentDescription(getString(R.string.find_doctor_edit)
                + " " + getString(R.string.find_doctor_contact_information_header));

        submitButton = findViewById(R.id.kana_summary_submit_button);

        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flow is recorded after the presenter handles the submit, whatever the
                // outcome of that submit turns out to be.
                reviewListener.onSubmitClicked();
                appFlow.recordFlow("ProxyKanaSummaryActivity", "DoctorConfirmationActivity", "On Click Action Submit Button Clicked in Kana Summary Activity");
            }
        });
    }

    /**
     * The proxy title, formatted with the proxy name, is used only when that name is not blank and
     * relId differs from the session GUID, ignoring case; otherwise the generic selected-doctor
     * label is shown. relId must be non-null, which holds at the only call site because relId was
     * checked as not blank there.
     */
    public final void setProxyTitle(ProxyEmpanelmentForm kanaSummary) {
        if (!TextUtils2.isKpBlank(kanaSummary.getProxyName()) && !kanaSummary.getRelId().equalsIgnoreCase(KpSessionManager.getInstance().getGuId())) {
            String kana_summary_title = String.format(getResources().getString(R.string.find_doctor_kana_summary_proxy_title), kanaSummary.getProxyName());
            selectedDoctorTitle.setText(kana_summary_title);
        } else {
            selectedDoctorTitle.setText(getResources().getString(R.string.find_doctor_selected_doctor_label));
        }
    }

    public final void observeViewState() {
        viewModel.getViewState().observe(this, viewState -> {
            handleViewState(viewState);
        });
    }

    public final void populateSummary() {
        EmpanelmentDetails empanelmentDetails = FindDoctorCache.getInstance().getEmpanelmentDetails();
        ProxyEmpanelmentForm proxyEmpanelmentForm = FindDoctorCache.getInstance().getProxyEmpanelmentInfo();
        // When either cached object is missing, nothing is bound and every view keeps its current
        // content.
        if (empanelmentDetails != null && proxyEmpanelmentForm != null) {

            viewModel.initializeVM(proxyEmpanelmentForm);
            // This needs binding, which setupBinding assigns, to exist before onStart.
            binding.setLifecycleOwner(this);
            binding.setViewModel(viewModel);
            // Each optional doctor field follows the same rule: a non-blank value is shown, and a
            // blank one hides the view with GONE, so it takes no space.
            if (!TextUtils2.isKpBlank(empanelmentDetails.getNewPcpProviderExternalName())) {
                selectedDoctorName.setVisibility(View.VISIBLE);
                selectedDoctorName.setText(empanelmentDetails.getNewPcpProviderExternalName());
            } else {
                selectedDoctorName.setVisibility(View.GONE);
            }
            if (!TextUtils2.isKpBlank(empanelmentDetails.getNewPcpAssociatedSpeciality())) {
                selectedDoctorSpeciality.setVisibility(View.VISIBLE);
                selectedDoctorSpeciality.setText(empanelmentDetails.getNewPcpAssociatedSpeciality());
            } else {
                selectedDoctorSpeciality.setVisibility(View.GONE);
            }
            // The photo layout is left unchanged while the image loads, and the callbacks in
            // showProviderImage later set it to VISIBLE or GONE.
            if (!TextUtils2.isKpBlank(empanelmentDetails.getNewPcpPhotoImageUrl())) {
                showProviderImage(selectedDoctorPhoto, empanelmentDetails.getNewPcpPhotoImageUrl());
            } else {
                selectedDoctorPhotoLayout.setVisibility(View.GONE);
            }
            String address = empanelmentDetails.getAddress();
            // The address needs both the display permission flag and a non-blank value; failing
            // either check hides the office name.
            if (empanelmentDetails.isAllowedToDisplayAddress() && !TextUtils2.isKpBlank(address)) {
                selectedDoctorOfficeName.setText(address);
            } else {
                selectedDoctorOfficeName.setVisibility(View.GONE);
            }
            // relId decides where the reason text goes. For 1001 (compared ignoring case), the
            // reason fills the doctor-for row and the comments row is hidden. For any other
            // non-blank relId, the reason fills the comments row and the title is set. A blank
            // relId runs neither branch, so those rows and the title keep their existing state.
            if (!TextUtils2.isKpBlank(proxyEmpanelmentForm.getRelId())) {
                if (proxyEmpanelmentForm.getRelId().equalsIgnoreCase("1001")) {
                    additionalCommentsLabel.setVisibility(View.GONE);
                    additionalCommentsValue.setVisibility(View.GONE);
                    if(!TextUtils2.isKpBlank(proxyEmpanelmentForm.getReason())){
                        doctorForLabel.setVisibility(View.VISIBLE);
                        doctorForValue.setVisibility(View.VISIBLE);
                        doctorForValue.setText(proxyEmpanelmentForm.getReason());
                    }else{
                        doctorForLabel.setVisibility(View.GONE);
                        doctorForValue.setVisibility(View.GONE);
                    }


                } else {
                    doctorForLabel.setVisibility(View.GONE);
                    doctorForValue.setVisibility(View.GONE);
                    if(!TextUtils2.isKpBlank(proxyEmpanelmentForm.getReason())) {
                        additionalCommentsLabel.setVisibility(View.VISIBLE);
                        additionalCommentsValue.setVisibility(View.VISIBLE);
                        additionalCommentsValue.setText(proxyEmpanelmentForm.getReason());
                    }else{
                        additionalCommentsLabel.setVisibility(View.GONE);
                        additionalCommentsValue.setVisibility(View.GONE);
                    }
                    setProxyTitle(proxyEmpanelmentForm);
                }
            }

            // This row is never hidden; it always shows the yes or no string from the common
            // resources.
            if (proxyEmpanelmentForm.isNewMember()) {
                newToValue.setText(getResources().getString(org.kp.m.commons.R.string.yes));
            } else {
                newToValue.setText(getResources().getString(org.kp.m.commons.R.string.no));
            }
            if(!TextUtils2.isKpBlank(proxyEmpanelmentForm.getCurrentPcpName())){
                currentPcpLabel.setVisibility(View.VISIBLE);
                currentPcpValue.setVisibility(View.VISIBLE);
                currentPcpValue.setText(proxyEmpanelmentForm.getCurrentPcpName());
            }else{
                currentPcpLabel.setVisibility(View.GONE);
                currentPcpValue.setVisibility(View.GONE);
            }

            // Unlike the optional rows, contact name, daytime phone and email stay visible and are
            // cleared to an empty string when blank.
            if (!TextUtils2.isKpBlank(proxyEmpanelmentForm.getContactInfoName())) {
                contactNameValue.setText(proxyEmpanelmentForm.getContactInfoName());
            } else {
                contactNameValue.setText("");
            }
            if (!TextUtils2.isKpBlank(proxyEmpanelmentForm.getDayPhone())) {
                final String dayPhone = formatPhoneWithExtension(proxyEmpanelmentForm.getDayPhone(), proxyEmpanelmentForm.getDayPhoneExtension());
                daytimePhoneValue.setText(dayPhone);
            } else {
                daytimePhoneValue.setText("");
            }

            // The alternate row appears when either the number or the extension is present. For
            // example, a blank number with extension 12 displays the extension label followed by
            // 12, as produced by formatPhoneWithExtension.
            if (!TextUtils2.isKpBlank(proxyEmpanelmentForm.getEveningPhone()) || !TextUtils2.isKpBlank(proxyEmpanelmentForm.getEveningPhoneExtension())) {
                final String eveningPhone = formatPhoneWithExtension(proxyEmpanelmentForm.getEveningPhone(), proxyEmpanelmentForm.getEveningPhoneExtension());
                alternatePhoneLabel.setVisibility(View.VISIBLE);
                alternatePhoneValue.setVisibility(View.VISIBLE);
                alternatePhoneValue.setText(eveningPhone);
            } else {
                alternatePhoneLabel.setVisibility(View.GONE);
                alternatePhoneValue.setVisibility(View.GONE);
            }

            if (!TextUtils2.isKpBlank(proxyEmpanelmentForm.getEmailAddress())) {
                emailAddressValue.setText(proxyEmpanelmentForm.getEmailAddress());
            } else {
                emailAddressValue.setText("");
            }
        }
    }

    /**
     * The relative photo path is turned into a full URL using the environment configuration, and
     * the presenter fetches it. Both callbacks switch to the UI thread with runOnUiThread because
     * they touch views, and both dismiss the loading box, whether the load succeeds or fails.
     */
    public void showProviderImage(final ImageView imageView, String photoImageUrl) {
        final String imageUrl = ImageRequest.buildUrl(photoImageUrl, buildConfiguration.getEnvironmentConfiguration());

        reviewListener.onFetchProviderImage(imageView, imageUrl, new ResourceLoadListener<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull final Bitmap bitmap, @Nullable View view) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dismissLoadingBox();
                        // The null checks stop the callback from failing if it fires when these
                        // references were never assigned.
                        if (selectedDoctorPhotoLayout != null) {
                            selectedDoctorPhotoLayout.setVisibility(View.VISIBLE);
                        }
                        if (imageView != null) {
                            imageView.setImageBitmap(bitmap);
                            imageView.setVisibility(View.VISIBLE);
                        }
                    }
                });
            }

            @Override
            public void onLoadFailed() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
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
     * The presenter drives the loading box through this method, showing it for true and dismissing
     * it for false.
     */
    @Override
    public void showLoading(boolean isLoading) {
        if (isLoading) {
            showLoadingBox();
        } else {
            dismissLoadingBox();
        }
    }

    @Override
    public Context getContext() {
        // The activity itself is returned, so the presenter gets a context tied to this screen's
        // lifecycle.
        return this;
    }

    @Override
    public void navigateToConfirmationPage() {
        ProxyEmpanelmentForm kanaSummaryInfo = FindDoctorCache.getInstance().getProxyEmpanelmentInfo();
        Intent intent = IntentFactory.buildIntentForConfirmationKana(this);
        // The provider, proxy id and proxy name extras are added only when the form is cached,
        // while EmpanelmentType is always set to KANA so the confirmation screen knows which flow
        // it is showing.
        if (kanaSummaryInfo != null) {
            intent.putExtra("SelectedProviderID", kanaSummaryInfo.getProviderId());
            intent.putExtra("SelectedProxyID", kanaSummaryInfo.getRelId());
            intent.putExtra("SelectedProxyName", kanaSummaryInfo.getProxyName());
        }
        intent.putExtra("EmpanelmentType", DoctorConfirmationViewModel.EmpanelmentType.KANA.toString());
        startActivity(intent);
    }

    @Override
    public void displayRetryDialog() {
        // The dialog is raised with this activity as handler, so the user's choice comes back
        // through alertConfirmed or alertDenied.
        showDoctorSelectionDialog("DOCTOR_SELECTION_ERROR_RETRY", this);
    }

    @Override
    public void alertConfirmed(int confirmDialogId) {
        // Dialog id 102 goes back to doctor details and id 101 asks the presenter to resend; any
        // other id is ignored.
        if (confirmDialogId == 102) {
            returnToDoctorDetails();
        } else if (confirmDialogId == 101) {
            reviewListener.onClickResendRetryDilog();
        }
    }

    @Override
    public void alertDenied() {
        // The dialog is dismissed before the presenter hears of the cancel.
        doctorSelectionDialog.dismiss();
        reviewListener.onClickCancelRetryDilog();
    }

    @Override
    public void navigateToAdditionalInfoEditPage() {
        ProxyEmpanelmentForm kanaFormInfo = FindDoctorCache.getInstance().getProxyEmpanelmentInfo();
        Intent intent = IntentFactory.buildIntentForProxyKanaFormPage(this);
        if (kanaFormInfo != null) {
            intent.putExtra("SelectedProviderID", kanaFormInfo.getProviderId());
            intent.putExtra("SelectedProxyID", kanaFormInfo.getRelId());
            intent.putExtra("SelectedProxyName", kanaFormInfo.getProxyName());
        }
        // The flag tells the form page it is editing existing data, and request code 11 is the one
        // onActivityResult checks to confirm the additional-info update.
        intent.putExtra("EditKanaFormInformation", true);
        startActivityForResult(intent, 11);
    }

    @Override
    public void navigateToContactInfoEditPage() {
        Intent intent = IntentFactory.buildIntentForEditContactInformation(this);
        intent.putExtra("EditContactInformation", true);
        // Request code 1 is the one onActivityResult maps to the contact-info updated message.
        startActivityForResult(intent, 1);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK shows a message, so backing out of an edit screen leaves this one silent.
        if (resultCode == RESULT_OK) {
            if (requestCode == 1) {
                displaySnackBar(getResources().getString(R.string.find_doctor_contact_info_updated));
            } else if (requestCode == 11) {
                displaySnackBar(getResources().getString(R.string.find_doctor_additional_info_updated));
            }
        }
    }

    @VisibleForTesting
    public void displaySnackBar(String message) {
        // The snackbar is anchored on toastContainer, and its background, text style and elevation
        // are overridden to match the screen's styling.
        Snackbar snackbar = Snackbar.make(toastContainer, message, SnackbarUtils.SNACK_BAR_TIME_IN_MILLIS);
        snackbar.getView().setBackgroundColor(getResources().getColor(org.kp.mobile.core.R.color.colorWhite));
        TextView textView = snackbar.getView().findViewById(com.google.android.material.R.id.snackbar_text);
        TextViewCompat.setTextAppearance(textView, org.kp.m.commons.R.style.global_small_text_book_inky);
        snackbar.getView().setElevation(getResources().getDimensionPixelSize(org.kp.m.commons.R.dimen.snackbar_elevation));
        snackbar.show();
    }

    /**
     * The number and extension are combined into one display string. For example, number N with
     * extension 12 gives "N, <ext label> 12". A blank number with extension 12 gives "<ext label>
     * 12". A blank extension returns the number unchanged, even when the number is itself blank.
     */
    public final String formatPhoneWithExtension(String number, String extension) {
        String phoneNumber;
        if (TextUtils2.isKpBlank(extension) || TextUtils2.isKpBlank(number)) {
            phoneNumber = !TextUtils2.isKpBlank(extension) ? getString(R.string.find_doctor_contact_extension) + " " + extension : number;
        } else {
            phoneNumber = number + ", " + getString(R.string.find_doctor_contact_extension) + " " + extension;
        }
        return phoneNumber;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home acts as back, and item 9728 opens the cancel dialog; in both cases the base class
        // still handles the item and its result is returned.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        } else if (item.getItemId() == 9728) {
            showDoctorSelectionDialog("DOCTOR_SELECTIOn_FLOW_CANCEL", this);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void setupBinding(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent, boolean attachToParent) {
        // binding is only assigned here, and populateSummary depends on it.
        binding = KanaSummaryBinding.inflate(inflater, parent, attachToParent);
    }

}
