/*
 * Shows one vaccine dose as a row of details with a banner about reconciling that dose with the
 * organization's records. The constructor inflates the layout and looks up every child view.
 * `bind` must run next: it fills the dose text, hides empty fields and picks one banner state. In
 * the pending state, the confirm and delete buttons each open a confirmation alert; accepting it
 * sends an Add or Remove reconciliation web request. On success the request hands the new
 * `CovidStatus` to the listener; on failure or an unsuccessful result it switches to the error
 * banner.
 */
package com.brivitra.patientengagement.infectioncontrol.views;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivitra.patientengagement.core.component.ComponentHost;
import com.brivitra.patientengagement.core.component.NavigationType;
import com.brivitra.patientengagement.core.model.PEOrganizationInfo;
import com.brivitra.patientengagement.core.session.IPETheme;
import com.brivitra.patientengagement.core.session.PatientContext;
import com.brivitra.patientengagement.core.session.SupportedFeature;
import com.brivitra.patientengagement.core.ui.buttons.ButtonPriority;
import com.brivitra.patientengagement.core.ui.buttons.ButtonTone;
import com.brivitra.patientengagement.core.ui.buttons.CoreButton;
import com.brivitra.patientengagement.core.utilities.AlertFragments;
import com.brivitra.patientengagement.core.utilities.DateUtil;
import com.brivitra.patientengagement.core.utilities.StringUtils2;
import com.brivitra.patientengagement.core.webservice.HttpWebServiceRequest;
import com.brivitra.patientengagement.core.webservice.WebServiceException;
import com.brivitra.patientengagement.infectioncontrol.R;
import com.brivitra.patientengagement.infectioncontrol.interfaces.CovidStatusCallbacks;
import com.brivitra.patientengagement.infectioncontrol.models.CovidStatus;
import com.brivitra.patientengagement.infectioncontrol.models.ReconciliationAction;
import com.brivitra.patientengagement.infectioncontrol.models.ReconciliationResult;
import com.brivitra.patientengagement.infectioncontrol.models.UriAction;
import com.brivitra.patientengagement.infectioncontrol.models.VaccineAdministration;
import com.brivitra.patientengagement.infectioncontrol.utilities.InfectionControlHelper;
import com.brivitra.patientengagement.infectioncontrol.webservice.InfectionControlServices;

/**
 * COVID vaccine data view that supports reconciliation
 */
public class CovidVaccineDoseSubtextView extends LinearLayout {
    /**
     * Dose shown by this row; assigned only in `bind` and later read for its URI and date when
     * building confirmation messages and reconciliation requests.
     */
    public VaccineAdministration dose;
    /**
     * When true, a reconcilable dose gets only an informational warning card instead of the
     * confirm and delete buttons.
     */
    public boolean isReadOnly;
    public PatientContext patientContext;
    /**
     * Taken from `covidStatus` in the constructor; when null, `setupConfirmButtons` does nothing,
     * and its external flag and organization ID go into every reconciliation request.
     */
    public PEOrganizationInfo organizationInfo;
    /**
     * Supplies the questionnaire URL, which chooses the delete and removal wording, the
     * direct-reconcile flag, which chooses the review and verified wording, and the administered
     * vaccine list sent with each request.
     */
    public CovidStatus covidStatus;
    /**
     * May be null; it receives the new status after a successful request and handles the
     * enter-details button.
     */
    public CovidStatusCallbacks listener;
    /**
     * Null until `bind` runs; every state method that asks for a branded color depends on it, so
     * those methods must not run before `bind`.
     */
    public IPETheme theme;

    // view for showing information about the covid immunization if it was not reconciled or to add a nudge to send reconciliation requests
    public LinearLayout banner;
    /**
     * Container whose bordered, tinted background marks the pending and error states; passing the
     * clear color removes the background.
     */
    public LinearLayout bannerHolder;
    public ImageView bannerIcon;
    /**
     * Shown in place of `bannerIcon` while a request is in flight; the completion and error
     * handlers swap the two back.
     */
    public ProgressBar loadingIndicator;
    public TextView bannerTitle;
    public TextView bannerText;
    public TextView notShareableWarning;
    public LinearLayout doseDetailsContainer;
    public TextView doseDateText;
    public TextView manufacturerLabel;
    public TextView lotLabel;
    public TextView locationLabel;
    public TextView givenByLabel;
    public TextView nameText;
    public TextView manufacturerText;
    public TextView lotText;
    public TextView locationText;
    public TextView givenByText;
    /**
     * Small warning card used when full reconciliation is unavailable, the view is read-only, or
     * the dose has no reconciliation state.
     */
    public BannerCardView bannerCard;
    public LinearLayout buttonHolder;
    public CoreButton confirmButton;
    public CoreButton deleteButton;
    /**
     * Result banner used for the warning, verified and deleted states; unlike `banner`, it can
     * show its own action button.
     */
    public LinearLayout statusBanner;
    public ImageView statusBannerIcon;
    public TextView statusBannerTitle;
    public TextView statusBannerText;
    public CoreButton statusBannerButton;

    /**
     *  Fills the subtext view with the given dose and sets up its banners.
     */

    public void bind(VaccineAdministration dose, boolean displaysForCovidVaccineList, @NonNull IPETheme theme, boolean isReadOnly) {
        // A null dose collapses the whole row and leaves every field from a previous bind in
        // place.
        if (dose == null) {
            setVisibility(View.GONE);
            return;
        }
        this.dose = dose;
        this.theme = theme;
        this.isReadOnly = isReadOnly;
        // A dose number of -1 means no number is known, so the date-only format is used; dose 2
        // instead fills the other format with "2" and the medium-style date.
        if(dose.getDoseNumber() == -1) {
            doseDateText.setText(getResources().getString(R.string.wp_infection_control_covid_vaccine_status_dose_subtext_dose_date_without_dose_number, DateUtil.getDateString(dose.getAdministrationDate(), DateUtil.DateFormatStyle.MEDIUM_MONTH_DATE_YEAR)));
        }
        else {
            doseDateText.setText(getResources().getString(R.string.wp_infection_control_covid_vaccine_status_dose_subtext_dose_date, String.valueOf(dose.getDoseNumber()), DateUtil.getDateString(dose.getAdministrationDate(), DateUtil.DateFormatStyle.MEDIUM_MONTH_DATE_YEAR)));
        }
        // Passing the current typeface keeps its family and adds only bold.
        doseDateText.setTypeface(doseDateText.getTypeface(), Typeface.BOLD);
        nameText.setText(dose.getName());

        // Each optional field hides both its label and its value when the value is null or
        // whitespace, so no label appears without text.
        if(!StringUtils2.isNullOrWhiteSpace(dose.getManufacturer())) {
            manufacturerText.setText(dose.getManufacturer());
        }
        else {
            manufacturerLabel.setVisibility(GONE);
            manufacturerText.setVisibility(GONE);
        }

        if(!StringUtils2.isNullOrWhiteSpace(dose.getLotNumber())) {
            lotText.setText(dose.getLotNumber());
        }
        else {
            lotLabel.setVisibility(GONE);
            lotText.setVisibility(GONE);
        }

        if(!StringUtils2.isNullOrWhiteSpace(dose.getLocation())) {
            locationText.setText(dose.getLocation());
        }
        else {
            locationLabel.setVisibility(GONE);
            locationText.setVisibility(GONE);
        }

        if(!StringUtils2.isNullOrWhiteSpace(dose.getGivenBy())) {
            givenByText.setText(dose.getGivenBy());
        }
        else {
            givenByLabel.setVisibility(GONE);
            givenByText.setVisibility(GONE);
        }

        // Organizations with the reconciliation feature get the full state machine; otherwise only
        // list mode shows a plain warning card, and outside list mode no banner is set.
        if (patientContext.getOrganization() != null && patientContext.getOrganization().isFeatureAvailable(SupportedFeature.COVID_VACCINE_RECONCILIATION)) {
            setupVaccineSubtextBannerUI(displaysForCovidVaccineList);
        } else if (displaysForCovidVaccineList) {
            String title;
            String bannerText = getContext().getString(R.string.wp_infection_control_vaccination_banner_description_main);
            // Unsupported is checked before unreconciled, so a dose that is both gets the
            // unsupported title.
            if (!dose.isHealthWalletSupported()) {
                title = getContext().getString(R.string.wp_infection_control_vaccination_unsupported_banner_title);
            } else if (!dose.isReconciled()) {
                title = getContext().getString(R.string.wp_infection_control_vaccination_unreconciled_banner_title);
            } else {
                // A supported, reconciled dose needs no warning, so the card keeps the hidden
                // state set in `bindViews`.
                return;
            }
            bannerCard.setBannerSize(BannerCardView.BannerSize.Small);
            InfectionControlHelper.setupWarningBanner(getContext(), bannerCard, title, bannerText, theme);
        }
    }

    /**
     * Views are bound here so that every field refers to a real view before `bind` is called;
     * `covidStatus` is read right away, so it must not be null.
     */
    public CovidVaccineDoseSubtextView(Context context, @NonNull PatientContext patientContext, @NonNull CovidStatus covidStatus, @Nullable CovidStatusCallbacks listener) {
        super(context);
        this.patientContext = patientContext;
        this.organizationInfo = covidStatus.getVaccineStatusOrganizationInfo();
        this.covidStatus = covidStatus;
        this.listener = listener;
        bindViews(context);
    }

    //Sets the button bar visibilities to gone so they don't take up space on the screen in this case.
    public final void showNoBanner(){
        setBannerBackground(bannerHolder, getResources().getColor(R.color.wp_Clear));
        banner.setVisibility(View.GONE);
        statusBanner.setVisibility(GONE);
        buttonHolder.setVisibility(GONE);
    }

    /**
     * Checks run in priority order: reconcilable, pending, just added, just discarded, then none.
     * A dose matching several flags gets only the first state that matches.
     */
    private void setupVaccineSubtextBannerUI(boolean displaysForCovidVaccineList) {

        if(dose.isCanBeReconciled()) {
            // This dose can be added to the organization's list
            if (!isReadOnly) {

                // We cannot add doses if there is no listener
                if(listener != null) {
                    // With no listener and not read-only, no banner is set up, because the result
                    // of a request could not be passed on.
                    showPendingState();
                }

            } else {
                // We cannot add doses in read-only mode; as such, we revert to display an info banner with the status of this vaccination
                bannerCard.setBannerSize(BannerCardView.BannerSize.Small);
                String title = getContext().getString(R.string.wp_infection_control_vaccination_unreconciled_banner_title);
                String bannerText = getContext().getString(R.string.wp_infection_control_vaccination_banner_description_main);
                InfectionControlHelper.setupWarningBanner(getContext(), bannerCard, title, bannerText, theme);
            }

        } else if(dose.hasPendingReconciliation()) {
            showWarningState();
        } else if(dose.hasJustBeenAdded()) {
            // This vaccine was just added successfully
            showVerifiedState();
        } else if(dose.hasJustBeenDiscarded()) {
            // This vaccine was just discarded
            showDeletedState();
        } else {
            // Resets the reconciliation banners first, then may add a warning card. Here the
            // unsupported title applies only in list mode; elsewhere an unreconciled dose still
            // gets the unreconciled title.
            showNoBanner();

            String title;
            String bannerText = getContext().getString(R.string.wp_infection_control_vaccination_banner_description_main);
            if (displaysForCovidVaccineList && !dose.isHealthWalletSupported()) {
                title = getContext().getString(R.string.wp_infection_control_vaccination_unsupported_banner_title);
            } else if (!dose.isReconciled()) {
                title = getContext().getString(R.string.wp_infection_control_vaccination_unreconciled_banner_title);
            } else {
                return;
            }
            bannerCard.setBannerSize(BannerCardView.BannerSize.Small);
            InfectionControlHelper.setupWarningBanner(getContext(), bannerCard, title, bannerText, theme);
        }

    }

    /**
     * Positive-button handler for the add alert; the dialog and button index are ignored.
     */
    private void onAddConfirmed(DialogInterface dialog, int which) {
        submitAddRequest();
    }

    /**
     * Builds a confirmation that names the dose's administration date. The alert is shown only
     * when the context is a `ComponentHost`; in any other context the tap has no visible effect.
     */
    private void showAddConfirmation(View v) {

        String title = getResources().getString(R.string.wp_infection_control_recon_confirm_add_popup_title);
        String message = getResources().getString(R.string.wp_infection_control_recon_confirm_add_popup_message, DateUtil.getDateString(dose.getAdministrationDate(), DateUtil.DateFormatStyle.MEDIUM_MONTH_DATE_YEAR));

        AlertFragments.AlertFragment alertFragment = AlertFragments.makeAlertFragment(getContext(), patientContext, title, message, Boolean.TRUE);
        alertFragment.addPositiveButton(getResources().getString(R.string.wp_infection_control_recon_confirm_add_popup_button), (dialog, which) -> onAddConfirmed(dialog, which));
        alertFragment.addNegativeButton(getResources().getString(R.string.wp_infection_control_recon_confirm_back_popup_button), null);

        if(getContext() instanceof ComponentHost) {
            ((ComponentHost)getContext()).launchComponentFragment(alertFragment, NavigationType.ALERT);
        }
    }

    /**
     * Restores the icon in place of the spinner, then shows the error banner; the exception itself
     * is not inspected.
     */
    private void onAddError(WebServiceException e) {
        loadingIndicator.setVisibility(View.GONE);
        bannerIcon.setVisibility(View.VISIBLE);
        showErrorState();
    }

    private void onAddComplete(ReconciliationResult result) {
        loadingIndicator.setVisibility(View.GONE);
        bannerIcon.setVisibility(View.VISIBLE);

        // Success requires a non-null result, a non-null status and `isSuccess`. Any other
        // outcome, including a null result, is treated as an error.
        if((result != null) && (result.getReconStatus() != null) && result.getReconStatus().isSuccess()) {
            listener.onStatusLoaded(result.getNewCovidStatus());
        } else {// error
            showErrorState();
        }

    }

    private void onRemoveConfirmed(DialogInterface dialog, int which) {
        submitRemoveRequest();
    }

    /**
     * Uses one set of wording when a questionnaire URL exists and another without it, matching the
     * delete button text chosen in `setupConfirmButtons`.
     */
    private void showRemoveConfirmation(View v) {

        String title;
        String message;
        String positiveText;

        if(!StringUtils2.isNullOrWhiteSpace(covidStatus.getQuestionnaireUrl())) {
            title = getResources().getString(R.string.wp_infection_control_recon_confirm_remove_popup_title);
            message = getResources().getString(R.string.wp_infection_control_recon_confirm_remove_popup_message, DateUtil.getDateString(dose.getAdministrationDate(), DateUtil.DateFormatStyle.MEDIUM_MONTH_DATE_YEAR));
            positiveText = getResources().getString(R.string.wp_infection_control_recon_confirm_remove_popup_button);
        } else {
            title = getResources().getString(R.string.wp_infection_control_recon_confirm_remove_popup_title_no_questionnaire);
            message = getResources().getString(R.string.wp_infection_control_recon_confirm_remove_popup_message_no_questionnaire, DateUtil.getDateString(dose.getAdministrationDate(), DateUtil.DateFormatStyle.MEDIUM_MONTH_DATE_YEAR));
            positiveText = getResources().getString(R.string.wp_infection_control_recon_confirm_remove_popup_button_no_questionnaire);
        }

        String negativeText = getResources().getString(R.string.wp_infection_control_recon_confirm_back_popup_button);


        AlertFragments.AlertFragment alertFragment = AlertFragments.makeAlertFragment(getContext(), patientContext, title, message, Boolean.TRUE);
        alertFragment.addPositiveButton(positiveText, (dialog, which) -> onRemoveConfirmed(dialog, which));
        alertFragment.addNegativeButton(negativeText, null);

        if(getContext() instanceof ComponentHost) {
            ((ComponentHost)getContext()).launchComponentFragment(alertFragment,  NavigationType.ALERT);
        }

    }

    private void onRemoveError(WebServiceException e) {
        loadingIndicator.setVisibility(View.GONE);
        bannerIcon.setVisibility(View.VISIBLE);
        showErrorState();
    }

    /**
     * Same success test as `onAddComplete`; on success the listener gets the status returned by
     * the server.
     */
    private void onRemoveComplete(ReconciliationResult result) {
        loadingIndicator.setVisibility(View.GONE);
        bannerIcon.setVisibility(View.VISIBLE);

        if((result != null) && (result.getReconStatus() != null) && result.getReconStatus().isSuccess()) {
            listener.onStatusLoaded(result.getNewCovidStatus());
        } else {// error
            showErrorState();
        }
    }

    /**
     * Handler for the deleted state's button; it does nothing when there is no listener.
     */
    private void enterDetails(View v) {
        if (listener != null) {
            listener.openInfoLink();
        }
    }



    /**
     * Reuses the top banner with negative colors and hides the status banner and buttons. The
     * buttons were disabled at submit time and are never re-enabled, so hiding them leaves no way
     * to retry from this view.
     */
    public final void showErrorState() {
        setBannerBackground(bannerHolder, theme.getBrandedColor(getContext(), IPETheme.BrandedColor.NEGATIVE_BACKGROUND_COLOR));
        banner.setVisibility(VISIBLE);
        bannerText.setVisibility(VISIBLE);
        statusBanner.setVisibility(GONE);
        buttonHolder.setVisibility(GONE);
        bannerIcon.setImageResource(R.drawable.exclamationcircle);
        bannerIcon.setContentDescription(getResources().getString(R.string.wp_infection_control_alert_banner_icon_accessibility_text));

        // Accessibility focus moves to the title so screen readers announce the failure.
        bannerTitle.performAccessibilityAction(AccessibilityNodeInfo.AccessibilityAction.ACTION_ACCESSIBILITY_FOCUS.getId(), null);
        bannerTitle.setTextColor(theme.getBrandedColor(getContext(), IPETheme.BrandedColor.NEGATIVE_TEXT_COLOR));
        bannerTitle.setText(getResources().getString(R.string.wp_infection_control_recon_vaccination_error_title));
        bannerText.setText(getResources().getString(R.string.wp_infection_control_recon_vaccination_error_message));
    }

    /**
     * Starts from the shared status-banner layout, then applies warning colors, icon and text.
     */
    public final void showWarningState() {
        showStatusBanner();

        setBannerBackground(statusBanner, theme.getBrandedColor(getContext(), IPETheme.BrandedColor.WARNING_BACKGROUND_COLOR));
        statusBannerIcon.setImageResource(R.drawable.warning_banner_icon);
        statusBannerIcon.setContentDescription(getResources().getString(R.string.wp_infection_control_warning_banner_icon_accessibility_text));

        statusBannerTitle.setText(getResources().getString(R.string.wp_infection_control_vaccination_unreconciled_banner_title));
        statusBannerText.setText(getResources().getString(R.string.wp_infection_control_vaccination_banner_description_main));
    }

    /**
     * The only state that makes the confirm and delete buttons visible. The extra warning appears
     * when the organization cannot reconcile directly, meaning the request needs review.
     */
    public final void showPendingState() {

        setBannerBackground(bannerHolder, theme.getBrandedColor(getContext(), IPETheme.BrandedColor.WARNING_BACKGROUND_COLOR));
        banner.setVisibility(VISIBLE);
        statusBanner.setVisibility(GONE);
        buttonHolder.setVisibility(VISIBLE);
        bannerTitle.setText(getResources().getString(R.string.wp_infection_control_recon_send_careteam_message_title));
        bannerText.setVisibility(GONE);

        if(!covidStatus.canReconcileDirectly()) {
            notShareableWarning.setText(getResources().getString(R.string.wp_infection_control_recon_requires_review_warning));
            notShareableWarning.setVisibility(View.VISIBLE);
        }
        else {
            notShareableWarning.setVisibility(View.GONE);
        }

        setupConfirmButtons();
    }

    /**
     * Returns early when there is no organization info, because both requests need its ID. In that
     * case the buttons keep their layout text and have no click handlers, even though
     * `showPendingState` has made them visible.
     */
    public final void setupConfirmButtons() {
        if (organizationInfo == null) {
            return;
        }

        confirmButton.setText(getResources().getString(R.string.wp_infection_control_recon_confirm_vaccination));
        if(!StringUtils2.isNullOrWhiteSpace(covidStatus.getQuestionnaireUrl())) {
            deleteButton.setText(getResources().getString(R.string.wp_infection_control_recon_deny_vaccination));
        }
        else {
            deleteButton.setText(getResources().getString(R.string.wp_infection_control_recon_deny_vaccination_no_questionnaire));
        }
        deleteButton.setPriority(ButtonPriority.SECONDARY);
        deleteButton.setTone(ButtonTone.NEGATIVE);

        confirmButton.setOnClickListener(v -> showAddConfirmation(v));
        deleteButton.setOnClickListener(v -> showRemoveConfirmation(v));

    }

    /**
     * Shared base for the warning, verified and deleted states: clears the top banner, hides the
     * buttons and the status button, and shows the status banner, which callers then color.
     */
    public final void showStatusBanner() {
        setBannerBackground(bannerHolder, getResources().getColor(R.color.wp_Clear));
        banner.setVisibility(View.GONE);
        statusBanner.setVisibility(View.VISIBLE);
        buttonHolder.setVisibility(View.GONE);
        statusBannerButton.setVisibility(View.GONE);
    }

    /**
     * Wording depends on whether the organization reconciles directly (verified) or only accepts a
     * request (submitted).
     */
    public final void showVerifiedState() {
        showStatusBanner();

        setBannerBackground(statusBanner, theme.getBrandedColor(getContext(), IPETheme.BrandedColor.POSITIVE_BACKGROUND_COLOR));
        statusBannerIcon.setImageResource(R.drawable.wp_icon_circle_check_outline);
        statusBannerIcon.setContentDescription(getResources().getString(R.string.wp_infection_control_success_banner_icon_accessibility_text));

        statusBannerTitle.setTextColor(theme.getBrandedColor(getContext(), IPETheme.BrandedColor.POSITIVE_TEXT_COLOR));

        if(covidStatus.canReconcileDirectly()) {
            statusBannerTitle.setText(getResources().getString(R.string.wp_infection_control_recon_vaccination_verified_title));
            statusBannerText.setText(getResources().getString(R.string.wp_infection_control_recon_vaccination_verified_message));
        }
        else {
            statusBannerTitle.setText(getResources().getString(R.string.wp_infection_control_vaccine_request_submitted_title));
            statusBannerText.setText(getResources().getString(R.string.wp_infection_control_vaccine_request_submitted_message));
        }

        // Move accessibility focus to the status banner title after a short delay
        statusBannerTitle.postDelayed(() -> { focusStatusTitle(); }, 500);
    }

    private void focusStatusTitle() {
        statusBannerTitle.performAccessibilityAction(AccessibilityNodeInfo.AccessibilityAction.ACTION_ACCESSIBILITY_FOCUS.getId(), null);
    }

    /**
     * Hides the dose date and details so only the removal notice remains. A questionnaire URL adds
     * a neutral button that opens the info link through the listener.
     */
    public final void showDeletedState() {
        showStatusBanner();
        doseDetailsContainer.setVisibility(View.GONE);
        doseDateText.setVisibility(View.GONE);

        setBannerBackground(statusBanner, theme.getBrandedColor(getContext(), IPETheme.BrandedColor.INFORMATIONAL_BACKGROUND_COLOR));
        statusBannerIcon.setImageResource(R.drawable.information_circle_with_outline);
        statusBannerIcon.setContentDescription(getResources().getString(R.string.wp_infection_control_information_banner_icon_accessibility_text));
        statusBannerTitle.setTextColor(theme.getBrandedColor(getContext(), IPETheme.BrandedColor.HEADER_TEXT_COLOR));
        statusBannerTitle.setText(getResources().getString(R.string.wp_infection_control_recon_vaccination_deleted_title));
        if(!StringUtils2.isNullOrWhiteSpace(covidStatus.getQuestionnaireUrl())) {
            statusBannerText.setVisibility(View.VISIBLE);
            statusBannerText.setText(getResources().getString(R.string.wp_infection_control_recon_enter_details_add_dose));
            statusBannerButton.setText(getResources().getString(R.string.wp_infection_control_enter_vaccine_details_button_text));
            statusBannerButton.setTone(ButtonTone.NEUTRAL);
            statusBannerButton.setVisibility(View.VISIBLE);
            statusBannerButton.setOnClickListener(v -> enterDetails(v));
        }
        else {
            statusBannerText.setVisibility(View.GONE);
        }

        // Same 500 ms delayed focus as the verified state, so the new title is announced.
        statusBannerTitle.postDelayed(() -> focusBannerTitleDelayed(), 500);
    }

    private void focusBannerTitleDelayed() {
        statusBannerTitle.performAccessibilityAction(AccessibilityNodeInfo.AccessibilityAction.ACTION_ACCESSIBILITY_FOCUS.getId(), null);
    }

    /**
     * Layout inflated by `bindViews`; every ID looked up there must exist in it.
     */
    public int getLayoutId() {
        return R.layout.covid_status_vaccine_dose_subtext;
    }

    /**
     * Buttons are disabled first so a second tap cannot send a duplicate request. The spinner
     * replaces the icon until a listener runs.
     */
    public final void submitAddRequest() {
        disableButtons();
        loadingIndicator.setVisibility(View.VISIBLE);
        bannerTitle.performAccessibilityAction(AccessibilityNodeInfo.AccessibilityAction.ACTION_ACCESSIBILITY_FOCUS.getId(), null);
        bannerIcon.setVisibility(View.GONE);

        // The request pairs the dose URI with Add and sends the full list of administered vaccines
        // along with the organization's external flag and ID.
        UriAction action = new UriAction(dose.getUri(), ReconciliationAction.Add);
        HttpWebServiceRequest request = (HttpWebServiceRequest)InfectionControlServices.getInstance().reconcileCovidVaccination(patientContext, organizationInfo.isExternal(), organizationInfo.getOrganizationID(), action, true, covidStatus.getAdministeredVaccines());
        // Both listeners are attached before `run`, so neither outcome can be missed.
        request.setCompleteListener(response -> onAddComplete((ReconciliationResult)response));
        request.setErrorListener(exception -> onAddError(exception));
        request.run();
    }

    /**
     * Inflating with this view as the parent attaches the layout, so the returned root is this
     * view and the lookups search its children.
     */
    public final void bindViews(Context context) {
        View rootView = inflate(context, getLayoutId(), this);

        bannerHolder = rootView.findViewById(R.id.wp_covid_status_vaccine_dose_subtext_banner_holder);
        banner = rootView.findViewById(R.id.wp_covid_status_vaccine_dose_subtext_banner);
        bannerIcon = rootView.findViewById(R.id.wp_covid_status_vaccine_dose_subtext_banner_icon);
        loadingIndicator = rootView.findViewById(R.id.wp_covid_status_vaccine_dose_subtext_banner_loading);
        bannerTitle = rootView.findViewById(R.id.wp_covid_status_vaccine_dose_subtext_banner_title);
        bannerText = rootView.findViewById(R.id.wp_covid_status_vaccine_dose_subtext_banner_text);
        notShareableWarning = rootView.findViewById(R.id.wp_covid_status_vaccine_dose_not_shareable_warning);
        doseDetailsContainer = rootView.findViewById(R.id.wp_covid_status_vaccine_dose_subtext_dose_details_container);
        doseDateText = rootView.findViewById(R.id.wp_covid_status_vaccine_dose_subtext_dose_date);
        manufacturerLabel = rootView.findViewById(R.id.wp_covid_status_vaccine_dose_subtext_manufacturer_label);
        lotLabel = rootView.findViewById(R.id.wp_covid_status_vaccine_dose_subtext_lot_label);
        locationLabel = rootView.findViewById(R.id.wp_covid_status_vaccine_dose_subtext_location_label);
        givenByLabel = rootView.findViewById(R.id.wp_covid_status_vaccine_dose_subtext_givenby_label);
        nameText = rootView.findViewById(R.id.wp_covid_status_vaccine_dose_subtext_name);
        manufacturerText = rootView.findViewById(R.id.wp_covid_status_vaccine_dose_subtext_manufacturer);
        lotText = rootView.findViewById(R.id.wp_covid_status_vaccine_dose_subtext_lot);
        locationText = rootView.findViewById(R.id.wp_covid_status_vaccine_dose_subtext_location);
        givenByText = rootView.findViewById(R.id.wp_covid_status_vaccine_dose_subtext_givenby);
        bannerCard = rootView.findViewById(R.id.wp_covid_status_vaccine_dose_subtext_bannercard);
        buttonHolder = rootView.findViewById(R.id.wp_covid_status_vaccine_dose_subtext_button_holder);
        confirmButton = rootView.findViewById(R.id.wp_covid_status_vaccine_dose_subtext_confirm_vaccination);
        deleteButton = rootView.findViewById(R.id.wp_covid_status_vaccine_dose_subtext_delete_vaccination);
        statusBanner = rootView.findViewById(R.id.wp_covid_status_vaccine_dose_subtext_status_banner);
        statusBannerIcon = rootView.findViewById(R.id.wp_covid_status_vaccine_dose_subtext_status_banner_icon);
        statusBannerTitle = rootView.findViewById(R.id.wp_covid_status_vaccine_dose_subtext_status_banner_title);
        statusBannerText = rootView.findViewById(R.id.wp_covid_status_vaccine_dose_subtext_status_banner_text);
        statusBannerButton = rootView.findViewById(R.id.wp_covid_status_vaccine_dose_subtext_status_banner_button);

        // Every banner and the button bar start hidden, so nothing shows until `bind` or a state
        // method chooses what to display.
        banner.setVisibility(GONE);
        bannerCard.setVisibility(GONE);
        statusBanner.setVisibility(GONE);
        notShareableWarning.setVisibility(GONE);
        buttonHolder.setVisibility(GONE);
    }

    /**
     * The color is compared with the resolved clear color. For example, `showNoBanner` passes
     * `wp_Clear`, so the background is removed; any other color installs the bordered drawable and
     * tints it when it is a `GradientDrawable`.
     */
    public final void setBannerBackground(LinearLayout background, int color){
        if (color == getResources().getColor(R.color.wp_Clear)){
            //if clear color is input, nullifies background
            background.setBackground(null);
        } else{
            background.setBackground(getResources().getDrawable(R.drawable.bordered_banner));
            Drawable drawbackground = background.getBackground();
            if (drawbackground instanceof GradientDrawable) {
                ((GradientDrawable) drawbackground).setColor(color);
            }
        }
    }

    /**
     * Called before each request so neither button can start another while one is running.
     */
    public final void disableButtons() {
        confirmButton.setDisabled(true);
        deleteButton.setDisabled(true);
    }

    /**
     * Mirrors `submitAddRequest` with the Remove action; completion and failure go to the remove
     * handlers, which behave the same as the add ones.
     */
    public final void submitRemoveRequest() {
        disableButtons();
        loadingIndicator.setVisibility(View.VISIBLE);
        bannerTitle.performAccessibilityAction(AccessibilityNodeInfo.AccessibilityAction.ACTION_ACCESSIBILITY_FOCUS.getId(), null);
        bannerIcon.setVisibility(View.GONE);

        UriAction action = new UriAction(dose.getUri(), ReconciliationAction.Remove);
        HttpWebServiceRequest request = (HttpWebServiceRequest)InfectionControlServices.getInstance().reconcileCovidVaccination(patientContext, organizationInfo.isExternal(), organizationInfo.getOrganizationID(), action, true, covidStatus.getAdministeredVaccines());
        request.setCompleteListener(resp -> onRemoveComplete((ReconciliationResult)resp));
        request.setErrorListener(ex -> onRemoveError(ex));
        request.run();
    }
}
