/*
 * Shows the doctor a member has picked as primary care provider and lets them choose which proxy
 * the change is for, then hands control to a presenter that submits it. onCreate reads the
 * provider id from the intent, binds the views and creates SelectDoctorPresenterImpl. onStart
 * calls presenter.onViewReady, and the presenter calls back through the SelectDoctorView methods
 * here to fill the screen, toggle loading, raise dialogs and open later screens. The selected
 * proxy row lives in ProxySelectionAdapter and is saved across recreation under
 * SELECTED_ITEM_INDEX. Doctor-selection data in FindDoctorCache is cleared when the user backs out
 * or a message dialog's positive action ends the flow.
 */
package org.kp.m.finddoctor.presentation.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import javax.inject.Inject;

import org.kp.m.appflow.AppFlow;
import org.kp.m.commons.KpSessionManager;
import org.kp.m.commons.SessionManager;
import org.kp.m.commons.fragment.ConfirmDialogFragment;
import org.kp.m.commons.fragment.MessageDialogFragment;
import org.kp.m.commons.util.StringUtil2;
import org.kp.m.domain.TextUtils2;
import org.kp.m.domain.models.proxy.Proxy;
import org.kp.m.finddoctor.FindDoctorCache;
import org.kp.m.finddoctor.FindDoctorModule;
import org.kp.m.finddoctor.IntentFactory;
import org.kp.m.finddoctor.R;
import org.kp.m.finddoctor.http.requests.ImageRequest;
import org.kp.m.finddoctor.model.EmpanelmentContent;
import org.kp.m.finddoctor.model.EmpanelmentDetails;
import org.kp.m.finddoctor.model.EmpanelmentError;
import org.kp.m.finddoctor.presentation.adapter.ProxySelectionAdapter;
import org.kp.m.finddoctor.presentation.fragment.PhoneCallDialogFragment;
import org.kp.m.finddoctor.presentation.presenter.SelectDoctorPresenter;
import org.kp.m.finddoctor.presentation.presenter.SelectDoctorPresenterImpl;
import org.kp.m.finddoctor.presentation.presenter.SelectDoctorView;
import org.kp.m.finddoctor.presentation.view.CircleImageView;
import org.kp.m.finddoctor.util.FindDoctorUtils;
import org.kp.m.finddoctor.util.ResourceLoadListener;
import org.kp.app.navigation.NavigationDestination;
import org.kp.m.navigation.di.Navigator;
import org.kp.m.network.HttpError;
import org.kp.mdk.log.KaiserDeviceLog;

/**
 * Acts as the presenter's view and as the listener for both message and confirm dialog fragments;
 * loading box, retry dialog and logout come from FindDoctorBaseActivity.
 */
public class DoctorSelectionActivity extends FindDoctorBaseActivity implements SelectDoctorView, MessageDialogFragment.PositiveActionListener, ConfirmDialogFragment.ConfirmActionHandler {
    public RecyclerView proxiesRecyclerView;
    public LinearLayout primaryLayout;
    public Button continueButton;

    public TextView selectedDoctorName;
    public TextView selectedDoctorSpeciality;
    public RelativeLayout selectedDoctorPhotoLayout;
    public CircleImageView selectedDoctorPhoto;
    public TextView selectedDoctorOfficeName;

    /**
     * Built in onCreate only when still null, so an instance assigned before onCreate runs is
     * kept.
     */
    public SelectDoctorPresenter presenter;
    @Inject
    public Navigator interimLoginNavigator;

    /**
     * Restored from saved state and handed to the adapter only when the adapter is first built; on
     * a fresh start it stays 0.
     */
    public int selectedItemIndex;
    /**
     * Taken from the launching intent and forwarded both to the presenter and to each screen
     * opened from here.
     */
    public String selectedProviderId;
    /**
     * Last non-null details shown; onPositiveAction and the error dialog's OK button read it to
     * decide whether to close the screen.
     */
    public EmpanelmentDetails empanelmentDetails;
    /**
     * Created lazily in showProxyData and then reused; it owns the current proxy selection read by
     * Continue, the navigation methods and onSaveInstanceState.
     */
    public ProxySelectionAdapter proxyAdapter;
    @Inject
    public KaiserDeviceLog deviceLog;
    @Inject
    public AppFlow appFlowRecorder;

    public TextView bottomDisclaimerView;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.find_doctor_selection_activity);
        // Injection must run before deviceLog, appFlowRecorder and interimLoginNavigator are used,
        // starting with the recordFlow call just below.
        getFindDoctorComponent().inject(this);
        getSupportActionBar().setTitle(getString(R.string.find_doctor_selection_title));
        appFlowRecorder.recordFlow(
                DoctorSelectionActivity.class.getSimpleName(),
                DoctorSelectionActivity.class.getSimpleName(),
                "On Create in Doctor Selection Activity");
        /* Read the selected provider and the flow flag passed by the caller */
        Bundle extras = getIntent().getExtras();
        // Without extras the provider id stays null and the flow flag keeps its default.
        if (extras != null) {
            selectedProviderId = extras.getString("SelectedProviderID");
            isSelectionFlowChanged = extras.getBoolean("IsUnauthenticatedFlow");
        }
        if (savedInstanceState != null) {
            selectedItemIndex = savedInstanceState.getInt("SELECTED_ITEM_INDEX");
        }
        // Views must be bound before onStart, because presenter callbacks write straight into
        // these fields and the Continue listener is attached here.
        bindViews();
        if (presenter == null) {
            presenter = new SelectDoctorPresenterImpl(this, selectedProviderId, buildConfiguration, KpSessionManager.getInstance(), deviceLog);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Runs after super, which has already started finishing the activity; the toolbar home
        // button and confirm code 102 reach this same path.
        clearSelectionData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.onDestroy();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, including when the user returns from a screen opened here, so the
        // presenter gets a chance to refresh the view each time.
        presenter.onViewReady();
    }

    @Override
    public void displayRetryDialog() {
        // Uses its own handler rather than the activity's alertConfirmed, so confirm always
        // resends and deny always cancels, whatever code the dialog passes.
        showDoctorSelectionDialog("DOCTOR_SELECTION_ERROR_RETRY", new ConfirmDialogFragment.ConfirmActionHandler() {

            @Override
            public void alertConfirmed(int errorAlert) {
                presenter.onResendSubmitEmpanelment();
            }

            @Override
            public void alertDenied() {
                presenter.onCancelResendSubmitEmpanelment();
            }
        });
    }

    @Override
    public void alertConfirmed(int selectedAlert) {
        // 101: retry the submission, 102: go back
        if (selectedAlert == 101) {

            presenter.onResendSubmitEmpanelment();
        } else if (selectedAlert == 102) {
            onBackPressed();
        }
    }

    @Override
    public void alertDenied() {
        // Denial only closes the base-class dialog; the presenter is not told.
        doctorSelectionDialog.dismiss();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the adapter's live selection rather than selectedItemIndex, since taps change only
        // the adapter; if no adapter was built nothing is saved and a restore reads the default 0.
        if (proxyAdapter != null) {
            outState.putInt("SELECTED_ITEM_INDEX", proxyAdapter.getSelectedItemIndex());
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home arrow follows the back path so the cache is cleared, then still falls through
        // to super for the return value.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void showEmpanelmentDetails(@Nullable EmpanelmentDetails details) {
        // A null result leaves the screen and empanelmentDetails as they were.
        if (details == null) {
            return;
        }
        empanelmentDetails = details;

        // The proxy rows depend on whether proxies may be added, whether the dashboard's proxy
        // call has completed, and the current session.
        List<Proxy> proxyList = FindDoctorUtils.INSTANCE.getProxiesList(this, details.isAddProxies(), FindDoctorModule.getInstance().isProxyCallOnDashboardComplete(), KpSessionManager.getInstance());
        showProxyData(proxyList);

        // Name and speciality are each shown only when non-blank, so no empty row remains.
        if (!TextUtils2.isKpBlank(details.getNewPcpProviderExternalName())) {
            selectedDoctorName.setVisibility(View.VISIBLE);
            selectedDoctorName.setText(details.getNewPcpProviderExternalName());
        } else {
            selectedDoctorName.setVisibility(View.GONE);
        }

        if (!TextUtils2.isKpBlank(details.getNewPcpAssociatedSpeciality())) {
            selectedDoctorSpeciality.setVisibility(View.VISIBLE);
            selectedDoctorSpeciality.setText(details.getNewPcpAssociatedSpeciality());
        } else {
            selectedDoctorSpeciality.setVisibility(View.GONE);
        }

        // Without a URL the photo area is hidden here; with one, its visibility is decided later
        // by the image load callbacks.
        if (!TextUtils2.isKpBlank(details.getNewPcpPhotoImageUrl())) {
            showProviderImage(selectedDoctorPhoto, details.getNewPcpPhotoImageUrl());
        } else {
            selectedDoctorPhotoLayout.setVisibility(View.GONE);
        }

        String address = details.getAddress();
        // The address appears only when both allowed and non-blank.
        if (!details.isAllowedToDisplayAddress() || TextUtils2.isKpBlank(address)) {
            selectedDoctorOfficeName.setVisibility(View.GONE);
        } else {
            selectedDoctorOfficeName.setText(address);
        }

        // The disclaimer is hidden when proxies are being added or for self kana; otherwise it is
        // shown and filled from cached content, and if the cache has no text the view keeps its
        // existing text.
        if (details.isAddProxies() || details.isSelfKana()) {
            bottomDisclaimerView.setVisibility(View.GONE);
        } else {
            bottomDisclaimerView.setVisibility(View.VISIBLE);

            EmpanelmentContent empanelmentContent = FindDoctorCache.getInstance().getEmpanelmentContent();
            if (empanelmentContent != null && !TextUtils2.isKpBlank(empanelmentContent.getRteDisclaimerMsg())) {
                showDisclaimerWithPhoneLink(empanelmentContent.getRteDisclaimerMsg());
            }
        }
    }

    @Override
    public void onPositiveAction() {
        // Closes the flow when no details have been loaded or only the subscriber is displayed;
        // otherwise the user stays here to choose a proxy.
        if (empanelmentDetails == null || empanelmentDetails.isJustSubscriberDisplayed()) {
            clearSelectionData();
            finish();
        }
    }

    @Override
    public void displayErrorDialog(@Nullable EmpanelmentError fetchSubmitEmpanelmentError) {
        if (fetchSubmitEmpanelmentError == null) {
            deviceLog.e("DoctorSelectionActivity", "Fetch Empanelment failed, but no error was given from the service. Showing generic error");
            // With no error body, a generic HTTP 500 error is shown through the base-class
            // overload.
            displayErrorDialog(HttpError.getHttpErrorWith(this, 500), false);
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            // Falls back to the local error title when the service sends a blank header.
            builder.setTitle(TextUtils2.isKpBlank(fetchSubmitEmpanelmentError.getWarningAemMessageHeader()) ?
                    getString(R.string.find_doctor_aem_error_title) : fetchSubmitEmpanelmentError.getWarningAemMessageHeader());
            builder.setMessage(fetchSubmitEmpanelmentError.getWarningAemMessage());
            builder.setPositiveButton(org.kp.m.widget.R.string.button_ok, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    // Unlike onPositiveAction, null details keep the screen open here; it closes
                    // only when details exist and only the subscriber is displayed.
                    if (empanelmentDetails != null && empanelmentDetails.isJustSubscriberDisplayed()) {
                        finish();
                    }
                }
            });

            final Dialog dialog = builder.create();
            // Touches outside cannot dismiss it, so the OK handler always decides whether the
            // screen closes.
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
        }
    }

    @Override
    public void showLayout(boolean show) {
        if (show) {
            primaryLayout.setVisibility(View.VISIBLE);
        } else {
            primaryLayout.setVisibility(View.GONE);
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

    @Override
    public void navigateBack() {
        finish();
    }

    @Override
    public void navigateToInterimLogin(NavigationDestination.LaunchDestination.LaunchLogin loginLaunch) {
        // Logs out first, then opens login and finishes so this screen is not left behind the
        // login screen.
        executeLogout(3);
        interimLoginNavigator.performNavigation(this, loginLaunch);
        finish();
    }

    @Override
    public void navigateToSwitchDoctorPage() {
        Intent intent = IntentFactory.buildIntentForSwitchDoctors(this);
        // The provider id and RTE type are always sent; the proxy name only when a proxy is
        // selected.
        intent.putExtra("SelectedProviderID", selectedProviderId);
        if (proxyAdapter != null && proxyAdapter.getSelectedProxy() != null) {
            intent.putExtra("SelectedProxyName", proxyAdapter.getSelectedProxy().getName());
        }
        intent.putExtra("EmpanelmentType", "RTE");
        startActivity(intent);
    }

    @Override
    public void navigateToConfirmationPage() {
        Intent intent = IntentFactory.buildIntentForConfirmationRTE(this);
        // Here the provider id is sent only together with a selected proxy, so with no selection
        // the confirmation screen gets just the type.
        if (proxyAdapter != null && proxyAdapter.getSelectedProxy() != null) {
            intent.putExtra("SelectedProviderID", selectedProviderId);
            intent.putExtra("SelectedProxyName", proxyAdapter.getSelectedProxy().getName());
        }
        intent.putExtra("EmpanelmentType", "RTE");
        startActivity(intent);
    }

    @Override
    public void navigateToProxyKanaFormPage() {
        Intent intent = IntentFactory.buildIntentForProxyKanaFormPage(this);
        // Opens the kana form in new-entry mode; provider id, proxy id and name are added only
        // when a proxy is selected.
        intent.putExtra("EditKanaFormInformation", false);
        if (proxyAdapter != null && proxyAdapter.getSelectedProxy() != null) {
            intent.putExtra("SelectedProviderID", selectedProviderId);
            intent.putExtra("SelectedProxyID", proxyAdapter.getSelectedProxy().getProxyId());
            intent.putExtra("SelectedProxyName", proxyAdapter.getSelectedProxy().getName());
        }
        startActivity(intent);
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void showUnauthorizedView() {
        // Replaces the whole root layout's content with the phone call fragment rather than
        // stacking it, so the selection UI is no longer reachable from this screen.
        getSupportFragmentManager().beginTransaction().replace(R.id.doctor_selection_root_layout, PhoneCallDialogFragment.newInstance(), null).commit();
    }

    /**
     * The presenter loads the image with the environment-specific URL; both outcomes are posted to
     * the UI thread because the listener may be called off it, and both dismiss the loading box.
     */
    public void showProviderImage(final ImageView imageView, String providerImageUrl) {
        presenter.onFetchProviderImage(imageView, ImageRequest.buildUrl(providerImageUrl, buildConfiguration.getEnvironmentConfiguration()), new ResourceLoadListener<Bitmap>() {
            @Override
            public void onResourceReady(final Bitmap bitmap, @Nullable View view) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dismissLoadingBox();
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

    public void showProxyData(List<Proxy> proxyList) {
        // The adapter is built once; later calls reuse it and ignore the new proxyList, though the
        // layout manager and adapter are reattached to the list each time.
        if (proxyAdapter == null) {
            proxyAdapter = new ProxySelectionAdapter(proxyList, selectedItemIndex, this);
            proxyAdapter.setHasStableIds(true);
        }
        if (proxiesRecyclerView != null) {
            proxiesRecyclerView.setLayoutManager(new LinearLayoutManager(this));
            proxiesRecyclerView.setAdapter(proxyAdapter);
        }
    }

    public final void showDisclaimerWithPhoneLink(String disclaimerMessage) {
        // Digit groups with optional dash, dot or space separators and optional parentheses, such
        // as 1-800-555-0100; because each separator is optional, a plain run of four digits also
        // matches.
        final String phoneNumber = StringUtil2.findMatchForPattern(disclaimerMessage, "\\d+[-.\\s]?\\(?\\d+\\)?[-.\\s]?\\d+[-.\\s]?\\d+", deviceLog);
        if (!TextUtils2.isKpBlank(phoneNumber)) {

            SpannableStringBuilder builder = new SpannableStringBuilder();
            // fromHtml strips markup, and the number is then located in the rendered text; if
            // markup splits the number, indexOf gives -1 and the text is shown without a link.
            Spanned disclaimerHtmlMessage = Html.fromHtml(disclaimerMessage);
            builder.append(disclaimerHtmlMessage);
            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    showCallAlert(phoneNumber);
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    // Link colour without underline, applied whenever the span is drawn.
                    ds.setColor(getResources().getColor(org.kp.m.commons.R.color.body_medium_link));
                    ds.setUnderlineText(false);

                }
            };

            int phoneStart = builder.toString().indexOf(phoneNumber);
            if (phoneStart >= 0) {
                builder.setSpan(clickableSpan, phoneStart, phoneStart + phoneNumber.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            // LinkMovementMethod is what routes taps to the ClickableSpan; without it the number
            // would not respond.
            bottomDisclaimerView.setMovementMethod(LinkMovementMethod.getInstance());
            bottomDisclaimerView.setText(builder, TextView.BufferType.SPANNABLE);
        } else {
            // No number found, so the rendered HTML is shown with no tappable part.
            bottomDisclaimerView.setText(Html.fromHtml(disclaimerMessage));
        }
    }

    @Override
    public void showConfirmSelectionDialog() {
        // Both buttons dismiss before notifying the presenter, which then continues or aborts the
        // submission.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.find_doctor_select_doctor_title);
        builder.setMessage(R.string.find_doctor_confirm_doctor_selection_content);
        builder.setPositiveButton(org.kp.m.commons.R.string.confirm, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                presenter.onConfirmationDialogAccepted();
            }
        });
        builder.setNegativeButton(org.kp.m.commons.R.string.cancel, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                presenter.onConfirmationDialogCancel();
            }
        });
        Dialog alertDialog = builder.create();
        // Outside touches are ignored so the user must pick Confirm or Cancel and the presenter
        // always hears which one.
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.show();
    }

    public final void clearSelectionData() {
        // Called on back navigation and when onPositiveAction ends the flow, so a new selection
        // starts without earlier data.
        FindDoctorCache.getInstance().clearDoctorSelectionRelatedData();
    }

    public final void bindViews() {
        // Each cast must match the view type declared for that id in
        // find_doctor_selection_activity.
        primaryLayout = (LinearLayout) findViewById(R.id.find_doctor_selection_primary_layout);
        proxiesRecyclerView = (RecyclerView) findViewById(R.id.proxies_recycler_view);
        continueButton = (Button) findViewById(R.id.find_doctor_selection_continue_button);
        selectedDoctorName = (TextView) findViewById(R.id.selected_doctor_name);
        selectedDoctorSpeciality = (TextView) findViewById(R.id.selected_doctor_speciality);
        selectedDoctorPhotoLayout = (RelativeLayout) findViewById(R.id.selected_doctor_photo_layout);
        selectedDoctorPhoto = (CircleImageView) findViewById(R.id.selected_doctor_photo);
        selectedDoctorOfficeName = (TextView) findViewById(R.id.selected_doctor_office_name);
        bottomDisclaimerView = (TextView) findViewById(R.id.bottom_disclaimer_tv);

        continueButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the adapter's selected proxy, which other callers treat as possibly null,
                // to the presenter, then records the step.
                presenter.onContinuePressed(proxyAdapter.getSelectedProxy());
                appFlowRecorder.recordFlow(
                        DoctorSelectionActivity.class.getSimpleName(),
                        "EditContactInformationActivity",
                        "On Click Action Continue Button in Doctor Selection Activity");
            }
        });

        // Disable item animations so selection changes are not animated.
        proxiesRecyclerView.setItemAnimator(null);
    }


}
