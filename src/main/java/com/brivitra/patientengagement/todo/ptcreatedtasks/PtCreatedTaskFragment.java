package com.brivitra.patientengagement.todo.ptcreatedtasks;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import com.brivitra.patientengagement.core.session.IPEOrganization;
import com.brivitra.patientengagement.core.session.IPETheme;
import com.brivitra.patientengagement.core.session.PatientContext;
import com.brivitra.patientengagement.core.session.SessionManager;
import com.brivitra.patientengagement.core.ui.BottomButton;
import com.brivitra.patientengagement.core.utilities.DateUtil;
import com.brivitra.patientengagement.core.utilities.SpecialCharacterFilter;
import com.brivitra.patientengagement.core.utilities.StringUtils2;
import com.brivitra.patientengagement.core.utilities.ToastUtils;
import com.brivitra.patientengagement.core.webservice.CompleteListener;
import com.brivitra.patientengagement.core.webservice.ErrorListener;
import com.brivitra.patientengagement.core.webservice.WebServiceException;
import com.brivitra.patientengagement.todo.R;
import com.brivitra.patientengagement.todo.component.ToDoRequestFactory;
import com.brivitra.patientengagement.todo.models.RepeatSchedule;
import com.brivitra.patientengagement.todo.models.TimeZoneItem;
import com.brivitra.patientengagement.todo.models.ToDoDataHolder;
import com.brivitra.patientengagement.todo.models.ResultCode;
import com.brivitra.patientengagement.todo.models.HostRequest;
import com.brivitra.patientengagement.todo.models.PatientTask;
import com.brivitra.patientengagement.todo.models.service.DeleteTaskResponse;
import com.brivitra.patientengagement.todo.shared.DatePickerFragment2;
import com.brivitra.patientengagement.todo.shared.MaxLengthToastFilter;
import com.brivitra.patientengagement.todo.shared.TimePickerFragment2;
import com.brivitra.patientengagement.todo.tasks.TaskResultListener;
import com.brivitra.patientengagement.todo.utilities.ToDoHelper;

import java.text.NumberFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

/**
 * This is the class responsible for main usage of pct_task_details layout
 */
public class PtCreatedTaskFragment extends Fragment implements View.OnClickListener, TimePickerFragment2.TimePickerListener, View.OnFocusChangeListener, RepetitionDialog.RepetitionListener, DatePickerFragment2.DatePickerListener {

    //region A. STATIC CONSTANTS
    private static final java.text.NumberFormat numberFormat = java.text.NumberFormat.getInstance();
    /**
     * Storage zone for the task's start date; toUtcDate and toPatientDate move the same calendar
     * day between this zone and the patient's zone.
     */
    private static final TimeZone utcTimeZone = TimeZone.getTimeZone("UTC");
    private static final String ARG_PATIENT_CONTEXT = "ToDo_PatientContext";
    private static final String ARG_TASK = "PCT_TASK";
    //endregion

    //region B. INSTANCE VARIABLES
    private TextView nameEditText;
    private TextView descriptionEditText;
    /**
     * Patient time zone source read in onCreate; while it or its zone is null, getPatientTimeZone
     * falls back to the device default.
     */
    private TimeZoneItem timeZoneSource;
    private View timeContainer;
    private TextView timeLabel;
    private TextView timeSummary;
    private View dateContainer;
    private TextView dateLabel;
    private TextView dateSummary;
    private View repeatContainer;
    private TextView repeatLabel;
    private TextView repeatSummary;
    private BottomButton submitButton;
    private View savingStub;
    private PtCreatedTaskViewModel viewModel;
    /**
     * Runs the delayed disable of the submit button; pendingSubmitDisable holds the one queued
     * runnable so it can be cancelled when the name becomes non-blank again.
     */
    private final Handler submitHandler = new Handler();
    private Runnable pendingSubmitDisable;
    //endregion

    //region Interfaces and Overrides

    //region ActivityOverrides

    /**
     * Override of onCreate
     *
     * @param savedInstanceState a bundle that may contain a saved state.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The ViewModel is scoped to this fragment, so a task already held there after recreation
        // wins over both bundles below.
        viewModel = ViewModelProviders.of(this).get(PtCreatedTaskViewModel.class);

        PatientTask task = viewModel.getTask();
        if (task == null){
            // getTaskFromBundle returns null for a null bundle or one without ARG_TASK, letting
            // control fall through to the next source.
            task = getTaskFromBundle(savedInstanceState);
            viewModel.setTask(task);
        }

        if (task == null){
            // Arguments carry the task that newInstance stored.
            task = getTaskFromBundle(getArguments());
            viewModel.setTask(task);
        }

        // Last fallback, so getTask() is never null once onCreate returns.
        if (viewModel.getTask() == null){
            viewModel.setTask(new PatientTask(new RepeatSchedule()));
        }

        // getPatientContext() is dereferenced without a check here, so the fragment needs
        // arguments that hold a patient context.
        Object timeZoneObj = ToDoDataHolder.get("ToDo.ToDoDataHolder#KEY_TO_DO_TIMEZONE",getPatientContext().getPatient().getIdentifier());
        if (timeZoneObj instanceof TimeZoneItem){
            timeZoneSource = (TimeZoneItem) timeZoneObj;
        }

        // Default start day is today in the patient zone, or tomorrow from noon on; e.g. 15:00 on
        // 3 March gives 4 March, stored as 4 March in UTC.
        if (viewModel.getTask().getStartDate() == null) {
            viewModel.getTask().setStartDate(toUtcDate(getInitialDateToShowInPatientTimeZone().getTime()));
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.wp_pct_task_details, container, false);

        nameEditText = view.findViewById(R.id.pctDetailEnterName);
        descriptionEditText = view.findViewById(R.id.pctDetailEnterDescription);
        // Raw input type without the multi-line flag lets the keyboard offer the Next action
        // instead of a newline key.
        descriptionEditText.setImeOptions(EditorInfo.IME_ACTION_NEXT);
        descriptionEditText.setRawInputType(InputType.TYPE_CLASS_TEXT);
        dateContainer = view.findViewById(R.id.pctDetailDateContainer);
        dateLabel = view.findViewById(R.id.pctDetailDate);
        dateSummary = view.findViewById(R.id.pctDetailDateSummary);
        timeContainer = view.findViewById(R.id.pctDetailTimeContainer);
        timeLabel = view.findViewById(R.id.pctDetailTime);
        timeSummary = view.findViewById(R.id.pctDetailTimeSummary);
        repeatContainer = view.findViewById(R.id.pctDetailRepeatContainer);
        repeatLabel = view.findViewById(R.id.pctDetailRepeat);
        repeatSummary = view.findViewById(R.id.pctDetailRepeatSummary);
        submitButton = view.findViewById(R.id.wp_pctSubmitButton);
        savingStub = view.findViewById(R.id.pctDetailSavingStub);



        // Each container gets both listeners, so its picker opens on keyboard focus as well as on
        // a tap.
        timeContainer.setOnFocusChangeListener(this);
        timeContainer.setOnClickListener(this);
        dateContainer.setOnFocusChangeListener(this);
        dateContainer.setOnClickListener(this);
        repeatContainer.setOnFocusChangeListener(this);
        repeatContainer.setOnClickListener(this);

        submitButton.setOnClickListener(this);
        // Starts disabled; updateSubmitEnabled at the end of this method enables it when the task
        // already has a name.
        submitButton.setEnabled(false);

        descriptionEditText.setOnClickListener(this);
        descriptionEditText.setOnFocusChangeListener(this);

        nameEditText.setOnFocusChangeListener(this);

        // A blank id is treated as a new task, so the cursor goes to the name field.
        if (StringUtils2.isNullOrWhiteSpace(viewModel.getTask().getId())) {
            nameEditText.requestFocus();
        }

        nameEditText.setOnClickListener(this);
        nameEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // A blank or whitespace-only name schedules the delayed disable; any other text
                // enables at once and cancels a pending disable.
                if (StringUtils2.isNullOrWhiteSpace(charSequence.toString())) {
                    disableSubmitTemporarily();
                } else {
                    enableSubmit();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // Both fields reject the characters SpecialCharacterFilter blocks and cap input at 256
        // characters, with MaxLengthToastFilter given the message to show.
        nameEditText.setFilters(new InputFilter[] {new SpecialCharacterFilter(getContext()), new MaxLengthToastFilter(getContext(), 256, getContext().getString(R.string.wp_todo_patientcreatedtask_create_submit_error_name, numberFormat.format(256)))
        });
        descriptionEditText.setFilters(new InputFilter[] {new SpecialCharacterFilter(getContext()), new MaxLengthToastFilter(getContext(), 256, getContext().getString(R.string.wp_todo_patientcreatedtask_create_submit_error_description, numberFormat.format(508)))
        });

        // Branding is applied only when the session context, its organization and its theme are
        // all present; otherwise the layout's own colors stay.
        if (SessionManager.get().getContext() != null && SessionManager.get().getContext().getOrganization() != null && SessionManager.get().getContext().getOrganization().getTheme() != null) {
            IPEOrganization organization = SessionManager.get().getContext().getOrganization();

            view.setBackgroundColor(organization.getTheme().getBrandedColor(getContext(), IPETheme.BrandedColor.BACKGROUND_COLOR));
            int color = organization.getTheme().getBrandedColor(getContext(), IPETheme.BrandedColor.TINT_COLOR);
            ((TextView)view.findViewById(R.id.pctDetailName)).setTextColor(color);
            ((TextView)view.findViewById(R.id.pctDetailDescription)).setTextColor(color);
            ((TextView)view.findViewById(R.id.pctDetailWhen)).setTextColor(color);
            ((TextView)view.findViewById(R.id.pctDetailHowOften)).setTextColor(color);
            ((TextView)view.findViewById(R.id.pctDetailDateSummary)).setTextColor(color);
            ((TextView)view.findViewById(R.id.pctDetailTimeSummary)).setTextColor(color);
            ((TextView)view.findViewById(R.id.pctDetailRepeatSummary)).setTextColor(color);
        }

        // Taps on the headings and the child view fall to onClick's last branch, which only hides
        // the keyboard.
        view.findViewById(R.id.pctDetailDescription).setOnClickListener(this);
        view.findViewById(R.id.pctDetailWhen).setOnClickListener(this);
        view.findViewById(R.id.pctDetailHowOften).setOnClickListener(this);
        view.findViewById(R.id.pctDetailViewChild).setOnClickListener(this);

        // setText in bindTaskToViews fires the name TextWatcher; updateSubmitEnabled then settles
        // the button from the task's stored name.
        bindTaskToViews();
        updateSubmitEnabled();

        return view;
    }

    @Override public void onActivityCreated(@Nullable Bundle savedInstanceState){
        super.onActivityCreated(savedInstanceState);
        if (getActivity() != null){
            getActivity().setTitle(R.string.wp_todo_patientcreatedtask_create_header);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // submitting is set when a submit succeeded while the fragment could not pop, so the pop
        // is done here on return.
        if (viewModel.isSubmitting()){
            getFragmentManager().popBackStack();
        } else if (getActivity() != null){
            getActivity().setTitle(R.string.wp_todo_patientcreatedtask_create_header);
            updateSubmitEnabled();
        }
    }



    //endregion

    //region UserInterface Adapter Overrides
    @Override // implementation of View.OnClickListener
    public void onClick(View view) {
        // Without a patient context or task nothing can be saved or submitted, so every click is
        // ignored.
        if (getPatientContext() == null || viewModel.getTask() == null) {
            return;
        }

        // Copies the text fields into the task on every click, so the submit request and the
        // pickers see the latest name and description.
        saveFieldsToTask();

        if (view.getId() == R.id.wp_pctSubmitButton){
            // Taps stop at once and the button disables after the delay; success leaves the
            // screen, and failure re-enables it for a retry.
            disableSubmitTemporarily();
            hideKeyboard();
            showSavingStub();
            ToDoRequestFactory.getInstance()
                    .submitPatientCreatedTask(getPatientContext(), viewModel.getTask())
                    .setCompleteListener(new CompleteListener<DeleteTaskResponse>() {
                        @Override
                        public void onWebServiceComplete(DeleteTaskResponse taskResponse) {
                            hideSavingStub();

                            if (taskResponse.isSuccess()) {
                                completeSubmit();
                            } else {
                                showSubmitFailure();
                            }

                        }
                    }).setErrorListener(new ErrorListener() {
                        @Override
                        public void onWebServiceError(WebServiceException e) {
                            showSubmitFailure();
                            hideSavingStub();
                        }
                    }).run();

        } else if (view.getId() == R.id.pctDetailDateContainer) {
            hideKeyboard();
            showDatePicker();

        } else if (view.getId() == R.id.pctDetailTimeContainer) {
            hideKeyboard();
            showTimePicker();

        } else if (view.getId() == R.id.pctDetailRepeatContainer) {
            hideKeyboard();
            showRepetitionPicker();

        } else if (view.getId() == R.id.pctDetailEnterName || view.getId() == R.id.pctDetailEnterDescription){
            saveFieldsToTask();
            updateSubmitEnabled();
        } else {
            hideKeyboard();
        }
    }


    @Override
    public void onFocusChange(View view, boolean b) {
        // Gaining focus shows the keyboard after a delay; losing it copies the text into the task,
        // rechecks submit and hides the keyboard.
        if (view.getId() == R.id.pctDetailEnterName || view.getId() == R.id.pctDetailEnterDescription) {
            if (b) {
                showKeyboardFor(view);
            } else {
                saveFieldsToTask();
                updateSubmitEnabled();
                hideKeyboard();
            }
        }

        // Picker containers open their dialog only on gaining focus, not on losing it.
        if (view.getId() == R.id.pctDetailDateContainer && b) {
            showDatePicker();
        } else if (view.getId() == R.id.pctDetailTimeContainer && b) {
            showTimePicker();
        } else if (view.getId() == R.id.pctDetailRepeatContainer && b) {
            showRepetitionPicker();
        }
    }


    //endregion

    //region DatePicker/TimePicker Interface Overrides
    @Override
    public boolean onTimeSet(TimePickerFragment2 timePickerFragment2, int hour, int minute) {
        // A negative hour or minute leaves the due time unchanged; otherwise e.g. 14:30 gives
        // 14*3600 + 30*60 = 52200 seconds.
        if (hour >= 0 && minute >= 0) {
            viewModel.getTask().getSchedule().setDueTimeInSeconds(hour * 3600 + minute * 60);
        }
        showTime();
        return true;
    }

    @Override
    public void onDismissed(boolean wasAccepted) {
    }

    @Override
    public void onCancel() {

    }
    //endregion

    //region RepetitionDialog Interface Overrides
    @Override
    public void onRepetitionConfirmed(int quantity, boolean once) {
        // once maps to repeat type 1 and quantity to the schedule's cycle length, then the summary
        // text is rebuilt.
        applyRepetitionChoice(quantity, once);
        showRepeatSummary();
    }

    @Override
    public void onRepetitionCancelled(int quantity, boolean once) {
    }
    //endregion

    @Override
    public boolean onDateSet(DatePickerFragment2 datePickerFragment2, int year, int month, int day) {
        // The date is applied unless year, month and day all equal -1.
        if (year != -1 || month != -1 || day != -1) {
            Calendar newDate = Calendar.getInstance(getPatientTimeZone());
            DateUtil.stripTimeFromCalendar(newDate);
            // Combines the picked day with the current due time in the patient zone; e.g. 52200
            // seconds gives hour 14, minute 30.
            newDate.set(year, month, day, viewModel.getTask().getSchedule().getDueTimeInSeconds() / 3600, (viewModel.getTask().getSchedule().getDueTimeInSeconds() % 3600) / 60);

            final Calendar now = Calendar.getInstance(getPatientTimeZone());

            // A moment already past moves the due time to one hour from now, keeping the minutes;
            // e.g. now 16:20 gives 17:20, or 62400 seconds.
            if (newDate.getTime().before(now.getTime())) {
                now.add(Calendar.HOUR_OF_DAY, 1);
                viewModel.getTask().getSchedule().setDueTimeInSeconds(now.get(Calendar.HOUR_OF_DAY) * 3600 + now.get(Calendar.MINUTE) * 60);
            }

            // Only the calendar day is stored; the time of day stays in the schedule's due
            // seconds.
            viewModel.getTask().setStartDate(toUtcDate(newDate.getTime()));

            showDate();
            showTime();
        }
        return true;
    }

    //endregion

    //region Constructors
    public static Fragment newInstance(PatientContext context, @NonNull PatientTask task) {

        // The patient context is stored here and read back by getPatientContext on every call; the
        // task is read back only in onCreate.
        Bundle args = new Bundle();
        args.putParcelable(ARG_TASK, task);
        args.putParcelable(ARG_PATIENT_CONTEXT, context);

        Fragment frag = new PtCreatedTaskFragment();
        frag.setArguments(args);
        return frag;
    }
    //endregion

    //region HelperMethods

    private TimeZone getPatientTimeZone() {
        TimeZone timeZone;
        if (timeZoneSource != null && timeZoneSource.getTimeZone() != null) {
            timeZone = timeZoneSource.getTimeZone();
        } else {
            timeZone = TimeZone.getDefault();
        }
        return timeZone;
    }

    @Nullable
    private PatientTask getTaskFromBundle(Bundle bun) {
        return bun != null && bun.containsKey(ARG_TASK) ? (PatientTask)bun.getParcelable(ARG_TASK) : null;
    }

    private Date toUtcDate(@NonNull Date date) {
        return convertDatePreservingDay(date, getPatientTimeZone(), utcTimeZone);
    }

    /**
     * Reads year, month and day of src as seen in fromTimeZone and returns that same day in
     * toTimeZone; e.g. 21:00 on 3 March in a UTC-5 zone, already 4 March in UTC, still yields 3
     * March in UTC.
     */
    private Date convertDatePreservingDay(Date src, TimeZone fromTimeZone, TimeZone toTimeZone) {
        Calendar fromTimeZoneCalendar = Calendar.getInstance(fromTimeZone);
        fromTimeZoneCalendar.setTime(src);
        DateUtil.stripTimeFromCalendar(fromTimeZoneCalendar);

        Calendar toTimeZoneCalendar = Calendar.getInstance(toTimeZone);
        // Calendar.set(year, month, day) leaves hour and smaller fields as they were, so they are
        // stripped first to keep the current moment's time out of the result.
        DateUtil.stripTimeFromCalendar(toTimeZoneCalendar);

        toTimeZoneCalendar.set(fromTimeZoneCalendar.get(Calendar.YEAR), fromTimeZoneCalendar.get(Calendar.MONTH), fromTimeZoneCalendar.get(Calendar.DAY_OF_MONTH));

        return toTimeZoneCalendar.getTime();
    }

    /**
     * Inverse of toUtcDate: the stored UTC day is read back as the same day in the patient zone.
     */
    private Date toPatientDate(@NonNull Date date) {
        return convertDatePreservingDay(date, utcTimeZone, getPatientTimeZone());
    }

    private void applyRepetitionChoice(int interval, boolean only) {
        // once selects repeat type 1, anything else 0; the cycle length is set only when a
        // schedule exists.
        viewModel.getTask().setRepeatType(only ? 1 : 0);

        if (viewModel.getTask().getSchedule() != null) {
            viewModel.getTask().getSchedule().setCycleLength(interval);
        }
    }

    private Calendar getInitialDateToShowInPatientTimeZone(){
        Calendar initialCalendar = Calendar.getInstance(getPatientTimeZone());
        // From 12:00 on in the patient zone the default moves to the next day.
        if (initialCalendar.get(Calendar.HOUR_OF_DAY) >= 12){
            initialCalendar.add(Calendar.DAY_OF_MONTH, 1);
        }

        return initialCalendar;
    }
    //endregion

    //region Display Methods
    private void bindTaskToViews() {
        // Fills the views from the task; the repeat summary is skipped while the task has no
        // schedule.
        if (viewModel.getTask() == null) {
            return;
        }

        nameEditText.setText(viewModel.getTask().getName());
        descriptionEditText.setText(viewModel.getTask().getDescription());

        showTime();
        showDate();

        if (viewModel.getTask().getSchedule() != null) {
            showRepeatSummary();
        }
    }

    /**
     * Shows the task's time summary
     */
    private void showTime() {
        if (viewModel.getTask().getSchedule() != null) {
            timeSummary.setText(DateUtil.getDateString(ToDoHelper.toDateFromSeconds(viewModel.getTask().getSchedule()
                    .getDueTimeInSeconds()), DateUtil.DateFormatStyle.SHORT_HOURS_MINUTES));

            // Label and summary are joined so accessibility services read the whole row as one.
            timeContainer.setContentDescription(timeLabel.getText().toString() + timeSummary.getText().toString());
        }
    }

    /**
     * Shows the task's date summary
     */
    private void showDate() {
        if (viewModel.getTask().getStartDate() != null) {
            // The stored UTC day is converted to the patient-zone day and formatted in that zone,
            // so the shown day matches what was picked.
            dateSummary.setText(DateUtil.getDateString(toPatientDate(viewModel.getTask().getStartDate()), DateUtil.DateFormatStyle.MEDIUM_MONTH_DATE_YEAR, getPatientTimeZone()));

            dateContainer.setContentDescription(dateLabel.getText().toString() + dateSummary.getText().toString());
        }
    }

    private void showRepeatSummary() {
        repeatSummary.setText(ToDoHelper.getRecurrenceText(getContext(), viewModel.getTask()));

        repeatContainer.setContentDescription(repeatLabel.getText().toString() + repeatSummary.getText().toString());
    }
    //endregion

    //region Construction Methods
    private void saveFieldsToTask() {
        // Copies the field text into the task; the task is left unchanged when it is null.
        if (viewModel.getTask() != null) {
            viewModel.getTask().setName(nameEditText.getText().toString());
            viewModel.getTask().setDescription(descriptionEditText.getText().toString());
        }
    }

    /**
     * Removes the click listener at once so taps do nothing, replaces any queued disable, and
     * after 200 ms disables the button and restores the listener; enableSubmit inside that window
     * cancels the disable.
     */
    private void disableSubmitTemporarily() {
        // Ignore taps for a moment, then disable the button.
        if (submitButton != null){
            submitButton.setOnClickListener(null);
            if (pendingSubmitDisable != null) {
                submitHandler.removeCallbacks(pendingSubmitDisable);
            }
            pendingSubmitDisable = new Runnable() {
                @Override public void run() {
                    pendingSubmitDisable = null;
                    submitButton.setEnabled(false);
                    submitButton.setOnClickListener(PtCreatedTaskFragment.this);
                }
            };
            submitHandler.postDelayed(pendingSubmitDisable, 200); // Number of milliseconds for which submit is inactive.
        }
    }

    /**
     * Cancels any queued disable first so it cannot switch the button off after this.
     */
    private void enableSubmit() {
        if (pendingSubmitDisable != null) {
            submitHandler.removeCallbacks(pendingSubmitDisable);
            pendingSubmitDisable = null;
        }
        submitButton.setOnClickListener(this);
        submitButton.setEnabled(true);
    }

    private void updateSubmitEnabled(){
        // The button follows the name already stored in the task, not the live field text.
        if (!StringUtils2.isNullOrWhiteSpace(viewModel.getTask().getName())) {
            enableSubmit();
        } else {
            disableSubmitTemporarily();
        }
    }

    @Nullable
    private PatientContext getPatientContext() {
        // Unparcels the context from the arguments on each call; null when there are no arguments
        // or no context key.
        return getArguments() != null && getArguments().containsKey(ARG_PATIENT_CONTEXT) ?
                (PatientContext)getArguments().getParcelable(ARG_PATIENT_CONTEXT) : null;
    }


    private void showSavingStub() {
        if (savingStub != null && savingStub.getVisibility() != View.VISIBLE){
            savingStub.setVisibility(View.VISIBLE);
        }
    }

    private void hideSavingStub() {
        if (savingStub != null && savingStub.getVisibility() == View.VISIBLE){
            savingStub.setVisibility(View.GONE);
        }
    }
    /**
     * The toast needs an activity; the button is re-enabled only while the fragment is still
     * usable.
     */
    private void showSubmitFailure() {
        if (getActivity() != null){
            ToastUtils.makeText(getActivity(), R.string.wp_todo_patientcreatedtask_create_submit_fail, Toast.LENGTH_LONG).show();
        }

        if (!isFragmentUnusable()){
            enableSubmit(); // re-enable to allow retries
        }
    }

    private void completeSubmit() {
        Fragment parentFragment = getTargetFragment();
        // The result, and with it the success toast, goes only to a target fragment that
        // implements TaskResultListener.
        if (parentFragment != null && parentFragment instanceof TaskResultListener) {
            ((TaskResultListener)parentFragment).onTaskResult(HostRequest.PATIENT_CREATED_TASK, ResultCode.OK, null);
            if (getActivity() != null) {
                ToastUtils.makeText(getActivity(), R.string.wp_todo_patientcreatedtask_create_success, Toast.LENGTH_SHORT).show();
            }
        }

        // Popping is not done once state is saved or the fragment is leaving; the flag makes
        // onResume pop instead.
        if (isFragmentUnusable()){
            viewModel.setSubmitting(true);
        } else if (getFragmentManager() != null){
            getFragmentManager().popBackStack();
        }
    }

    private boolean isFragmentUnusable(){
        // True while the fragment is being removed, has saved its state, is detached or is not
        // added.
        return isRemoving() || isStateSaved() || isDetached() || !isAdded();
    }
    //endregion

    //region KeyboardInterfacers
    private void showKeyboardFor(final View editText) {
        if (editText != null) {
            // The keyboard is asked for after 500 ms instead of at once.
            editText.postDelayed(new Runnable() {
                @Override
                public void run() {
                    InputMethodManager keyboard = (InputMethodManager)editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    keyboard.showSoftInput(editText, 1);
                }
            }, 500);
        }
    }


    private void hideKeyboard() {
        if (getActivity() == null) {
            return;
        }

        // The window token comes from the activity's focused view; with no focused view nothing is
        // hidden.
        View view = getActivity().getCurrentFocus();
        if (view != null) {
            InputMethodManager inputManager = (InputMethodManager)getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (inputManager != null) {
                inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }
    }


    //endregion

    //region DialogPresenters
    private void showRepetitionPicker() {
        if (viewModel.getTask().getSchedule() != null) {
            // The dialog starts from the schedule's cycle length and once flag; it is not shown
            // while the task has no schedule.
            RepetitionDialog repeatPicker = RepetitionDialog.newInstance(viewModel.getTask().getSchedule().getCycleLength(), viewModel.getTask().isOnce());
            repeatPicker.setTargetFragment(this, 0);
            repeatPicker.show(getFragmentManager(), "PtCreatedTask.RepetitionPicker");
        }
    }

    /**
     * the method to use when we want to display the time picker. It's customization is specific to
     * how we use it for PtCreatedTasks
     */
    private void showTimePicker() {
        TimePickerFragment2.TimeType timeType = TimePickerFragment2.TimeType.All;
        // If the task's date is today, the new time we set must be in the future.
        final Calendar today = Calendar.getInstance(getPatientTimeZone());
        DateUtil.stripTimeFromCalendar(today);
        // editDate is the start of the stored day in the patient zone, so it equals today's
        // stripped calendar only when the task starts today.
        Date editDate = toPatientDate(viewModel.getTask().getStartDate());

        if (editDate.equals(today.getTime())) {
            timeType = TimePickerFragment2.TimeType.FUTURE;
        }

        // Due seconds are split into hour and minute; e.g. 62400 gives 17 and 20.
        TimePickerFragment2 tpf = TimePickerFragment2.newInstance(viewModel.getTask().getSchedule().getDueTimeInSeconds() / 3600, (viewModel.getTask().getSchedule().getDueTimeInSeconds() % 3600) / 60, timeType, getPatientTimeZone());

        tpf.setAcceptButton(getString(R.string.wp_generic_ok)).setRejectButton(getString(R.string.wp_todo_personalize_timepicker_cancel)).setListener(this);

        tpf.show(getFragmentManager(), "PtCreatedTask.TimePicker");
    }

    private void showDatePicker() {
        Calendar currentDate = Calendar.getInstance(getPatientTimeZone());
        currentDate.setTime(toPatientDate(viewModel.getTask().getStartDate()));

        // Opens on the stored start day seen in the patient zone, with DateType.Future passed for
        // the allowed range.
        DatePickerFragment2 newFrag = new DatePickerFragment2(currentDate.get(Calendar.YEAR), currentDate.get(Calendar.MONTH), currentDate.get(Calendar.DAY_OF_MONTH), DatePickerFragment2.DateType.Future, getPatientTimeZone());

        newFrag.setRejectButton(getString(R.string.wp_generic_cancel));
        // The picker reaches onDateSet through the target fragment, while the time picker is given
        // this fragment through setListener.
        newFrag.setTargetFragment(this, 0);
        newFrag.show(getFragmentManager(), "PtCreatedTask.DatePicker");
    }

    //endregion
}
