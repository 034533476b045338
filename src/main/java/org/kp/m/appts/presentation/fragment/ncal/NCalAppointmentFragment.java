/*
 * Runs a step-by-step flow for booking a new appointment or rescheduling an existing one by
 * swapping child screens into a single container, with each screen keyed by an
 * NCalNewAppointmentState. loadFragment, moveToNextItem and moveToPreviousItem keep a Stack of
 * states in step with the child FragmentManager back stack, and this fragment holds the choices
 * (slot, reason, reminder, phone number, proxy) that the child screens read and write. A
 * demographic request fills mrn, contextId, demographic and language info. When rescheduling, a
 * cursor loader also supplies the facility, and the loading box closes only once both have
 * arrived. On submit, a request is built from the gathered fields and sent through the view model
 * (new booking) or an HTTP task (reschedule); on success the session is ended and analytics are
 * recorded.
 */
package org.kp.m.appts.presentation.fragment.ncal;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Stack;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kotlin.Pair;

import org.kp.m.analytics.AnalyticsManager;
import org.kp.m.appts.AppointmentIntents;
import org.kp.m.appts.AppointmentsModule;
import org.kp.m.appts.R;
import org.kp.m.appts.base.ncal.NCalAppointmentSlot;
import org.kp.m.appts.base.ncal.NCalNewAppointmentState;
import org.kp.m.appts.business.AppointmentTypeMapper;
import org.kp.m.appts.data.http.ncal.AppointmentsNCALGetDemographicTask;
import org.kp.m.appts.data.http.ncal.AppointmentsNCALRescheduleAppointmentTask;
import org.kp.m.appts.data.http.ncal.NCALSessionInfo;
import org.kp.m.appts.data.model.appointments.FacilityInfo;
import org.kp.m.appts.data.model.appointments.IAppointment;
import org.kp.m.appts.data.provider.appointments.FacilityByRegionContract;
import org.kp.m.appts.di.AppointmentsComponentResolver;
import org.kp.m.appts.model.appointments.ncal.AvailableSlot;
import org.kp.m.appts.model.appointments.ncal.EndSessionRequest;
import org.kp.m.appts.model.appointments.ncal.ExecutionResponse;
import org.kp.m.appts.model.appointments.ncal.NCalAppointment;
import org.kp.m.appts.model.appointments.ncal.NCalAppointmentReason;
import org.kp.m.appts.model.appointments.ncal.NcalAppointmentContext;
import org.kp.m.appts.model.appointments.ncal.RescheduleRequest;
import org.kp.m.appts.model.appointments.ncal.ScheduleAppointmentRequest;
import org.kp.m.appts.presentation.AppointmentBroadcastScheduler;
import org.kp.m.appts.presentation.AppointmentChildFragment;
import org.kp.m.appts.presentation.BaseAppointmentCreateFragment;
import org.kp.m.appts.presentation.viewmodel.NCalCreateAppointmentViewModel;
import org.kp.m.appts.presentation.viewmodel.viewstate.ApptsViewState;
import org.kp.m.commons.KpSessionManager;
import org.kp.m.commons.SessionManager;
import org.kp.m.commons.activity.BaseActivity;
import org.kp.m.commons.fragment.ConfirmDialogFragment;
import org.kp.m.commons.http.tasks.BaseHttpTask;
import org.kp.m.commons.util.PhoneNumberFormatter;
import org.kp.m.commons.util.SqlUtils;
import org.kp.mobile.core.SingleEvent;
import org.kp.m.core.di.ViewModelFactory2;
import org.kp.m.core.util.AccessibilityLinkUtils;
import org.kp.m.core.view.dialogs.ErrorDialogHelper;
import org.kp.m.domain.TextUtils2;
import org.kp.m.domain.models.proxy.Proxy;
import org.kp.m.network.HttpError;
import org.kp.m.network.HttpErrorCode;
import org.kp.m.network.KpError;
import org.kp.m.network.RequestCallback;
import org.kp.m.qualtrics.InterceptType;
import org.kp.m.qualtrics.QualtricsManager;
import org.kp.mdk.log.KaiserDeviceLog;

/**
 * Acts as host and shared state holder for the child screens of the flow. It receives the facility
 * cursor through LoaderCallbacks, demographic and reschedule results through RequestCallback, and
 * confirm-dialog answers through ConfirmActionHandler.
 */
@SuppressLint("UsingDeprecatedAnnotationDetector")
@SuppressWarnings("PMD.TooManyMethods")
public class NCalAppointmentFragment extends BaseAppointmentCreateFragment implements LoaderManager.LoaderCallbacks<Cursor>, RequestCallback, ConfirmDialogFragment.ConfirmActionHandler {

    public ScheduleAppointmentRequest appointment;
    public AppointmentsModule.NcalApptForWhoHeader appointmentForWhoHeader;
    /**
     * Holds the HTTP tasks started by getDemographic and rescheduleAppointment so that onPause can
     * cancel them.
     */
    public ArrayList asyncTasks = new ArrayList();
    public String bookingReasonNote = null;
    /**
     * The facility cursor from loader id 1. onLoadFinished closes the old cursor before replacing
     * it, and onLoaderReset clears the reference.
     */
    public Cursor cursor = null;
    /**
     * Set first from index 2 of the argument array in onCreateView, then overwritten by
     * loadPreviousAppointment with the facility id from the previous appointment's detail.
     */
    public String facilityId = null;
    /**
     * True only when the fragment was created with both appointment and relationship arguments. It
     * changes the first screen, the submit path, the REVIEW screen, and the way the loading box is
     * dismissed.
     */
    public boolean reschedule = false;
    public KaiserDeviceLog logger;
    /**
     * In reschedule mode, this flag and demographicLoaded must both be true before
     * dismissLoadingWhenReady closes the loading box.
     */
    public boolean locationLoaded = false;
    public boolean demographicLoaded = false;
    public NCalAppointment previousAppointment = null;
    /**
     * The state of the screen now in the container. Before a new screen is added to the back
     * stack, this value is pushed onto backStack.
     */
    public NCalNewAppointmentState currentState = NCalNewAppointmentState.CHOOSE_PATIENT;
    public ConfirmDialogFragment alertDialogFragment;
    public NCALSessionInfo sessionInfo;
    public String mrn = null;
    public String contextId = null;
    public NCalAppointmentReason selectedReason = null;
    public NcalAppointmentContext.Demographics demographic = null;
    public NcalAppointmentContext.LanguageInfo languageInfo = null;
    /**
     * The states that were current when each back stack entry was added, pushed in the same
     * transaction step, so that popping one state matches popping one FragmentManager entry. It is
     * created in onCreateView.
     */
    public Stack backStack;
    public AvailableSlot slot = null;
    public String callBackNumber;
    public Calendar selectedSlotDate = null;
    public int selectedTimeSpinnerPosition = 0;
    public int selectedSlotIndex = 0;
    /**
     * Reminder code sent with the request. It defaults to "N" and goes back to "N" when leaving
     * the reminder screen or refreshing after a timeout.
     */
    public String reminderType = "N";
    public ViewModelFactory2 viewModelFactory;
    public NCalCreateAppointmentViewModel viewModel;

    /**
     * fireNewDemographicTask runs its tasks here, so those requests run one at a time in order.
     */
    public ExecutorService executor = Executors.newSingleThreadExecutor();

    public String selectedItemLocationId;
    public String selectedItemReason;
    public String selectedItemReminder;
    public String selectedItemProxy;
    /**
     * Slots shown by the date screen. The flag below records whether more slots can be fetched,
     * and both are set together through setSelectedItemSlotsList.
     */
    public NCalAppointmentSlot[] selectedItemSlotsList;
    public boolean selectedItemHasMoreSlots = false;
    public QualtricsManager qualtricsManager;

    public static NCalAppointmentFragment newInstance() {
        return new NCalAppointmentFragment();
    }

    /**
     * Builds the reschedule entry point. onCreateView enters reschedule mode only if both keys are
     * present and reads index 2 of the id array, so the array needs at least three entries.
     */
    public static NCalAppointmentFragment newInstance(String[] appointmentID, String relationshipID) {
        Bundle args = new Bundle();
        args.putStringArray("kp.intent.generic.appointments.contact.id", appointmentID);
        args.putString("kp.intent.generic.appointments.relation.id", relationshipID);
        NCalAppointmentFragment fragment = new NCalAppointmentFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public AppointmentsModule.NcalApptForWhoHeader getAppointmentForWhoHeader() {
        return appointmentForWhoHeader;
    }

    public NcalAppointmentContext.Demographics getDemographic() {
        return demographic;
    }

    public ScheduleAppointmentRequest getAppointment() {
        return appointment;
    }

    /**
     * Clears the chosen date and slot but keeps the slot list. timeoutRefreshClicked clears the
     * slot list separately.
     */
    public void clearSelectedSlots() {
        selectedSlotDate = null;
        slot = null;
    }

    public final void recordStartAppointmentClick() {
        AnalyticsManager.INSTANCE.recordClickEvent("appointments:upcoming:start appointment");
    }

    /**
     * Walks the child back stack from the top, popping each entry, including the one named
     * DATE_AND_TIME_SEARCH, then stops. Each entry is read before its pop because popping removes
     * it. Example: entries named CHOOSE_LOCATION, REASON_FOR_VISIT, DATE_AND_TIME_SEARCH,
     * CHOOSE_PHONE_NUMBER are popped twice, which leaves the reason screen showing.
     */
    public final void popBackStackToSearch() {
        boolean dateTimeSearchFound = false;
        int stackSize = getChildFragmentManager().getBackStackEntryCount();
        if (stackSize > 0) {
            for (int i = stackSize; i > 0 && !dateTimeSearchFound; i--) {
                FragmentManager.BackStackEntry backStackEntry = getChildFragmentManager().getBackStackEntryAt(i - 1);
                getChildFragmentManager().popBackStackImmediate();
                if (NCalNewAppointmentState.DATE_AND_TIME_SEARCH.name().equals(backStackEntry.getName())) {
                    dateTimeSearchFound = true;
                }
            }
        }
    }

    /**
     * Clears the choices made after the patient: location, reason, callback number, reminder, the
     * more-slots flag and the slot. setSelectedItemProxy calls this, and so does going back from
     * the location screen.
     */
    public void clearSelections() {
        selectedItemLocationId = null;
        selectedItemReason = null;
        callBackNumber = null;
        selectedItemReminder = null;
        selectedItemHasMoreSlots = false;
        slot = null;
    }

    /**
     * Sends the booking-complete link event. Only the view-model success path calls this; the
     * reschedule success path does not.
     */
    public final void recordCompleteEvent() {
        HashMap<String, String> extras = new HashMap<>();
        extras.put("linkInfo_name", "appointments:complete");
        extras.put("linkInfo_tap", "1");
        extras.put("linkEvent.apptBooking", "1");
        AnalyticsManager.INSTANCE.recordEvent("appointments:complete", extras);
    }

    /**
     * Starts the timed event that recordEndUppcomingTimer closes on a successful booking or
     * reschedule.
     */
    public final void recordStartUpcomingTimer() {
        HashMap<String, String> extras = new HashMap<>();
        extras.put("linkInfo_name", "appointments:upcoming:start timer");
        AnalyticsManager.INSTANCE.startTimedEvent("appointments:upcoming:timer", extras, this.getClass().getSimpleName(), NCalAppointmentFragment.class.getPackage().getName());
    }

    public final void recordEndUppcomingTimer() {
        AnalyticsManager.INSTANCE.endTimedEvent("appointments:upcoming:timer", "s");
    }

    public final void recordCompleteScreenView() {
        HashMap<String, String> extras = new HashMap<>();
        extras.put("page_category_primaryCategory", "appointments");
        extras.put("funnel_name", "appointments");
        extras.put("funnel_step", "complete");
        AnalyticsManager.INSTANCE.recordScreenView("complete", extras);
    }

    public final void recordScheduleScreenView() {
        HashMap<String, String> extras = new HashMap<>();
        extras.put("page_category_primaryCategory", "appointments");
        extras.put("funnel_name", "appointments");
        extras.put("funnel_step", "schedule");
        AnalyticsManager.INSTANCE.recordScreenView("Schedule", extras);
    }

    /**
     * Restores the Continue label after the unbookable screen has switched it to Done.
     */
    public void changeFromDoneButton() {
        nextButton.setText(org.kp.m.widget.R.string.continue_button_label);
    }

    public void changeToDoneButton() {
        nextButton.setText(org.kp.m.commons.R.string.done);
    }

    public NcalAppointmentContext.LanguageInfo getLanguageInfo() {
        return languageInfo;
    }

    public void setLanguageInfo(NcalAppointmentContext.LanguageInfo languageInfo) {
        this.languageInfo = languageInfo;
    }

    public void setDemographic(NcalAppointmentContext.Demographics demographic) {
        this.demographic = demographic;
    }

    /**
     * Maps a state to a new child screen, replaces the container with it and records the change on
     * both back stacks. A null state changes nothing.
     */
    public void loadFragment(NCalNewAppointmentState state) {
        AppointmentChildFragment nextFrag = null;

        if (state == null) {
            return;
        }

        switch (state) {
            // The request is built before the review screen is created so that the screen receives
            // the current request. This needs slot and languageInfo to be set.
            case REVIEW:
                changeToSubmitButton();
                buildAppointment();
                NCalReviewAppointmentFragment fragment = NCalReviewAppointmentFragment.newInstance(this);
                if (reschedule) {
                    fragment.setReschedule(true);
                }
                fragment.setNewAppointment(getAppointment());
                nextFrag = fragment;
                break;
            case BOOK_FOR_OTHER:
                nextFrag = BookForSomeoneElseFragment.newInstance(this);
                break;
            case CHOOSE_PATIENT:
                nextFrag = NCalChoosePatientFragment.newInstance(this);
                break;
            case UNBOOKABLE_APPOINTMENT:
                nextFrag = NCalUnbookableApptFragment.newInstance(this, selectedReason);
                changeToDoneButton();
                break;
            case CHOOSE_LOCATION:
                nextFrag = ChooseLocationFragment.newInstance(this);
                break;
            case REASON_FOR_VISIT:
                nextFrag = new ReasonForVisitFragment();
                changeFromDoneButton();
                break;
            case DATE_AND_TIME_SEARCH:
                nextFrag = NCalChooseDateFragment.newInstance(this, false);
                changeFromSubmitButton();
                break;
            // The auto-search screen is recorded as DATE_AND_TIME_SEARCH so that back handling and
            // popBackStackToSearch treat it as the date screen. The backStack pop puts the state
            // of the screen under the date search back into currentState, so the push below
            // records that state again instead of the screen just left. With an empty stack,
            // currentState becomes null and no back stack entry is added.
            case DATE_AND_TIME_AUTO_SEARCH:
                nextFrag = NCalChooseDateFragment.newInstance(this, true);
                changeFromSubmitButton();
                state = NCalNewAppointmentState.DATE_AND_TIME_SEARCH;
                if (!backStack.isEmpty()) {
                    currentState = (NCalNewAppointmentState) backStack.pop();
                } else {
                    currentState = null;
                }
                break;
            case CHOOSE_PHONE_NUMBER:
                nextFrag = NCalChoosePhoneNumberFragment.newInstance(this);
                changeFromSubmitButton();
                break;
            case REMINDER:
                nextFrag = NCalReminderFragment.newInstance(this);
                changeFromSubmitButton();
                break;
        }

        // The transaction is added to the back stack only if the container already holds a
        // fragment and a previous state exists. In that case the previous state is pushed in step
        // with the entry, which is named after the new state.
        try {
            FragmentManager fragmentManager = getChildFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.replace(R.id.new_appointment_fragment, nextFrag);
            if (fragmentManager.getFragments() != null && fragmentManager.getFragments().size() > 0) {
                if (currentState != null) {
                    transaction.addToBackStack(state.name());
                    backStack.push(currentState);
                }
            }
            transaction.commit();
            // currentState moves forward only after the commit. If the transaction throws, the
            // error is logged and the state stays where it was.
            currentState = state;
        } catch (Exception ex) {
            logger.w("Appointments:NCalAppointmentFragment_CreateAppointment", "Couldn't load next fragment!", ex);
        }
    }

    @Override
    public void alertConfirmed(int requestCode) {
        // Only this request code opens the locator; other confirmations are ignored.
        if (requestCode == 249876) {
            AppointmentIntents.buildIntentForNewLocator(getActivity());
        }
    }

    @Override
    public void alertDenied() {
        // Closes the dialog only if it is showing, and always drops the reference so it is not
        // reused.
        if (alertDialogFragment != null && alertDialogFragment.isVisible()) {
            alertDialogFragment.dismiss();
        }
        alertDialogFragment = null;
    }

    /**
     * Shows the services-unavailable alert unless the activity is finishing. The OK button only
     * closes the dialog.
     */
    public void displayServicesNotAvailable() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(getResources().getString(R.string.appts_ncalExecutionContext2003_2004_alert_title));
        builder.setMessage(getResources().getString(R.string.appts_ncalExecutionContext2003_2004_alert_message));
        builder.setPositiveButton(getResources().getString(org.kp.m.widget.R.string.button_ok), new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        AlertDialog alert = builder.create();

        // Showing a dialog on a finishing activity would attach a window to a dying host, so in
        // that case the alert is skipped.
        if (!getActivity().isFinishing()) {
            alert.show();
        }
    }

    /**
     * Ends the current session, then requests demographics with the sessionInfo field on the
     * single-thread executor. Success only stores the demographic, MRN, context id and language
     * info. Failures are ignored, and unlike onRequestSucceeded there is no loading box, no
     * navigation, and the task is not added to asyncTasks.
     */
    @SuppressWarnings({"PMD.NPathComplexity", "PMD.CyclomaticComplexity"} )
    public void fireNewDemographicTask(NCALSessionInfo tempSession,
                                AppointmentsModule.NcalApptForWhoHeader forWhoHeader,
                                AppointmentsModule.NcalApptFlowHeader flowHeader) {
        fireEndDemographicTask(tempSession);
        AppointmentsNCALGetDemographicTask task = new AppointmentsNCALGetDemographicTask(getActivity(), sessionInfo,
                flowHeader, forWhoHeader, userIdentity, new RequestCallback() {
            @Override
            public void onKpErrorResponse(KpError error) {
            }

            @Override
            public void onRequestFailed(HttpError error) {
            }

            @Override
            public void onRequestSucceeded(Object resObj) {
                NcalAppointmentContext response = null;
                if (resObj instanceof NcalAppointmentContext) {
                    response = (NcalAppointmentContext) resObj;
                }
                if (null != response) {
                    if (response.canBook() || (response.canReschedule() && reschedule)) {
                        setDemographic(response.getDemographic());
                        setMrnFromResponse(NCalAppointmentFragment.this,response.getDemographic().getMemberIdentity().getGoodMRN());
                        setContextId(NCalAppointmentFragment.this,response.getContextID());
                        setLanguageInfo(response.getLanguageInfo());
                    }
                }
            }
        }, buildConfiguration.getEnvironmentConfiguration(), logger);

        task.executeOnExecutor(executor, (Void) null);
    }

    /**
     * Sends an end-session request built from the stored mrn and contextId with the BOOKING flow
     * header. It does nothing when the user is not logged in or when the selected proxy name
     * matches no proxy in the session. A null tempSession falls back to the sessionInfo field.
     */
    public void fireEndDemographicTask(NCALSessionInfo tempSession) {

        if (!KpSessionManager.getInstance().isLoggedIn()) {
            return;
        }

        NCALSessionInfo session = tempSession;

        if (session == null) {
            session = sessionInfo;
        }

        EndSessionRequest endSessionRequest = new EndSessionRequest(mrn, contextId, AppointmentsModule.NcalApptFlowHeader.BOOKING, logger);
        if (KpSessionManager.getInstance().getUserSession().getKpProxyList().getProxyByName(getSelectedItemProxy()) != null) {
            viewModel.endNCalAppointmentSession(session, endSessionRequest);
        }
    }

    /**
     * On the unbookable screen, Next closes the flow. On the reason screen, a reason with a deeper
     * level is handed to that screen to drill down rather than advance. Otherwise the child screen
     * must implement NCalNextButtonHandler, and the state it returns goes to loadFragment, where
     * null keeps the current screen.
     */
    @Override
    public void moveToNextItem() {
        hideSoftKeyboard();
        Fragment fragment = null;
        if (currentState == NCalNewAppointmentState.UNBOOKABLE_APPOINTMENT) {
            finish();
        } else {
            fragment = getChildFragmentManager().findFragmentById(R.id.new_appointment_fragment);
            if (currentState == NCalNewAppointmentState.REASON_FOR_VISIT) {
                NCalAppointmentReason selectdReason = getSelectedReason();
                if (selectdReason.hasNextLevel() && fragment instanceof ReasonForVisitFragment) {
                    ((ReasonForVisitFragment) fragment).takeNextButtonAction();
                    return;
                }
            }
            loadFragment(((NCalNextButtonHandler) fragment).takeNextButtonAction());
        }
    }

    /**
     * First clears what the screen being left had chosen. The reason screen may consume the press
     * itself, for example to step up a level. Then one state and one back stack entry are popped
     * together.
     */
    @SuppressWarnings("PMD.AvoidBranchingStatementAsLastInLoop")
    @Override
    public void moveToPreviousItem() {
        hideSoftKeyboard();
        Fragment fragment;
        switch (currentState) {
            case BOOK_FOR_OTHER:
                break;
            case DATE_AND_TIME_SEARCH:
                stopTimeoutTimer();
                selectedItemSlotsList = null;
                slot = null;
                break;
            case CHOOSE_PHONE_NUMBER:
                callBackNumber = null;
                break;
            case CHOOSE_LOCATION:
                clearSelections();
                break;
            case REMINDER:
                selectedItemReminder = null;
                reminderType = "N";
                break;
            case REASON_FOR_VISIT:
                fragment = getChildFragmentManager().findFragmentById(R.id.new_appointment_fragment);
                if (fragment != null) {
                    if (fragment instanceof ReasonForVisitFragment) {
                        ReasonForVisitFragment reasonForVisitFragment = (ReasonForVisitFragment) fragment;
                        boolean shouldShowSave = reasonForVisitFragment.backButtonPressed();
                        if (shouldShowSave)
                            return;
                    }
                }
                break;
            case CHOOSE_PATIENT:
                finish();
                break;
            default:
                break;
        }

        // Both stacks must be non-empty to step back. Otherwise the flow finishes.
        if (!backStack.isEmpty() && getChildFragmentManager().getBackStackEntryCount() != 0) {
            NCalNewAppointmentState prevStateRequired = (NCalNewAppointmentState) backStack.pop();
            // Returning to patient selection ends the current session and starts a fresh
            // NCALSessionInfo, so the next patient's demographic request does not reuse the old
            // session.
            if (prevStateRequired == NCalNewAppointmentState.CHOOSE_PATIENT) {
                fireEndDemographicTask(sessionInfo);
                sessionInfo = new NCALSessionInfo();//create new session...
            } else if (prevStateRequired == NCalNewAppointmentState.DATE_AND_TIME_SEARCH) {
                selectedSlotDate = null;
            } else if (prevStateRequired == NCalNewAppointmentState.REASON_FOR_VISIT) {
                selectedSlotDate = null;
                stopTimeoutTimer();
                hideTimeoutFiredScreen();
                changeFromDoneButton();
            }

            changeFromSubmitButton();
            getChildFragmentManager().popBackStackImmediate();
            currentState = prevStateRequired;

            return;
        }
        finish();

    }

    /**
     * Injection must run before the ViewModelProvider call because it supplies viewModelFactory.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppointmentsComponentResolver.provideAppointmentsComponent(getActivity()).inject(this);
        sessionInfo = new NCALSessionInfo();
        viewModel = new ViewModelProvider(this, viewModelFactory).get(NCalCreateAppointmentViewModel.class);
    }

    /**
     * Recreates backStack each time the view is built. With both arguments present, it sets
     * reschedule mode, shows a loading box that cannot be cancelled, loads the previous
     * appointment, and opens the date search directly. Otherwise it starts at patient selection.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        backStack = new Stack();
        Bundle extras = getArguments();
        if (extras != null && extras.containsKey("kp.intent.generic.appointments.contact.id") && extras.containsKey("kp.intent.generic.appointments.relation.id")) {
            showLoadingBox(R.string.appts_loadingApptDetails, false);
            String[] appointmentID = extras.getStringArray("kp.intent.generic.appointments.contact.id");
            String relationshipID = extras.getString("kp.intent.generic.appointments.relation.id");
            reschedule = true;
            facilityId = appointmentID[2];
            loadPreviousAppointment(appointmentID, relationshipID);
            // userIdentity was just set by loadPreviousAppointment, so this call must stay after
            // it. The proxy found here supplies the patient name.
            Proxy proxy = (Proxy) KpSessionManager.getInstance().getUserSession().getProxyList().get(userIdentity);
            setPatientName(proxy.getName());
            loadFragment(NCalNewAppointmentState.DATE_AND_TIME_SEARCH);

        } else {
            loadFragment(NCalNewAppointmentState.CHOOSE_PATIENT);
        }

        recordScheduleScreenView();
        recordStartAppointmentClick();
        recordStartUpcomingTimer();
        return view;
    }

    /**
     * Starts the facility cursor query (loader id 1), builds the previous appointment from the id
     * array, and requests demographics with the CHANGE flow header.
     */
    public final void loadPreviousAppointment(String[] apptId, String relationship) {
        getLoaderManager().initLoader(1, null, this);
        previousAppointment = new NCalAppointment(getActivity(), apptId, relationship, logger);

        setBookingGuideLineId(previousAppointment.getBookingGuidelineID());

        // For telephone and video visits, the note is kept only as a valid US phone number. All
        // non-digits are stripped: for example "(555) 123-4567 am" becomes "5551234567", which is
        // formatted if valid and otherwise replaced by an empty string. Other visit types copy the
        // note into bookingReasonNote instead.
        IAppointment.SimplifiedType type = AppointmentTypeMapper.getSimplifiedAppointmentType(previousAppointment);
        if (type.equals(IAppointment.SimplifiedType.TELEPHONE) || type.equals(IAppointment.SimplifiedType.VIDEO)) {
            String phone = previousAppointment.getBookingReasonNote().replaceAll("[^0-9]", "");
            if (PhoneNumberFormatter.isAValidUSPhoneNumber(phone)) {
                previousAppointment.setBookingReasonNote(PhoneNumberFormatter.formatUSPhoneNumber(phone, logger));
            } else {
                previousAppointment.setBookingReasonNote("");
            }
        } else {
            bookingReasonNote = previousAppointment.getBookingReasonNote();
        }

        userIdentity = previousAppointment.getRelationshipId();
        facilityId = previousAppointment.getAppointmentDetail().getFacilityID();

        getLoaderManager().initLoader(1, null, this);

        if (previousAppointment == null) {
            if (getActivity() instanceof BaseActivity) {
                HttpError error = new HttpError(HttpErrorCode.SYSTEM_ERROR,
                        getString(org.kp.m.commons.R.string.general_service_error_body));
                ((BaseActivity) getActivity()).displayErrorDialog(error);
            }
            return;
        } else if (previousAppointment.getRelationshipId().equals(KpSessionManager.getInstance().getGuId())) {
            getDemographic(AppointmentsModule.NcalApptForWhoHeader.SELF, AppointmentsModule.NcalApptFlowHeader.CHANGE);
        } else {
            getDemographic(AppointmentsModule.NcalApptForWhoHeader.SUBJECT, AppointmentsModule.NcalApptFlowHeader.CHANGE);
        }
    }

    /**
     * Sends the demographic request with the current sessionInfo and userIdentity. Results come
     * back to this fragment's RequestCallback methods, and the task is tracked so onPause can
     * cancel it.
     */
    public void getDemographic(AppointmentsModule.NcalApptForWhoHeader whoheader,
                               AppointmentsModule.NcalApptFlowHeader flowheader) {
        final BaseHttpTask task = new AppointmentsNCALGetDemographicTask(getActivity(), sessionInfo,
                flowheader, whoheader, userIdentity, this, buildConfiguration.getEnvironmentConfiguration(), logger);
        task.executeOnThreadPool();
        asyncTasks.add(task);
    }

    /**
     * Logs the code and message, then shows the generic service error, but only when the host is a
     * BaseActivity.
     */
    @Override
    public void onKpErrorResponse(KpError error) {
        dismissLoadingBox();
        logger.w("NCalAppointmentFragment_CreateAppointment", "onKpErrorResponse: " + error.getErrorCode() + " - " + error.getMessage());
        if (getActivity() instanceof BaseActivity) {
            HttpError errorFallback = new HttpError(HttpErrorCode.SYSTEM_ERROR,
                    getString(org.kp.m.commons.R.string.general_service_error_body));
            ((BaseActivity) getActivity()).displayErrorDialog(errorFallback);
        }
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
        cursor = null;
    }

    /**
     * Checks run in order. A "TRO" description shows the services-unavailable alert. No internet
     * shows the given error as is. A description mentioning "MRN" shows the invalid-entry dialog
     * used for booking for someone else. Anything else shows the generic error when the host is a
     * BaseActivity.
     */
    @Override
    public void onRequestFailed(HttpError error) {
        dismissLoadingBox();
        if (error != null && "TRO".equals(error.getDescription())) {
            displayServicesNotAvailable();
        } else if (error != null && HttpErrorCode.NO_INTERNET == error.getCode()) {
            ((BaseActivity) getActivity()).displayErrorDialog(error);
        } else if (error != null && error.getDescription() != null && error.getDescription().contains("MRN")) {
            ErrorDialogHelper errorDialogHelper = new ErrorDialogHelper(getActivity());
            errorDialogHelper.showErrorDialog(getString(R.string.appts_title_invalid_entry),
                    getString(R.string.appts_error_book_someone_else_invalid_entry));
        } else if (getActivity() instanceof BaseActivity) {
            HttpError errorFallback = new HttpError(HttpErrorCode.SYSTEM_ERROR,
                    getString(org.kp.m.commons.R.string.general_service_error_body));
            ((BaseActivity) getActivity()).displayErrorDialog(errorFallback);
        }
    }

    /**
     * Handles two kinds of results: demographic context from getDemographic, and ExecutionResponse
     * from the reschedule task.
     */
    @Override
    public void onRequestSucceeded(Object resObj) {
        NcalAppointmentContext response = null;
        if (resObj instanceof NcalAppointmentContext) {
            response = (NcalAppointmentContext) resObj;
            dismissLoadingBox();
            Fragment fgt;
            String proxyID = new String("");
            // Continues only if booking is allowed, or if rescheduling is allowed and this is a
            // reschedule. Otherwise the services-unavailable alert is shown.
            if (response.canBook() ||
                    (response.canReschedule() && reschedule)) {
                // proxyID starts as an empty, non-null value. Only the book-for-someone-else
                // screen can make it null, through validateDemographic, which leads to the
                // invalid-entry dialog below instead of storing the response.
                if (currentState == NCalNewAppointmentState.BOOK_FOR_OTHER) {
                    fgt = getChildFragmentManager().findFragmentById(R.id.new_appointment_fragment);
                    if (fgt != null) {
                        if (fgt instanceof BookForSomeoneElseFragment) {
                            BookForSomeoneElseFragment bookForFragment = ((BookForSomeoneElseFragment) fgt);
                            proxyID = bookForFragment.validateDemographic(response);
                            if (proxyID != null) {
                                setPatientName(proxyID);
                            }
                        }
                    }
                }
                if (proxyID != null) {
                    setDemographic(response.getDemographic());
                    setMrnFromResponse(this,response.getDemographic().getMemberIdentity().getGoodMRN());
                    setContextId(this,response.getContextID());
                    preferredFacility = response.getFacility();
                    setLanguageInfo(response.getLanguageInfo());
                    demographicLoaded = true;
                    dismissLoadingWhenReady();
                    // In reschedule mode the date search is already open, so only a new booking
                    // moves on to location selection.
                    if (!reschedule) {
                        loadFragment(NCalNewAppointmentState.CHOOSE_LOCATION);
                    }
                } else {
                    ErrorDialogHelper errorDialogHelper = new ErrorDialogHelper(getActivity());
                    errorDialogHelper.showErrorDialog(getString(R.string.appts_title_invalid_entry),
                            getString(R.string.appts_error_book_someone_else_invalid_entry));
                }
            } else {
                displayServicesNotAvailable();
            }

        }
        // Success ends the session, finishes the flow, records the completion and shows the
        // survey. Failure shows the reschedule-failure dialog.
        if (resObj instanceof ExecutionResponse) {
            dismissLoadingBox();
            if (((ExecutionResponse) resObj).getSucceeded()) {
                fireEndDemographicTask(null);
                parentActivity.handleScheduleFinish();
                recordCompleteScreenView();
                recordEndUppcomingTimer();
                showReviewRatingSurvey();
            } else {
                ErrorDialogHelper errorDialogHelper = new ErrorDialogHelper(getActivity());
                errorDialogHelper.showErrorDialog(getString(R.string.appts_reschedule_appointment_failure),
                        getString(R.string.appts_reschedule_appointment_failure_body));
            }
        }
    }

    public final void showReviewRatingSurvey() {
        qualtricsManager.displayQualtricsCreative(InterceptType.REVIEW_RATING, new Pair<>("QualifyingEvent", "Scheduling"));
    }

    /**
     * Schedules a resume job when paused on the review screen; onResume and onDestroy cancel it.
     * Then every tracked task is cancelled, and the task type is used only to name it in the log.
     */
    @Override
    public void onPause() {
        dismissLoadingBox();

        switch (currentState) {
            case REVIEW:
                AppointmentBroadcastScheduler.scheduleJob(getActivity(), AppointmentBroadcastScheduler.AppointmentResumeActivity.AppointmentResumeActivityNcal);
                break;
            default:
                break;
        }

        super.onPause();
        if (!asyncTasks.isEmpty()) {
            Iterator iterator = asyncTasks.iterator();

            while (iterator.hasNext()) {
                String taskName = "AsyncTask";
                AsyncTask task = (AsyncTask) iterator.next();

                if (task instanceof AppointmentsNCALGetDemographicTask) {
                    taskName = "AppointmentsNCALGetDemographicTask";
                } else if (task instanceof AppointmentsNCALRescheduleAppointmentTask) {
                    taskName = "AppointmentsNCALRescheduleAppointmentTask";
                }
                try {
                    task.cancel(true);
                } catch (Exception e) {
                    logger.w("Appointments:NCalAppointmentFragment_CreateAppointment", "Error in canceling task (" + taskName + "): " + e.getMessage());
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        AppointmentBroadcastScheduler.cancelJob(getActivity());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        AppointmentBroadcastScheduler.cancelJob(getActivity());
    }

    /**
     * Builds the request from the chosen slot, demographic and language info, so slot and
     * languageInfo must be set. The interpreter flag is sent as "true" or "false", and a blank
     * language code is sent as an empty string.
     */
    public final void buildAppointment() {
        appointment = new ScheduleAppointmentRequest(slot, demographic,
                String.valueOf(getLanguageInfo().isInterpreterRequired()),
                TextUtils2.isKpBlank(getLanguageInfo().getPreferredLanguageSpokenCode()) ? "" : getLanguageInfo().getPreferredLanguageSpokenCode(),
                getBookingReasonNote(),
                slot.getAppointmentDetails().getProviderName(),
                slot.getAppointmentDetails().getProviderCredential(),
                slot.getAppointmentDetails().getClinicName(),
                getPatientName(), getBookingReasonText(), reminderType, logger);
        // A reschedule also carries the old resource id, activity code, time and date of the
        // appointment being replaced.
        if (reschedule) {
            appointment.setOldData(String.valueOf(getPreviousAppointment().getAppointmentDetail().getResourceID()),
                    getPreviousAppointment().getAppointmentDetail().getActivityCode(),
                    getPreviousAppointment().getAppointmentDetail().getAppointmentTime(),
                    getPreviousAppointment().getAppointmentDetail().getAppointmentDate());
        }
    }

    /**
     * A fresh session object is used here instead of the field. The result comes back through the
     * view model's events to handleViewState.
     */
    public final void createAppointment() {
        showLoadingBox(R.string.appts_bookingAppointment, true);
        NCALSessionInfo sessionInfo = new NCALSessionInfo();
        viewModel.createNCalAppointment(sessionInfo, appointment);
    }

    /**
     * Only id 1 is supported: the facility-by-region table in SqlUtils sort order. Other ids
     * return null.
     */
    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        switch (id) {
            case 1:
                return new CursorLoader(getActivity().getApplicationContext(),
                        FacilityByRegionContract.FacilityByRegionColumns.facilityByRegionUri, FacilityByRegionContract.FacilityByRegionColumns.projection,
                        null, null, SqlUtils.sortOrder);
            default:
                return null;
        }
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor mCursor) {

        switch (loader.getId()) {
            case 1:
                // Closes the previous cursor before keeping the new one so it is not left open.
                if (cursor != null && !cursor.isClosed()) {
                    cursor.close();
                }
                this.cursor = mCursor;
                try {
                    cursor.moveToFirst();
                    //Load Current location
                    if (cursor.isAfterLast()) {
                        return;
                    }
                    setSelectedLocation(new FacilityInfo(mCursor));
                    locationLoaded = true;
                    dismissLoadingWhenReady();
                } catch (Exception ex) {
                    logger.w("Appointments:NCalAppointmentFragment_CreateAppointment", "Couldn't load facility info: ", ex);
                    finish();
                }
                break;
        }

    }

    /**
     * In booking mode this returns at once because callers close the box themselves. In reschedule
     * mode, whichever of demographic or location arrives second closes it.
     */
    public final void dismissLoadingWhenReady() {
        if (!reschedule) {
            return;
        }
        if (demographicLoaded && locationLoaded) {
            dismissLoadingBox();
        }
    }

    /**
     * A null reminder type is sent as "N". The result arrives as an ExecutionResponse in
     * onRequestSucceeded, and the task is tracked so onPause can cancel it.
     */
    public final void rescheduleAppointment() {
        showLoadingBox(R.string.appts_reschedulingAppointment, true);
        String targetReminderType = reminderType != null ? reminderType : "N";
        RescheduleRequest rescheduleRequest = new RescheduleRequest(getPreviousAppointment(), slot, mrn, contextId,
                getBookingReasonNote(), targetReminderType, logger);
        NCALSessionInfo sessionInfo = new NCALSessionInfo();
        BaseHttpTask task = new AppointmentsNCALRescheduleAppointmentTask(getActivity(), rescheduleRequest, this,
                sessionInfo, userIdentity, buildConfiguration.getEnvironmentConfiguration(), logger);
        task.executeOnThreadPool();
        asyncTasks.add(task);
    }

    public String getMRN() {
        return mrn;
    }

    public String getContextId() {
        return contextId;
    }

    public NCalAppointmentReason getSelectedReason() {
        return selectedReason;
    }

    public boolean isReschedule() {
        return reschedule;
    }

    public void setPreviousAppointment(NCalAppointment previousAppointment) {
        this.previousAppointment = previousAppointment;
    }

    public NCalAppointment getPreviousAppointment() {
        return previousAppointment;
    }

    public AvailableSlot getSlot() {
        return slot;
    }

    public void setSlot(AvailableSlot slot) {
        this.slot = slot;
    }


    public String getBookingReasonNote() {
        return bookingReasonNote;
    }

    public void setBookingReasonNote(String bookingReasonNote) {
        this.bookingReasonNote = bookingReasonNote;
    }

    /**
     * Sends a demographic response through the same checks as a network result, including the
     * book-for-someone-else validation.
     */
    public void setBadDemographic(NcalAppointmentContext response) {
        onRequestSucceeded(response);
    }

    public void setCallBackNumber(String number) {
        this.callBackNumber = number;
    }

    public String getCallBackNumber() {
        return callBackNumber;
    }

    public NCALSessionInfo getSessionInfo() {
        return sessionInfo;
    }

    /**
     * userIdentity and the who-header must be set before the request because getDemographic reads
     * userIdentity. The loading box stays open until a callback dismisses it.
     */
    public void setUserIdentityForSession(String userIdentity, AppointmentsModule.NcalApptForWhoHeader forWhoHeader) {
        this.userIdentity = userIdentity;
        this.appointmentForWhoHeader = forWhoHeader;
        AppointmentsModule.NcalApptForWhoHeader ncalApptForWhoHeader = forWhoHeader;
        getDemographic(ncalApptForWhoHeader, AppointmentsModule.NcalApptFlowHeader.BOOKING);
        showLoadingBox(org.kp.m.commons.R.string.loading, false);
    }

    public void setSelectedReason(NCalAppointmentReason selectedReason) {
        this.selectedReason = selectedReason;
    }

    public void setReminderType(String reminderType) {
        this.reminderType = reminderType;
    }

    /**
     * Observes with the view's lifecycle so the observer is removed when the view is destroyed,
     * not when the fragment is.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewModel.getViewEvents().observe(getViewLifecycleOwner(), this::handleViewState);
    }

    /**
     * A Loaded state is treated as a booking failure and an Idle state as a booking success. An
     * event that was already handled gives null and matches neither branch, so it is not acted on
     * twice.
     */
    private void handleViewState(SingleEvent<?> event) {
        ApptsViewState contentIfNotHandled =
                (ApptsViewState) event.getContentIfNotHandled();
        if (contentIfNotHandled instanceof ApptsViewState.Loaded) {
            dismissLoadingBox();
            // Something failed. Display an error.
            ErrorDialogHelper errorDialogHelper = new ErrorDialogHelper(getActivity());
            errorDialogHelper.showErrorDialog(getString(R.string.appts_book_appointment_failure),
                    getString(R.string.appts_book_appointment_failure_body));
        } else if (contentIfNotHandled instanceof ApptsViewState.Idle) {
            dismissLoadingBox();
            recordCompleteEvent();
            recordCompleteScreenView();
            recordEndUppcomingTimer();
            // On success, the host finishes the flow before the session is ended and the survey is
            // shown.
            parentActivity.handleScheduleFinish();
            fireEndDemographicTask(null);
            showReviewRatingSurvey();
        }
    }

    /**
     * Shows the timeout overlay. When accessibility is on, it moves focus to the timeout text and,
     * each time the refresh icon loses accessibility focus, sends a focus event from that text so
     * the screen reader returns to the message.
     */
    @Override
    public void showTimeoutFiredScreen() {
        timeoutRefreshIcon.setVisibility(View.VISIBLE);
        timeoutText.setText(R.string.appts_new_appointment_timeout_text);
        opacityLayer.setVisibility(View.VISIBLE);
        FragmentActivity activity = getActivity();
        if (activity != null && AccessibilityLinkUtils.isAccessibilityEnabled(activity)) {
            timeoutText.setFocusable(true);
            timeoutText.setFocusableInTouchMode(true);
            timeoutText.requestFocus();
            timeoutRefreshIcon.setAccessibilityDelegate(new View.AccessibilityDelegate() {
                @Override
                public void sendAccessibilityEventUnchecked(View host, AccessibilityEvent event) {
                    if (event.getEventType() == AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUS_CLEARED) {
                        getTimeoutTextView(NCalAppointmentFragment.this).sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
                    }
                    super.sendAccessibilityEventUnchecked(host, event);
                }
            });
        }
    }

    /**
     * Chooses the submit path by mode: a new booking goes through the view model, a reschedule
     * through the HTTP task.
     */
    @Override
    public void submitAppointment() {
        if (!reschedule) {
            createAppointment();
        } else {
            rescheduleAppointment();
        }
    }

    /**
     * Away from the date screen, states are popped until DATE_AND_TIME_SEARCH has been removed,
     * then the matching fragment entries are popped. On the date screen itself, only its own entry
     * is popped. Then slots and reminder are reset and the date search reloads in auto mode, which
     * takes the screen underneath from backStack.
     */
    @Override
    public void timeoutRefreshClicked() {
        if (currentState != NCalNewAppointmentState.DATE_AND_TIME_SEARCH) {
            while ((NCalNewAppointmentState) backStack.pop() != NCalNewAppointmentState.DATE_AND_TIME_SEARCH) {
                // pop the backStack
            }
            popBackStackToSearch();
        } else {
            getChildFragmentManager().popBackStackImmediate();
        }
        setSelectedItemSlotsList(null, false);
        clearSelectedSlots();

        changeFromSubmitButton();
        hideTimeoutFiredScreen();
        selectedItemReminder = null;
        reminderType = "N";
        loadFragment(NCalNewAppointmentState.DATE_AND_TIME_AUTO_SEARCH);
    }

    public String getSelectedItemLocationId() {
        return selectedItemLocationId;
    }

    public void setSelectedItemLocationId(String selectedItemLocationId) {
        this.selectedItemLocationId = selectedItemLocationId;
    }

    public void setSelectedItemReason(String selectedItemReason) {
        this.selectedItemReason = selectedItemReason;
    }

    public String getSelectedItemReminder() {
        return selectedItemReminder;
    }

    public void setSelectedItemReminder(String selectedItemReminder) {
        this.selectedItemReminder = selectedItemReminder;
    }

    public String getSelectedItemProxy() {
        return selectedItemProxy;
    }

    /**
     * Clears the other choices first, so picking a different patient discards everything chosen
     * for the previous one.
     */
    public void setSelectedItemProxy(String selectedItemProxy) {
        clearSelections();
        this.selectedItemProxy = selectedItemProxy;
    }

    public NCalAppointmentSlot[] getSelectedItem_SlotsList() {
        return selectedItemSlotsList;
    }

    public boolean getSelectedItemHasMoreSlots() {
        return selectedItemHasMoreSlots;
    }

    /**
     * Sets the slot list and its more-slots flag together so the two cannot disagree.
     */
    public void setSelectedItemSlotsList(NCalAppointmentSlot[] selectedSlotsList, boolean hasMoreSlots) {
        this.selectedItemSlotsList = selectedSlotsList;
        this.selectedItemHasMoreSlots = hasMoreSlots;
    }

    /**
     * Static setters let the anonymous demographic callback write the fields through
     * NCalAppointmentFragment.this.
     */
    public static void setContextId(NCalAppointmentFragment fragment, String contextId) {
        fragment.contextId = contextId;
    }

    public static void setMrnFromResponse(NCalAppointmentFragment fragment, String goodMRN) {
        fragment.mrn = goodMRN;
    }

    /**
     * Used by the accessibility delegate in showTimeoutFiredScreen to reach the timeout text from
     * inside the anonymous class.
     */
    public static TextView getTimeoutTextView(NCalAppointmentFragment fragment) {
        return fragment.timeoutText;
    }

}
