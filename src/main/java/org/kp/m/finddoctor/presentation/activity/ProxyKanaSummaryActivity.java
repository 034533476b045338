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
import org.kp.mdk.log.KaiserDeviceLog;

/**
 * Review screen for a proxy doctor request. It reads the selection from FindDoctorCache, hands
 * user actions to the ReviewListener in r2, and receives navigation and loading calls back through
 * ReviewView.
 */
public class ProxyKanaSummaryActivity extends FindDoctorBaseActivity
        implements ReviewView, ConfirmDialogFragment.ConfirmActionHandler, ViewBindingInflater {
    public TextView U1;
    public TextView V1;
    public TextView W1;
    public TextView X1;
    public CircleImageView Y1;
    public RelativeLayout Z1;
    public Button a2;
    public TextView b2;
    public TextView c2;
    public TextView d2;
    public TextView e2;
    public TextView f2;
    public TextView g2;
    public TextView h2;
    public TextView i2;
    public TextView j2;
    public TextView k2;
    public TextView l2;
    public TextView m2;
    public TextView n2;
    public TextView o2;
    public View p2;
    public KanaSummaryBinding q2;
    public ReviewListener r2;
    @Inject
    public KaiserDeviceLog s2;
    @Inject
    public AppFlow t2;
    public KanaSummaryViewModel u2;
    @Inject
    public ViewModelFactory2 v2;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate so s2, t2 and v2 are set before anything below uses
        // them, including the presenter built from s2.
        getFindDoctorComponent().inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.find_doctor_proxy_kana_summary_activity);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(getString(R.string.find_doctor_selection_title));
        }

        setActionBarState(9728);
        // A listener assigned before onCreate is kept. Only when none is set is a ReviewPresenter
        // created.
        if (r2 == null) {
            r2 = new ReviewPresenter(this, buildConfiguration, KpSessionManager.getInstance(), s2);
        }
        initViews();
        u2 = new ViewModelProvider(this, v2).get(KanaSummaryViewModel.class);
        ProxyEmpanelmentForm kanaSummaryRequest = FindDoctorCache.getInstance().getProxyEmpanelmentInfo();
        // The presenter is told the view is ready only when the proxy form is in the cache.
        if (kanaSummaryRequest != null) {
            r2.onViewReady(kanaSummaryRequest.getRelId());
        }
        observeViewState();
        t2.recordFlow("ProxyKanaSummaryActivity", "ProxyKanaSummaryActivity", "On Create in Proxy Kana Summary Activity");
    }

    public static void handleViewState(KanaSummaryViewState viewState) {

    }

    @Override
    public void restoreActionBarState() {
        // The action bar state is set before calling super, so the base class restores with this
        // value. The same value is checked as a menu item id in onOptionsItemSelected.
        setActionBarState(9728);
        super.restoreActionBarState();
    }

    @Override
    public void onStart() {
        super.onStart();
        // This runs on every start, not just creation, so changes to the cached forms made while
        // another screen was on top show up when this screen returns.
        populateSummary();
    }

    public final void initViews() {
        p2 = findViewById(R.id.toast_container);
        U1 = findViewById(R.id.selected_doctor_confirmation_title);
        V1 = findViewById(R.id.selected_doctor_name);
        W1 = findViewById(R.id.selected_doctor_speciality);
        Z1 = findViewById(R.id.selected_doctor_photo_layout);
        Y1 = findViewById(R.id.selected_doctor_photo);
        X1 = findViewById(R.id.selected_doctor_office_name);
        b2 = findViewById(R.id.doctor_for_label);
        c2 = findViewById(R.id.doctor_for_value);
        d2 = findViewById(R.id.new_to_value);
        e2 = findViewById(R.id.name_of_pcp_label);
        f2 = findViewById(R.id.new_of_pcp_value);
        g2 = findViewById(R.id.additional_comments_summary_label);
        h2 = findViewById(R.id.additional_comments_summary_value);
        i2 = findViewById(R.id.name_value);
        j2 = findViewById(R.id.daytime_phone_value);
        k2 = findViewById(R.id.alternate_phone_label);
        l2 = findViewById(R.id.alternate_phone_value);
        m2 = findViewById(R.id.email_address_value);

        n2 = findViewById(R.id.additional_info_edit);
        // Each edit link only forwards to the presenter. The presenter decides whether to call
        // back into one of the navigateTo methods.
        n2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                r2.onAdditionalInfoEditClicked();
            }
        });
        // The content description joins the generic edit word with the section name, so
        // accessibility services read out which section the link edits.
        n2.setContentDescription(getString(R.string.find_doctor_edit)
                + " " + getString(R.string.find_doctor_additional_information));
        o2 = findViewById(R.id.contact_info_edit);
        o2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                r2.onContactInfoEditClicked();
            }
        });
        o2.setContentDescription(getString(R.string.find_doctor_edit)
                + " " + getString(R.string.find_doctor_contact_information_header));

        a2 = findViewById(R.id.kana_summary_submit_button);

        a2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                r2.onSubmitClicked();
                t2.recordFlow("ProxyKanaSummaryActivity", "DoctorConfirmationActivity", "On Click Action Submit Button Clicked in Kana Summary Activity");
            }
        });
    }

    public final void setProxyTitle(ProxyEmpanelmentForm kanaSummary) {
        // The proxy title is used only when a proxy name exists and the relId differs, ignoring
        // case, from the signed-in user's GUID. A relId equal to the user's own GUID gets the
        // default label.
        if (!TextUtils2.isKpBlank(kanaSummary.getProxyName()) && !kanaSummary.getRelId().equalsIgnoreCase(KpSessionManager.getInstance().getGuId())) {
            String kana_summary_title = String.format(getResources().getString(R.string.find_doctor_kana_summary_proxy_title), kanaSummary.getProxyName());
            U1.setText(kana_summary_title);
        } else {
            U1.setText(getResources().getString(R.string.find_doctor_selected_doctor_label));
        }
    }

    public final void observeViewState() {
        u2.getViewState().observe(this, viewState -> {
            handleViewState(viewState);
        });
    }

    public final void populateSummary() {
        EmpanelmentDetails empanelmentDetails = FindDoctorCache.getInstance().getEmpanelmentDetails();
        ProxyEmpanelmentForm proxyEmpanelmentForm = FindDoctorCache.getInstance().getProxyEmpanelmentInfo();
        // If either cached object is null, nothing here is updated, and views keep whatever they
        // showed before.
        if (empanelmentDetails != null && proxyEmpanelmentForm != null) {

            u2.initializeVM(proxyEmpanelmentForm);
            // This needs q2, which setupBinding assigns, to exist before onStart.
            q2.setLifecycleOwner(this);
            q2.setViewModel(u2);
            if (!TextUtils2.isKpBlank(empanelmentDetails.getNewPcpProviderExternalName())) {
                V1.setVisibility(View.VISIBLE);
                V1.setText(empanelmentDetails.getNewPcpProviderExternalName());
            } else {
                V1.setVisibility(View.GONE);
            }
            if (!TextUtils2.isKpBlank(empanelmentDetails.getNewPcpAssociatedSpeciality())) {
                W1.setVisibility(View.VISIBLE);
                W1.setText(empanelmentDetails.getNewPcpAssociatedSpeciality());
            } else {
                W1.setVisibility(View.GONE);
            }
            // The photo container is hidden here when there is no URL. When there is one, the
            // container's visibility is left to the image load callbacks.
            if (!TextUtils2.isKpBlank(empanelmentDetails.getNewPcpPhotoImageUrl())) {
                showProviderImage(Y1, empanelmentDetails.getNewPcpPhotoImageUrl());
            } else {
                Z1.setVisibility(View.GONE);
            }
            String address = empanelmentDetails.getAddress();
            if (empanelmentDetails.isAllowedToDisplayAddress() && !TextUtils2.isKpBlank(address)) {
                X1.setText(address);
            } else {
                X1.setVisibility(View.GONE);
            }
            // A blank relId leaves both reason label pairs and the title untouched. For relId
            // "1001", compared ignoring case, the reason goes under the doctor-for label. Any
            // other relId puts it under additional comments and sets the proxy title.
            if (!TextUtils2.isKpBlank(proxyEmpanelmentForm.getRelId())) {
                if (proxyEmpanelmentForm.getRelId().equalsIgnoreCase("1001")) {
                    g2.setVisibility(View.GONE);
                    h2.setVisibility(View.GONE);
                    if(!TextUtils2.isKpBlank(proxyEmpanelmentForm.getReason())){
                        b2.setVisibility(View.VISIBLE);
                        c2.setVisibility(View.VISIBLE);
                        c2.setText(proxyEmpanelmentForm.getReason());
                    }else{
                        b2.setVisibility(View.GONE);
                        c2.setVisibility(View.GONE);
                    }


                } else {
                    b2.setVisibility(View.GONE);
                    c2.setVisibility(View.GONE);
                    if(!TextUtils2.isKpBlank(proxyEmpanelmentForm.getReason())) {
                        g2.setVisibility(View.VISIBLE);
                        h2.setVisibility(View.VISIBLE);
                        h2.setText(proxyEmpanelmentForm.getReason());
                    }else{
                        g2.setVisibility(View.GONE);
                        h2.setVisibility(View.GONE);
                    }
                    setProxyTitle(proxyEmpanelmentForm);
                }
            }

            if (proxyEmpanelmentForm.isNewMember()) {
                d2.setText(getResources().getString(org.kp.m.commons.R.string.yes));
            } else {
                d2.setText(getResources().getString(org.kp.m.commons.R.string.no));
            }
            if(!TextUtils2.isKpBlank(proxyEmpanelmentForm.getCurrentPcpName())){
                e2.setVisibility(View.VISIBLE);
                f2.setVisibility(View.VISIBLE);
                f2.setText(proxyEmpanelmentForm.getCurrentPcpName());
            }else{
                e2.setVisibility(View.GONE);
                f2.setVisibility(View.GONE);
            }

            // Blank contact fields are set to an empty string rather than skipped, so text left
            // from an earlier start does not linger.
            if (!TextUtils2.isKpBlank(proxyEmpanelmentForm.getContactInfoName())) {
                i2.setText(proxyEmpanelmentForm.getContactInfoName());
            } else {
                i2.setText("");
            }
            if (!TextUtils2.isKpBlank(proxyEmpanelmentForm.getDayPhone())) {
                final String dayPhone = formatPhoneWithExtension(proxyEmpanelmentForm.getDayPhone(), proxyEmpanelmentForm.getDayPhoneExtension());
                j2.setText(dayPhone);
            } else {
                j2.setText("");
            }

            // The alternate phone row is shown when either the number or the extension is present.
            // An extension with no number still shows up.
            if (!TextUtils2.isKpBlank(proxyEmpanelmentForm.getEveningPhone()) || !TextUtils2.isKpBlank(proxyEmpanelmentForm.getEveningPhoneExtension())) {
                final String eveningPhone = formatPhoneWithExtension(proxyEmpanelmentForm.getEveningPhone(), proxyEmpanelmentForm.getEveningPhoneExtension());
                k2.setVisibility(View.VISIBLE);
                l2.setVisibility(View.VISIBLE);
                l2.setText(eveningPhone);
            } else {
                k2.setVisibility(View.GONE);
                l2.setVisibility(View.GONE);
            }

            if (!TextUtils2.isKpBlank(proxyEmpanelmentForm.getEmailAddress())) {
                m2.setText(proxyEmpanelmentForm.getEmailAddress());
            } else {
                m2.setText("");
            }
        }
    }

    public void showProviderImage(final ImageView imageView, String photoImageUrl) {
        final String imageUrl = ImageRequest.buildUrl(photoImageUrl, buildConfiguration.getEnvironmentConfiguration());

        // Both callbacks hop to the UI thread before touching views and dismiss the loading box. A
        // failed load hides the whole photo container.
        r2.onFetchProviderImage(imageView, imageUrl, new ResourceLoadListener<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull final Bitmap bitmap, @Nullable View view) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dismissLoadingBox();
                        if (Z1 != null) {
                            Z1.setVisibility(View.VISIBLE);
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
                        if (Z1 != null) {
                            Z1.setVisibility(View.GONE);
                        }
                    }
                });
            }
        });
    }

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
        return this;
    }

    @Override
    public void navigateToConfirmationPage() {
        // The three selection extras are added only when the cached form exists. EmpanelmentType
        // is always KANA.
        ProxyEmpanelmentForm kanaSummaryInfo = FindDoctorCache.getInstance().getProxyEmpanelmentInfo();
        Intent intent = IntentFactory.buildIntentForConfirmationKana(this);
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
        showDoctorSelectionDialog("DOCTOR_SELECTION_ERROR_RETRY", this);
    }

    /**
     * Only dialog ids 102 and 101 are acted on. Any other id is ignored.
     */
    @Override
    public void alertConfirmed(int confirmDialogId) {
        if (confirmDialogId == 102) {
            returnToDoctorDetails();
        } else if (confirmDialogId == 101) {
            r2.onClickResendRetryDilog();
        }
    }

    @Override
    public void alertDenied() {
        // The dialog is dismissed before the presenter is told the retry was cancelled.
        doctorSelectionDialog.dismiss();
        r2.onClickCancelRetryDilog();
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
        intent.putExtra("EditKanaFormInformation", true);
        // Request code 11 must match the additional-info branch in onActivityResult.
        startActivityForResult(intent, 11);
    }

    @Override
    public void navigateToContactInfoEditPage() {
        Intent intent = IntentFactory.buildIntentForEditContactInformation(this);
        intent.putExtra("EditContactInformation", true);
        // Request code 1 must match the contact-info branch in onActivityResult.
        startActivityForResult(intent, 1);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A snackbar is shown only when the edit screen returns RESULT_OK. Cancelled edits show
        // nothing.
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
        // The duration is a custom length in milliseconds, here 10 seconds, not one of the LENGTH
        // constants. The snackbar is anchored to the toast container view.
        Snackbar snackbar = Snackbar.make(p2, message, 10000);
        snackbar.getView().setBackgroundColor(getResources().getColor(org.kp.mobile.core.R.color.colorWhite));
        TextView textView = snackbar.getView().findViewById(com.google.android.material.R.id.snackbar_text);
        TextViewCompat.setTextAppearance(textView, org.kp.m.commons.R.style.global_small_text_book_inky);
        snackbar.getView().setElevation(getResources().getDimensionPixelSize(org.kp.m.commons.R.dimen.snackbar_elevation));
        snackbar.show();
    }

    /**
     * If both parts are present, the result is the number, a comma, the
     * find_doctor_contact_extension text and the extension. For example, "555-0100" with "12"
     * gives "555-0100, <extension text> 12". With only an extension, the result is the extension
     * text and the extension. Otherwise the number is returned as given, even when blank.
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
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        } else if (item.getItemId() == 9728) {
            showDoctorSelectionDialog("DOCTOR_SELECTIOn_FLOW_CANCEL", this);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void setupBinding(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent, boolean attachToParent) {
        // q2 is only assigned here, and populateSummary depends on it.
        q2 = KanaSummaryBinding.inflate(inflater, parent, attachToParent);
    }

}
