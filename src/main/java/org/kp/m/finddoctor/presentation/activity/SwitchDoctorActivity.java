/*
 * Screen that shows a newly chosen doctor beside the member's current one, may ask for a reason
 * for leaving the current doctor, and submits the switch. onCreate injects dependencies, reads the
 * provider ID and proxy name from the intent, builds a presenter and a view model, looks up the
 * views and fills them from FindDoctorCache. Pressing continue hands control to the presenter,
 * which calls back through the SwitchProviderView methods to show the confirm or retry dialog,
 * toggle loading and open the confirmation page. Each submission passes the reason code selected
 * in the adapter, or "" when no reason list was shown.
 */
package org.kp.m.finddoctor.presentation.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.kp.m.commons.KpSessionManager;
import org.kp.m.commons.activity.ViewBindingInflater;
import org.kp.m.commons.fragment.ConfirmDialogFragment;
import org.kp.m.core.di.ViewModelFactory2;
import org.kp.m.domain.TextUtils2;
import org.kp.m.finddoctor.FindDoctorCache;
import org.kp.m.finddoctor.IntentFactory;
import org.kp.m.finddoctor.R;
import org.kp.m.finddoctor.databinding.FindDoctorSwitchDoctorActivityBinding;
import org.kp.m.finddoctor.http.requests.ImageRequest;
import org.kp.m.finddoctor.kanaempanelement.repository.remote.responsemodel.SelectedDoctorAEMResponse;
import org.kp.m.finddoctor.kanaempanelement.repository.remote.responsemodel.SwitchDoctorViewOptions;
import org.kp.m.finddoctor.model.EmpanelmentDetails;
import org.kp.m.finddoctor.presentation.adapter.ReasonSelectionAdapter;
import org.kp.m.finddoctor.presentation.presenter.SwitchProviderListener;
import org.kp.m.finddoctor.presentation.presenter.SwitchProviderPresenter;
import org.kp.m.finddoctor.presentation.presenter.SwitchProviderView;
import org.kp.m.finddoctor.presentation.view.CircleImageView;
import org.kp.m.finddoctor.switchdoctor.viewmodel.SwitchDoctorViewModel;
import org.kp.m.finddoctor.util.ResourceLoadListener;
import org.kp.mdk.log.KaiserDeviceLog;

public class SwitchDoctorActivity extends FindDoctorBaseActivity implements SwitchProviderView, ConfirmDialogFragment.ConfirmActionHandler, ViewBindingInflater {
    public TextView selectedDoctorForLabel, selectedDoctorName, selectedDoctorSpeciality, selectedDoctorOfficeName,
            currentDoctorName, currentDoctorSpeciality;
    /**
     * Created by populateData only when the cached reason list is non-empty. While it is null,
     * acceptSelectedDoctor and the retry handler submit an empty reason code.
     */
    public ReasonSelectionAdapter terminationAdapter;


    public RelativeLayout selectedDoctorPhotoLayout;
    public RecyclerView terminationReasonsRecyclerView;
    public LinearLayout terminationReasonsLayout;

    /**
     * Read from the launching intent's extras in onCreate and left null when the intent has no
     * extras. navigateToConfirmationPage forwards both only when the proxy name is not blank.
     */
    public String selectedProviderId;
    public String selectedProxyName;

    public KaiserDeviceLog kaiserDeviceLog;
    public FindDoctorSwitchDoctorActivityBinding binding;

    /**
     * Built in onCreate from this view, the inherited buildConfiguration, the session singleton
     * and the injected device log. Every button press and image fetch is routed through it.
     */
    public SwitchProviderListener presenter;
    public ViewModelFactory2 viewModelFactory;
    public SwitchDoctorViewModel switchDoctorViewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        // Injection runs first so that kaiserDeviceLog and viewModelFactory are set before the
        // presenter and view model are built from them a few lines below.
        getFindDoctorComponent().inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.find_doctor_switch_doctor_activity);

        getSupportActionBar().setTitle(getString(R.string.find_doctor_selection_title));

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            selectedProviderId = extras.getString("SelectedProviderID");
            selectedProxyName = extras.getString("SelectedProxyName");
        }

        // The presenter exists only after this line, so the continue listener and image loading,
        // which call it, must not run earlier.
        presenter = new SwitchProviderPresenter(this, buildConfiguration, KpSessionManager.getInstance(), kaiserDeviceLog);
        switchDoctorViewModel = new ViewModelProvider(this, viewModelFactory).get(SwitchDoctorViewModel.class);
        presenter.onViewReady();

        // bindViews must come before populateData, because populateData writes to the views that
        // bindViews looks up. Without it, the first setText would hit a null field.
        bindViews();
        populateData();
    }

    public CircleImageView selectedDoctorPhoto;
    public Button continueButton;

    @Override
    public void setupBinding(@NonNull LayoutInflater inflater, @NonNull ViewGroup container, boolean attachToRoot) {
        // This is the only place binding is assigned, so it must have run before bindViews, which
        // calls methods on binding.
        binding = FindDoctorSwitchDoctorActivityBinding.inflate(inflater, container, attachToRoot);
    }

    public final void bindViews() {
        binding.setSwitchDoctorViewModel(switchDoctorViewModel);
        binding.setLifecycleOwner(this);
        selectedDoctorPhoto = findViewById(R.id.switch_selected_doctor_photo);
        selectedDoctorPhotoLayout = findViewById(R.id.selected_doctor_photo_layout);
        continueButton = findViewById(R.id.find_doctor_switch_continue_button);
        selectedDoctorForLabel = findViewById(R.id.selected_doctor_for_tv);
        selectedDoctorName = findViewById(R.id.switch_selected_doctor_name);
        selectedDoctorSpeciality = findViewById(R.id.switch_selected_doctor_speciality);
        selectedDoctorOfficeName = findViewById(R.id.switch_selected_doctor_office_name);
        currentDoctorName = findViewById(R.id.switch_current_doctor_name);
        currentDoctorSpeciality = findViewById(R.id.switch_current_doctor_speciality);
        terminationReasonsLayout = findViewById(R.id.termination_reasons_layout);
        terminationReasonsRecyclerView = findViewById(R.id.termination_reasons_recycler_view);
        adjustRecyclerViewMargins();
        setContinueClickListener();
        // With no item animator, the adapter's item changes are applied at once instead of being
        // animated.
        terminationReasonsRecyclerView.setItemAnimator(null);
    }

    public final void setContinueClickListener() {
        // The click only notifies the presenter. What follows, such as a confirm dialog or a
        // retry, arrives through the view callbacks further down.
        continueButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.onContinuePressed();
            }
        });
    }

    public final void adjustRecyclerViewMargins() {
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) terminationReasonsRecyclerView.getLayoutParams();
        // Only the bottom margin changes. It is the sum of the two dimensions in pixels, rounded:
        // for example, 144.0 px plus 48.0 px gives 192, while the left, top and right margins are
        // kept as they were.
        params.setMargins(params.leftMargin, params.topMargin, params.rightMargin, Math.round(getResources().getDimension(org.kp.m.commons.R.dimen.global_button_height) + getResources().getDimension(org.kp.mobile.core.R.dimen.m_vertical_spacing))); //Setting the margins for compensating button size
        terminationReasonsRecyclerView.setLayoutParams(params);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home triggers back navigation, but the item is still passed to super, and super's result
        // is returned for every item.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public Context getContext() {
        return this;
    }


    public void populateData() {
        // With nothing cached, the method returns at once: the views stay empty, no adapter is
        // created, and the continue button keeps its layout default.
        EmpanelmentDetails empanelmentDetails = FindDoctorCache.getInstance().getEmpanelmentDetails();
        if (empanelmentDetails == null) {
            return;
        }

        SelectedDoctorAEMResponse selectedDoctorAEMResponse = FindDoctorCache.getInstance().getSelectedDoctorAEMResponse();
        SwitchDoctorViewOptions switchDoctorViewOptions = null;
        if(selectedDoctorAEMResponse != null){
            switchDoctorViewOptions = selectedDoctorAEMResponse.getSwitchDoctorViewOptions();
        }
        // The reason list comes from the cached content response and overwrites the list inside
        // the cached details. It becomes null when there is no response or it carries no view
        // options.
        empanelmentDetails.setTerminationReasonsList(switchDoctorViewOptions != null ? switchDoctorViewOptions.getSwitchDoctorReasonsList() : null);

        // For a proxy, the label reads as the label text, a space, the proxy name and a colon.
        // Otherwise the layout's own text is left as is.
        if (!TextUtils2.isKpBlank(selectedProxyName)) {
            String forLabel = getResources().getString(R.string.find_doctor_selected_doctor_for_label);
            selectedDoctorForLabel.setText((forLabel) + " " + selectedProxyName + ":");
        }
        selectedDoctorName.setText(empanelmentDetails.getNewPcpProviderExternalName());
        selectedDoctorSpeciality.setText(empanelmentDetails.getNewPcpAssociatedSpeciality());
        if (!TextUtils2.isKpBlank(empanelmentDetails.getNewPcpPhotoImageUrl())) {
            showProviderImage(selectedDoctorPhoto, empanelmentDetails.getNewPcpPhotoImageUrl());
        }

        String address = empanelmentDetails.getAddress();
        // The office line is hidden when address display is not allowed or the address is blank.
        // Otherwise it shows the address.
        if(!empanelmentDetails.isAllowedToDisplayAddress() || TextUtils2.isKpBlank(address))
            selectedDoctorOfficeName.setVisibility(View.GONE);
        else
            selectedDoctorOfficeName.setText(address);

        currentDoctorName.setText(empanelmentDetails.getExistingPcpProviderExternalName());
        currentDoctorSpeciality.setText(empanelmentDetails.getExistingPcpAssociatedSpeciality());

        // With no reasons to choose from, both reason views are hidden and continue is enabled
        // right away. When reasons exist, continue starts disabled and the list is shown.
        if (empanelmentDetails.getTerminationReasonsList() == null || empanelmentDetails.getTerminationReasonsList().isEmpty()) {
            terminationReasonsLayout.setVisibility(View.GONE);
            terminationReasonsRecyclerView.setVisibility(View.GONE);
            enableContinueButton(true);
        } else {
            terminationReasonsLayout.setVisibility(View.VISIBLE);
            terminationReasonsRecyclerView.setVisibility(View.VISIBLE);
            enableContinueButton(false);
            // The adapter receives this activity along with the list. Stable IDs are turned on
            // before the adapter is attached to the recycler view.
            terminationAdapter = new ReasonSelectionAdapter(empanelmentDetails.getTerminationReasonsList(), this);
            terminationAdapter.setHasStableIds(true);
            if (terminationReasonsRecyclerView != null) {
                terminationReasonsRecyclerView.setLayoutManager(new LinearLayoutManager(this));
                terminationReasonsRecyclerView.setAdapter(terminationAdapter);
            }
        }
    }

    public void enableContinueButton(boolean enable) {
        continueButton.setEnabled(enable);
    }

    @Override
    public void navigateToConfirmationPage() {
        // "RTE" is always added as the empanelment type. The provider ID and proxy name are added
        // under the same keys onCreate reads, but only for a proxy selection.
        Intent confirmationIntent = IntentFactory.buildIntentForConfirmationRTE(this);
        if (!TextUtils2.isKpBlank(selectedProxyName)) {
            confirmationIntent.putExtra("SelectedProviderID", selectedProviderId);
            confirmationIntent.putExtra("SelectedProxyName", selectedProxyName);
        }
        confirmationIntent.putExtra("EmpanelmentType","RTE");
        startActivity(confirmationIntent);
    }

    @Override
    public void alertDenied() {
        // Dismisses the doctorSelectionDialog inherited from the base activity.
        doctorSelectionDialog.dismiss();
    }

    @Override
    public void alertConfirmed(int actionCode) {
        // Only action code 101 leads to a submission; any other code is ignored.
        if (actionCode == 101) {
            acceptSelectedDoctor();
        }
    }


    @Override
    public void showConfirmSelectionDialog() {
        // Confirm submits through acceptSelectedDoctor, and cancel reports to
        // presenter.onConfirmationDialogCancel. Both dismiss the dialog first. Because touches
        // outside are ignored, tapping beside the dialog cannot close it.
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        alertDialog.setTitle(R.string.find_doctor_select_doctor_title);
        alertDialog.setMessage(R.string.find_doctor_confirm_doctor_selection_content);
        alertDialog.setPositiveButton(org.kp.m.commons.R.string.confirm, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                acceptSelectedDoctor();
            }
        });

        alertDialog.setNegativeButton(org.kp.m.commons.R.string.cancel, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                presenter.onConfirmationDialogCancel();
            }
        });

        Dialog dialog = alertDialog.create();
        dialog.setCanceledOnTouchOutside(false);

        dialog.show();


    }

    @Override
    public void displayRetryDialog() {
        // Retry resubmits with the current reason code, or "" when no reason list exists, and
        // ignores the action code. Deny tells the presenter the resend was cancelled.
        showDoctorSelectionDialog("DOCTOR_SELECTION_ERROR_RETRY", new ConfirmDialogFragment.ConfirmActionHandler() {
            @Override
            public void alertDenied() {
                presenter.onCancelResendSubmitEmpanelment();
            }

            @Override
            public void alertConfirmed(int actionCode) {

                if(terminationAdapter != null) {
                    presenter.onResendSubmitEmpanelment(terminationAdapter.getSelectedReasonCode());
                } else {
                    presenter.onResendSubmitEmpanelment("");
                }
            }
        });
    }

    public final void acceptSelectedDoctor() {

        // A null adapter means no reason list was shown, so an empty code is sent instead of
        // asking the adapter.
        if(terminationAdapter != null) {
            presenter.onConfirmationDialogAccepted(terminationAdapter.getSelectedReasonCode());
        } else {
            presenter.onConfirmationDialogAccepted( "");
        }
    }

    @Override
    public void showLoading(boolean show) {

        if (show) {
            showLoadingBox();
        } else {
            dismissLoadingBox();
        }

    }

    public void showProviderImage(final ImageView imageView, String imageURL) {
        // The full URL is built from the cached image path and the environment configuration.
        // Success and failure both dismiss the loading box. Each callback goes through
        // runOnUiThread, which runs at once on the main thread and posts otherwise, so the views
        // are touched only on the main thread.
        presenter.onFetchProviderImage(imageView,
                ImageRequest.buildUrl(imageURL, buildConfiguration.getEnvironmentConfiguration()),
                new ResourceLoadListener<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap bitmap, @Nullable View target) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                dismissLoadingBox();
                                if (imageView != null)
                                    imageView.setImageBitmap(bitmap);
                            }
                        });
                    }

                    @Override
                    public void onLoadFailed() {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                dismissLoadingBox();
                            }
                        });
                    }
                });
    }
}
