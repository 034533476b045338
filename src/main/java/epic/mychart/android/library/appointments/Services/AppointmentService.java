/*
 * Wraps the appointment web service calls and the account and feature checks that gate them. Each
 * public load, confirm, wait-list and offer method builds an XML request with XmlRequestBuilder,
 * picks a service namespace from the session's feature flags, runs it on a CustomAsyncTask, and
 * turns the parsed reply into calls on a small per-operation listener interface. Past-appointment
 * details go one step further: once parsed, their AvsPdf entries are fetched one blob at a time
 * through BlobApi before the listener hears back. The other static helpers read SessionUtil
 * account values to decide which scheduling, cancel and reschedule actions an appointment offers.
 */
package epic.mychart.android.library.appointments.Services;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivitra.patientengagement.core.component.ApplicationComponent;
import com.brivitra.patientengagement.core.component.ComponentAPIKey;
import com.brivitra.patientengagement.core.component.ComponentRegistry;
import com.brivitra.patientengagement.core.session.PatientContext;
import com.brivitra.patientengagement.core.session.UserContext;
import com.brivitra.patientengagement.core.utilities.StringUtils2;
import com.brivitra.patientengagement.core.utilities.blob.BlobApi;
import com.brivitra.patientengagement.core.webservice.CompleteListener;
import com.brivitra.patientengagement.core.webservice.WebServiceException;

import epic.mychart.android.library.appointments.AppointmentRequestHolder;
import epic.mychart.android.library.appointments.Models.Appointment;
import epic.mychart.android.library.appointments.Models.AvsPdf;
import epic.mychart.android.library.appointments.Models.Offer;
import epic.mychart.android.library.appointments.Models.PastAppointment;
import epic.mychart.android.library.appointments.Models.SchedulingType;
import epic.mychart.android.library.appointments.Models.WaitListEntry;
import epic.mychart.android.library.customobjects.ObjectListContainer;
import epic.mychart.android.library.customobjects.ServiceError;
import epic.mychart.android.library.general.AuthenticateResponse;
import epic.mychart.android.library.sharedmodel.IncrementalLoadingTracker;
import epic.mychart.android.library.sharedmodel.OrganizationInfo;
import epic.mychart.android.library.sharedmodel.ServiceResponse;
import epic.mychart.android.library.utilities.CustomAsyncTask;
import epic.mychart.android.library.utilities.LocaleUtil;
import epic.mychart.android.library.utilities.ResponseCallback;
import epic.mychart.android.library.utilities.SessionUtil;
import epic.mychart.android.library.utilities.TextHelper;
import epic.mychart.android.library.utilities.XmlParser;
import epic.mychart.android.library.utilities.XmlRequestBuilder;
import epic.mychart.android.library.webapp.WebLoginHelper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.TimeZone;

import org.xmlpull.v1.XmlPullParserException;

/**
 * Holds no state: every method is static, and all session and feature information is read fresh
 * from SessionUtil on each call, so results change with the active account.
 */
public final class AppointmentService {

    public enum ChangeAppointmentType {
        RESCHEDULE,
        CANCEL,
        NONE
    }

    /**
     * Result of getCancellationType: DIRECT when the appointment allows cancelling directly,
     * REQUEST when only a cancel request is allowed, CALL when the patient must phone, and NONE
     * when no option applies. isCancellable treats anything but NONE as cancellable.
     */
    public enum AppointmentCancellationType {
        DIRECT,
        REQUEST,
        CALL,
        NONE
    }

    /**
     * Combined outcome of canReschedule and isCancellable, as chosen by
     * getCancelRescheduleAvailability; CANCEL_RESCHEDULE means both are allowed.
     */
    public enum CancelRescheduleAvailability {
        CANCEL,
        RESCHEDULE,
        CANCEL_RESCHEDULE,
        NONE
    }

    /**
     * updateWaitList writes the numeric value into the AddRemove request element, so ADD goes out
     * as 1 and REMOVE as 2; changing these numbers changes the request.
     */
    public enum WaitListUpdateAction {
        ADD(1),
        REMOVE(2);

        private final int _value;

        WaitListUpdateAction(int value) {
            _value = value;
        }

        public int getValue() {
            return _value;
        }
    }

    /**
     * Receives the result of loadFutureAppointments. orgInfoList comes from the service response
     * only on the H2G_ENABLED path and is an empty list on the older paths.
     */
    public interface FutureAppointmentsListener {
        void onSuccess(@NonNull AppointmentsResponse response, @NonNull List<OrganizationInfo> orgInfoList);
        void onError(@Nullable ServiceError error);
    }

    /**
     * updateWaitList routes each outcome to the add pair or the remove pair according to the
     * action it was given, so a caller only hears from the two methods that match that action.
     */
    public interface WaitListUpdateListener {
        void onAddSuccess();
        void onAddError(@Nullable ServiceError error);

        void onRemoveSuccess();
        void onRemoveError(@Nullable ServiceError error);
    }

    public interface OfferResponseListener {
        void onSuccess(@NonNull RespondToOfferResponse response);
        void onError(@Nullable ServiceError error);
    }

    /**
     * loadMoreDat is the page's LoadMoreDAT extra element, or null when the page carries none; it
     * is what loadPastAppointmentsPage takes as its page argument.
     */
    public interface AppointmentListListener {
        void onSuccess(@NonNull List<Appointment> appointments, @Nullable String loadMoreDat);
        void onError(@Nullable ServiceError error);
    }

    public interface AppointmentDetailsListener {
        void onSuccess(@NonNull Appointment appointment);
        void onError(@Nullable ServiceError error);
    }

    public interface PastAppointmentListener {
        void onSuccess(@NonNull PastAppointment appointment);
        void onError(@Nullable ServiceError error);
    }

    public interface VisitGuideListener {
        void onSuccess(@NonNull GetVisitGuideResponse visitGuide);
        void onError(@Nullable ServiceError error);
    }

    /**
     * nextAppointmentMap holds the trackers parsed from the reply, in the same shape that
     * buildPastAppointmentsRequest serializes. isFromCache reports whether the ServiceResponse
     * came from cache.
     */
    public interface PastAppointmentsListener {
        void onSuccess(@NonNull List<Appointment> appointments, @NonNull List<IncrementalLoadingTracker> nextAppointmentMap, @NonNull List<OrganizationInfo> orgInfoList, boolean isFromCache);
        void onError(@Nullable ServiceError error);
    }

    public interface ConfirmAppointmentListener {
        void onSuccess();
        void onError(@Nullable ServiceError error);
    }

    /**
     * Used by loadFutureAppointmentsRaw, which passes on the unparsed response body.
     */
    public interface StringResultListener {
        void onSuccess(@NonNull String response);
        void onError(@Nullable ServiceError error);
    }

    /**
     * Chooses one of three request paths from the session's feature flags. With H2G_ENABLED, the
     * 2017 service is called with an XML body and the raw ServiceResponse is parsed here.
     * Otherwise fetchSingle parses the reply: through the 2014 endpoint when AutoWaitList is
     * present, or through the legacy 2012 endpoint and root node when it is not. Only the first
     * path supplies organization info.
     */
    public static void loadFutureAppointments(@NonNull final FutureAppointmentsListener listener) {
        if (SessionUtil.hasFeature2017(AuthenticateResponse.Available2017Features.H2G_ENABLED)) {
            CustomAsyncTask<ServiceResponse> getService = new CustomAsyncTask<>(new ResponseCallback<ServiceResponse>() {
                @Override
                public void onSuccess(ServiceResponse response) {
                    AppointmentsResponse appointmentsResponse = new AppointmentsResponse();
                    try {
                        // Parsing works on the body of the raw response because ServiceResponse is
                        // the requested response class. A malformed body reaches the listener as
                        // onError with a null error rather than as an exception.
                        appointmentsResponse.parseFromXml(XmlParser.createParser(response.getBody()),
                                "GetFutureAppointmentsResponse");

                        // Organization info travels beside the body in ServiceResponse rather than
                        // inside the parsed XML, so it is read separately and passed alongside.
                        List<OrganizationInfo> orgsList = response.getOrganizationInfoList();

                        listener.onSuccess(appointmentsResponse, orgsList);
                    } catch (IOException | XmlPullParserException e) {
                        listener.onError(null);
                    }
                }

                @Override
                public void onError(ServiceError serviceError) {
                    listener.onError(serviceError);
                }
            });
            getService.setNamespace(CustomAsyncTask.Namespace.MyChart_2017_Service);

            // Fixed flags for the in-app list: external organizations are always requested and the
            // hello-patient flag is off. Hidden visits depend on the 2019 UPCOMING_ED_VISITS
            // feature; for example, without that feature hideCovidVisits is true and the visit
            // category list omits the trailing 9.
            Boolean showExternal = true;
            Boolean hideCovidVisits = !SessionUtil.hasFeature2019(AuthenticateResponse.Available2019Features.UPCOMING_ED_VISITS);
            Boolean isHelloPatient = false;
            try {
                // setResponseClass comes before execute so the task returns the ServiceResponse
                // wrapper. Building the request can throw IOException, which is reported as a
                // wrapped ServiceError.
                getService.setResponseClass(ServiceResponse.class);
                getService.execute(
                        "Visits/FutureAppointments",
                        buildFutureAppointmentsRequest(showExternal, hideCovidVisits, isHelloPatient),
                        SessionUtil.getLocalUserIndex());
            } catch (IOException e) {
                listener.onError(new ServiceError(e));
            }
        } else {
            CustomAsyncTask<AppointmentsResponse> getService = new CustomAsyncTask<>(new ResponseCallback<AppointmentsResponse>() {
                @Override
                public void onSuccess(AppointmentsResponse response) {
                    // The older replies carry no organization list, so an empty list is passed to
                    // keep the listener's NonNull contract.
                    listener.onSuccess(response, new ArrayList<OrganizationInfo>());
                }

                @Override
                public void onError(ServiceError serviceError) {
                    listener.onError(serviceError);
                }
            });

            // Defaults to the legacy endpoint, and the AutoWaitList branch overrides it. endpoint,
            // namespace and rootNode must stay consistent with each other, because the root node
            // names the element fetchSingle parses from that endpoint's reply.
            String endpoint = "futureAppointments";
            CustomAsyncTask.Namespace namespace;
            String rootNode;
            if (SessionUtil.hasFeature2014(AuthenticateResponse.Available2014Features.AutoWaitList)) {
                namespace = CustomAsyncTask.Namespace.MyChart_2014_Service;
                endpoint = "Visits/FutureAppointments";
                rootNode = "GetFutureAppointmentsResponse";
            } else {
                namespace = CustomAsyncTask.Namespace.MyChart_2012_Service;
                rootNode = "AppointmentListResult";
            }
            getService.setNamespace(namespace);
            getService.fetchSingle(endpoint, null, AppointmentsResponse.class, rootNode, SessionUtil.getLocalUserIndex());
        }
    }

    // MyChart_2017_Service.GetPastAppointmentsRequest
    private static String buildPastAppointmentsRequest(@Nullable List<IncrementalLoadingTracker> nextAppointmentMap) throws IOException {
        // Builds the request for Visits/PastAppointments. A null tracker list still writes an
        // empty nextAppointmentMap element. Each tracker writes its organization (ID, name,
        // external flag) plus its primary and secondary next-item IDs and done flags, so each
        // organization's progress from an earlier reply is sent back.
        XmlRequestBuilder requestBuilder = new XmlRequestBuilder(CustomAsyncTask.Namespace.MyChart_2017_Service);
        requestBuilder.startDocument();
        requestBuilder.startElement("GetPastAppointmentsRequest");
        requestBuilder.addElement("showExternal", Boolean.toString(true));

        boolean shouldShowAdmissions = SessionUtil.hasFeature2019(AuthenticateResponse.Available2019Features.PAST_ADMISSIONS);
        // This element is the inverse of the PAST_ADMISSIONS feature: with the feature present,
        // hideAdmissions is written as false.
        requestBuilder.addElement("hideAdmissions", Boolean.toString(!shouldShowAdmissions));

        // Next Appointment Map
        requestBuilder.startElement("nextAppointmentMap");
        if (nextAppointmentMap != null) {
            for (IncrementalLoadingTracker tracker : nextAppointmentMap) {
                requestBuilder.startElement("IncrementalLoadingTracker");
                requestBuilder.startElement("Organization");
                requestBuilder.addElement("OrganizationID", tracker.getOrganizationInfo().getOrganizationID());
                requestBuilder.addElement("OrganizationName", tracker.getOrganizationInfo().getOrganizationName());
                requestBuilder.addElement("IsExternal", Boolean.toString(tracker.getOrganizationInfo().isExternal()));
                requestBuilder.endElement("Organization");
                requestBuilder.addElement("NextItemID", tracker.getNextItemId());
                requestBuilder.addElement("Done", Boolean.toString(tracker.isDone()));
                requestBuilder.addElement("SecondaryNextItemID", tracker.getSecondaryNextItemId());
                requestBuilder.addElement("SecondaryDone", Boolean.toString(tracker.isSecondaryDone()));
                requestBuilder.endElement("IncrementalLoadingTracker");
            }
        }
        requestBuilder.endElement("nextAppointmentMap");

        // Always asks for cached H2G data; loadPastAppointments reports whether a reply came from
        // cache through the isFromCache flag.
        requestBuilder.addElement("loadCachedH2GData", Boolean.toString(true));
        requestBuilder.endElement("GetPastAppointmentsRequest");
        requestBuilder.endDocument();
        return requestBuilder.toString();
    }


    /**
     * True when the current account has any one of the three account values.
     */
    public static boolean hasRecentAppointmentsFeature() {
        return SessionUtil.hasCurrentAccountValue("RECENTAPPTS") ||
                SessionUtil.hasCurrentAccountValue("RECENTVISITS") ||
                SessionUtil.hasCurrentAccountValue("ADMISSIONS");
    }

    /**
     * Delegates to the request that AppointmentRequestHolder's factory builds for the current
     * patient. If either the application component or the current patient context is missing, the
     * method returns before building anything and the listener is not called.
     */
    public static void refreshAppointments(@Nullable CompleteListener listener) {
        ApplicationComponent appComponent = ComponentRegistry.getComponentAPIProvider().get(ComponentAPIKey.Application, ApplicationComponent.class);
        if (appComponent == null) {
            return;
        }

        PatientContext patientContext = appComponent.getCurrentPatientContext();
        if (patientContext == null) {
            return;
        }

        AppointmentRequestHolder.getFactory().buildRequest(patientContext).setCompleteListener(listener).run();
    }

    /**
     * Gets whether web-based appointment scheduling is enabled.
     */
    public static boolean isWebSchedulingEnabled() {
        // Both conditions are required: one of the three scheduling account values, and
        // mobile-optimized web enabled. For example, MAKEAPPT alone with mobile web disabled
        // yields false.
        return (SessionUtil.hasCurrentAccountValue("APPTSCHEDULE")
                || SessionUtil.hasCurrentAccountValue("MAKEAPPT")
                || SessionUtil.hasCurrentAccountValue("TKTSCHED"))
                && WebLoginHelper.isMobileOptimizedWebEnabled();
    }

    /**
     * Gets whether native appointment scheduling is enabled.
     */
    private static boolean isNativeSchedulingEnabled() {
        return SessionUtil.hasCurrentAccountValue("MOBSCHED");
    }

    /**
     * Native scheduling wins when both kinds are enabled, so an account with MOBSCHED and also
     * APPTSCHEDULE plus mobile web gets NATIVE. WEB is returned only when MOBSCHED is absent.
     */
    public static SchedulingType getSchedulingType() {
        if (isNativeSchedulingEnabled()) {
            return SchedulingType.NATIVE;
        } else if (isWebSchedulingEnabled()) {
            return SchedulingType.WEB;
        } else {
            return SchedulingType.UNALLOWED;
        }
    }

    /**
     * Matches the cases where getSchedulingType returns anything other than UNALLOWED.
     */
    public static boolean isAppointmentSchedulingEnabled() {
        return isWebSchedulingEnabled() || isNativeSchedulingEnabled();
    }

    /**
     * Each check can only veto. A pending cancel request, a missing RESCHEDULEAPPT value, disabled
     * mobile-optimized web, component appointments, or an external organization without H2G
     * actions each return false before the appointment's own canReschedule flag is consulted.
     */
    private static boolean canReschedule(@NonNull Appointment appt) {
        if (appt.cancelRequestSent()) {
            return false;
        }

        if (!SessionUtil.hasCurrentAccountValue("RESCHEDULEAPPT")) {
            return false;
        }

        if (!WebLoginHelper.isMobileOptimizedWebEnabled()) {
            return false;
        }

        if (appt.hasComponentAppointments()) {
            return false;
        }

        // for external orgs, check the H2G actions flag
        if (appt.isExternalOrganization()) {
            if (!SessionUtil.hasH2GActions()) {
                return false;
            }
        }

        return appt.canReschedule();
    }

    public static @NonNull
    CancelRescheduleAvailability getCancelRescheduleAvailability(@NonNull Appointment appt) {
        // Both checks are computed independently and then mapped; for example, a reschedulable
        // appointment whose cancellation type is NONE yields RESCHEDULE.
        boolean isReschedulable = canReschedule(appt);
        boolean isCancelable = isCancellable(appt);

        if (isReschedulable && isCancelable) {
            return CancelRescheduleAvailability.CANCEL_RESCHEDULE;
        }

        if (isReschedulable) {
            return CancelRescheduleAvailability.RESCHEDULE;
        }

        if (isCancelable) {
            return CancelRescheduleAvailability.CANCEL;
        }

        return CancelRescheduleAvailability.NONE;
    }

    public static @NonNull
    AppointmentCancellationType getCancellationType(@NonNull Appointment appt) {
        // Every CALL outcome depends on hasVisitTitle: wherever a branch would offer calling, it
        // returns CALL if that value is true and NONE otherwise.
        boolean hasCallPhone = appt.hasVisitTitle();
        // Calling is forced when the session lacks hasProviderPhotos, or when the appointment is
        // external and the 2018 XORG_TELEHEALTH feature is absent. For example, an external
        // appointment without that feature gets CALL or NONE even if it allows cancelling
        // directly.
        boolean needsToCall = !SessionUtil.hasProviderPhotos() || (!SessionUtil.hasFeature2018(AuthenticateResponse.Available2018Features.XORG_TELEHEALTH) && appt.isExternalOrganization());

        // A cancel request that was already sent overrides everything, including the forced-call
        // case, because this check runs first.
        if (appt.cancelRequestSent()) {
            return AppointmentCancellationType.NONE;
        }

        if (needsToCall) {
            return hasCallPhone ? AppointmentCancellationType.CALL : AppointmentCancellationType.NONE;
        }

        // When the appointment allows both, cancelling directly is preferred over sending a cancel
        // request.
        if (appt.canCancelDirect()) {
            return AppointmentCancellationType.DIRECT;
        }

        if (appt.canCancel()) {
            return AppointmentCancellationType.REQUEST;
        }

        // Fallback when the appointment allows neither cancel path.
        return hasCallPhone ? AppointmentCancellationType.CALL : AppointmentCancellationType.NONE;
    }

    /**
     * Applies all of getCancellationType's checks, so an appointment that only offers CALL still
     * counts as cancellable in getCancelRescheduleAvailability.
     */
    public static boolean isCancellable(@NonNull Appointment appt) {
        return getCancellationType(appt) != AppointmentCancellationType.NONE;
    }

    /**
     * Builds the body for Visits/RespondToOffer. The offer's ID and wait-list CSN are written
     * twice: once as the offer being answered and once inside ViewedOffers. Any exception while
     * building is caught and turned into an empty string, including a NullPointerException from a
     * missing wait-list entry or missing organization info. respondToOffer reports that empty
     * string as onError with a null error.
     */
    @NonNull
    private static String buildRespondToOfferRequest(boolean isAccept, Offer offer) {
        XmlRequestBuilder requestBuilder;
        try {
            requestBuilder = new XmlRequestBuilder(CustomAsyncTask.Namespace.MyChart_2014_Service);
            requestBuilder.startDocument();
            requestBuilder.startElement("RespondToOfferRequest");
            requestBuilder.addElement("IsAccept", Boolean.toString(isAccept));
            requestBuilder.addElement("IsExternal", Boolean.toString(offer.getWaitListEntry().getOrganizationInfo().isExternal()));
            requestBuilder.startElement("Offer");
            requestBuilder.addElement("ID", offer.getId());
            requestBuilder.addElement("WaitListCSN", offer.getWaitListEntry().getCsn());
            requestBuilder.endElement("Offer");
            requestBuilder.addElement("OrganizationId", offer.getWaitListEntry().getOrganizationInfo().getOrganizationID());

            // include the viewed offer
            requestBuilder.startElement("ViewedOffers");
            requestBuilder.startElement("OfferKey");
            requestBuilder.addElement("ID", offer.getId());
            requestBuilder.addElement("WaitListCSN", offer.getWaitListEntry().getCsn());
            requestBuilder.endElement("OfferKey");
            requestBuilder.endElement("ViewedOffers");

            requestBuilder.endElement("RespondToOfferRequest");
            requestBuilder.endDocument();
        } catch (Exception e) {
            return "";
        }
        return requestBuilder.toString();
    }

    // MyChart.2017_Service GetFutureAppointmentsRequest
    @NonNull
    private static String buildFutureAppointmentsRequest(Boolean showExternal, Boolean hideCovidVisits, Boolean isHelloPatient) throws IOException {
        // Shared by loadFutureAppointments and loadFutureAppointmentsRaw, which pass different
        // flag combinations; groupPanels is always 1.
        XmlRequestBuilder requestBuilder = new XmlRequestBuilder(CustomAsyncTask.Namespace.MyChart_2017_Service);
        requestBuilder.startDocument();
        requestBuilder.startElement("GetFutureAppointmentsRequest");
        requestBuilder.addElement("showExternal", showExternal.toString());

        String homeVisits = "1,2,7,8";
        String covidVisits = ",9";

        // Worked values: hideCovidVisits true gives 1,2,7,8, while false appends the second string
        // and gives 1,2,7,8,9.
        String visitCat = hideCovidVisits ? homeVisits : (homeVisits + covidVisits);
        requestBuilder.addElement("visitCategoryList", visitCat);

        requestBuilder.addElement("groupPanels", "1");
        requestBuilder.addElement("isHelloPatient", isHelloPatient.toString());
        requestBuilder.endElement("GetFutureAppointmentsRequest");
        requestBuilder.endDocument();
        return requestBuilder.toString();
    }

    /**
     * Returns the zone's short display name in the current app locale, and a null zone falls back
     * to the device default. The daylight name is chosen only when the zone observes daylight time
     * and the given instant falls inside it; for example, a zone without daylight rules always
     * yields its standard short name.
     */
    public static String getTimeZoneName(TimeZone timeZone, Date dateTime) {
        if (timeZone == null) {
            timeZone = TimeZone.getDefault();
        }

        // Is the given timezone in daylight savings time at the given dateTime?
        boolean timezoneInDST = timeZone.useDaylightTime() && timeZone.inDaylightTime(dateTime);
        return timeZone.getDisplayName(timezoneInDST, TimeZone.SHORT, LocaleUtil.getCurrentLocale());
    }

    /**
     * Fire-and-forget: both callbacks are empty and no progress is shown. The call is skipped when
     * the request builder returned an empty string.
     */
    public static void markOffersAsViewed(List<Offer> viewedOffers) {
        CustomAsyncTask<String> getService = new CustomAsyncTask<>(new ResponseCallback<String>() {
            // The result of marking offers as viewed is not used
            @Override
            public void onError(ServiceError error) {
            }

            @Override
            public void onSuccess(String serviceResponse) {
            }
        });
        getService.setShowProgress(false);
        getService.setNamespace(CustomAsyncTask.Namespace.MyChart_2014_Service);
        String requestMessage = buildMarkOffersViewedRequest(viewedOffers);
        if (!TextHelper.isEmpty(requestMessage)) {
            getService.execute("Visits/MarkOffersAsViewed", requestMessage, SessionUtil.getLocalUserIndex());
        }
    }

    /**
     * Writes one OfferKey (offer ID and wait-list CSN) per offer inside Offers. An empty list
     * still yields a document with an empty Offers element, so markOffersAsViewed sends it. Any
     * exception during building yields an empty string, and then nothing is sent.
     */
    @NonNull
    private static String buildMarkOffersViewedRequest(List<Offer> viewedOffers) {
        XmlRequestBuilder requestBuilder;
        try {
            requestBuilder = new XmlRequestBuilder(CustomAsyncTask.Namespace.MyChart_2014_Service);
            requestBuilder.startDocument();
            requestBuilder.startElement("MarkOffersAsViewedRequest");

            requestBuilder.startElement("Offers");
            for (Offer offer : viewedOffers) {
                requestBuilder.startElement("OfferKey");
                requestBuilder.addElement("ID", offer.getId());
                requestBuilder.addElement("WaitListCSN", offer.getWaitListEntry().getCsn());
                requestBuilder.endElement("OfferKey");
            }
            requestBuilder.endElement("Offers");

            requestBuilder.endElement("MarkOffersAsViewedRequest");
            requestBuilder.endDocument();
        } catch (Exception e) {
            return "";
        }

        return requestBuilder.toString();
    }

    /**
     * True when either account value is present. This check is separate from the AutoWaitList
     * feature flag that loadFutureAppointments uses.
     */
    public static boolean isAutoWaitListEnabled() {
        return SessionUtil.hasCurrentAccountValue("AUTOWAITLIST") ||
                SessionUtil.hasCurrentAccountValue("APPTREVIEW");
    }

    public static void loadAppointmentDetails(String csn, boolean isCsnEncrypted, OrganizationInfo orgInfo,
                                              @NonNull final AppointmentDetailsListener listener) {
        // Passing -1 makes loadAppointmentDetailsWithTimeout fall back to the session's local user
        // index.
        loadAppointmentDetailsWithTimeout(csn, isCsnEncrypted, -1, orgInfo, listener);
    }

    /**
     * Loads the details of a future appointment by its CSN.
     * The response is parsed from the 'Appointment' node.
     */
    public static void loadAppointmentDetailsWithTimeout(@NonNull String csn, boolean isCsnEncrypted,
                                                         int localeIndex, @Nullable OrganizationInfo orgInfo, @NonNull final AppointmentDetailsListener listener) {
        // Replies are requested as a raw ServiceResponse and parsed here. Parse failures therefore
        // arrive as onError with a null error, while transport failures pass the task's
        // ServiceError through.
        CustomAsyncTask<ServiceResponse> getService = new CustomAsyncTask<>(new ResponseCallback<ServiceResponse>() {
            @Override
            public void onSuccess(ServiceResponse response) {
                Appointment appointment = new Appointment();
                try {
                    appointment.parseFromXml(XmlParser.createParser(response.getBody()), "Appointment");
                    listener.onSuccess(appointment);
                } catch (XmlPullParserException | IOException e) {
                    listener.onError(null);
                }
            }

            @Override
            public void onError(ServiceError serviceError) {
                listener.onError(serviceError);
            }
        });
        // Uses the 2017 namespace when either the FDI links feature or the H2G feature is present,
        // and the 2014 namespace otherwise. The request body is built the same way in both cases.
        if (SessionUtil.hasFeature2017(AuthenticateResponse.Available2017Features.APPOINTMENT_FDI_LINKS) ||
                SessionUtil.hasFeature2017(AuthenticateResponse.Available2017Features.H2G_ENABLED)) {
            getService.setNamespace(CustomAsyncTask.Namespace.MyChart_2017_Service);
        } else {
            getService.setNamespace(CustomAsyncTask.Namespace.MyChart_2014_Service);
        }

        // Negative values, such as the -1 passed by loadAppointmentDetails, mean the current
        // session's local user index.
        if (localeIndex < 0) {
            localeIndex = SessionUtil.getLocalUserIndex();
        }
        try {
            getService.setResponseClass(ServiceResponse.class);
            getService.execute("Visits/FutureAppointmentDetails", buildAppointmentDetailsRequest(csn, isCsnEncrypted, orgInfo), localeIndex);
        } catch (IOException e) {
            listener.onError(new ServiceError(e));
        }
    }

    public static void loadPastAppointmentDetails(String dat, String csn, @Nullable OrganizationInfo orgInfo, @Nullable String orgId, @NonNull final PastAppointmentListener listener) {
        // With H2G_ENABLED, the 2017 service gets a full request and the reply continues into
        // AvsPdf loading. Otherwise a legacy fetch by CSN alone is made, and dat, orgInfo and
        // orgId are not used on that path.
        if (SessionUtil.hasFeature2017(AuthenticateResponse.Available2017Features.H2G_ENABLED)) {
            CustomAsyncTask<ServiceResponse> getService = new CustomAsyncTask<>(new ResponseCallback<ServiceResponse>() {
                @Override
                public void onSuccess(ServiceResponse response) throws XmlPullParserException, IOException {
                    PastAppointment appointment = new PastAppointment();
                    appointment.parseFromXml(XmlParser.createParser(response.getBody()), "GetPastAppointmentDetailsResponse");
                    // A non-blank orgId overrides the parsed organization's ID, but only when the
                    // reply included organization info to set it on.
                    if (!TextHelper.isEmpty(orgId) && appointment.getOrganizationInfo() != null) {
                        appointment.getOrganizationInfo().setOrgId(orgId);
                    }
                    // Control passes to loadPastAppointmentAvs instead of finishing here; that
                    // method calls the listener once no PDF is left to fetch.
                    loadPastAppointmentAvs(appointment, orgInfo, orgId, listener);
                }

                @Override
                public void onError(ServiceError serviceError) {
                    listener.onError(serviceError);
                }
            });

            getService.setNamespace(CustomAsyncTask.Namespace.MyChart_2017_Service);

            try {
                getService.setResponseClass(ServiceResponse.class);
                getService.execute("Visits/PastAppointmentDetails", buildPastAppointmentDetailsRequest(dat, csn, orgInfo, orgId),
                        SessionUtil.getLocalUserIndex());

            } catch (IOException e) {
                listener.onError(new ServiceError(e));
            }

        } else {
            CustomAsyncTask<PastAppointment> getService = new CustomAsyncTask<>(new ResponseCallback<PastAppointment>() {
                @Override
                public void onSuccess(PastAppointment response) {
                    listener.onSuccess(response);
                }

                @Override
                public void onError(ServiceError serviceError) {
                    listener.onError(serviceError);
                }
            });

            getService.fetchSingle("encounter", new String[]{csn}, PastAppointment.class, "Encounter");
        }
    }

    public static void loadPastAppointmentAvs(@NonNull final PastAppointment appointment, @Nullable OrganizationInfo orgInfo, @Nullable String orgId,
                                              @NonNull PastAppointmentListener listener) {
        // Scans the appointment's AvsPdf list from the start and fetches the first entry that has
        // no bytes yet, is not marked unavailable, and has a blob ticket. Only one download runs
        // at a time: both the success and the failure callback re-enter this method, which scans
        // again. The listener receives the appointment once no entry matches, and a null list
        // reports success at once.
        if (appointment.getAvsPdfs() == null) {
            listener.onSuccess(appointment);
            return;
        }
        // Load each AVS pdf one at a time
        for (AvsPdf avsPdf : appointment.getAvsPdfs()) {
            // A zero-length byte array counts as missing, the same as null.
            if ((avsPdf.getBytes() == null || avsPdf.getBytes().length == 0) &&
                    !avsPdf.isUnavailable() && !StringUtils2.isNullOrWhiteSpace(avsPdf.getBlobTicket())) {
                loadAvsPdf(avsPdf, appointment, orgInfo, orgId, listener);
                return;
            }
        }
        listener.onSuccess(appointment);
    }

    private static void loadAvsPdf(@NonNull final AvsPdf avsPdf, @NonNull final PastAppointment appointment, @Nullable OrganizationInfo orgInfo, @Nullable String orgId,
                                   @NonNull final PastAppointmentListener listener) {
        // Picks the organization ID for the blob request. A non-blank orgId wins; otherwise the
        // organization's ID is used only when orgInfo is external; in every other case the value
        // is null. For example, a null orgId with an internal orgInfo gives null.
        String finalOrgId = !StringUtils2.isNullOrWhiteSpace(orgId) ? orgId : (orgInfo != null && orgInfo.isExternal() ? orgInfo.getOrganizationID() : null);
        // Called on the PDF before the request is issued; the blob fetch below runs only when the
        // application component exists.
        avsPdf.startDownload();
        ApplicationComponent appComponent = ComponentRegistry.getComponentAPIProvider().get(ComponentAPIKey.Application, ApplicationComponent.class);
        if (appComponent != null) {
            UserContext userContext = appComponent.getCurrentUserContext();
            // The completion listener receives an Object, which is cast to byte[] before it is
            // stored. Both listeners resume the scan through loadPastAppointmentAvs.
            BlobApi.getApi().getBlobResource(userContext, avsPdf.getBlobTicket(), finalOrgId)
                    .setCompleteListener(response -> attachAvsPdfBytes(avsPdf, appointment, orgInfo, orgId, listener, (byte[]) response))
                    .setErrorListener(response -> onAvsPdfLoadFailed(appointment, orgInfo, orgId, listener, response))
                    .run();
        } else {
            // Without the application component the PDF is skipped
            loadPastAppointmentAvs(appointment, orgInfo, orgId, listener);
        }
    }

    private static void attachAvsPdfBytes(@NonNull AvsPdf avsPdf, @NonNull PastAppointment appointment, @Nullable OrganizationInfo orgInfo, @Nullable String orgId, @NonNull PastAppointmentListener listener, byte[] response) {
        // Once bytes are stored, this PDF no longer passes the missing-bytes test on the next
        // scan, so the scan moves on to later candidates.
        avsPdf.setBytes(response);
        loadPastAppointmentAvs(appointment, orgInfo, orgId, listener);
    }

    /**
     * The WebServiceException is not forwarded; control returns to the scan in
     * loadPastAppointmentAvs, which decides what happens next.
     */
    private static void onAvsPdfLoadFailed(@NonNull PastAppointment appointment, @Nullable OrganizationInfo orgInfo, @Nullable String orgId, @NonNull PastAppointmentListener listener, WebServiceException response) {
        loadPastAppointmentAvs(appointment, orgInfo, orgId, listener);
    }

    /**
     * Requests the visit guide with useBlobResourceTicket=true, so the reply may carry either
     * inline bytes or a blob ticket. Inline bytes are returned at once. A ticket triggers a second
     * BlobApi fetch with a null organization ID, and the listener gets the guide after the bytes
     * are attached. A reply with neither is still passed on as success.
     */
    public static void loadVisitGuide(@NonNull final VisitGuideListener listener) {
        CustomAsyncTask<String> getService = new CustomAsyncTask<>(new ResponseCallback<String>() {
            @Override
            public void onSuccess(String response) {
                // A null result from parseResponse is treated as a failed parse and reported with
                // a null error.
                GetVisitGuideResponse visitGuide = XmlParser.parseResponse(response, "GetPatientVisitGuideResponse", GetVisitGuideResponse.class);
                if (visitGuide == null) {
                    listener.onError(null);
                    return;
                }
                // Bytes already present in the response
                if (visitGuide.getBytes() != null && visitGuide.getBytes().length > 0) {
                    listener.onSuccess(visitGuide);
                } else if (!StringUtils2.isNullOrWhiteSpace(visitGuide.getBlobTicket())) {
                    ApplicationComponent appComponent = ComponentRegistry.getComponentAPIProvider().get(ComponentAPIKey.Application, ApplicationComponent.class);
                    if (appComponent != null) {
                        UserContext userContext = appComponent.getCurrentUserContext();
                        BlobApi.getApi().getBlobResource(userContext, visitGuide.getBlobTicket(), null)
                                .setCompleteListener(bytes -> saveVisitGuideBytes(visitGuide, listener, (byte[]) bytes))
                                .setErrorListener(error -> onBlobLoadFailed(listener, error)).run();
                    } else {
                        // Without the application component there is no user context for the blob
                        // fetch, so the ticket cannot be resolved and an error is reported.
                        listener.onError(null);
                    }
                } else {
                    listener.onSuccess(visitGuide);
                }
            }

            private void saveVisitGuideBytes(@NonNull GetVisitGuideResponse visitGuide, @NonNull VisitGuideListener listener, byte[] bytes) {
                visitGuide.setBytes(bytes);
                listener.onSuccess(visitGuide);
            }

            // The blob error detail is dropped; the listener only learns that loading failed.
            private void onBlobLoadFailed(@NonNull VisitGuideListener listener, WebServiceException error) {
                listener.onError(null);
            }

            @Override
            public void onError(ServiceError serviceError) {
                listener.onError(serviceError);
            }
        });
        getService.setNamespace(CustomAsyncTask.Namespace.MyChart_2017_Service);
        getService.execute("visits/guide?useBlobResourceTicket=true", SessionUtil.getLocalUserIndex());
    }

    /**
     * Runs without a progress indicator. Passing null sends an empty nextAppointmentMap. The
     * trackers returned in onSuccess have the same form this request writes, so they can be passed
     * back for the next batch.
     */
    public static void loadPastAppointments(@Nullable List<IncrementalLoadingTracker> nextAppointmentMap, @NonNull final PastAppointmentsListener listener) {
        CustomAsyncTask<ServiceResponse> getService = new CustomAsyncTask<>(new ResponseCallback<ServiceResponse>() {
            @Override
            public void onSuccess(ServiceResponse response) {
                AppointmentsResponse appointmentsResponse = new AppointmentsResponse();
                try {
                    // Any exception while parsing or reading the reply is wrapped in a
                    // ServiceError. This differs from the future-appointment paths, which report
                    // parse failures with a null error.
                    appointmentsResponse.parseFromXml(XmlParser.createParser(response.getBody()), "GetPastAppointmentsResponse");
                    listener.onSuccess(appointmentsResponse.getAppointments(), appointmentsResponse.getIncrementalLoadingTrackers(), response.getOrganizationInfoList(), response.isFromCache());
                } catch (Exception e) {
                    listener.onError(new ServiceError(e));
                }
            }

            @Override
            public void onError(ServiceError serviceError) {
                listener.onError(serviceError);
            }
        });
        getService.setNamespace(CustomAsyncTask.Namespace.MyChart_2017_Service);

        try {
            getService.setShowProgress(false);
            getService.setResponseClass(ServiceResponse.class);
            // The request is built inside the try, so a failure while serializing the trackers,
            // including IOException, also reaches onError.
            getService.execute("Visits/PastAppointments", buildPastAppointmentsRequest(nextAppointmentMap), SessionUtil.getLocalUserIndex());
        } catch (Exception e) {
            listener.onError(new ServiceError(e));
        }
    }

    /**
     * Fetches the legacy paged list of past appointments through fetchList, with the path parts
     * past and page. Each Appointment is parsed from its own element, and no progress indicator is
     * shown.
     */
    public static void loadPastAppointmentsPage(@Nullable String page, @NonNull final AppointmentListListener listener) {
        CustomAsyncTask<ObjectListContainer<Appointment>> service =
                new CustomAsyncTask<>(new ResponseCallback<ObjectListContainer<Appointment>>() {
                    @Override
                    public void onSuccess(ObjectListContainer<Appointment> appointmentPage) {
                        // Check the last page for the next page
                        HashMap<String, String> additionalElems = appointmentPage.getExtraElements();
                        // The next-page marker lives in the container's extra elements; missing
                        // extras or a missing LoadMoreDAT entry both give null.
                        String nextPage = additionalElems != null ? additionalElems.get("LoadMoreDAT") : null;

                        listener.onSuccess(appointmentPage.getObjectList(), nextPage);
                    }

                    @Override
                    public void onError(ServiceError serviceError) {
                        listener.onError(serviceError);
                    }
                });
        service.setShowProgress(false);
        service.fetchList("appointments", new String[]{"past", page}, Appointment.class, "Appointment");
    }

    // MyChart_2014_Service.RespondToOfferRequest
    public static void respondToOffer(@NonNull WaitListEntry waitListEntry, boolean isAccept, @NonNull final OfferResponseListener listener) {

        // If the entry has no offer, there is nothing to answer: no request is built and no
        // callback runs.
        Offer offer = waitListEntry.getOffer();
        if (offer == null) {
            return;
        }

        CustomAsyncTask<String> respondToOfferService = new CustomAsyncTask<>(new ResponseCallback<String>() {
            @Override
            public void onSuccess(String response) {
                // A null result from parseResponse is reported as onError with a null error;
                // otherwise the parsed reply goes to onSuccess.
                RespondToOfferResponse respondToOfferResponse = XmlParser.parseResponse(response, "RespondToOfferResponse", RespondToOfferResponse.class);

                if (respondToOfferResponse == null) {
                    listener.onError(null);
                    return;
                }
                listener.onSuccess(respondToOfferResponse);
            }

            @Override
            public void onError(ServiceError serviceError) {
                listener.onError(serviceError);
            }
        });

        // Unlike the background offer and wait-list calls, this one shows progress.
        respondToOfferService.setShowProgress(true);
        respondToOfferService.setNamespace(CustomAsyncTask.Namespace.MyChart_2014_Service);
        String requestMessage = buildRespondToOfferRequest(isAccept, offer);
        // An empty string means buildRespondToOfferRequest hit an exception, so an error is
        // reported instead of sending an empty body.
        if (!TextHelper.isEmpty(requestMessage)) {
            respondToOfferService.execute("Visits/RespondToOffer", requestMessage, SessionUtil.getLocalUserIndex());
        } else {
            listener.onError(null);
        }
    }

    /**
     * Returns the future-appointment reply as an unparsed string. Caching is on, external
     * organizations are excluded, the hidden-visit category is dropped, and the hello-patient flag
     * is set. The listener may be null, in which case results are discarded.
     */
    public static void loadFutureAppointmentsRaw(int localeIndex, @Nullable final StringResultListener listener) {
        CustomAsyncTask<String> getService = new CustomAsyncTask<>(new ResponseCallback<String>() {
            @Override
            public void onSuccess(String customAsyncStringTask) {
                if (listener != null) {
                    listener.onSuccess(customAsyncStringTask);
                }
            }

            @Override
            public void onError(ServiceError serviceError) {
                // Cancellations are swallowed, so a cancelled task never surfaces as an error.
                if (listener != null && !serviceError.isCanceled()) {
                    listener.onError(serviceError);
                }
            }
        });
        getService.setNamespace(CustomAsyncTask.Namespace.MyChart_2017_Service);
        // Negative values mean the session's local user index, as in
        // loadAppointmentDetailsWithTimeout.
        if (localeIndex < 0) {
            localeIndex = SessionUtil.getLocalUserIndex();
        }
        getService.setCacheable(true);
        try {
            Boolean showExternal = false;
            Boolean hideCovidVisits = true;
            Boolean isHelloPatient = true;
            getService.execute("Visits/FutureAppointments", buildFutureAppointmentsRequest(showExternal, hideCovidVisits, isHelloPatient), localeIndex);
        } catch (IOException e) {
            if (listener != null) {
                listener.onError(new ServiceError(e));
            }
        }
    }

    /**
     * Collects the offers of the given entries, skipping entries that have none, and marks them
     * viewed in one background call. An input with no offers still sends an empty Offers list.
     */
    public static void markWaitListOffersViewed(List<WaitListEntry> nonExpiredEntries) {
        List<Offer> offerList = new ArrayList<>();
        for (WaitListEntry entry : nonExpiredEntries) {
            Offer offer = entry.getOffer();
            if (offer == null) {
                continue;
            }
            offerList.add(offer);
        }
        AppointmentService.markOffersAsViewed(offerList);
    }

    /**
     * Adds the appointment to the wait list or removes it through a single endpoint. The action's
     * numeric value goes into AddRemove, and both actions parse the reply from the
     * AddAppointmentToWaitListResponse root. Each outcome is routed to the add or remove callbacks
     * according to the action.
     */
    public static void updateWaitList(@NonNull Appointment appointment, @NonNull final WaitListUpdateAction action, @NonNull final WaitListUpdateListener listener) {
        CustomAsyncTask<String> updateWaitListTask = new CustomAsyncTask<>(new ResponseCallback<String>() {
            @Override
            public void onSuccess(String response) {
                AutoWaitListResponse autoWaitListResponse = new AutoWaitListResponse();
                try {
                    // A reply that fails to parse is reported as an error for the requested action
                    // with a null ServiceError, and the success flag is not read.
                    autoWaitListResponse.parseFromXml(XmlParser.createParser(response), "AddAppointmentToWaitListResponse");
                } catch (XmlPullParserException | IOException e) {
                    switch (action) {
                        case ADD:
                            listener.onAddError(null);
                            break;

                        case REMOVE:
                            listener.onRemoveError(null);
                            break;
                        default:
                            break;
                    }
                    return;
                }

                // A parsed reply whose success flag is false is also reported as an error with a
                // null ServiceError.
                boolean isSuccess = autoWaitListResponse.isSuccess();
                switch (action) {
                    case ADD:
                        if (isSuccess) {
                            listener.onAddSuccess();
                        } else {
                            listener.onAddError(null);
                        }
                        break;

                    case REMOVE:
                        if (isSuccess) {
                            listener.onRemoveSuccess();
                        } else {
                            listener.onRemoveError(null);
                        }
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onError(ServiceError serviceError) {
                switch (action) {
                    case ADD:
                        listener.onAddError(serviceError);
                        break;

                    case REMOVE:
                        listener.onRemoveError(serviceError);
                        break;
                    default:
                        break;
                }
            }
        });
        updateWaitListTask.setShowProgress(false);
        CustomAsyncTask.Namespace namespace = CustomAsyncTask.Namespace.MyChart_2014_Service;
        updateWaitListTask.setNamespace(namespace);

        try {
            // Building and executing share one try block, so any exception here, such as one from
            // an appointment with no organization info, is wrapped in a ServiceError and routed by
            // action.
            XmlRequestBuilder requestBuilder = new XmlRequestBuilder(namespace);
            requestBuilder.startDocument();
            requestBuilder.startElement("AddAppointmentToWaitListRequest");
            requestBuilder.addElement("CSN", appointment.getCsn());
            requestBuilder.addElement("AddRemove", String.valueOf(action.getValue()));
            requestBuilder.addElement("IsExternal", Boolean.toString(appointment.isExternalOrganization()));
            requestBuilder.addElement("OrgID", appointment.getOrganizationInfo().getOrganizationID());
            requestBuilder.endElement("AddAppointmentToWaitListRequest");
            requestBuilder.endDocument();
            updateWaitListTask.execute("Visits/AddAppointmentToWaitList", requestBuilder.toString(), SessionUtil.getLocalUserIndex());

        } catch (Exception e) {
            switch (action) {
                case ADD:
                    listener.onAddError(new ServiceError(e));
                    break;
                case REMOVE:
                    listener.onRemoveError(new ServiceError(e));
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * With the 2019 PANEL_APPOINTMENTS feature, the CSN-based request is used; otherwise the older
     * call by raw date, which needs a non-blank raw date. When neither path applies, nothing is
     * sent and the listener is not called.
     */
    public static void handleConfirmAppointment(@NonNull Appointment appointment, @NonNull ConfirmAppointmentListener listener) {
        if (SessionUtil.hasFeature2019(AuthenticateResponse.Available2019Features.PANEL_APPOINTMENTS)) {
            confirmAppointment(appointment, listener);
        } else if (!StringUtils2.isNullOrWhiteSpace(appointment.getRawDate())) {
            confirmAppointmentByDat(appointment.getRawDate(), listener);
        }
    }

    /**
     * Legacy confirmation: the raw date is the only path argument and no namespace is set. Any
     * successful reply counts as confirmed, without reading its body.
     */
    private static void confirmAppointmentByDat(@NonNull String dat, @NonNull ConfirmAppointmentListener listener) {
        CustomAsyncTask<String> getService = new CustomAsyncTask<>(new ResponseCallback<String>() {
            @Override
            public void onSuccess(String response) {
                listener.onSuccess();
            }

            @Override
            public void onError(ServiceError serviceError) {
                listener.onError(serviceError);
            }
        });
        getService.execute("confirmAppointment", new String[]{dat});
    }

    private static void confirmAppointment(@NonNull Appointment appointment, @NonNull ConfirmAppointmentListener listener) {
        // A blank CSN ends the call before any request is built, and the listener is not called.
        if (StringUtils2.isNullOrWhiteSpace(appointment.getCsn())) {
            return;
        }

        CustomAsyncTask<String> getService = new CustomAsyncTask<>(new ResponseCallback<String>() {
            @Override
            public void onSuccess(String response) {
                ConfirmAppointmentResponse appointmentResponse = XmlParser.parseResponse(response, "ConfirmAppointmentResponse", ConfirmAppointmentResponse.class);
                // Success requires both a parsed reply and its success flag; a reply that fails
                // either test is reported with a null error.
                if (appointmentResponse != null && appointmentResponse.isSuccess()) {
                    listener.onSuccess();
                } else {
                    listener.onError(null);
                }
            }

            @Override
            public void onError(ServiceError serviceError) {
                listener.onError(serviceError);
            }
        });
        getService.setNamespace(CustomAsyncTask.Namespace.MyChart_2019_Service);

        try {
            String request = buildConfirmAppointmentRequest(appointment);
            // An empty request string is not sent.
            if (!TextHelper.isEmpty(request)) {
                getService.execute("confirmAppointment", request, SessionUtil.getLocalUserIndex());
            }
        } catch (IOException e) {
            // IOException from the builder is reported with a null error rather than wrapped.
            listener.onError(null);
        }
    }

    /**
     * Builds the 2019 confirm request. ShouldConfirmRelatedAppointments mirrors
     * hasComponentAppointments, so an appointment with component appointments asks the service to
     * confirm those too. Csn and Dat are written only when non-blank.
     */
    private static String buildConfirmAppointmentRequest(@NonNull Appointment appointment) throws IOException {
        XmlRequestBuilder requestBuilder = new XmlRequestBuilder(CustomAsyncTask.Namespace.MyChart_2019_Service);
        requestBuilder.startDocument();
        requestBuilder.startElement("ConfirmAppointmentRequest");
        if (!StringUtils2.isNullOrWhiteSpace(appointment.getCsn())) {
            requestBuilder.addElement("Csn", appointment.getCsn());
        }

        requestBuilder.addElement("ShouldConfirmRelatedAppointments", Boolean.toString(appointment.hasComponentAppointments()));
        requestBuilder.addElement("IsExternal", Boolean.toString(appointment.isExternalOrganization()));
        requestBuilder.addElement("OrgID", appointment.getOrganizationInfo().getOrganizationID());
        if (!StringUtils2.isNullOrWhiteSpace(appointment.getRawDate())) {
            requestBuilder.addElement("Dat", appointment.getRawDate());
        }
        requestBuilder.endElement("ConfirmAppointmentRequest");
        requestBuilder.endDocument();
        return requestBuilder.toString();
    }

    @NonNull
    private static String buildAppointmentDetailsRequest(String currentSerialNumber, boolean isEncryptedCsn,
                                                         @Nullable OrganizationInfo orgInfo) throws IOException {
        // A null organization is replaced by a default-constructed OrganizationInfo, so IsExternal
        // and OrgID are always written.
        if (orgInfo == null) {
            orgInfo = new OrganizationInfo();
        }
        // Construct the request XML.
        XmlRequestBuilder requestBuilder = new XmlRequestBuilder(CustomAsyncTask.Namespace.MyChart_2014_Service);
        requestBuilder.startDocument();
        requestBuilder.startElement("GetFutureAppointmentDetailsRequest");
        // A null CSN is written as an empty string instead of being passed through.
        requestBuilder.addElement("CSN", (currentSerialNumber == null) ? "" : currentSerialNumber);
        requestBuilder.addElement("IsCSNEncrypted", Boolean.toString(isEncryptedCsn));
        requestBuilder.addElement("IsExternal", Boolean.toString(orgInfo.isExternal()));
        requestBuilder.addElement("OrgID", orgInfo.getOrganizationID());
        // GroupPanels and CanReceiveWaitListOffers are always sent as 1.
        requestBuilder.addElement("GroupPanels", "1");
        requestBuilder.addElement("CanReceiveWaitListOffers", "1");
        requestBuilder.endElement("GetFutureAppointmentDetailsRequest");
        requestBuilder.endDocument();
        return requestBuilder.toString();
    }

    /**
     * Chooses the organization fields in order. A given orgInfo supplies both values; otherwise a
     * non-blank orgId alone is treated as external; with neither, IsExternal is false and OrgID is
     * null. UseBlobResourceTicket is always true, which matches the blob tickets that
     * loadPastAppointmentAvs later fetches.
     */
    private static String buildPastAppointmentDetailsRequest(String dat, String csn, @Nullable OrganizationInfo orgInfo, @Nullable String orgId) throws IOException {
        XmlRequestBuilder requestBuilder = new XmlRequestBuilder(CustomAsyncTask.Namespace.MyChart_2017_Service);
        requestBuilder.startDocument();
        requestBuilder.startElement("GetPastAppointmentDetailsRequest");
        requestBuilder.addElement("DAT", dat);
        if (orgInfo != null) {
            requestBuilder.addElement("IsExternal", Boolean.toString(orgInfo.isExternal()));
            requestBuilder.addElement("OrgID", orgInfo.getOrganizationID());
        } else if (!StringUtils2.isNullOrWhiteSpace(orgId)) {
            requestBuilder.addElement("IsExternal", Boolean.toString(true));
            requestBuilder.addElement("OrgID", orgId);
        } else {
            requestBuilder.addElement("IsExternal", Boolean.toString(false));
            requestBuilder.addElement("OrgID", null);
        }
        requestBuilder.addElement("CSN", csn);
        requestBuilder.addElement("UseBlobResourceTicket", Boolean.toString(true));
        requestBuilder.endElement("GetPastAppointmentDetailsRequest");
        requestBuilder.endDocument();
        return requestBuilder.toString();
    }

    /**
     * Returns a date seven days from today with the hour and minute set to their maximum (23:59).
     */
    public static Date getWeekAheadEndDate() {
        // Only hour and minute are set, so seconds and milliseconds keep their current values. For
        // example, a call at 10:15:42 on a Monday returns the following Monday at 23:59:42. The
        // calendar uses the default time zone and locale.
        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.DATE, 7);
        cal.set(Calendar.HOUR_OF_DAY, cal.getActualMaximum(Calendar.HOUR_OF_DAY));
        cal.set(Calendar.MINUTE, cal.getActualMaximum(Calendar.MINUTE));

        return cal.getTime();
    }
}
