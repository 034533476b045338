/*
 * Builds deep links and intents that open a web-based scheduling flow, then runs that flow in a
 * JavaScript web view and reacts when the page signals that it is done. The static builders encode
 * a WebSchedulingType value and optional context (launch source, ticket, message, campaign, org)
 * as query parameters. readIntentExtras reads parameters back from the "queryparameters" extra,
 * picks a page title and starts the page through launchWithSso with the type's mode string.
 * handleWorkflowParam watches URLs for a completion signal, then refreshes alerts, broadcasts a
 * refresh, routes to details, the list, a toast or a caller result, and calls logout2;
 * justScheduledSent keeps that routing from repeating. A local receiver, registered in onCreate
 * and removed in onDestroy, reloads the page on refresh broadcasts.
 */
package epic.mychart.android.library.appointments;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.brivitra.patientengagement.core.component.SchedulingComponent;
import com.brivitra.patientengagement.core.model.PEOrganizationInfo;
import com.brivitra.patientengagement.core.utilities.StringUtils2;

import epic.mychart.android.library.R;
import epic.mychart.android.library.alerts.AlertManager;
import epic.mychart.android.library.api.enums.WPAPIActivityIdentifier;
import epic.mychart.android.library.appointments.DisplayManagers.AppointmentDisplayManager;
import epic.mychart.android.library.appointments.Models.JustScheduledDetails;
import epic.mychart.android.library.campaigns.CampaignCard;
import epic.mychart.android.library.customactivities.JavaScriptWebViewActivity;
import epic.mychart.android.library.general.DeepLink;
import epic.mychart.android.library.general.DeepLinkHandler;
import epic.mychart.android.library.location.AppointmentLocationManager;
import epic.mychart.android.library.sharedmodel.OrganizationInfo;
import epic.mychart.android.library.springboard.BaseFeatureType;
import epic.mychart.android.library.utilities.SessionUtil;
import epic.mychart.android.library.utilities.TextHelper;
import epic.mychart.android.library.utilities.UrlHelper;
import epic.mychart.android.library.webapp.Parameter;
import epic.mychart.android.library.webapp.WebViewBridge;

import java.util.ArrayList;
import java.util.List;

public class WebSchedulingActivity extends JavaScriptWebViewActivity {

    /**
     * Passes a null mid, so the link is always TicketScheduling with no ticketId; only
     * schedulingLaunchedFrom is added, and only when launchedFrom is non-null.
     */
    public static DeepLink buildSchedulingLinkFrom(@Nullable SchedulingLaunchedFrom launchedFrom) {
        return buildSchedulingLink(null, null, null, null, launchedFrom);
    }

    /**
     * Gives a TicketScheduling link with no launch source and null org info; ticketId is added
     * only when TextHelper.isEmpty rejects it.
     */
    public static DeepLink buildTicketLink(@Nullable String ticketId) {
        return buildSchedulingLink(ticketId, null, null, null, null);
    }

    /**
     * Unlike buildSchedulingLink, mid and task are added unconditionally here, even when null or
     * blank, and the type is always MessageScheduling.
     */
    public static DeepLink buildMessageLink(String mid, String task, OrganizationInfo externalOrganizationInfo) {
        DeepLink link = new DeepLink(new WPAPIActivityIdentifier.Scheduling().deepLinkUrl())
                .addIntQueryParam("webSchedulingType", WebSchedulingType.MessageScheduling.getValue())
                .addQueryParam("mid", mid)
                .addQueryParam("task", task);
        link.setExternalOrgInfo(externalOrganizationInfo);
        return link;
    }

    /**
     * launchedFrom must be non-null, since getValue is called on it directly; the csn is added as
     * given.
     */
    public static DeepLink buildRescheduleLink(String csn, OrganizationInfo externalOrganizationInfo, SchedulingLaunchedFrom launchedFrom) {
        DeepLink link = new DeepLink(new WPAPIActivityIdentifier.Scheduling().deepLinkUrl())
                .addIntQueryParam("webSchedulingType", WebSchedulingType.Reschedule.getValue())
                .addIntQueryParam("schedulingLaunchedFrom", launchedFrom.getValue())
                .addQueryParam("csn", csn);
        link.setExternalOrgInfo(externalOrganizationInfo);
        return link;
    }

    /**
     * campaignCard and its scheduling info must be non-null; workflow is added only when
     * non-empty, and a non-blank rfvId also adds rfvStep=hide.
     */
    public static DeepLink buildCampaignLink(CampaignCard campaignCard) {
        DeepLink link = new DeepLink(new WPAPIActivityIdentifier.Scheduling().deepLinkUrl())
                .addIntQueryParam("webSchedulingType", WebSchedulingType.CampaignsScheduling.getValue())
                .addQueryParam("campaignID", campaignCard.getCampaignId());
        String workflow = campaignCard.getSchedulingInfo().getWorkflow();
        if (!TextHelper.isEmpty(workflow)) {
            link.addQueryParam("workflow", workflow);
        }
        String rfvId = campaignCard.getSchedulingInfo().getRfvId();
        if (!StringUtils2.isNullOrWhiteSpace(rfvId)) {
            link.addQueryParam("selRfvId", rfvId).addQueryParam("rfvStep", "hide");
        }
        return link;
    }

    /**
     * All arguments may be null. Example: ticketId "T1", mid null, launchedFrom VISITSLIST gives
     * webSchedulingType=7, schedulingLaunchedFrom=1 and ticketId=T1, in that order.
     */
    public static DeepLink buildSchedulingLink(@Nullable String ticketId, @Nullable String mid, @Nullable String task, @Nullable OrganizationInfo externalOrganizationInfo, @Nullable SchedulingLaunchedFrom launchedFrom) {
        // A non-blank mid selects MessageScheduling even when ticketId is empty, and mid and task
        // are then added just as buildMessageLink adds them.
        WebSchedulingType type;
        if (StringUtils2.isNullOrWhiteSpace(mid)) {
            type = WebSchedulingType.TicketScheduling;
        } else {
            type = WebSchedulingType.MessageScheduling;
        }

        DeepLink deepLink = new DeepLink(new WPAPIActivityIdentifier.Scheduling().deepLinkUrl())
                .addIntQueryParam("webSchedulingType", type.getValue());

        if (launchedFrom != null) {
            deepLink.addIntQueryParam("schedulingLaunchedFrom", launchedFrom.getValue());
        }

        // ticketId is tested with TextHelper.isEmpty, not the whitespace check used for mid and
        // task.
        if (!TextHelper.isEmpty(ticketId)) {
            deepLink.addQueryParam("ticketId", ticketId);
        }

        // mid is added whenever it is non-blank, and task only together with a non-blank mid.
        if (!StringUtils2.isNullOrWhiteSpace(mid)) {
            deepLink.addQueryParam("mid", mid);

            if (!StringUtils2.isNullOrWhiteSpace(task)) {
                deepLink.addQueryParam("task", task);
            }
        }

        deepLink.setExternalOrgInfo(externalOrganizationInfo);

        return deepLink;
    }

    /**
     * Sets no webSchedulingType, so readIntentExtras keeps its Scheduling default when these
     * parameters reach it; a false dontEncryptTopic sends an empty string rather than "0".
     */
    public static DeepLink buildProcedureLink(String procedureRfvId, String topic, boolean dontEncryptTopic) {
        return new DeepLink(new WPAPIActivityIdentifier.Scheduling().deepLinkUrl())
                .addQueryParam("rfvId", procedureRfvId)
                .addQueryParam("workflow", "procedure")
                .addQueryParam("topic", topic)
                .addQueryParam("dontEncryptTopic", dontEncryptTopic ? "1" : "");
    }

    /**
     * Carries only the launch source; launchedFrom must be non-null.
     */
    public static DeepLink buildLaunchedFromLink(SchedulingLaunchedFrom launchedFrom) {
        return new DeepLink(new WPAPIActivityIdentifier.Scheduling().deepLinkUrl())
                .addIntQueryParam("schedulingLaunchedFrom", launchedFrom.getValue());
    }

    /**
     * Goes through DeepLinkHandler with the link's URL, rather than filling the Intent directly as
     * createCareTeamIntent does.
     */
    public static Intent createSchedulingIntent(Context context, SchedulingLaunchedFrom launchedFrom) {
        DeepLink deepLink = buildSchedulingLinkFrom(launchedFrom);
        return DeepLinkHandler.createIntentForUrl(deepLink.getUrl(), context);
    }

    /**
     * Fills "queryparameters", the extra readIntentExtras reads. canDirectSchedule true gives type
     * 2 (CareTeamDirectScheduling), false gives 3 (CareTeamApptRequest); the value is sent as a
     * string and parsed back with Integer.parseInt.
     */
    public static Intent createCareTeamIntent(Context context, SchedulingComponent.CareTeamSchedulingTarget careTeamSchedulingTarget) {
        Intent intent = new Intent(context, WebSchedulingActivity.class);
        ArrayList<Parameter> parameters = new ArrayList<>();
        WebSchedulingType webSchedulingType = careTeamSchedulingTarget.canDirectSchedule() ? WebSchedulingType.CareTeamDirectScheduling : WebSchedulingType.CareTeamApptRequest;
        parameters.add(new Parameter("webSchedulingType", String.valueOf(webSchedulingType.getValue())));
        parameters.add(new Parameter("prov", careTeamSchedulingTarget.getId()));
        PEOrganizationInfo orgInfo = careTeamSchedulingTarget.getPEOrganization();
        // getPEOrganization must be non-null. An external org with hasH2GActions sends h2g_org_id
        // and remoteOrgName, which readIntentExtras turns into a remote OrganizationInfo; every
        // other case sends orgId, which marks it non-remote.
        if (orgInfo.isExternal() && SessionUtil.hasH2GActions()) {
            parameters.add(new Parameter("h2g_org_id", orgInfo.getOrganizationID()));
            parameters.add(new Parameter("remoteOrgName", orgInfo.getOrganizationName()));
        } else {
            parameters.add(new Parameter("orgId", orgInfo.getOrganizationID()));
        }
        intent.putParcelableArrayListExtra("queryparameters", parameters);
        return intent;
    }

    /**
     * Sent as its int value in schedulingLaunchedFrom; handleWorkflowParam uses it to choose
     * between a caller result (VISITDETAILS), a broadcast (VISITSLIST) and the default routing.
     */
    public enum SchedulingLaunchedFrom {
        UNKNOWN(0),
        VISITSLIST(1),
        VISITDETAILS(2);

        private int _value;

        SchedulingLaunchedFrom(int value) {
            _value = value;
        }

        /**
         * Linear scan over the constants; any unmatched int, such as 5, maps to UNKNOWN instead of
         * throwing.
         */
        static public SchedulingLaunchedFrom valueOf(int value){
            for(SchedulingLaunchedFrom e : values()){
                if(e.getValue() == value) {
                    return e;
                }
            }

            return UNKNOWN;
        }

        public int getValue() { return _value; }
    }

    /**
     * The int values travel as the webSchedulingType parameter; Unknown (-1) is only the lookup
     * fallback, and readIntentExtras shows a server error for it.
     */
    public enum WebSchedulingType {
        Unknown(-1),
        Scheduling(0),
        Reschedule(1),
        CareTeamDirectScheduling(2),
        CareTeamApptRequest(3),
        MessageScheduling(4),
        OnDemandTelehealth(5),
        CampaignsScheduling(6),
        TicketScheduling(7);

        private int _value;

        WebSchedulingType(int value) {
            _value = value;
        }

        /**
         * Same fallback as SchedulingLaunchedFrom.valueOf: an unmatched int such as 8 gives
         * Unknown.
         */
        static public WebSchedulingType valueOf(int value) {
            for(WebSchedulingType e : values()){
                if(e.getValue() == value) {
                    return e;
                }
            }

            return Unknown;
        }

        public int getValue() {
            return _value;
        }

        /**
         * @return The mode parameter that should exist for this case.
         */
        public String getMode() {
            // The values are unique, so valueOf(_value) returns this constant. OnDemandTelehealth
            // and CampaignsScheduling share Scheduling's mode, MessageScheduling maps to
            // MessageAppointmentMake, and Unknown falls to default and returns null.
            switch(WebSchedulingType.valueOf(_value)) {
                case Scheduling:
                    return "Scheduling";
                case Reschedule:
                    return "Reschedule";
                case CareTeamDirectScheduling:
                    return "CareTeamDirectScheduling";
                case CareTeamApptRequest:
                    return "CareTeamApptRequest";
                case MessageScheduling:
                    return "MessageAppointmentMake";
                case OnDemandTelehealth:
                    return "Scheduling";
                case CampaignsScheduling:
                    return "Scheduling";
                case TicketScheduling:
                    return "Ticket";
                default:
                    return null;
            }
        }
    }

    // JavaScript commands
    protected final String calendarCheckScript = "$('#calendar').length";
    /**
     * Runs only after calendarCheckScript reported a calendar. It clicks the last anchor inside
     * #calendar; with no anchors the index is -1, the element is undefined, .click() throws, and
     * the catch calls Android.closeWindow.
     */
    protected final String calendarClickScript = "try{var calendarAnchors = $('#calendar a'); calendarAnchors[calendarAnchors.length-1].click();}catch(err){Android.closeWindow();}";

    /**
     * Stays Scheduling when the intent has no webSchedulingType parameter; read later by
     * handleUrlLoad and handleWorkflowParam.
     */
    private WebSchedulingType webSchedulingType = WebSchedulingType.Scheduling;
    private SchedulingLaunchedFrom launchedFrom = SchedulingLaunchedFrom.UNKNOWN;
    /**
     * Set after the first completion is routed, so that a later completion URL starts no second
     * details screen, list, toast or broadcast.
     */
    private boolean justScheduledSent = false;

    @Override
    public void readIntentExtras(Intent intent) {
        super.readIntentExtras(intent);
        buttonType = 1;
        loadingContainer = findViewById(R.id.Loading_Container);

        // With no org parameters the result is a non-remote OrganizationInfo with empty id and
        // name.
        String remoteOrgName = "";
        boolean isRemoteOrg = false;
        String orgId = "";
        List<Parameter> extraParameters = new ArrayList<>();
        String pageTitle_local;

        // Names compare case-insensitively and are read in list order, so if both h2g_org_id and
        // orgId appear, the later one sets orgId and isRemoteOrg.
        if (intent.hasExtra("queryparameters")) {
            List<Parameter> queryParameters = intent.getParcelableArrayListExtra("queryparameters");
            if (queryParameters != null && !queryParameters.isEmpty()) {
                String name;
                for (Parameter parameter : queryParameters) {
                    name = parameter.getName();
                    if ("h2g_org_id".equalsIgnoreCase(name)) {
                        orgId = parameter.getValue();
                        isRemoteOrg = true;
                    } else if ("remoteOrgName".equalsIgnoreCase(name)) {
                        remoteOrgName = parameter.getValue();
                        isRemoteOrg = true;
                    } else if ("orgId".equalsIgnoreCase(name)) {
                        orgId = parameter.getValue();
                        isRemoteOrg = false;
                    } else if ("webSchedulingType".equalsIgnoreCase(name)) {
                        // A non-numeric value makes Integer.parseInt throw NumberFormatException;
                        // an unmatched number shows the server error and returns before
                        // launchWithSso, so no page is started.
                        WebSchedulingType type = WebSchedulingType.valueOf(Integer.parseInt(parameter.getValue()));
                        if (type == WebSchedulingType.Unknown) {
                            showServerError();
                            return;
                        }
                        webSchedulingType = type;
                    } else if ("schedulingLaunchedFrom".equalsIgnoreCase(name)) {
                        // Unmatched numbers become UNKNOWN; a non-numeric value throws as above.
                        launchedFrom = SchedulingLaunchedFrom.valueOf(Integer.parseInt(parameter.getValue()));
                    } else {
                        // The Parameter from the intent is changed in place so that its value is
                        // the encoded form before it goes to launchWithSso.
                        String value = parameter.getEncodedValue();
                        parameter.setValue(value);
                        extraParameters.add(parameter);
                    }
                }
            }
        }

        // Built after the loop, so it reflects the last org parameter seen.
        organizationInfo = new OrganizationInfo(orgId, remoteOrgName, isRemoteOrg);

        // Only Reschedule and OnDemandTelehealth get their own titles; every other type, including
        // care team and campaign flows, uses the web schedule feature name.
        if (webSchedulingType == WebSchedulingType.Reschedule) {
            // default title for reschedule
            pageTitle_local = getString(R.string.wp_futureappointment_rescheduletitle);
        } else if (webSchedulingType == WebSchedulingType.OnDemandTelehealth) {
            pageTitle_local = BaseFeatureType.QUICKSCHEDULE.getName(this);
        } else {
            pageTitle_local = BaseFeatureType.WEB_SCHEDULE_APPOINTMENT.getName(this);
        }
        pageTitle = pageTitle_local;
        // The mobile parameters go after those from the intent. The mode comes from getMode, and
        // the org id and external flag from the OrganizationInfo built above.
        extraParameters = addMobileParameters(extraParameters);
        launchWithSso(webSchedulingType.getMode(), extraParameters, true, organizationInfo.isExternal(), organizationInfo.getOrganizationID());
    }

    @Override
    public boolean handleUrlLoad(WebView view, String url) {
        // URLs that launchProviderBio handles stop here; every other URL gets providerbio=true
        // appended before the base class handles it.
        if (launchProviderBio(url)) {
            return true;
        }

        Uri requestUrl = Uri.parse(url);
        requestUrl = Uri.parse(UrlHelper.appendQueryParam(requestUrl.toString(), "providerbio", "true"));
        url = requestUrl.toString();
        // On-demand telehealth redirect carrying a visit identifier
        if (webSchedulingType == WebSchedulingType.OnDemandTelehealth &&
                url.contains("fdiredirect") && url.contains("webid") && url.contains("ecsn")) {
            // Matches on substrings anywhere in the URL, so all three must appear, and only for
            // OnDemandTelehealth.
            skipNextLoad = true;
        }

        return super.handleUrlLoad(view, url);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Listen for requests to reload the page
        IntentFilter filter = new IntentFilter();
        filter.addAction("MyChartWebViewFragmentManager.ACTION_REFRESH");
        // The same refresh action is sent by handleWorkflowParam, so on completion this activity's
        // own page is reloaded as well.
        LocalBroadcastManager.getInstance(this).registerReceiver(refreshReceiver, filter);
    }

    @Override
    public void onDestroy() {
        // Paired with the registration in onCreate so that the receiver is not kept after the
        // activity is destroyed; it is removed before super.onDestroy.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(refreshReceiver);
        super.onDestroy();
    }

    @Override
    public void onFirstLoad() {
        // Sets the title chosen in readIntentExtras only once the first page has loaded.
        setCacheMode2(WebSettings.LOAD_DEFAULT);
        setTitle(pageTitle);
    }

    @Override
    public boolean shouldBlockBack() {
        // Always returns true, so default back handling never runs. Before the page loads, back
        // closes the activity; after that, backHandled.getAndSet lets only one step-back check run
        // until backHandled is reset.
        if (!webPageLoaded) {
            finish();
        } else if (!backHandled.getAndSet(true)) {
            stepBackRequested = true;
            checkPopup();
        }

        return true;
    }

    @Override
    public void checkPopup() {
        // The listener has to be in place before the probe script runs, since findElement reports
        // through jsBridge: found clicks the last calendar anchor, not found calls
        // checkPreviousStep.
        jsBridge.setElementListener(new WebViewBridge.ElementListener() {
            @Override
            public void onElementFound() {
                evaluateScript("javascript:(function(){" + calendarClickScript + "})()");
            }

            @Override
            public void onElementNotFound() {
                checkPreviousStep();
            }
        });
        // calendarCheckScript evaluates to the number of #calendar matches, and that number is
        // what Android.findElement receives.
        evaluateScript("javascript:(function(){Android.findElement(" + calendarCheckScript + ");})()");
    }

    @Override
    public void handleWorkflowParam(String url) {
        // If we are currently on the logout page, do not check workflowComplete here
        if (onLogoutPage) {
            return;
        }
        boolean workflowComplete = false;

        // Parse the workflow parameter
        Uri uri = Uri.parse(url);
        String wfBoolString = uri.getQueryParameter("workflowcomplete");
        // Only the exact value "1" counts as complete; a missing value or "true" does not.
        workflowComplete = (wfBoolString != null && wfBoolString.equals("1"));
        // Parse the mode parameter
        String mode = uri.getQueryParameter("mode");

        // Check if a new appointment has been made or moved.
        String csn = uri.getQueryParameter("scheduled");
        String visitslist = uri.getQueryParameter("visitslist");
        String xorgID = uri.getQueryParameter("xorgid");
        // Only a completed workflow or mode=visitdetails (any case) triggers the handling below;
        // any other URL does nothing here.
        if (workflowComplete || "visitdetails".equalsIgnoreCase(mode)) {
            AppointmentLocationManager.setBusy(false);
            AlertManager.getInstance().invalidate(this, SessionUtil.getCurrentPatientAccess());

            // Broadcast a message for other fragments to refresh themselves
            Intent refreshServiceRequestIntent = new Intent("MyChartWebViewFragmentManager.ACTION_REFRESH");
            // Every listener for the refresh action reloads, this activity's refreshReceiver
            // included.
            LocalBroadcastManager.getInstance(this).sendBroadcast(refreshServiceRequestIntent);

            // Parse the number of appointments scheduled if available
            int numApptsScheduled = 1;
            // Defaults to 1 when apptcount is absent or blank; "3" gives 3, and a non-numeric
            // value throws NumberFormatException.
            String numApptsScheduledStr = uri.getQueryParameter("apptcount");
            if (!StringUtils2.isNullOrWhiteSpace(numApptsScheduledStr)) {
                numApptsScheduled = Integer.valueOf(numApptsScheduledStr);
            }

            // Checked in order: the Reschedule type wins, then mode=apptmake gives Schedule, then
            // a URL with no scheduled parameter that is not on-demand by mode or URL text gives
            // ApptRequest; otherwise Unknown remains.
            JustScheduledDetails.ScheduleWebViewMode scheduleMode = JustScheduledDetails.ScheduleWebViewMode.Unknown;
            if (webSchedulingType == WebSchedulingType.Reschedule) {
                scheduleMode = JustScheduledDetails.ScheduleWebViewMode.Reschedule;
            } else if ("apptmake".equalsIgnoreCase(mode)) {
                scheduleMode = JustScheduledDetails.ScheduleWebViewMode.Schedule;
            } else if (csn == null && (!"OnDemandTelehealth".equalsIgnoreCase(mode) && !url.toLowerCase().contains("ondemandvideovisits"))) {
                scheduleMode = JustScheduledDetails.ScheduleWebViewMode.ApptRequest;
            }

            JustScheduledDetails justScheduledDetails = new JustScheduledDetails(true, scheduleMode, numApptsScheduled);

            // eCSN is preferred and csn is the fallback; Uri.getQueryParameter matches names
            // case-sensitively.
            String eCsn = uri.getQueryParameter("eCSN");
            if (eCsn == null) {
                eCsn = uri.getQueryParameter("csn");
            }

            if (!TextHelper.isEmpty(eCsn) && !justScheduledSent) {
                // From visit details the csn and details go back as a result via setResultCode
                // instead of opening another screen.
                if (launchedFrom == SchedulingLaunchedFrom.VISITDETAILS) {
                    // deliver the csn back as an Intent with result code
                    Intent intent = new Intent();
                    intent.putExtra("eCSN", eCsn);
                    intent.putExtra("justScheduledDetails", justScheduledDetails);
                    setResultCode(true, intent);
                } else {
                    // We have an eCsn.  Go to details.
                    if (FutureAppointmentFragment.isFeatureSupported()) {
                        OrganizationInfo org = null;
                        String newStylePatId = null;
                        // if external need to set the org info
                        if (!StringUtils2.isNullOrWhiteSpace(xorgID)) {
                            org = new OrganizationInfo(true);
                            org.setOrgId(xorgID);
                        }

                        Intent intent = FutureAppointmentFragment.createIntent(this, eCsn, true, org, null, justScheduledDetails);
                        if (intent != null) {
                            startActivity(intent);
                        }
                    } else {
                        // The alert message is shown as a toast only outside VISITSLIST; a visits
                        // list launch gets the just-scheduled broadcast instead.
                        AppointmentDisplayManager.DisplayAlert alert = AppointmentDisplayManager.createJustScheduledAlert(justScheduledDetails, false);
                        if (launchedFrom == SchedulingLaunchedFrom.VISITSLIST) {
                            Intent justScheduledIntent = new Intent("epic.mychart.android.library.WebSchedulingActivity.Broadcast_refresh_just_scheduled");
                            justScheduledIntent.putExtra("justScheduledDetails", justScheduledDetails);
                            LocalBroadcastManager.getInstance(this).sendBroadcast(justScheduledIntent);
                        } else {
                            if (alert.message != null && !TextHelper.isEmpty(alert.message.getString(this))) {
                                Toast.makeText(this, alert.message.getString(this), Toast.LENGTH_SHORT)
                                        .show();
                            }
                        }
                    }

                    // In visitdetails mode finish is called, and finishWithResult(true) then runs
                    // in every case.
                    if ("visitdetails".equalsIgnoreCase(mode)) {
                        finish();
                    }
                    finishWithResult(true);
                }
                // Set whether the visit opened, a result was returned, a toast showed or a
                // broadcast went out.
                justScheduledSent = true;
            } else {
                // Reached with no csn, or after routing has already run. Example:
                // workflowcomplete=1, launchedFrom VISITSLIST and no visitslist parameter skip the
                // list and send the just-scheduled broadcast.
                boolean isVisitsList = !TextHelper.isEmpty(visitslist);
                boolean isNonscheduling = workflowComplete && launchedFrom != SchedulingLaunchedFrom.VISITSLIST;

                if ((isVisitsList || isNonscheduling) && !justScheduledSent) {
                    // Opens the appointment list when that feature is security-enabled; otherwise
                    // falls back to a toast.
                    if (BaseFeatureType.APPOINTMENTS_LIST.isSecurityEnabled()) {
                        Intent intent = AppointmentListFragment.createLaunchIntent(this, null, justScheduledDetails);
                        if (intent != null) {
                            startActivity(intent);
                        }
                    } else {
                        AppointmentDisplayManager.DisplayAlert alert = AppointmentDisplayManager.createJustScheduledAlert(justScheduledDetails, false);
                        if (alert.message != null && !TextHelper.isEmpty(alert.message.getString(this))) {
                            Toast.makeText(this, alert.message.getString(this), Toast.LENGTH_SHORT).show();
                        }
                    }
                    justScheduledSent = true;
                } else if (!justScheduledSent) {
                    Intent intent = new Intent("epic.mychart.android.library.WebSchedulingActivity.Broadcast_refresh_just_scheduled");
                    intent.putExtra("justScheduledDetails", justScheduledDetails);
                    LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
                    justScheduledSent = true;
                }
                // Runs even when justScheduledSent was already true, so a repeated completion
                // still finishes with a result.
                finishWithResult(true);
            }

            // Runs after every completion path, whichever routing was taken.
            logout2();
        }
    }

    /**
     * Appends mobile-related parameters to a list of query parameters
     * @param extraParameters Existing query parameters
     * @return The query parameters passed in with the addition of mobile-specific ones
     */
    private List<Parameter> addMobileParameters(List<Parameter> extraParameters) {
        // A null list is replaced with a new one; a non-null list is changed in place and
        // returned.
        if (extraParameters == null) {
            extraParameters = new ArrayList<>();
        }
        // Both flags are always appended as "1", after any parameters from the intent.
        extraParameters.add(new Parameter("supportsmobilebannerlinks", "1"));
        extraParameters.add(new Parameter("skipmobilelogout", "1"));

        return extraParameters;
    }

    /**
     * BroadcastReceiver to receive refresh messages
     */
    private final BroadcastReceiver refreshReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // webView may still be null if a broadcast arrives before the page is set up, so the
            // reload is skipped in that case.
            if (intent != null && intent.getAction() != null && webView != null) {
                if (intent.getAction().equals("MyChartWebViewFragmentManager.ACTION_REFRESH")) {
                    webView.reload();
                }
            }
        }
    };
}
