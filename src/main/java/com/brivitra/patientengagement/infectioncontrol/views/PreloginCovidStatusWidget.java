/*
 * Renders a patient's COVID status before login, switching among a loading indicator, an error
 * text and a content area as a PreloginCovidStatusModel changes, and opens details or barcode
 * bottom sheets on request. bind stores the collaborators, then registers a resume observer,
 * inflates the views, and attaches to or creates the model, whose change listener drives
 * refreshStatus. refreshStatus picks a state from the model's loading status, and on success
 * bindCovidStatus chooses an icon, color and text from the vaccine and test statuses. A sheet
 * requested after the user timed out is remembered in a pending flag, the model is reset, and the
 * sheet opens on the next successful load.
 */
package com.brivitra.patientengagement.infectioncontrol.views;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import com.dynatrace.android.callback.Callback;
import com.brivitra.patientengagement.core.component.ComponentAPIKey;
import com.brivitra.patientengagement.core.component.ComponentRegistry;
import com.brivitra.patientengagement.core.component.IAuthenticationComponentAPI;
import com.brivitra.patientengagement.core.model.LiveModel;
import com.brivitra.patientengagement.core.session.IPETheme;
import com.brivitra.patientengagement.core.session.PatientContext;
import com.brivitra.patientengagement.core.session.SupportedFeature;
import com.brivitra.patientengagement.core.ui.buttons.CoreButton;
import com.brivitra.patientengagement.core.utilities.StringUtils2;
import com.brivitra.patientengagement.infectioncontrol.R;
import com.brivitra.patientengagement.infectioncontrol.fragments.CovidBarcodeBottomSheetFragment;
import com.brivitra.patientengagement.infectioncontrol.fragments.CovidStatusBottomSheetFragment;
import com.brivitra.patientengagement.infectioncontrol.models.CompletionStatus;
import com.brivitra.patientengagement.infectioncontrol.models.CovidStatus;
import com.brivitra.patientengagement.infectioncontrol.models.CovidStatusViewModel;
import com.brivitra.patientengagement.infectioncontrol.models.DetectionStatus;
import com.brivitra.patientengagement.infectioncontrol.models.PreloginCovidStatusModel;
import com.brivitra.patientengagement.infectioncontrol.utilities.InfectionControlHelper;
import com.brivitra.patientengagement.infectioncontrol.utilities.InfectionControlTextUtils;

/**
 * PreloginCovidStatusWidget is a widget to handle displaying the covid status on the prelogin screen,
 * and to display a bottom sheet with more details when requested. It manages loading the data from its
 * model and the rendering of that data, as well as displaying the bottom sheets (as appropriate). It is
 * initialized with the parent lifecycle so the status can be reloaded when that lifecycle resumes.
 */

public class PreloginCovidStatusWidget extends FrameLayout implements LiveModel.LiveModelOwner {

    private ViewGroup contentRoot;
    private LifecycleOwner lifecycleOwner;
    private CovidStatusViewModel statusData;
    private IAuthenticationComponentAPI.PhonebookEntry authenticationMode;
    private IPETheme theme;
    private PreloginCovidStatusModel statusModel;

    private CoreButton detailsButton;
    private CoreButton barcodesButton;
    private ImageView statusIcon;
    private TextView statusText;
    private TextView nameText;
    private View loadingView;
    private TextView loadingMessage;
    private ViewGroup contentView;
    private TextView errorText;
    /**
     * Captured from the inflated layout in bindViews so that each bindCovidStatus call can restore
     * the original text color, icon and icon description before applying status-specific ones.
     */
    private ColorStateList defaultStatusTextColors;
    private Drawable defaultStatusIcon;
    private CharSequence defaultStatusIconDescription;

    /**
     * Set when a sheet is requested while the user has timed out, and cleared by showSuccess when
     * it opens that sheet. If both are set, the details sheet opens first and the barcode flag
     * waits for a later success.
     */
    private boolean pendingDetailsSheet;
    private boolean pendingBarcodeSheet;


    /**
     * Nothing is inflated here, so bind must be called before the widget shows anything or handles
     * clicks.
     */
    public PreloginCovidStatusWidget(@NonNull Context context) {
        super(context);
    }

    /**
     * The order matters: theme must be stored before bindViews applies it to the buttons, and the
     * views must exist before loadModel, which can render the model's state immediately.
     */
    public void bind(
            LifecycleOwner lifecycleOwner,
            CovidStatusViewModel statusData,
            IAuthenticationComponentAPI.PhonebookEntry authenticationMode,
            IPETheme theme,
            PreloginCovidStatusModel statusModel
    ) {
        this.lifecycleOwner = lifecycleOwner;
        this.statusData = statusData;
        this.authenticationMode = authenticationMode;
        this.theme = theme;
        this.statusModel = statusModel;

        observeLifecycle();
        bindViews();
        loadModel();
    }

    void observeLifecycle() {
        if (lifecycleOwner != null) {
            Lifecycle lifecycle = lifecycleOwner.getLifecycle();
            lifecycle.addObserver(new LifecycleObserver() {
                @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
                public void reloadCovidStatusIfNecessary() {
                    // Only a model that already holds a loaded status is reset. The model is read
                    // through getStatusModel at resume time because a model created by loadModel
                    // is assigned after this observer is registered.
                    if (getStatusModel() != null && getStatusModel().getCovidStatus() != null) {
                        IAuthenticationComponentAPI auth = ComponentRegistry.getComponentAPIProvider().get(
                                ComponentAPIKey.Authentication, IAuthenticationComponentAPI.class);

                        // A missing authentication API also skips the reset.
                        if (auth != null && !auth.hasCurrentRestrictedAccessSession()) {
                            // Without a restricted access session, reset the model so the status
                            // is reloaded when the lifecycle resumes.
                            getStatusModel().reset();
                        }
                    }
                }
            });
        }
    }

    /**
     * Shows only the loading view with its message and hides the content and error text; views
     * that are still null are skipped.
     */
    private void showLoading() {
        if (loadingView != null) {
            loadingView.setVisibility(VISIBLE);
            loadingMessage.setText(getContext().getString(R.string.wp_infection_control_prelogin_covid_loading_text));
        }

        if (contentView != null) {
            contentView.setVisibility(GONE);
        }

        if (errorText != null) {
            errorText.setVisibility(GONE);
        }
    }

    /**
     * Unlike showLoading and showSuccess, this dereferences the views directly, so it requires
     * bindViews to have run.
     */
    private void showError(String error) {
        errorText.setText(error);

        loadingView.setVisibility(GONE);
        contentView.setVisibility(GONE);
        errorText.setVisibility(VISIBLE);
    }

    private void showGeneralError() {
        showError(getContext().getString(R.string.wp_infection_control_prelogin_covid_general_loading_error));
    }

    /**
     * Resets the icon, color and description to the layout defaults first, so an alert or success
     * style from an earlier status does not linger.
     */
    private void bindCovidStatus(CovidStatus status, PatientContext context) {
        nameText.setText(getResources().getString(R.string.wp_infection_control_prelogin_covid_primary_text, status.getPatientDisplayName()));
        statusText.setTextColor(defaultStatusTextColors);
        statusIcon.setImageDrawable(defaultStatusIcon);
        statusIcon.setContentDescription(defaultStatusIconDescription);

        // A vaccine status counts only when in progress or completed, and a test status only when
        // pending, detected or not detected. The test branch runs only when the vaccine status
        // does not count and the test status does; every other combination uses the vaccine path
        // below.
        boolean vaccineStatusIsRelevant;
        switch (status.getVaccineStatus()) {
            case InProgress:
            case Completed:
                vaccineStatusIsRelevant = true;
                break;

            default:
                vaccineStatusIsRelevant = false;
                break;
        }

        boolean testStatusIsRelevant;
        switch (status.getTestingStatus()) {
            case Pending:
            case Detected:
            case NotDetected:
                testStatusIsRelevant = true;
                break;

            default:
                testStatusIsRelevant = false;
                break;
        }

        if (!vaccineStatusIsRelevant && testStatusIsRelevant) {
            // Without a relevant vaccine status, show the test status if the test is pending,
            // detected or not detected.

            boolean deemphasize = status.shouldDeemphasizeMostRecentResult() && status.getDaysToEmphasizeMostRecentResult() > 0;
            // A result is deemphasized only when the status asks for it and the emphasis window is
            // positive; a window of 0 days keeps full emphasis. Only a detected result that is not
            // deemphasized gets the critical beaker and alert color. Pending, not detected and
            // deemphasized detected results use the plain beaker.
            if (status.getTestingStatus() == DetectionStatus.Detected && !deemphasize) {
                statusIcon.setImageResource(R.drawable.beakerwithcritical_emblem);
                statusText.setTextColor(InfectionControlHelper.alertColor);
            } else {
                statusIcon.setImageResource(R.drawable.beaker_emblem);
            }

            String testStatus = InfectionControlTextUtils.getTestStatusLabel(getContext(), status.getTestingStatus(), deemphasize);
            if (testStatus == null) {
                // test status should be resolvable, but if not, show a default error message
                showGeneralError();
                return;
            }

            statusText.setText(testStatus);

            // Returning here skips the vaccine path, so the test label is the only status text
            // shown.
            return;
        }

        // The yield syringe and warning description appear only when the organization supports
        // vaccine reconciliation and the status has unreconciled doses. A null patient context or
        // organization skips this.
        if (context != null && context.getOrganization() != null && context.getOrganization().isFeatureAvailable(SupportedFeature.COVID_VACCINE_RECONCILIATION) && status.hasUnreconciledDoses()) {
            statusIcon.setImageResource(R.drawable.syringe_emblem_yield);
            statusIcon.setContentDescription(getResources().getString(R.string.wp_infection_control_warning_banner_icon_accessibility_text));
        }

        // This runs after the reconciliation check, so for a completed, fully vaccinated status
        // the check icon replaces the yield icon and the text turns the success color.
        if (status.getVaccineStatus() == CompletionStatus.Completed && status.isFullyVaccinated()) {
            statusIcon.setImageResource(R.drawable.wp_icon_circle_check);
            statusText.setTextColor(InfectionControlHelper.successColor);
        }

        String vaccineStatus = InfectionControlTextUtils.getVaccineStatusText(
                getContext(),
                status.getVaccineStatus(),
                status.getDosesAdministered(),
                true);

        if (vaccineStatus == null) {
            // vaccine status should always be resolvable, but if not, show a
            // default error message
            showGeneralError();
            return;
        }

        statusText.setText(vaccineStatus);
    }

    /**
     * Inflating with this widget as root adds the layout as a child and returns this widget, cast
     * here to ViewGroup.
     */
    private void bindViews() {
        contentRoot = (ViewGroup) inflate(getContext(), R.layout.prelogin_covid_fragment, this);

        loadingView = contentRoot.findViewById(R.id.wp_covid_status_loadingview);
        // The message view is looked up inside the loading view rather than in the whole layout.
        loadingMessage = loadingView.findViewById(R.id.wp_loading_message);
        contentView = contentRoot.findViewById(R.id.wp_prelogin_covid_status_content);
        statusIcon = contentRoot.findViewById(R.id.wp_prelogin_covid_status_icon);
        statusText = contentRoot.findViewById(R.id.wp_prelogin_covid_status_text);
        nameText = contentRoot.findViewById(R.id.wp_prelogin_covid_name_text);
        detailsButton = contentRoot.findViewById(R.id.wp_prelogin_covid_show_details_button);
        barcodesButton = contentRoot.findViewById(R.id.wp_prelogin_covid_show_barcodes_button);
        errorText = contentRoot.findViewById(R.id.wp_prelogin_covid_status_errortext);
        defaultStatusTextColors = statusText.getTextColors();
        defaultStatusIcon = statusIcon.getDrawable();
        defaultStatusIconDescription = statusIcon.getContentDescription();

        // Start in the loading state until the model reports its status.
        showLoading();

        // Only the details button gets its listener here. The barcodes listener is attached in
        // showSuccess once barcodes are known to be viewable.
        detailsButton.setOnClickListener(this::onDetailsClicked);
        detailsButton.setThemeOverride(theme);
        barcodesButton.setThemeOverride(theme);
    }

    private void bindBarcodesButton() {
        barcodesButton.setOnClickListener(this::onBarcodesClicked);
    }

    private void loadModel() {
        // The same listener re-renders through refreshStatus whenever the model reports a change.
        final PreloginCovidStatusModel.ChangeListener listener = () -> refreshStatus();

        // A model passed to bind is adopted and its current state is rendered at once. Otherwise a
        // new model is built with the listener, and nothing further is rendered here until the
        // listener fires.
        if (statusModel != null) {
            statusModel.setChangeListener(listener);
            refreshStatus();
        } else {
            // Show the loading indicator while we initialize the model.
            showLoading();

            statusModel = new PreloginCovidStatusModel(
                    getContext(),
                    lifecycleOwner,
                    statusData,
                    authenticationMode,
                    theme,
                    listener);
        }
    }

    /**
     * Returns null until a model has been supplied through bind or created by loadModel.
     */
    @Override
    public LiveModel getLiveModel() {
        return statusModel;
    }

    private void refreshStatus() {
        if (statusModel == null) {
            return;
        }

        // A FAILURE with a null or empty message falls through into default and shows the general
        // error, as does any status not listed.
        switch (statusModel.getLoadingStatus()) {
            case UNSPECIFIED:
            case LOADING:
                showLoading();
                break;

            case SUCCESS:
                showSuccess();
                break;

            case FAILURE:
                if (!StringUtils2.isNullOrEmpty(statusModel.getErrorMessage())) {
                    showError(statusModel.getErrorMessage());
                    return;
                }

            default:
                showGeneralError();
                break;
        }
    }

    private void showSuccess() {
        if (loadingView != null) {
            loadingView.setVisibility(GONE);
        }

        if (errorText != null) {
            errorText.setVisibility(GONE);
        }

        // Without a loaded status, a success still ends in the general error.
        if (statusModel != null && statusModel.getCovidStatus() != null) {
            CovidStatus status = statusModel.getCovidStatus();

            // The barcodes button is hidden first, so it shows only when this status and patient
            // context pass canViewCovidData; a null patient context keeps it hidden.
            barcodesButton.setVisibility(GONE);
            if (statusModel.getPatientContext() != null && InfectionControlHelper.canViewCovidData(status, statusModel.getPatientContext())) {
                bindBarcodesButton();
                barcodesButton.setVisibility(VISIBLE);
            }

            // Content is made visible before binding because bindCovidStatus may still replace it
            // with the general error when a label cannot be resolved.
            contentView.setVisibility(VISIBLE);

            bindCovidStatus(status, statusModel.getPatientContext());

            // Replays at most one request that was remembered while the user was timed out.
            if (pendingDetailsSheet) {
                pendingDetailsSheet = false;
                showDetailsSheet();
            } else if (pendingBarcodeSheet) {
                pendingBarcodeSheet = false;
                showBarcodeSheet();
            }
        } else {
            showGeneralError();
        }
    }

    private void showDetailsSheet() {
        // Without a patient context the click does nothing.
        if (statusModel != null && statusModel.getPatientContext() != null) {
            if (statusModel.isUserTimedOut()) {
                // If the user timed out, remember the request and reset the model. Once the
                // status loads successfully again, the sheet will appear.
                pendingDetailsSheet = true;
                showLoading();
                statusModel.reset();

                return;
            }

            DialogFragment dialog = CovidStatusBottomSheetFragment.newInstance(statusModel.getCovidStatus(), statusModel.getPatientContext(), true);
            FragmentManager manager = null;
            // The sheet is shown only when the widget's context is a FragmentActivity; any other
            // context silently skips it.
            if (getContext() instanceof FragmentActivity) {
                manager = ((FragmentActivity) getContext()).getSupportFragmentManager();
            }
            if (manager != null) {
                dialog.show(manager, "covidBottomSheet");
            }
        }
    }

    private void showBarcodeSheet() {
        if (statusModel != null && statusModel.getPatientContext() != null) {
            if (statusModel.isUserTimedOut()) {
                // If the user timed out, remember the request and reset the model. Once the
                // status loads successfully again, the sheet will appear.
                pendingBarcodeSheet = true;
                showLoading();
                statusModel.reset();
                return;
            }

            // Same flow as showDetailsSheet, with the barcode sheet and its own pending flag.
            DialogFragment dialog = CovidBarcodeBottomSheetFragment.newInstance(statusModel.getCovidStatus(), statusModel.getPatientContext());
            FragmentManager manager = null;
            if (getContext() instanceof FragmentActivity) {
                manager = ((FragmentActivity) getContext()).getSupportFragmentManager();
            }
            if (manager != null) {
                dialog.show(manager, "covidBarcodeBottomSheet");
            }
        }
    }

    private void onDetailsClicked(View view) {
        // The finally block pairs onClick_exit with onClick_enter even if opening the sheet
        // throws.
        Callback.onClick_enter(view);
        try {
            showDetailsSheet();
        } finally {
            Callback.onClick_exit();
        }
    }

    private void onBarcodesClicked(View view) {
        Callback.onClick_enter(view);
        try {
            showBarcodeSheet();
        } finally {
            Callback.onClick_exit();
        }
    }

    private PreloginCovidStatusModel getStatusModel() {
        return statusModel;
    }
}
