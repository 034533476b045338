/*
 * Shows one row with a patient's COVID vaccine status, its dose list and a single banner that
 * offers a vaccine record query or sync. bindRecord stores the CovidStatus and fills the row's
 * text, then calls refreshStatusDisplay to pick the banner. An organization feature flag selects
 * one of two backends, an H2G query-and-sync request or a legacy registry query. Each backend has
 * a start method (queryH2GRecord or queryLegacyRecord) whose callback passes the result to an
 * apply method. That method stores the result on covidStatus and re-posts a retry while the server
 * still reports InProgress. Button listeners restart a query, send a manual sync request through
 * requestSyncFromOrg, or open the info link or the learn-more sheet. covidStatus, retryCount,
 * requestSubmitted and needsReconciliation are shared by all of these, so bindRecord has to run
 * before any banner or query method.
 */
package com.brivitra.patientengagement.infectioncontrol.views;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.brivitra.patientengagement.core.session.IPEOrganization;
import com.brivitra.patientengagement.core.session.IPETheme;
import com.brivitra.patientengagement.core.session.OrganizationContext;
import com.brivitra.patientengagement.core.session.PatientContext;
import com.brivitra.patientengagement.core.session.SupportedFeature;
import com.brivitra.patientengagement.core.utilities.DateUtil;
import com.brivitra.patientengagement.core.utilities.StringUtils2;
import com.brivitra.patientengagement.core.webservice.HttpWebServiceRequest;
import com.brivitra.patientengagement.core.webservice.WebServiceException;
import com.brivitra.patientengagement.infectioncontrol.R;
import com.brivitra.patientengagement.infectioncontrol.fragments.VaccineSyncLearnMoreSheet;
import com.brivitra.patientengagement.infectioncontrol.interfaces.CovidStatusCallbacks;
import com.brivitra.patientengagement.infectioncontrol.models.CovidStatus;
import com.brivitra.patientengagement.infectioncontrol.models.QueryAndSyncInfo;
import com.brivitra.patientengagement.infectioncontrol.models.QueryAndSyncResponse;
import com.brivitra.patientengagement.infectioncontrol.models.QueryInfo;
import com.brivitra.patientengagement.infectioncontrol.models.QueryInfoResponse;
import com.brivitra.patientengagement.infectioncontrol.models.SyncState;
import com.brivitra.patientengagement.infectioncontrol.models.UnreconciledVaccineOrganization;
import com.brivitra.patientengagement.infectioncontrol.models.VaccineAdministration;
import com.brivitra.patientengagement.infectioncontrol.utilities.InfectionControlHelper;
import com.brivitra.patientengagement.infectioncontrol.utilities.InfectionControlTextUtils;
import com.brivitra.patientengagement.infectioncontrol.webservice.InfectionControlServices;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Status row showing the patient's COVID vaccine status along with registry query and sync banners.
 */
public class VaccineStatusCardView extends CovidStatusDetailRow {
    /**
     * Set by bindRecord. Many methods below, such as applyH2GResult and showFailedQueryState,
     * dereference it without a null check, so they rely on bindRecord having run first.
     */
    public CovidStatus covidStatus;
    /**
     * The drawable handed to setDetails. bindRecord may change it to the warning syringe or the
     * check icon; it starts as the plain syringe.
     */
    public int iconResId = R.drawable.syringe;
    /**
     * When true, refreshStatusDisplay shows the success form of the request-submitted banner ahead
     * of every other banner choice.
     */
    public boolean requestSubmitted = false;
    /**
     * Set to true by addDoseRows when any dose was just discarded. It then keeps
     * refreshStatusDisplay from showing a query banner; nothing in this class sets it back to
     * false.
     */
    public boolean needsReconciliation = false;
    /**
     * Counts polls of the current query. It is reset to 0 when a query starts with the loading
     * card and incremented by each scheduled retry. The apply methods stop polling once it reaches
     * 10.
     */
    public int retryCount = 0; // we track retry counts to avoid looping forever

    public VaccineStatusCardView(Context context, PatientContext patientContext, CovidStatusCallbacks listener, boolean suppressAnimations) {
        super(context, patientContext, listener, suppressAnimations);
    }

    /**
     * Both status getters are called directly, so status must be non-null.
     */
    public static String getVaccineStatusText(Context context, CovidStatus status) {
        return InfectionControlTextUtils.getVaccineStatusText(context, status.getVaccineStatus(), status.getDosesAdministered(), false);
    }

    /**
     * Closing the learn-more sheet removes its fragment in a new transaction; the clicked view is
     * ignored.
     */
    private void onBottomSheetLearnMoreClick(@NonNull FragmentManager fm, VaccineSyncLearnMoreSheet learnMoreModal, View view) {
        fm.beginTransaction().remove(learnMoreModal).commit();
    }

    /**
     * Chooses and shows at most one query or sync banner. It first returns quietly when animations
     * are disabled, there is no patient context, the organization lacks the registry-query feature
     * or no status is bound. Next it checks that the active backend allows a banner. A submitted
     * request comes first, then a pending patient update. Doses awaiting reconciliation show no
     * banner. Otherwise the backend's sync status picks the banner. For example, an H2G status of
     * CompleteNoData shows the failed-sync banner.
     */
    public final void refreshStatusDisplay() {
        if (disableAnimations) {
            return;
        }
        OrganizationContext context = this.patientContext;
        if (context == null) {
            return;
        }

        IPEOrganization organization = context.getOrganization();
        if (organization == null || !organization.isFeatureAvailable(SupportedFeature.COVID_REGISTRY_QUERY)) {
            return;
        }

        if (covidStatus == null) {
            return;
        }

        // choose which banner to show based on current status of legacy or h2g query and our feature flags.
        boolean showBanner;
        // This flag decides both which info object gates the banner and which status switch runs
        // below.
        boolean useH2G = organization.isFeatureAvailable(SupportedFeature.H2G_COVID_VACCINE_SYNC);
        QueryInfo queryInfo = covidStatus.getQueryInfo();
        QueryAndSyncInfo queryAndSyncInfo = covidStatus.getQueryAndSyncInfo();
        if (useH2G) {
            showBanner = queryAndSyncInfo != null && queryAndSyncInfo.getCanShowUpdateBanner();
        } else {
            showBanner = queryInfo != null && queryInfo.getCanShowQueryBanner();
        }
        if (!showBanner) {
            return;
        }

        // The order of these checks sets precedence: a request the user just submitted outranks a
        // pending update, which outranks reconciliation.
        if (requestSubmitted) {
            showRequestSubmittedSuccess();
        } else if (covidStatus.hasPendingPatientUpdate()) {
            showRequestSubmitted();
        } else if (covidStatus.hasReconcilableDoses() || needsReconciliation) {
            // doses are waiting for reconciliation, so no query banner is shown
        } else {
            // handle query/sync by h2g or legacy
            if (useH2G) {
                // queryAndSyncInfo is non-null here, because showBanner could only be true on the
                // H2G path if it was present.
                switch (queryAndSyncInfo.getQueryAndSyncStatus()) {
                    case InProgress:
                        // A query still in progress on the server is resumed with the loading
                        // card, which also resets retryCount.
                        queryH2GRecord(true);
                        return;
                    case CompleteNewData:
                        showSuccessState(true);
                        return;
                    case CompleteNoData:
                        showFailedSyncState();
                        return;
                    // Disabled is the only case that leaves the switch rather than returning, so
                    // it is the only way to reach showReconcileState.
                    case Disabled:
                        break;
                    // Every other status, including NotStarted, shows the default H2G banner
                    // through applySyncResult.
                    default:
                        applySyncResult(queryAndSyncInfo);
                        return;
                }
            } else {
                // getQueryInfo is non-null here, because the legacy showBanner test required it.
                switch (covidStatus.getQueryInfo().getRegistryQueryStatus()) {
                    case InProgress:
                        queryLegacyRecord(true);
                        return;
                    case CompleteNewData:
                        showSuccessState(false);
                        return;
                    case CompleteNoData:
                        showFailedQueryState();
                        return;
                    case Disabled:
                        break;
                    default:
                        showDefaultQuery();
                        return;
                }
            }
            // Reached only after a Disabled status on either backend.
            showReconcileState();
        }
    }

    /**
     * Binds a status to the row. It stores the status and the submitted flag first, because
     * addDoseRows and refreshStatusDisplay read those fields. Then it builds the title, the
     * next-dose subtitle, the last-dose subtitle and the footer according to the vaccine status.
     * Each supported status except Unknown calls refreshStatusDisplay before setDetails, so the
     * banner is chosen before the text is applied. An unsupported status hides the row and returns
     * without setting any details.
     */
    public void bindRecord(@NonNull CovidStatus status, IPETheme theme, boolean requestSubmitted) {
        super.setTheme(theme);
        covidStatus = status;
        this.requestSubmitted = requestSubmitted;
        String title;
        String subtitle = null;
        String lastSubtitle = null;
        String footer = null;
        Context context = getContext();

        switch (status.getVaccineStatus()) {
            case Unknown:
                title = getVaccineStatusText(context, status);
                footer = getResources().getString(R.string.wp_infection_control_covid_vaccine_status_unknown_subtext);
                // Unknown shows its own warning banner and never calls refreshStatusDisplay, so no
                // query or sync banner appears for it.
                super.showBanner(getResources().getString(R.string.wp_infection_control_covid_vaccine_status_incomplete_banner_text),
                        BannerType.WARNING);
                break;
            case NotStarted:
                title = getVaccineStatusText(context, status);
                // A NotStarted patient who still has administered doses gets dose rows instead of
                // the not-started footer. The list returned here must be non-null, because size()
                // is called on it directly.
                if (covidStatus.getAdministeredVaccines().size() > 0) {
                    addDoseRows(covidStatus.getAdministeredVaccines(), theme);
                    refreshStatusDisplay();
                } else {
                    footer = getContext().getString(R.string.wp_infection_control_covid_vaccine_status_not_started_subtext_with_org, status.getOrganizationName());
                    refreshStatusDisplay();
                }
                break;
            case InProgress:
                title = getVaccineStatusText(context, status);
                if (status.getNextVaccineDueDate() != null) {
                    if (status.isNextVaccineIsBooster()) {
                        subtitle = getNextBoosterSubtitle(status.getNextVaccineDueDate());
                    } else {
                        subtitle = getNextDoseSubtitle(status.getNextVaccineDueDate());
                    }
                }
                if (status.getLastDoseReceivedDate() != null) {
                    lastSubtitle = getLastDoseSubtitle(status.getLastDoseReceivedDate());
                }
                addDoseRows(status.getAdministeredVaccines(), theme);
                // When the organization supports reconciliation and some doses are unreconciled,
                // the icon becomes the warning syringe with a spoken description.
                if (this.patientContext != null && this.patientContext.getOrganization() != null) {
                    boolean canReconcile = this.patientContext.getOrganization().isFeatureAvailable(SupportedFeature.COVID_VACCINE_RECONCILIATION);
                    if (canReconcile && covidStatus.hasUnreconciledDoses()) {
                        // show a warning icon
                        iconResId = R.drawable.syringe_yield;
                        icon.setContentDescription(getResources().getString(R.string.wp_infection_control_warning_banner_icon_accessibility_text));
                    }
                }
                refreshStatusDisplay();
                break;
            case Completed:
                title = getVaccineStatusText(context, status);
                addDoseRows(status.getAdministeredVaccines(), theme);


                // Same reconciliation warning as InProgress. It is applied before the
                // fully-vaccinated check so that the check can replace it.
                if (this.patientContext != null && this.patientContext.getOrganization() != null) {
                    boolean canReconcile = this.patientContext.getOrganization().isFeatureAvailable(SupportedFeature.COVID_VACCINE_RECONCILIATION);
                    if (canReconcile && covidStatus.hasUnreconciledDoses()) {
                        // show a warning icon
                        iconResId = R.drawable.syringe_yield;
                        icon.setContentDescription(getResources().getString(R.string.wp_infection_control_warning_banner_icon_accessibility_text));
                    }
                }

                // Being fully vaccinated overrides the warning icon set just above and clears its
                // description. A completed, fully vaccinated patient therefore shows the green
                // check even with unreconciled doses.
                if (status.isFullyVaccinated()) {
                    primaryText.setTextColor(InfectionControlHelper.successColor);
                    iconResId = R.drawable.wp_icon_circle_check;
                    icon.setContentDescription(null);
                }
                // A completed series can still have a next dose or booster due, so the subtitle
                // logic repeats the InProgress branch.
                if (status.getNextVaccineDueDate() != null) {
                    if (status.isNextVaccineIsBooster()) {
                        subtitle = getNextBoosterSubtitle(status.getNextVaccineDueDate());
                    } else {
                        subtitle = getNextDoseSubtitle(status.getNextVaccineDueDate());
                    }
                }
                if (status.getLastDoseReceivedDate() != null) {
                    lastSubtitle = getLastDoseSubtitle(status.getLastDoseReceivedDate());
                }

                refreshStatusDisplay();
                break;
            default:
                // unsupported status
                setVisibility(GONE);
                return;
        }

        // iconResId carries whichever drawable the branches above left in it.
        super.setDetails(title, subtitle, lastSubtitle, footer, iconResId, null);
        super.setOrg(status.getVaccineStatusOrganizationInfo());
    }

    /**
     * Next-dose subtitle: the date is formatted in the medium month-date-year style and inserted
     * into the string resource. The two helpers below follow the same pattern.
     */
    public final String getNextDoseSubtitle(Date nextDoseDate) {
        return getResources().getString(R.string.wp_infection_control_covid_vaccine_status_next_dose_subtitle,
                DateUtil.getDateString(nextDoseDate, DateUtil.DateFormatStyle.MEDIUM_MONTH_DATE_YEAR));
    }

    public final String getNextBoosterSubtitle(Date nextBoosterDate) {
        return getResources().getString(R.string.wp_infection_control_covid_vaccine_status_next_booster_subtitle,
                DateUtil.getDateString(nextBoosterDate, DateUtil.DateFormatStyle.MEDIUM_MONTH_DATE_YEAR));
    }

    public final String getLastDoseSubtitle(Date lastDoseDate) {
        return getResources().getString(R.string.wp_infection_control_covid_vaccine_status_last_dose_subtitle,
                DateUtil.getDateString(lastDoseDate, DateUtil.DateFormatStyle.MEDIUM_MONTH_DATE_YEAR));
    }

    /**
     * Adds one dose subtext view per administered vaccine inside a vertical container. It does
     * nothing for a null or empty list or when the context, status or theme is missing. After the
     * loop the row is expanded if any dose was just added or discarded, or if the organization
     * supports reconciliation and unreconciled doses remain.
     */
    public final void addDoseRows(List<VaccineAdministration> administeredVaccines, IPETheme theme) {
        if (administeredVaccines == null || administeredVaccines.isEmpty() || patientContext == null || covidStatus == null || theme == null) {
            return;
        }

        boolean shouldExpand = false;
        LinearLayout doseContainer = new LinearLayout(getContext());
        doseContainer.setOrientation(LinearLayout.VERTICAL);

        for (VaccineAdministration vaccine : administeredVaccines) {
            Context context = getContext();
            CovidVaccineDoseSubtextView dose = new CovidVaccineDoseSubtextView(context, patientContext, covidStatus, listener);
            // Each dose view receives the same view-permission flag, computed from the bound
            // status and the patient context.
            dose.bind(vaccine, InfectionControlHelper.canViewCovidData(covidStatus, patientContext), theme, disableAnimations);
            doseContainer.addView(dose);

            if (vaccine.hasJustBeenAdded()) {
                shouldExpand = true;
            } else if (vaccine.hasJustBeenDiscarded()) {
                shouldExpand = true;
                needsReconciliation = true;
            }
        }

        // The container is handed to the base row in one call, after every dose view has been
        // added to it.
        super.setCustomSubtext(doseContainer);
        IPEOrganization organization = this.patientContext.getOrganization();
        boolean autoExpand = organization != null
                && organization.isFeatureAvailable(SupportedFeature.COVID_VACCINE_RECONCILIATION)
                && covidStatus.hasUnreconciledDoses();

        if (shouldExpand || autoExpand) {
            super.expand(false);
        }
    }

    /**
     * Starts or repeats an H2G query-and-sync request. It needs a context, a user and stored
     * query-and-sync info; without them it returns silently. With withLoadingCard true, which
     * marks a fresh start, it resets retryCount and shows the loading banner. Polling retries pass
     * false so that the count and the banner carry over. The request flags are copied from the
     * stored info.
     */
    public final void queryH2GRecord(boolean withLoadingCard) {
        if (getContext() == null || this.patientContext == null || this.patientContext.getUser() == null || covidStatus == null || covidStatus.getQueryAndSyncInfo() == null) {
            return;
        }

        if (withLoadingCard) {
            retryCount = 0;
            showLoadingQuery();
        }
        QueryAndSyncInfo queryAndSyncInfo = covidStatus.getQueryAndSyncInfo();
        HttpWebServiceRequest wsReq = (HttpWebServiceRequest) InfectionControlServices.getInstance().queryAndSyncExternalCovidVaccines(this.patientContext,
                false,
                queryAndSyncInfo.getCanSyncH2GVaccines(),
                queryAndSyncInfo.getCanQueryRegistry(),
                withLoadingCard,
                covidStatus.getVaccineSyncEnabledOrganizations(),
                covidStatus.hasVaccineSyncDisabledOrganizations());
        // The response is cast to QueryAndSyncResponse and routed through onH2GRecordLoaded, which
        // handles a missing result.
        wsReq.setCompleteListener(response -> onH2GRecordLoaded((QueryAndSyncResponse) response));
        wsReq.setErrorListener(this::onQueryError);
        wsReq.run();
    }

    /**
     * Legacy counterpart of queryH2GRecord. It sends a non-manual registry query, and the loading
     * card flag resets the retry count and shows the loading banner in the same way.
     */
    public final void queryLegacyRecord(boolean withLoadingCard) {
        if (getContext() == null || this.patientContext == null || this.patientContext.getUser() == null) {
            return;
        }
        if (withLoadingCard) {
            retryCount = 0;
            showLoadingQuery();
        }
        HttpWebServiceRequest wsReq = (HttpWebServiceRequest) InfectionControlServices.getInstance().queryImmunizationRegistry(this.patientContext, false);
        wsReq.setCompleteListener(response -> onLegacyRecordLoaded((QueryInfoResponse) response));
        wsReq.setErrorListener(this::onLegacyRecordError);
        wsReq.run();
    }

    /**
     * A null response, or one without query-and-sync info, is treated as a failed sync.
     */
    private void onH2GRecordLoaded(QueryAndSyncResponse response) {
        if (response != null && response.getQueryAndSyncInfo() != null) {
            applyH2GResult(response.getQueryAndSyncInfo());
            return;
        }
        if (covidStatus != null) {
            showFailedSyncState();
        }
    }

    /**
     * A null response, or one without query info, shows the failed-query banner.
     */
    private void onLegacyRecordLoaded(QueryInfoResponse response) {
        if (response != null && response.getQueryInfo() != null) {
            applyLegacyResult(response.getQueryInfo());
            return;
        }
        showFailedQueryState();
    }

    /**
     * The error's contents are not inspected; any H2G query failure shows the failed-sync banner.
     */
    private void onQueryError(WebServiceException error) {
        if (covidStatus != null) {
            showFailedSyncState();
        }
    }

    private void onLegacyRecordError(WebServiceException error) {
        showFailedQueryState();
    }

    // stores the polled result and updates the banner, polling again while the query is in progress
    public final void applyH2GResult(QueryAndSyncInfo queryAndSyncInfo) {
        if (queryAndSyncInfo == null) {
            return;
        }

        SyncState prev = covidStatus.getQueryAndSyncInfo().getQueryAndSyncStatus();
        SyncState current = queryAndSyncInfo.getQueryAndSyncStatus();
        boolean accessibilityNotify = prev != current;

        // The new info is stored before the switch so that showFailedSyncState and applySyncResult
        // read the latest values.
        covidStatus.setQueryAndSyncInfo(queryAndSyncInfo);
        switch (queryAndSyncInfo.getQueryAndSyncStatus()) {
            case InProgress:
                // Polling trace: the first query sets retryCount to 0. Each InProgress reply below
                // 10 posts a retry, which increments the count. The reply that arrives with the
                // count at 10 shows the failed banner. That makes 11 requests at most, about 30
                // seconds of added delay.
                if (retryCount < 10) {
                    // The no-argument Handler uses the calling thread's looper, so the retry runs
                    // on the same thread as this callback.
                    new Handler().postDelayed(this::retryH2GQuery, 3000);
                } else {
                    showFailedSyncState();
                    // Focus is forced here because InProgress to InProgress is not a status
                    // change, yet the banner has just switched to failure.
                    accessibilityNotify = true;
                }
                break;
            case CompleteNewData:
                if (this.listener != null) {
                    // New data is reported to the listener with null and the method returns,
                    // skipping the focus move because no banner was shown here.
                    this.listener.onStatusLoaded(null);
                }
                return;
            case CompleteNoData:
            case NotStarted:
                showFailedSyncState();
                break;
            default:
                applySyncResult(queryAndSyncInfo);
                break;
        }

        // Moving accessibility focus to the banner title makes a screen reader announce the new
        // banner.
        if (accessibilityNotify) {
            infoBannerTitle.performAccessibilityAction(AccessibilityNodeInfo.AccessibilityAction.ACTION_ACCESSIBILITY_FOCUS.getId(), null);
        }
    }

    // stores the polled result and updates the banner, polling again while the query is in progress
    public final void applyLegacyResult(QueryInfo queryInfo) {
        if (queryInfo == null) {
            return;
        }

        SyncState prev = covidStatus.getQueryInfo().getRegistryQueryStatus();
        SyncState current = queryInfo.getRegistryQueryStatus();
        boolean accessibilityNotify = prev != current;

        covidStatus.setQueryInfo(queryInfo);
        switch (queryInfo.getRegistryQueryStatus()) {
            case InProgress:
                if (retryCount < 10) {
                    new Handler().postDelayed(this::retryLegacyQuery, 2000);
                } else {
                    showFailedQueryState();
                    accessibilityNotify = true;
                }
                break;
            case CompleteNewData:
                if (this.listener != null) {
                    this.listener.onStatusLoaded(null);
                }
                return;
            case CompleteNoData:
            case NotStarted:
                showFailedQueryState();
                break;
            default:
                showDefaultQuery();
                break;
        }
        if (accessibilityNotify) {
            infoBannerTitle.performAccessibilityAction(AccessibilityNodeInfo.AccessibilityAction.ACTION_ACCESSIBILITY_FOCUS.getId(), null);
        }
    }

    /**
     * Restarts the H2G query with the loading card only if the stored info allows a registry
     * query; otherwise it shows the failed-sync banner.
     */
    private void retryOrOpenDetails(View view) {
        // retry if we can query to update our data.
        if (covidStatus.getQueryAndSyncInfo() != null && covidStatus.getQueryAndSyncInfo().getCanQueryRegistry()) {
            queryH2GRecord(true);
        } else {
            showFailedSyncState();
        }
    }

    /**
     * The count is incremented before the query, and false keeps it from being reset and leaves
     * the current banner in place.
     */
    private void retryH2GQuery() {
        retryCount++;
        queryH2GRecord(false);
    }

    /**
     * Shows the failed-query banner. When the status has a non-blank questionnaire URL, the body
     * invites the patient to enter details and a button opens the info link. Without a URL, only
     * the message is shown.
     */
    public final void showFailedQueryState() {
        String title, body, buttonText = null;
        BannerType type;
        View.OnClickListener buttonListener = null;
        if (!StringUtils2.isNullOrWhiteSpace(covidStatus.getQuestionnaireUrl())) {
            title = getContext().getString(R.string.wp_infection_control_failed_query_title);
            body = getContext().getString(R.string.wp_infection_control_failed_query_try_again_or_enter_details);
            buttonText = getContext().getString(R.string.wp_infection_control_enter_vaccine_details_button_text);
            buttonListener = this::openEnterDetails;
            type = BannerType.INFORMATIONAL;
        } else {
            title = getContext().getString(R.string.wp_infection_control_failed_query_title);
            body = getContext().getString(R.string.wp_infection_control_failed_query_message);
            type = BannerType.INFORMATIONAL;
        }
        super.showBannerMessage(title, body, buttonText, buttonListener, type);
    }

    /**
     * listener is dereferenced directly, so it must be non-null when this button is tapped.
     */
    private void openEnterDetails(View view) {
        listener.openInfoLink();
    }

    /**
     * Legacy polling step; it mirrors retryH2GQuery.
     */
    private void retryLegacyQuery() {
        retryCount++;
        queryLegacyRecord(false);
    }

    /**
     * Both view wrappers below send the same manual request, and the clicked view is ignored.
     */
    private void requestSyncFromView(View view) {
        requestSyncFromOrg();
    }

    private void requestSyncAgain(View view) {
        requestSyncFromOrg();
    }

    /**
     * Sends a manual request to the organization. On the H2G path the second argument is true, the
     * other flags are false and the organization list is empty. The legacy path passes true to
     * queryImmunizationRegistry, where polling passes false. Success hides the banner, and failure
     * puts the default banner back.
     */
    public final void requestSyncFromOrg() {
        if (this.patientContext == null || this.patientContext.getOrganization() == null) {
            return;
        }
        // The query info is required only when the H2G path is not taken.
        if (covidStatus == null || (covidStatus.getQueryInfo() == null
                && !this.patientContext.getOrganization().isFeatureAvailable(SupportedFeature.H2G_COVID_VACCINE_SYNC))) {
            return;
        }

        HttpWebServiceRequest wsReq;
        if (this.patientContext.getOrganization().isFeatureAvailable(SupportedFeature.H2G_COVID_VACCINE_SYNC)) {
            wsReq = (HttpWebServiceRequest) InfectionControlServices.getInstance().queryAndSyncExternalCovidVaccines(this.patientContext,
                    true,
                    false,
                    false,
                    false,
                    new ArrayList<>(),
                    false);
            wsReq.setCompleteListener(response -> onH2GQueryComplete((QueryAndSyncResponse) response));
            wsReq.setErrorListener(this::onH2GQueryError);
        } else {
            wsReq = (HttpWebServiceRequest) InfectionControlServices.getInstance().queryImmunizationRegistry(this.patientContext, true);
            wsReq.setCompleteListener(response -> onLegacyQueryComplete((QueryInfoResponse) response));
            wsReq.setErrorListener(this::onLegacyQueryError);
        }
        wsReq.run();
    }

    /**
     * Legacy retry button: it restarts the registry query with the loading card if querying is
     * allowed; otherwise it shows the failed-query banner.
     */
    private void showSyncRetry(View view) {
        if (covidStatus.getQueryInfo() != null && covidStatus.getQueryInfo().getCanQueryRegistry()) {
            queryLegacyRecord(true);
        } else {
            showFailedQueryState();
        }
    }

    /**
     * The response contents are ignored; any successful manual H2G request hides the banner and
     * moves focus to the row's primary text.
     */
    private void onH2GQueryComplete(QueryAndSyncResponse response) {
        super.hideBanner();
        primaryText.performAccessibilityAction(AccessibilityNodeInfo.AccessibilityAction.ACTION_ACCESSIBILITY_FOCUS.getId(), null);
    }

    /**
     * After a failed manual H2G request, the default sync banner is rebuilt from the stored info.
     */
    private void onH2GQueryError(WebServiceException error) {
        if (covidStatus != null) {
            applySyncResult(covidStatus.getQueryAndSyncInfo());
        }
    }

    /**
     * Picks the default H2G banner. manual is true only when both a registry query and an H2G sync
     * are permitted. For example, a query that is allowed without sync for a non-external
     * organization gives the query banner. Query plus sync gives showDefaultSyncState(true), and
     * no query permission gives showDefaultSyncState(false). The organization info is read only
     * when the first two tests pass, so it has to be non-null in that case.
     */
    public final void applySyncResult(QueryAndSyncInfo info) {
        if (covidStatus == null || info == null || !info.getCanShowUpdateBanner()) {
            return;
        }
        boolean manual = info.getCanQueryRegistry() && info.getCanSyncH2GVaccines();
        if (!manual && info.getCanQueryRegistry() && !covidStatus.getVaccineStatusOrganizationInfo().isExternal()) {
            showDefaultQuery();
        } else {
            showDefaultSyncState(manual);
        }
    }


    /**
     * canDirectControl only changes the body text. The primary button re-runs the H2G query and
     * the secondary button sends a manual sync request.
     */
    public final void showDefaultSyncState(boolean canDirectControl) {
        Context context = getContext();
        if (context == null) {
            return;
        }

        // Within this method the local primaryText shadows the inherited primaryText view field.
        String title, body, primaryText, secondaryText;
        View.OnClickListener primaryListener, secondaryListener;
        BannerType type;

        title = context.getString(R.string.wp_infection_control_default_query_title);
        body = context.getString(canDirectControl ?
                R.string.wp_infection_control_default_query_and_sync_message :
                R.string.wp_infection_control_default_sync_message);
        primaryText = context.getString(R.string.wp_infection_control_query_primary_button_text);
        secondaryText = context.getString(R.string.wp_infection_control_query_secondary_button_text);
        primaryListener = this::onSyncRetryClick;
        secondaryListener = this::requestSyncAgain;
        type = BannerType.INFORMATIONAL;

        super.showBannerWithButtons(title, body, primaryText, primaryListener, secondaryText, secondaryListener, type);
    }

    /**
     * Restarts the H2G query only when every dependency is present and the stored info reports
     * that a query or sync is possible; any other case shows the failed-sync banner.
     */
    private void onSyncRetryClick(View view) {
        if (getContext() != null && this.patientContext != null && covidStatus != null
                && covidStatus.getQueryAndSyncInfo() != null && covidStatus.getQueryAndSyncInfo().canQueryOrSync()) {
            queryH2GRecord(true);
            return;
        }
        showFailedSyncState();
    }

    /**
     * Default query banner. On the H2G path the primary button goes through retryOrOpenDetails, on
     * the legacy path through showSyncRetry, and the secondary button always sends a manual
     * request. patientContext is dereferenced directly here.
     */
    public final void showDefaultQuery() {
        Context context = getContext();
        if (context == null) {
            return;
        }

        String title, body, primaryText, secondaryText;
        View.OnClickListener primaryListener, secondaryListener;
        BannerType type;

        title = context.getString(R.string.wp_infection_control_default_query_title);
        body = context.getString(R.string.wp_infection_control_default_query_message);
        primaryText = context.getString(R.string.wp_infection_control_query_primary_button_text);
        secondaryText = context.getString(R.string.wp_infection_control_query_secondary_button_text);

        IPEOrganization organization = patientContext.getOrganization();
        if (organization != null && organization.isFeatureAvailable(SupportedFeature.H2G_COVID_VACCINE_SYNC)) {
            primaryListener = this::retryOrOpenDetails;
        } else {
            primaryListener = this::showSyncRetry;
        }
        secondaryListener = this::requestSyncFromView;
        type = BannerType.INFORMATIONAL;

        super.showBannerWithButtons(title, body, primaryText, primaryListener, secondaryText, secondaryListener, type);
    }

    private void openReconDetails(View view) {
        listener.openInfoLink();
    }

    /**
     * A failed manual legacy request restores the default query banner so the patient can try
     * again.
     */
    private void onLegacyQueryError(WebServiceException error) {
        showDefaultQuery();
    }

    /**
     * Legacy mirror of onH2GQueryComplete: the banner is hidden and focus goes to the primary
     * text.
     */
    private void onLegacyQueryComplete(QueryInfoResponse response) {
        super.hideBanner();
        primaryText.performAccessibilityAction(AccessibilityNodeInfo.AccessibilityAction.ACTION_ACCESSIBILITY_FOCUS.getId(), null);
    }

    private void openCovidVaccineEntry(View view) {
        listener.openInfoLink();
    }

    /**
     * Builds the failed-sync banner from three conditions: whether the query timed out, whether
     * any organization was last queried and whether a questionnaire URL exists. The timeout
     * decides the title and body. A questionnaire URL adds an enter-details button. Queried
     * organizations add a learn-more button. For example, a timed-out query with one organization
     * and no URL gets the failed-sync title, the failed-query body and only a learn-more button,
     * which opens the sheet without the enter-details choice.
     */
    public final void showFailedSyncState() {
        Context context = getContext();
        if (this.covidStatus == null || context == null) {
            return;
        }
        QueryAndSyncInfo queryAndSyncInfo = covidStatus.getQueryAndSyncInfo();
        if (queryAndSyncInfo == null) {
            return;
        }

        String title, body, primaryText, secondaryText;
        View.OnClickListener primaryListener, secondaryListener;
        BannerType type;

        boolean allowDetails = !StringUtils2.isNullOrWhiteSpace(covidStatus.getQuestionnaireUrl());
        // Both button labels start set, and each branch clears the ones it does not use. Every
        // branch assigns title, body and both listeners.
        primaryText = context.getString(R.string.wp_infection_control_enter_vaccine_details_button_text);
        List<UnreconciledVaccineOrganization> orgs = queryAndSyncInfo.getLastQueriedOrganizations();
        boolean hasOrg = (orgs != null && orgs.size() > 0);
        secondaryText = context.getString(R.string.wp_infection_control_learn_more_button);
        if (queryAndSyncInfo.getQueryAndSyncTimedOut()) {
            // the query timed out
            if (hasOrg) {
                title = context.getString(R.string.wp_infection_control_failed_sync_title);
                if (allowDetails) {
                    body = context.getString(R.string.wp_infection_control_failed_sync_try_again_or_enter_details);
                    primaryListener = this::openCovidVaccineEntry;
                    secondaryListener = this::showLearnMoreWithEntry;
                } else {
                    body = context.getString(R.string.wp_infection_control_failed_query_message);
                    primaryListener = null;
                    secondaryListener = this::showLearnMoreNoDetails;
                    primaryText = null;
                }
                type = BannerType.INFORMATIONAL;
            } else {
                title = context.getString(R.string.wp_infection_control_failed_query_title);
                if (allowDetails) {
                    body = context.getString(R.string.wp_infection_control_failed_sync_try_again_or_enter_details);
                    primaryListener = this::openCovidVaccineEntry;
                    secondaryText = null;
                    secondaryListener = null;
                } else {
                    body = context.getString(R.string.wp_infection_control_failed_query_message);
                    primaryListener = null;
                    primaryText = null;
                    secondaryText = null;
                    secondaryListener = null;
                }
                type = BannerType.INFORMATIONAL;
            }
        } else {
            // service has no vaccine data for patient
            if (hasOrg) {
                title = context.getString(R.string.wp_infection_control_no_data_sync_title);
                if (allowDetails) {
                    body = context.getString(R.string.wp_infection_control_no_data_sync_enter_details);
                    primaryListener = this::openCovidVaccineEntry;
                    secondaryListener = this::showLearnMoreWithEntry;
                } else {
                    body = context.getString(R.string.wp_infection_control_no_data_sync_contact_provider);
                    primaryListener = null;
                    secondaryListener = this::showLearnMoreNoDetails;
                    primaryText = null;
                }
                type = BannerType.INFORMATIONAL;
            } else {
                title = context.getString(R.string.wp_infection_control_no_data_query_title);
                if (allowDetails) {
                    body = context.getString(R.string.wp_infection_control_no_data_sync_enter_details);
                    primaryListener = this::openCovidVaccineEntry;
                    secondaryText = null;
                    secondaryListener = null;
                } else {
                    body = context.getString(R.string.wp_infection_control_no_data_sync_contact_provider);
                    primaryListener = null;
                    primaryText = null;
                    secondaryText = null;
                    secondaryListener = null;
                }
                type = BannerType.INFORMATIONAL;
            }
        }

        super.showBannerWithButtons(title, body, primaryText, primaryListener, secondaryText, secondaryListener, type);
    }

    /**
     * Reconciliation banner. With queried organizations and a questionnaire URL it shows both
     * buttons. With no organizations but a URL it shows one enter-details button. When there is no
     * URL, it returns without calling any banner method.
     */
    public final void showReconcileState() {
        Context context = getContext();
        if (this.covidStatus == null || context == null) {
            return;
        }
        QueryAndSyncInfo queryAndSyncInfo = covidStatus.getQueryAndSyncInfo();
        boolean hasOrg = (queryAndSyncInfo != null &&
                queryAndSyncInfo.getLastQueriedOrganizations() != null &&
                queryAndSyncInfo.getLastQueriedOrganizations().size() > 0);
        if (hasOrg) {
            if (!StringUtils2.isNullOrWhiteSpace(covidStatus.getQuestionnaireUrl())) {
                String title = context.getString(R.string.wp_infection_control_default_query_title);
                String body = context.getString(R.string.wp_infection_control_recon_enter_details);
                String primaryText = context.getString(R.string.wp_infection_control_enter_vaccine_details_button_text);
                View.OnClickListener primaryListener = this::openReconDetails;
                String secondaryText = getContext().getString(R.string.wp_infection_control_learn_more_button);
                View.OnClickListener secondaryListener = this::showLearnMoreWithEntry;
                BannerType type = BannerType.INFORMATIONAL;

                super.showBannerWithButtons(title, body, primaryText, primaryListener, secondaryText, secondaryListener, type);
            }
        } else if (!StringUtils2.isNullOrWhiteSpace(covidStatus.getQuestionnaireUrl())) {
            String title = context.getString(R.string.wp_infection_control_default_query_title);
            String body = context.getString(R.string.wp_infection_control_recon_enter_details);
            String primaryText = context.getString(R.string.wp_infection_control_enter_vaccine_details_button_text);
            View.OnClickListener primaryListener = this::openReconDetails;
            BannerType type = BannerType.INFORMATIONAL;

            super.showBannerMessage(title, body, primaryText, primaryListener, type);
        }
    }

    /**
     * Success banner. hasOrg can be true only on the H2G path, where some organization was last
     * queried; it then adds a learn-more button whose sheet allows a retry. The legacy path always
     * gets the plain message.
     */
    public final void showSuccessState(boolean syncCompleted) {
        boolean hasOrg = syncCompleted;
        if (syncCompleted) {
            QueryAndSyncInfo queryAndSyncInfo = covidStatus.getQueryAndSyncInfo();
            hasOrg = (queryAndSyncInfo != null &&
                    queryAndSyncInfo.getLastQueriedOrganizations() != null &&
                    queryAndSyncInfo.getLastQueriedOrganizations().size() > 0);
        }
        if (hasOrg) {
            String title = getContext().getString(R.string.wp_infection_control_success_query_title);
            String body = getContext().getString(R.string.wp_infection_control_success_query_message);
            String secondaryText = getContext().getString(R.string.wp_infection_control_learn_more_button);
            View.OnClickListener secondaryListener = this::showLearnMoreSyncRetry;
            BannerType type = BannerType.SUCCESS;

            super.showBannerWithButtons(title, body, null, null, secondaryText, secondaryListener, type);
        } else {
            String title = getContext().getString(R.string.wp_infection_control_success_query_title);
            String body = getContext().getString(R.string.wp_infection_control_success_query_message);
            BannerType type = BannerType.SUCCESS;

            super.showBannerMessage(title, body, null, null, type);
        }
        // The focus request is posted to the title view 500 ms later instead of being made at
        // once.
        infoBannerTitle.postDelayed(this::requestBannerAccessibilityFocus, 500);
    }

    /**
     * These three wrappers map to the sheet's flags as retry only, enter-details only, and
     * neither.
     */
    private void showLearnMoreSyncRetry(View view) {
        showLearnMoreSheet(true, false);
    }

    private void showLearnMoreWithEntry(View view) {
        showLearnMoreSheet(false, true);
    }

    private void showLearnMoreNoDetails(View view) {
        showLearnMoreSheet(false, false);
    }

    /**
     * Opens the learn-more bottom sheet only when the context is a FragmentActivity and both the
     * patient context and status are set; otherwise it does nothing. Closing the sheet removes its
     * fragment.
     */
    public final void showLearnMoreSheet(boolean allowRetry, boolean canEnterDetails) {
        if (getContext() instanceof FragmentActivity && patientContext != null && covidStatus != null) {
            FragmentActivity activity = (FragmentActivity) getContext();
            @NonNull FragmentManager fm = activity.getSupportFragmentManager();
            VaccineSyncLearnMoreSheet learnMoreModal = VaccineSyncLearnMoreSheet.newInstance(patientContext, covidStatus, allowRetry, canEnterDetails);
            learnMoreModal.setCloseListener(view -> {
                onBottomSheetLearnMoreClick(fm, learnMoreModal, view);
            });
            learnMoreModal.show(fm, "covidVaccineSyncLearnMoreBottomSheet");
        }
    }

    /**
     * Loading banner shown when a query starts with withLoadingCard true.
     */
    public final void showLoadingQuery() {
        super.showBannerMessage(getContext().getString(R.string.wp_infection_control_loading_query_title),
                getContext().getString(R.string.wp_infection_control_loading_query_message),
                null, null,
                BannerType.INFORMATIONAL,
                true);
    }

    /**
     * Informational banner used while a patient update is pending.
     */
    public final void showRequestSubmitted() {
        super.showBannerMessage(getContext().getString(R.string.wp_infection_control_vaccine_request_submitted_title),
                getContext().getString(R.string.wp_infection_control_vaccine_request_submitted_message),
                null, null,
                BannerType.INFORMATIONAL);
    }

    /**
     * Same text as showRequestSubmitted but with the success type, and focus moves to the title
     * after 500 ms.
     */
    public final void showRequestSubmittedSuccess() {
        super.showBannerMessage(getContext().getString(R.string.wp_infection_control_vaccine_request_submitted_title),
                getContext().getString(R.string.wp_infection_control_vaccine_request_submitted_message),
                null, null,
                BannerType.SUCCESS);
        infoBannerTitle.postDelayed(this::requestBannerAccessibilityFocus, 500);
    }

    /**
     * Shared focus target for the delayed posts in showSuccessState and
     * showRequestSubmittedSuccess.
     */
    private void requestBannerAccessibilityFocus() {
        infoBannerTitle.performAccessibilityAction(AccessibilityNodeInfo.AccessibilityAction.ACTION_ACCESSIBILITY_FOCUS.getId(), null);
    }
}
