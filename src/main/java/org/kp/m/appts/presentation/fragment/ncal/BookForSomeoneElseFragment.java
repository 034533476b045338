/*
 * Collects another person's first name, last name, date of birth and MRN so an appointment can be
 * booked for them, and checks a demographic record against what was typed. One TextWatcher
 * re-checks the form after each edit and turns the parent flow's next button on or off. The date
 * of birth can only be set through a date picker: onDateSet rejects days after todayDate, which
 * onResume resets to midnight, and stores the day, month and year that showDatePickerDialog later
 * uses to preset the picker. On next, the MRN is zero-padded and passed to the parent as the
 * session identity. validateDemographic compares the birth month and the last-name prefix, or
 * offers a call dialog when the record is marked deceased.
 */
package org.kp.m.appts.presentation.fragment.ncal;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.DatePicker;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

import javax.inject.Inject;

import org.kp.m.analytics.AnalyticsManager;
import org.kp.m.appts.AppointmentsModule;
import org.kp.m.appts.R;
import org.kp.m.appts.base.ncal.NCalNewAppointmentState;
import org.kp.m.appts.di.AppointmentsComponentResolver;
import org.kp.m.appts.model.appointments.ncal.NcalAppointmentContext;
import org.kp.m.appts.presentation.DatePickerDialogFragment;
import org.kp.m.appts.presentation.activity.ncal.NCalAppointmentActivity_CreateAppointment;
import org.kp.m.commons.activity.BaseActivity;
import org.kp.m.commons.fragment.ConfirmDialogFragment;
import org.kp.m.commons.util.DateFormatters;
import org.kp.m.commons.util.DateStringFormatter;
import org.kp.m.core.util.AccessibilityLinkUtils;
import org.kp.m.core.view.dialogs.ErrorDialogHelper;
import org.kp.m.network.HttpError;
import org.kp.m.network.KpError;
import org.kp.m.network.RequestCallback;
import org.kp.mdk.log.KaiserDeviceLog;

public class BookForSomeoneElseFragment extends NCalAppointmentBaseFragment implements DatePickerDialog.OnDateSetListener, RequestCallback, ErrorDialogHelper.DismissListener, ConfirmDialogFragment.ConfirmActionHandler {

    /**
     * Deceased-patient dialog; while non-null, validateDemographic will not show a second one, and
     * both confirm and deny reset it to null.
     */
    public ConfirmDialogFragment alertFragment;
    /**
     * Used both as the dialog's request code and as its target request code; alertConfirmed acts
     * only when this value comes back.
     */
    public int rescheduleRequestCode = 4562;
    /**
     * Future-date error dialog built in onDateSet and cleared in dialogDismissed.
     */
    public ErrorDialogHelper errorDialog;

    /**
     * The view argument is not used; the call just chains through launchDatePicker to
     * showDatePickerDialog.
     */
    private void onDateFieldClicked(DatePickerDialog.OnDateSetListener listener, View v) {
        launchDatePicker(listener, v);
    }

    private void launchDatePicker(DatePickerDialog.OnDateSetListener listener, View v) {
        showDatePickerDialog(listener);
    }

    /**
     * Opens the picker only when the field gains focus, not when it loses it.
     */
    private void handleDateFieldFocus(DatePickerDialog.OnDateSetListener listener, View v, boolean hasFocus) {
        if (hasFocus) {
            showDatePickerDialog(listener);
        }
    }

    /**
     * Static wrapper so the anonymous textWatcher can check the form through the outer instance.
     */
    public static boolean isFormFilled(BookForSomeoneElseFragment bookForSomeoneElseFragment) {
        return bookForSomeoneElseFragment.hasRequiredFields();
    }

    /**
     * The parent is stored through setParentFragment before the fragment is returned, so the
     * getNCalCreateFragment calls made from onCreateView onward go through it.
     */
    public static BookForSomeoneElseFragment newInstance(NCalAppointmentFragment parent) {
        BookForSomeoneElseFragment bookForSomeoneElseFragment = new BookForSomeoneElseFragment();
        bookForSomeoneElseFragment.setParentFragment(parent);

        return bookForSomeoneElseFragment;
    }

    public EditText firstNameField;
    public EditText lastNameField;
    public EditText dobField;
    public EditText mrnField;
    /**
     * selectedMonth is stored 1-based (onDateSet adds one to the picker's 0-based month), so these
     * three fields make a day/month/year triple for showDatePickerDialog.
     */
    public int selectedDay, selectedMonth, selectedYear;
    /**
     * todayDate is midnight of the current day, set in onResume; selectedDate is the picker's
     * preset.
     */
    public Calendar todayDate, selectedDate;
    @Inject
    public KaiserDeviceLog logger;

    /**
     * Pads an MRN shorter than eight characters with leading zeros, for example "1234567" becomes
     * "01234567". The text is parsed as an int first, so it must be all digits.
     */
    public final void formatMrn() {
        if (mrnField.getText().length() < 8) {
            String mrn = String.format(Locale.getDefault(), "%08d", Integer.parseInt(mrnField.getText().toString()));
            mrnField.setText(mrn);

        }
    }

    /**
     * Only year and month are compared and the day is ignored, so 3 March 1990 and 28 March 1990
     * match but March 1990 and March 1991 do not.
     */
    public final boolean isSameMonth(Date actualDate, Date enteredDate) {
        Calendar cal1 = Calendar.getInstance();
        cal1.setTime(actualDate);

        Calendar cal2 = Calendar.getInstance();
        cal2.setTime(enteredDate);

        return
                cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR) &&
                        cal1.get(Calendar.MONTH) == cal2.get(Calendar.MONTH);
    }

    /**
     * Compares at most the first three characters of each string and returns compareTo's result,
     * where 0 means the prefixes are equal. "SMITHSON" vs "SMITH" gives "SMI" vs "SMI", which is
     * 0, while "LI" vs "LIN" is not 0.
     */
    public final int compareFirstThreeLetters(String firstName, String testFirstname) {
        String trimmedFirstName = testFirstname.substring(0, Math.min(3, testFirstname.length()));
        return firstName.substring(0, Math.min(3, firstName.length())).compareTo(trimmedFirstName);
    }

    /**
     * Rebuilds selectedDate from the stored day, month and year before opening the picker.
     */
    public final void showDatePickerDialog(DatePickerDialog.OnDateSetListener listener) {
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        try {
            String dateStr = selectedDay + "/" + selectedMonth + "/" + selectedYear;
            ThreadLocal<SimpleDateFormat> dateFormat = DateFormatters.getDdMmYyyyFormatter();
            // selectedDate is set to now before parsing, so if the parse throws it keeps the
            // current date, and the failure is only logged.
            selectedDate = Calendar.getInstance();
            Date date = dateFormat.get().parse(dateStr);
            selectedDate.setTime(date);
        } catch (Exception ex) {
            logger.w("Appointments:NCalAppointmentFragment_BookForSomeoneElse", ex);
        }

        // The stored date is passed as the preset only when the DOB field already has text;
        // otherwise null is passed.
        DatePickerDialogFragment datePickerDialog = DatePickerDialogFragment.newInstance(listener, false, dobField != null && !dobField.getText().toString().equals("") ? selectedDate : null);
        datePickerDialog.show(transaction, "DatePicker");
    }

    public final void trackScreenView() {
        HashMap<String, String> contextData = new HashMap<>();
        contextData.put("page_category_primaryCategory", "appointments");
        contextData.put("funnel_name", "appointments");
        contextData.put("funnel_step", "book for someone else");
        AnalyticsManager.INSTANCE.recordScreenView("Book for Some One Else", contextData);
    }

    /**
     * The MRN needs at least seven characters; formatMrn pads a seven-digit value to eight when
     * next is pressed.
     */
    public final boolean hasRequiredFields() {
        return firstNameField.getText().length() > 0 && lastNameField.getText().length() > 0 && dobField.getText().length() > 0 && mrnField.getText().length() > 6;
    }

    /**
     * Shared by all four fields, so any edit re-checks the whole form.
     */
    public TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            // Don't handle this callback
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Don't handle this callback
        }

        @Override
        public void afterTextChanged(Editable s) {
            if (isFormFilled(BookForSomeoneElseFragment.this)) {
                getNCalCreateFragment().enableNextButton();
            } else {
                getNCalCreateFragment().disableNextButton();
            }
        }
    };

    /**
     * Removes every hyphen, slash, backslash, apostrophe and double quote, so "O'Neil" becomes
     * "ONEIL" before the prefix compare.
     */
    public final String stripSpecialChars(String str) {
        String[] specialChars = {"-", "/", "\\", "'", "\""};
        for (String specialChar : specialChars) {
            if (str.contains(specialChar))
                str = str.replace(specialChar, "");
        }
        return str;
    }

    /**
     * Returns the typed "first last" name only when the entered DOB and the record's DOB fall in
     * the same month and year and the cleaned last names share their first three letters. It
     * returns null when they don't match, when the record is deceased, or when any step throws,
     * such as a date that won't parse.
     */
    public String validateDemographic(NcalAppointmentContext demographicResult) {
        try {
            if (!(demographicResult.getDemographic().getDeceasedIndicagtor())) {

                // Both last names go through the same steps (uppercase in the US locale, trim,
                // strip) so case, spacing and punctuation don't affect the match.
                String enteredLastName = stripSpecialChars(lastNameField.getText().toString().toUpperCase(Locale.US).trim());
                // The DOB field holds the display text written by onDateSet, so it is parsed back
                // with the long month-name formatter, while the record's date is parsed as ISO
                // 8601.
                Date dobDate = ((SimpleDateFormat) DateFormatters.getMmmmmDdYyyyFormatter().get()).parse(dobField.getText().toString());

                String lastName = stripSpecialChars(demographicResult.getDemographic().getPatientName().getPatientName().toUpperCase(Locale.US).trim());
                Date demographicDoBStr = ((SimpleDateFormat) DateFormatters.getISO8601Formatter().get()).parse(demographicResult.getDemographic().getDateOfBirth());

                //Compare demographic month with month entered by user
                boolean dobMatch = isSameMonth(dobDate, demographicDoBStr);
                boolean nameMatches = compareFirstThreeLetters(enteredLastName, lastName) == 0;

                if (dobMatch && nameMatches) {
                    return firstNameField.getText().toString() + " " + lastNameField.getText().toString();
                }
            } else { //deceasedIndicator
                if (alertFragment == null) {
                    alertFragment = ConfirmDialogFragment.newInstance(R.string.appts_appointments_reschedule,
                            getString(R.string.appts_appointments_reschedule_body), R.string.appts_call,
                            org.kp.m.commons.R.string.cancel, rescheduleRequestCode);
                    alertFragment.setTargetFragment(getNCalCreateFragment(), rescheduleRequestCode);
                    alertFragment.setConfirmActionHandler(this);
                    // The dialog targets the create fragment but reports confirm and deny to this
                    // fragment through the handler set above.
                    alertFragment.show(getActivity().getSupportFragmentManager(), "ALERT_CONFIRM_DIALOG_FRAGMENT_KEY");

                }
            }
        } catch (Exception ex) {
            //Log error
            logger.w("Appointments:NCalAppointmentFragment_BookForSomeoneElse", "validateDemographic: error = (" + ex.getMessage() + ")", ex);
        }
        return null;
    }

    @Override
    public void alertConfirmed(int requestCode) {

        if (requestCode == rescheduleRequestCode) {

            // ACTION_DIAL opens the dialer with the number filled in but does not place the call.
            Intent intent = new Intent(Intent.ACTION_DIAL);
            String mobileNumber = getActivity().getString(R.string.appts_access_revoked_phone_number);
            intent.setData(Uri.parse("tel:" + mobileNumber));
            getActivity().startActivity(intent);

            if (alertFragment != null && alertFragment.isVisible()) {
                alertFragment.dismiss();
            }
            // Cleared so a later deceased result can show the dialog again.
            alertFragment = null;
        }

    }

    @Override
    public void alertDenied() {
        if (alertFragment != null && alertFragment.isVisible()) {
            alertFragment.dismiss();
        }
        alertFragment = null;
    }

    @Override
    public void dialogDismissed() {
        // Dismisses the dialog only if it is still showing, then drops the reference.
        if (errorDialog != null && errorDialog.getDialog().isShowing()) {
            errorDialog.getDialog().dismiss();
        }
        errorDialog = null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection happens here, before onCreateView, so logger is set by the time any picker or
        // request callback uses it.
        AppointmentsComponentResolver.provideAppointmentsComponent(getActivity())
                .inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.appts_activity_fragment__ncal_book_for_other, container, false);

        // Get the fields
        firstNameField = view.findViewById(R.id.new_ncal_appointment_book_for_someone_else_first_name);
        lastNameField = view.findViewById(R.id.new_ncal_appointment_book_for_someone_else_last_name);
        dobField = view.findViewById(R.id.new_ncal_appointment_book_for_someone_else_dob);
        mrnField = view.findViewById(R.id.new_ncal_appointment_book_for_someone_else_mrn);


        firstNameField.addTextChangedListener(textWatcher);
        lastNameField.addTextChangedListener(textWatcher);
        dobField.addTextChangedListener(textWatcher);
        mrnField.addTextChangedListener(textWatcher);

        // Update the title
        getParentActivity().setTitle(R.string.appts_new_appointments_book_for_someone_else_title);
        DatePickerDialog.OnDateSetListener self = this;
        // With accessibility on, the picker opens on a click; otherwise it opens when the field
        // gains focus.
        if (getActivity() != null && AccessibilityLinkUtils.isAccessibilityEnabled(getActivity())) {
            dobField.setOnClickListener(v -> {
                onDateFieldClicked(self, v);
            });
        } else {
            dobField.setOnFocusChangeListener((view1, hasFocus) -> handleDateFieldFocus(self, view1, hasFocus));
        }

        // The form starts empty, so next stays off until the watcher finds all fields filled.
        getNCalCreateFragment().disableNextButton();

        // Disable the keyboard
        dobField.setKeyListener(null);

        trackScreenView();

        if (AccessibilityLinkUtils.isAccessibilityEnabled(getActivity())) {
            getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
        return view;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int day) {
        // Focus moves to the MRN field before the date is checked, so it happens even when the
        // date is rejected.
        mrnField.setFocusableInTouchMode(true);
        mrnField.requestFocus();

        // The chosen day is built at midnight, like todayDate, so choosing today is allowed and
        // only later days are rejected.
        Calendar c = Calendar.getInstance();
        c.set(Calendar.YEAR, year);
        c.set(Calendar.DAY_OF_MONTH, day);
        c.set(Calendar.MONTH, month);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        // For a future date the field and stored fields stay unchanged and an error dialog is
        // shown, with this fragment as its dismiss listener.
        if (c.after(todayDate)) {

            errorDialog = new ErrorDialogHelper(getActivity());
            errorDialog.showErrorDialog(getString(R.string.appts_ncal_book_for_someone_else_future_date_future),
                    getString(R.string.appts_ncal_book_for_someone_else_future_date_future_body), this);

        } else {
            // Set the date value on the screen
            dobField.setText(DateStringFormatter.getDateString(year, month, day));

            selectedYear = year;
            // The picker's month is 0-based, so January (0) is stored as 1 to fit the
            // day/month/year parse in showDatePickerDialog.
            selectedMonth = month + 1;
            selectedDay = day;
        }
    }

    @Override
    public void onKpErrorResponse(KpError error) {
    }

    @Override
    public void onRequestFailed(HttpError error) {
        // The error is shown only when the host is a BaseActivity.
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).displayErrorDialog(error);
        }
    }

    @Override
    public void onRequestSucceeded(Object result) {
        try {
            // Moves the flow to location choice only inside the create-appointment activity; any
            // exception from that is logged.
            if (getActivity() instanceof NCalAppointmentActivity_CreateAppointment) {
                getNCalCreateFragment().loadFragment(NCalNewAppointmentState.CHOOSE_LOCATION);
            }
        } catch (Exception e) {
            logger.w("Appointments:NCalAppointmentFragment_BookForSomeoneElse", e);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Recomputed on every resume so the future-date check uses the current day even after the
        // screen stays open past midnight.
        todayDate = Calendar.getInstance();
        todayDate.set(Calendar.HOUR_OF_DAY, 0);
        todayDate.set(Calendar.MINUTE, 0);
        todayDate.set(Calendar.SECOND, 0);
        todayDate.set(Calendar.MILLISECOND, 0);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (AccessibilityLinkUtils.isAccessibilityEnabled(getActivity())) {
            getParentAppointmentCreateFragment().forceAccessibilityFocusToBackButton(1200);
        }
    }


    @Override
    public NCalNewAppointmentState takeNextButtonAction() {

        // The MRN is padded before it is read below, so the identity always has at least eight
        // digits.
        formatMrn();

        // Set the user identity for the session
        getNCalCreateFragment().setUserIdentityForSession(mrnField.getText().toString(), AppointmentsModule.NcalApptForWhoHeader.OTHER);
        // Returns null instead of a next state.
        return null;
    }
}
