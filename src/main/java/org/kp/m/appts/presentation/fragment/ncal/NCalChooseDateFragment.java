/*
 * Runs the choose-date step of an NCal appointment flow, for both booking and rescheduling. The
 * user picks a date in a dialog limited to the range from today to one year ahead. A search sends
 * an available-slots request built from the parent NCalAppointmentFragment's session data, or from
 * the previous appointment when rescheduling, and runs it on a thread pool. Results come back
 * through the request callbacks, which filter them by the morning/afternoon spinner and show them
 * in a child NCalTimeSlotListFragment. The slots are also cached on the parent so reload can
 * redraw them without a new request. The chosen date is shared with the parent through its
 * selectedSlotDate, and takeNextButtonAction decides which step comes next.
 */
package org.kp.m.appts.presentation.fragment.ncal;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.dynatrace.android.callback.Callback;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.kp.m.analytics.AnalyticsManager;
import org.kp.m.appts.AppointmentConstant;
import org.kp.m.appts.AppointmentsModule;
import org.kp.m.appts.R;
import org.kp.m.appts.base.ncal.NCalAppointmentSlot;
import org.kp.m.appts.base.ncal.NCalNewAppointmentState;
import org.kp.m.appts.business.AppointmentTypeMapper;
import org.kp.m.appts.data.http.ncal.AppointmentsNCALGetAvailableSlotsResponseTask;
import org.kp.m.appts.data.http.ncal.NCALSessionInfo;
import org.kp.m.appts.data.model.appointments.IAppointment;
import org.kp.m.appts.di.AppointmentsComponentResolver;
import org.kp.m.appts.model.appointments.ncal.AppointmentDetails;
import org.kp.m.appts.model.appointments.ncal.AvailableSlot;
import org.kp.m.appts.model.appointments.ncal.AvailableSlotsResponse;
import org.kp.m.appts.presentation.BaseChooseDateFragment;
import org.kp.m.appts.presentation.activity.ncal.NCalAppointmentActivity_CreateAppointment;
import org.kp.m.commons.KpSessionManager;
import org.kp.m.commons.activity.BaseActivity;
import org.kp.m.commons.fragment.ConfirmDialogFragment;
import org.kp.m.commons.util.DateFormatters;
import org.kp.m.commons.util.DateStringFormatter;
import org.kp.m.commons.util.StringUtil2;
import org.kp.m.core.util.AccessibilityLinkUtils;
import org.kp.m.network.HttpError;
import org.kp.m.network.HttpErrorCode;
import org.kp.m.network.KpError;

@SuppressLint("UsingDeprecatedAnnotationDetector")
public class NCalChooseDateFragment extends BaseChooseDateFragment implements ConfirmDialogFragment.ConfirmActionHandler {

    /**
     * Set to now in onCreateView and re-parsed from the day, month and year fields in
     * parseSelectedDate; formatDateString copies it into the parent only when the parent has no
     * date yet.
     */
    public Calendar selectedDate;
    /**
     * Used once in onCreateView and then cleared, so rebuilding the view does not start a second
     * search.
     */
    public boolean autoSearch = false;
    /**
     * minDate and maxDate are filled in by showDatePicker before getDatePickerDialog reads them to
     * bound the picker.
     */
    public Calendar minDate;
    public Calendar maxDate;
    /**
     * Built the first time the picker opens and reused after that, so its start date and bounds
     * come from that first opening.
     */
    public DatePickerDialog datePickerDialog;
    /**
     * Written by formatCalendarDate; selectedMonth is zero-based like Calendar.MONTH, and
     * parseSelectedDate turns the three fields back into a date.
     */
    public int selectedDay;
    public int selectedMonth;
    public int selectedYear;
    public String dateText = "";

    public DatePickerDialog.OnDateSetListener dateSetListener = (view, year, monthOfYear, dayOfMonth) -> { onDateSet(view, year, monthOfYear, dayOfMonth); };

    public NCalChooseDateFragment() {
        // Mandatory empty constructor.
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // When accessibility services are on, asks the parent flow fragment to move accessibility
        // focus to its back button.
        if (AccessibilityLinkUtils.isAccessibilityEnabled(getActivity())) {
            getNCalCreateFragment().forceAccessibilityFocusToBackButton(1200);
        }
    }

    /**
     * Both static click entry points wrap the real handler in Dynatrace enter/exit calls; the
     * finally block makes the exit call run even if the handler throws.
     */
    public static void onDateFieldClick(NCalChooseDateFragment fragment, View view) {
        Callback.onClick_enter(view);
        try {
            fragment.showDatePicker(view);
        } finally {
            Callback.onClick_exit();
        }
    }

    public static void onRetryClick(NCalChooseDateFragment fragment, View view) {
        Callback.onClick_enter(view);
        try {
            fragment.retryTimeSearch(view);
        } finally {
            Callback.onClick_exit();
        }
    }

    /**
     * Only year, month and day are set, so the calendar keeps the current time of day. The same
     * instance goes into the parent's selectedSlotDate and into selectedCalendar, so both refer to
     * one object. monthOfYear is zero-based, so picking March arrives as 2.
     */
    private void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        Calendar calendar = Calendar.getInstance(Locale.US);
        calendar.set(year, monthOfYear, dayOfMonth);
        Calendar selectedDate = calendar;
        getNCalCreateFragment().selectedSlotDate = selectedDate;
        selectedCalendar = getNCalCreateFragment().selectedSlotDate;
        preferredDateButton.setText(DateStringFormatter
                .getDateString(selectedCalendar.get(Calendar.YEAR),
                        selectedCalendar.get(Calendar.MONTH),
                        selectedCalendar.get(Calendar.DAY_OF_MONTH)));
    }

    /**
     * The lower bound is today at midnight, so the whole of today can be picked. selectedDate is
     * re-parsed from the fields last written by formatCalendarDate.
     */
    private void showDatePicker(View view) {
        slotPending = false;
        parseSelectedDate();
        minDate = Calendar.getInstance();
        minDate.set(Calendar.MILLISECOND, 0);
        minDate.set(Calendar.SECOND, 0);
        minDate.set(Calendar.MINUTE, 0);
        minDate.set(Calendar.HOUR_OF_DAY, 0);
        maxDate = getMaxDate();
        // Only on first open: this zeroes the time on selectedCalendar, which may be the same
        // object as the parent's selectedSlotDate.
        if (datePickerDialog == null) {
            selectedCalendar.set(Calendar.SECOND, 0);
            selectedCalendar.set(Calendar.MINUTE, 0);
            selectedCalendar.set(Calendar.HOUR_OF_DAY, 0);
            datePickerDialog =
                    getDatePickerDialog(selectedCalendar.get(Calendar.YEAR),
                            selectedCalendar.get(Calendar.MONTH),
                            selectedCalendar.get(Calendar.DAY_OF_MONTH));
        }
        datePickerDialog.setCanceledOnTouchOutside(false);
        datePickerDialog.show();
    }

    /**
     * Today at midnight plus one calendar year; for example, mid-afternoon today gives midnight on
     * the same day next year.
     */
    public final Calendar getMaxDate() {
        final Calendar maxDate = Calendar.getInstance();
        maxDate.set(Calendar.MILLISECOND, 0);
        maxDate.set(Calendar.SECOND, 0);
        maxDate.set(Calendar.MINUTE, 0);
        maxDate.set(Calendar.HOUR_OF_DAY, 0);
        maxDate.add(Calendar.YEAR, 1);
        return maxDate;
    }

    /**
     * Falls back to now when no date has been chosen. A colon goes in before the last two
     * characters of the formatted string, so a trailing 1000 becomes 10:00. times[0] keeps the
     * whole string, and times[1] drops its first 11 characters.
     */
    public String[] getTimesFromUI() {
        if (selectedCalendar == null) {
            selectedCalendar = Calendar.getInstance();
        }

        String[] times = new String[2];
        String dateString = DateFormatters.getYyyyMmDd00DateFormatter().get().format(selectedCalendar.getTime());
        // Insert a colon between hours and minutes
        dateString = dateString.substring(0, dateString.length() - 2) + ":" + dateString.substring(dateString.length() - 2);
        times[0] = dateString;
        times[1] = dateString.substring(11, dateString.length());
        return times;
    }

    /**
     * A non-empty array is cached on the parent for reload and shown. An empty one clears the
     * parent's cache and gives the child a null list with no more slots. The child is added the
     * first time and replaced on later calls.
     */
    public final void showSlotList(NCalAppointmentSlot[] timeSlots, boolean hasMoreSlots) {
        Fragment current = getCurrentFragment();
        FragmentTransaction ft = getChildFragmentManager()
                .beginTransaction();
        NCalTimeSlotListFragment f = null;

        if (timeSlots.length > 0) {
            f = NCalTimeSlotListFragment.newInstance(this, timeSlots, hasMoreSlots);
            ((NCalAppointmentFragment) getParentFragment()).setSelectedItemSlotsList(timeSlots, hasMoreSlots);
        } else {
            ((NCalAppointmentFragment) getParentFragment()).setSelectedItemSlotsList(null, hasMoreSlots);
            f = NCalTimeSlotListFragment.newInstance(this, null, false);
        }

        if (f != null) {
            if (current == null) {
                ft.add(R.id.new_appointment_date_time_details_layout, f);
            } else {
                ft.replace(R.id.new_appointment_date_time_details_layout, f);
            }
        }
        ft.commit();
    }

    /**
     * Shows the loading box and sends one request; the answer arrives in onRequestSucceeded,
     * onKpErrorResponse or onRequestFailed on this fragment. When rescheduling, the facility,
     * activity code, clinic and resource come from the previous appointment; when booking they are
     * the parent's facility and nulls. A booking guideline id that StringUtil2 treats as null is
     * sent as an empty string. The time-of-day value is looked up in timeOfDayParams by the
     * spinner position.
     */
    public final void searchTimeSlots(AppointmentConstant.SearchType searchType) {
        showLoadingBox();

        String[] times = getTimesFromUI();
        // Captured before rescheduling overwrites times, so the questionnaire value is always the
        // date picked in the UI.
        String ncalQuestionnairePreferredTime = times[0];

        if (((NCalAppointmentFragment)getParentAppointmentCreateFragment()).reschedule) {
            times[0] = getNCalCreateFragment().getPreviousAppointment().getAppointmentDetail().getAppointmentDate();
            times[1] = getNCalCreateFragment().getPreviousAppointment().getAppointmentDetail().getAppointmentTime();

        }

        NCALSessionInfo sessionInfo = getNCalCreateFragment().getSessionInfo();

        AppointmentsNCALGetAvailableSlotsResponseTask availableSlotsTask = new AppointmentsNCALGetAvailableSlotsResponseTask(getActivity(),
                getNCalCreateFragment().getMRN(),
                getNCalCreateFragment().getContextId(),
                getNCalCreateFragment().reschedule ? AppointmentConstant.FlowType.CHANGE : AppointmentConstant.FlowType.BOOKING,
                searchType,
                getNCalCreateFragment().reschedule ? getNCalCreateFragment().getPreviousAppointment().getAppointmentDetail().getFacilityID() :
                        getNCalCreateFragment().getFacilityId(),
                StringUtil2.isKpNull(getNCalCreateFragment().getBookingGuideLineId()) ? "" : getNCalCreateFragment().getBookingGuideLineId(),
                times[0],
                times[1],
                this,
                sessionInfo,
                getNCalCreateFragment().getUserIdentity(),
                ncalQuestionnairePreferredTime,
                getNCalCreateFragment().reschedule ? getNCalCreateFragment().getPreviousAppointment().getAppointmentDetail().getActivityCode() : null,
                getNCalCreateFragment().reschedule ? getNCalCreateFragment().getPreviousAppointment().getAppointmentDetail().getClinicID() : null,
                getNCalCreateFragment().reschedule ? String.valueOf(getNCalCreateFragment().getPreviousAppointment().getAppointmentDetail().getResourceID()) : null,
                timeOfDayParams[timeSpinner.getSelectedItemPosition()],
                buildConfiguration.getEnvironmentConfiguration(), deviceLog);
        // Kept so onPause can cancel a request that is still running.
        availabilityTask = availableSlotsTask;
        availableSlotsTask.executeOnThreadPool();
    }

    public static NCalChooseDateFragment newInstance(NCalAppointmentFragment parent,
                                                     boolean autoSearch) {
        NCalChooseDateFragment instance = new NCalChooseDateFragment();
        instance.setParentFragment(parent);
        instance.setAutoSearch(autoSearch);
        return instance;
    }

    /**
     * Records day, month and year in the fields that parseSelectedDate reads later, then formats
     * them.
     */
    public final String formatCalendarDate(Calendar cal) {
        selectedDay = cal.get(Calendar.DATE);
        selectedMonth = cal.get(Calendar.MONTH);
        selectedYear = cal.get(Calendar.YEAR);
        return formatDateString(selectedYear, selectedMonth, selectedDay);
    }

    /**
     * Called after either error callback. When rescheduling, it returns early if there is no
     * previous appointment and sends SELF when the appointment's relationship id matches the
     * session GUID, otherwise SUBJECT, with the CHANGE header. When booking, it uses the parent's
     * for-who header with BOOKING.
     */
    public final void requestDemographics() {
        NCalAppointmentFragment parent = getNCalCreateFragment();
        if (parent.isReschedule()) {
            if (parent.getPreviousAppointment() == null)
                return;
            if (parent.getPreviousAppointment().getRelationshipId().equals(KpSessionManager.getInstance().getGuId())) {
                parent.fireNewDemographicTask(null, AppointmentsModule.NcalApptForWhoHeader.SELF, AppointmentsModule.NcalApptFlowHeader.CHANGE);
            } else {
                parent.fireNewDemographicTask(null, AppointmentsModule.NcalApptForWhoHeader.SUBJECT, AppointmentsModule.NcalApptFlowHeader.CHANGE);
            }
        } else {
            parent.fireNewDemographicTask(null, parent.getAppointmentForWhoHeader(), AppointmentsModule.NcalApptFlowHeader.BOOKING);
        }
    }

    /**
     * Every branch returns the same date string; the only difference is the side effect of seeding
     * the parent's selectedSlotDate with selectedDate when it is still null.
     */
    public final String formatDateString(int year, int month, int day) {
        if (getParentAppointmentCreateFragment() instanceof NCalAppointmentFragment) {
            if (((NCalAppointmentFragment) this.getParentAppointmentCreateFragment()).selectedSlotDate == null) {
                ((NCalAppointmentFragment) this.getParentAppointmentCreateFragment()).selectedSlotDate = selectedDate;
                return DateStringFormatter
                        .getDateString(year, month, day);
            } else {
                return DateStringFormatter
                        .getDateString(year, month, day);
            }
        }
        return DateStringFormatter
                .getDateString(year, month, day);
    }

    public final void trackScreenView() {
        HashMap<String, String> analyticsData = new HashMap<>();
        analyticsData.put("page_category_primaryCategory", "appointments");
        analyticsData.put("funnel_name", "appointments");
        analyticsData.put("funnel_step", "date and time");
        AnalyticsManager.INSTANCE.recordScreenView("Date and Time", analyticsData);
    }

    /**
     * This fragment is set as the confirm handler of the no-slots dialog in onRequestSucceeded.
     * Confirming asks the host activity for fine and coarse location with request code 101, and
     * requestCode is not used.
     */
    @Override
    public void alertConfirmed(int requestCode) {
        ((NCalAppointmentActivity_CreateAppointment)getActivity()).requestPermission(new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION}, 101);
    }

    @Override
    public void alertDenied() {
       //do nothing
    }

    /**
     * Needs a selected slot on the parent, because its appointment details are read. A telephone
     * or video appointment leads to CHOOSE_PHONE_NUMBER; otherwise any of the four reminder
     * channels on the slot leads to REMINDER; otherwise REVIEW. The type comes from the previous
     * appointment when rescheduling and from the selected reason when booking.
     */
    @Override
    public NCalNewAppointmentState takeNextButtonAction() {
        dateText = formatCalendarDate(selectedCalendar == null ? Calendar.getInstance() : selectedCalendar);

        Boolean isTelephoneAppt;
        Boolean isVideoAppt;

        if (getNCalCreateFragment().reschedule) {
            IAppointment.SimplifiedType apptType = AppointmentTypeMapper.getSimplifiedAppointmentType(getNCalCreateFragment().getPreviousAppointment());
            isTelephoneAppt = apptType.equals(IAppointment.SimplifiedType.TELEPHONE);
            isVideoAppt = apptType.equals(IAppointment.SimplifiedType.VIDEO);
        } else {
            isTelephoneAppt = getNCalCreateFragment().getSelectedReason().getIsTelephoneAppt();
            isVideoAppt = getNCalCreateFragment().getSelectedReason().getIsVideoAppt();
        }

        AppointmentDetails appointmentDetails = getNCalCreateFragment().getSlot().getAppointmentDetails();

        if (isTelephoneAppt || isVideoAppt) {
            return NCalNewAppointmentState.CHOOSE_PHONE_NUMBER;
        } else if ((appointmentDetails.getEmailReminderAvailable())
                || (appointmentDetails.getTextReminderAvailable())
                || (appointmentDetails.getMailReminderAvailable())
                || (appointmentDetails.getPhoneReminderAvailable())) {
            return NCalNewAppointmentState.REMINDER;
        } else {
            return NCalNewAppointmentState.REVIEW;
        }
    }

    /**
     * Stores the inner slot on the parent and copies selectedCalendar into its selectedSlotDate,
     * so a rebuilt view restores both the slot and the date.
     */
    @Override
    public void setSelectedSlot(org.kp.m.appts.AppointmentDetails slotObj) {
        getNCalCreateFragment().setSlot(((NCalAppointmentSlot) slotObj).getSlot());
        selectedSlot = slotObj;
        getNCalCreateFragment().selectedSlotDate = selectedCalendar;
    }

    @Override
    public int getLayoutToUse() {
        return R.layout.appts_activity_fragment__ncal_choose_date;
    }

    /**
     * Responses of any other type are ignored without closing the loading box.
     */
    @Override
    public void onRequestSucceeded(Object object) {
        if (!(object instanceof AvailableSlotsResponse)) {
            return;
        }

        //Dismiss loading partial loading dialog
        dismissLoadingBox();

        Calendar cal = Calendar.getInstance();
        AvailableSlotsResponse response = (AvailableSlotsResponse) object;

        List<NCalAppointmentSlot> slotItemList = new ArrayList<>();
        int slotsSize = 0;
        // One Calendar is reused for each slot, and only its AM_PM field is read.
        for (AvailableSlot slot : response.getSlots()) {
            cal.setTime(
                    getActualDateTime(slot.getAppointmentDetails().getAppointmentTime()));
            // Spinner position 0 keeps every slot, 1 keeps morning slots (AM_PM 0) and 2 keeps
            // afternoon slots (AM_PM 1); any other position keeps none.
            int pos = timeSpinner.getSelectedItemPosition();
            if (pos == 0 ||
                    (pos == 1 && cal.get(Calendar.AM_PM) == 0) ||
                    (pos == 2 && cal.get(Calendar.AM_PM) == 1)
                    ) {
                slotItemList.add(new NCalAppointmentSlot(slot, deviceLog));
            }
        }

        slotsSize = slotItemList.size();
        NCalAppointmentSlot[] slotItems = new NCalAppointmentSlot[slotsSize];
        int itemCount = 0;
        for (NCalAppointmentSlot i : slotItemList)
            slotItems[itemCount++] = i;

        // No matching slots opens a dialog whose confirm button goes to alertConfirmed.
        if (itemCount == 0) {
            final ConfirmDialogFragment ncalFragment = ConfirmDialogFragment.newInstance(R.string.appts_no_slots_for_location_available,
                    getString(R.string.appts_no_slots_for_location_available_body), R.string.appts_no_slots_for_location_available_locator_button_title, org.kp.m.commons.R.string.cancel, 0);
            ncalFragment.setTargetFragment(getNCalCreateFragment(), 0);
            ncalFragment.setConfirmActionHandler(this);
            ncalFragment.show(getActivity().getSupportFragmentManager(), null);
        }

        // Start expiration timer
        if (itemCount > 0) {
            // The timeout timer and the three-minute warning start only when at least one slot is
            // shown.
            getNCalCreateFragment().startTimeoutTimer();
            getNCalCreateFragment().startThreeMinuteWarning();
        }

        // More slots are offered only when exactly four remain after filtering; for example, four
        // enables the next-times button, while three or five do not.
        final boolean hasMoreSlots = (slotsSize == 4) ? true : false;
        showSlotList(slotItems, hasMoreSlots);
    }

    /**
     * Returns null and logs when the text does not match the formatter.
     */
    public Date getActualDateTime(String str) {
        Date date = null;
        try {
            date = DateFormatters.getOutOfOfficeFormatter().get().parse(str);
        } catch (ParseException e) {
            deviceLog.w("Appointments:NCalAppointmentFragment_ChooseDate", e);
        }
        return date;
    }

    @Override
    public void onKpErrorResponse(KpError err) {
        dismissLoadingBox();
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).displayErrorDialog(err);
        }
        requestDemographics();
    }

    /**
     * Every code except NO_INTERNET is replaced by a generic SYSTEM_ERROR with the service error
     * text; NO_INTERNET is shown unchanged. Either way the demographics request follows.
     */
    @Override
    public void onRequestFailed(HttpError err) {
        dismissLoadingBox();
        if (getActivity() instanceof BaseActivity) {
            if (err.getCode() != HttpErrorCode.NO_INTERNET) {
                err = new HttpError(HttpErrorCode.SYSTEM_ERROR,
                        getString(org.kp.m.commons.R.string.general_service_error_body));
                ((BaseActivity) getActivity()).displayErrorDialog(err);
            } else {
                ((BaseActivity) getActivity()).displayErrorDialog(err);
            }
        }
        requestDemographics();
    }

    /**
     * Runs a NEXT search and turns off the Next button while it runs.
     */
    public void loadNextAppointmentSlots() {
        searchTimeSlots(AppointmentConstant.SearchType.NEXT);

        disableNextButton();
    }

    /**
     * Seeds selectedCalendar with now, and through formatCalendarDate the day, month and year
     * fields, so parseSelectedDate has values before any date is picked.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Inject Dependencies
        AppointmentsComponentResolver.provideAppointmentsComponent(getActivity()).inject(this);

        selectedCalendar = Calendar.getInstance();
        dateText = formatCalendarDate(selectedCalendar);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        preferredDateButton.setText(dateText);
        preferredDateButton.setOnClickListener(v -> onDateFieldClick(this, v));
        dateSearchButton.setOnClickListener(v -> onRetryClick(this, v));
        selectedDate = Calendar.getInstance();


        // In case we already have a pre-selection
        if (getNCalCreateFragment().selectedSlotDate != null) {
            Calendar selectedTemp = getNCalCreateFragment().selectedSlotDate;
            selectedCalendar = selectedTemp;
            timeSpinner.setSelection(getNCalCreateFragment().selectedTimeSpinnerPosition);
            preferredDateButton.setText(DateStringFormatter.getDateString(selectedCalendar.get(Calendar.YEAR), selectedCalendar.get(Calendar.MONTH), selectedCalendar.get(Calendar.DAY_OF_MONTH)));

        }

        // Next is enabled only if the parent already holds a selected slot.
        if (getNCalCreateFragment().getSlot() != null) {
            enableNextButton();
        } else {
            disableNextButton();
        }
        // Redraws any cached slot list without a network call.
        reload();

        if (autoSearch) {
            performTimeSearch();
            autoSearch = false;
        }

        if (isAdded()) {
            getActivity().setTitle(R.string.appts_new_appointment_choose_date_title);
        }

        trackScreenView();

        return view;
    }


    @Override
    public void onPause() {
        super.onPause();
        // Cancelling may throw, which is only logged; the reference is cleared either way.
        if (availabilityTask != null) {
            try {
                availabilityTask.cancel(true);
            } catch (Exception e) {
                deviceLog.w("Appointments:NCalAppointmentFragment_ChooseDate", "Error in canceling mTask: (" + e.getMessage() + ")");
            }
            availabilityTask = null;
        }
    }

    public final void reload() {
        if (((NCalAppointmentFragment) getParentFragment()).getSelectedItem_SlotsList() != null) {
            showSlotList(((NCalAppointmentFragment) getParentFragment()).getSelectedItem_SlotsList(),
                    ((NCalAppointmentFragment) getParentFragment()).getSelectedItemHasMoreSlots());
        }
    }

    /**
     * Clears the previous selection and timeout state before running a NEW search.
     */
    public void performTimeSearch() {
        getNCalCreateFragment().clearSelectedSlots();
        getNCalCreateFragment().stopTimeoutTimer();
        getNCalCreateFragment().hideTimeoutFiredScreen();
        searchTimeSlots(AppointmentConstant.SearchType.NEW);
    }

    public void setAutoSearch(boolean autoSearch) {
        this.autoSearch = autoSearch;
    }

    /**
     * minDate and maxDate must already be set; showDatePicker sets them before calling this.
     */
    public final DatePickerDialog getDatePickerDialog( final int year, final int month, final int day) {
        int themeId = org.kp.m.commons.R.style.ADA_Calendar_Holo_Light_Theme;
        DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(), themeId, dateSetListener, year, month, day);
        datePickerDialog.setTitle(getString(R.string.select_date));
        datePickerDialog.getDatePicker().setMinDate(minDate.getTimeInMillis());
        datePickerDialog.getDatePicker().setMaxDate(maxDate.getTimeInMillis());
        datePickerDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        return datePickerDialog;
    }

    /**
     * The month is stored zero-based, so one is added: day 5, month 2 gives "5/3/" followed by the
     * year. selectedDate is set to now before parsing, so on any exception it stays at now, and
     * the exception is logged.
     */
    public final void parseSelectedDate() {
        try {
            String dateString = selectedDay + "/" + (selectedMonth + 1) + "/" + selectedYear;
            ThreadLocal<SimpleDateFormat> threadLocal = DateFormatters.getDdMmYyyyFormatter();
            selectedDate = Calendar.getInstance();
            Date date = threadLocal.get().parse(dateString);
            selectedDate.setTime(date);
        } catch (Exception e) {
            deviceLog.w("Appointments:NCalAppointmentFragment_ChooseDate", e);
        }
    }

    /**
     * Reruns a NEW search and turns off Next until a slot is chosen again.
     */
    private void retryTimeSearch(View view) {
        performTimeSearch();
        disableNextButton();
    }
}
