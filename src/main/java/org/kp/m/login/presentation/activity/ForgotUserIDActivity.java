/*
 * Collects last name, date of birth, region and medical record number for a forgotten-user-ID
 * request. The date and region are set through pickers. One DatePickerDialog is built in onCreate:
 * dateSetListener stores the picked date in dateOfBirth and the selected fields, and the dismiss
 * listener copies the formatted date into the field. The region list dialog is rebuilt on every
 * open, and regionPickerOpen stops a second one opening. A single shared TextWatcher enables the
 * retrieve button only while all four fields hold text. With accessibility on, typing into the
 * picker fields is turned off and dates use a dash-separated year-month-day pattern.
 */
package org.kp.m.login.presentation.activity;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.format.DateFormat;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

import org.kp.m.commons.activity.BaseActivity;
import org.kp.m.commons.util.DateFormatters;
import org.kp.m.commons.util.DialogFactory;
import org.kp.m.commons.util.KpCustomDialogFactoryConfiguration;
import org.kp.m.commons.util.StringUtil2;
import org.kp.m.core.time.datetimeformats.DateTimeFormats;
import org.kp.m.core.util.AccessibilityLinkUtils;
import org.kp.m.login.R;
import org.kp.m.login.business.LoginBusinessStub;
import org.kp.m.widget.IKPEditTextActionHandler;
import org.kp.m.widget.KPEditText;

public class ForgotUserIDActivity extends BaseActivity {
    private Button retrieveButton;
    private KPEditText lastNameEditText;
    private KPEditText medicalRecordEditText;
    private KPEditText dateOfBirthEditText;
    private KPEditText regionEditText;
    private TextWatcher textWatcher;
    private LoginBusinessStub business;
    /**
     * Picked date, or null when none is chosen or the field was cleared with its right button; the
     * dismiss listener reads it to decide what the field shows.
     */
    private Date dateOfBirth;
    @SuppressWarnings("FieldCanBeLocal")
    private String[] regions;
    /**
     * True from a tap that opens the region list until the list's positive, negative or key
     * listener runs, so repeated taps do not stack dialogs.
     */
    private boolean regionPickerOpen = false;

    //date of birth
    private int selectedYear, selectedMonth, selectedDay;
    private int defaultYear, defaultMonth, defaultDay;
    /**
     * Created once in onCreate and reused; each showDateOfBirthPicker call replaces its dismiss
     * listener before showing it.
     */
    private Dialog dateDialog;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        // Both flags are set before super.onCreate so they are already in place while the base
        // class's onCreate runs; tintEnabled then picks the theme and header below.
        checkLoginOnCreate = false;
        tintEnabled = false;
        super.onCreate(savedInstanceState);
        setTheme(tintEnabled ? org.kp.m.core.R.style.RefreshToolbarTheme : org.kp.m.commons.R.style.KPBlueTheme);
        setContentView(R.layout.activity_login_forgot_user_id);
        if (!tintEnabled) {
            getSupportActionBar().setBackgroundDrawable(ContextCompat.getDrawable(this, org.kp.m.commons.R.drawable.kp_blue_header_gradient));
        }

        // Order matters: initTextWatchers disables retrieveButton and attaches to the four fields,
        // so both binds must run first.
        bindFields();
        bindRetrieveButton();
        initTextWatchers();
        getSupportActionBar().setTitle(org.kp.m.login.R.string.forgot_user_id_title);

        // dateOfBirth is still null here, so the picker opens on today's date.
        dateDialog = createDateOfBirthDialog(R.id.forgot_user_id_text_edit_date_of_birth);
        business = new LoginBusinessStub();

        regions = getResources().getStringArray(org.kp.m.commons.R.array.regions);
        setupAnalytics();
    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        boolean retValue = super.onCreateOptionsMenu(menu);
        // Runs after the base class has built the menu, so item 1 is removed from the finished
        // menu.
        removeActionItem(1);
        return retValue;
    }

    @Override
    public void onResume() {
        super.onResume();
        // With accessibility on, the soft keyboard stays hidden on entry and the window resizes
        // instead of panning when it does appear.
        if (AccessibilityLinkUtils.isAccessibilityEnabled(this)) {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
    }

    private void bindRetrieveButton() {
        retrieveButton = (Button) findViewById(R.id.retrieve_user_id_button);
        retrieveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitForm();
            }
        });
    }

    /**
     * Shows the clear icon on the right only while the field has focus and is non-empty; otherwise
     * all compound drawables are removed.
     */
    private void updateClearIcon(EditText editText) {
        if (StringUtil2.isEmpty(String.valueOf(editText.getText())) || !editText.isFocused()) {
            editText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        } else {
            editText.setCompoundDrawablesWithIntrinsicBounds(0, 0, org.kp.m.login.R.drawable.signin_cancel_icon, 0);
        }
    }

    /**
     * Only attached to the last name and medical record fields, so any view other than the last
     * name field is treated as the medical record field.
     */
    private View.OnFocusChangeListener focusChangeListener = new View.OnFocusChangeListener() {
        public void onFocusChange(View v, boolean hasFocus) {
            if (v == lastNameEditText) {
                updateClearIcon(lastNameEditText);
            } else {
                updateClearIcon(medicalRecordEditText);
            }
        }
    };

    private void bindFields() {
        lastNameEditText = (KPEditText) findViewById(R.id.forgot_user_id_text_edit_last_name);
        lastNameEditText.setOnFocusChangeListener(focusChangeListener);
        lastNameEditText.setActionHandler(new IKPEditTextActionHandler() {

            @Override
            public Object performRightButtonAction() {
                // The clear action only applies when the field is not flipped.
                if (!lastNameEditText.isFlipped()) {
                    lastNameEditText.setText(null);
                }
                return null;
            }

            @Override
            public Object performLeftButtonAction() {
                return null;
            }

            @Override
            public Object performNormalAction(final MotionEvent event) {
                return null;
            }
        });

        dateOfBirthEditText = (KPEditText) findViewById(R.id.forgot_user_id_text_edit_date_of_birth);
        dateOfBirthEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Opening the picker on focus covers keyboard or accessibility navigation; the
                // isShowing check avoids a second show while the dialog is already up.
                if (hasFocus && !dateDialog.isShowing()) {
                    showDateOfBirthPicker();
                }
            }
        });
        dateOfBirthEditText.setActionHandler(new IKPEditTextActionHandler() {

            @Override
            public Object performRightButtonAction() {
                if (!dateOfBirthEditText.isFlipped()) {
                    dateOfBirthEditText.setText(null);
                    // Clearing dateOfBirth as well keeps the next dismiss of the picker from
                    // writing the old date back into the empty field.
                    dateOfBirth = null;
                }
                return null;
            }

            @Override
            public Object performLeftButtonAction() {
                return null;
            }

            @Override
            public Object performNormalAction(final MotionEvent event) {
                // Turning the tap into a cancel keeps the field from treating it as a normal
                // touch, so no cursor or keyboard comes up; the picker opens instead.
                event.setAction(MotionEvent.ACTION_CANCEL);
                dateOfBirthEditText.setSelection(0);
                if (!dateDialog.isShowing()) {
                    showDateOfBirthPicker();
                }
                return null;
            }
        });

        regionEditText = (KPEditText) findViewById(R.id.forgot_user_id_text_edit_select_a_region);
        regionEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Focus alone opens the region list only with accessibility on; otherwise the list
                // opens from a tap through performNormalAction.
                if (hasFocus && AccessibilityLinkUtils.isAccessibilityEnabled(ForgotUserIDActivity.this)) {
                    showRegionPicker();
                }
            }
        });
        regionEditText.setActionHandler(new IKPEditTextActionHandler() {

            @Override
            public Object performRightButtonAction() {
                if (!regionEditText.isFlipped()) {
                    regionEditText.setText(null);
                }
                return null;
            }

            @Override
            public Object performLeftButtonAction() {
                return null;
            }

            @Override
            public Object performNormalAction(MotionEvent event) {
                event.setAction(MotionEvent.ACTION_CANCEL);
                // This path sets regionPickerOpen, but the focus path above calls showRegionPicker
                // without setting it.
                if (!regionPickerOpen) {
                    regionPickerOpen = true;
                    showRegionPicker();
                }
                return null;
            }
        });

        if (AccessibilityLinkUtils.isAccessibilityEnabled(this)) {
            // Removing the key listeners stops typed input, so these fields can only change
            // through their pickers or clear buttons.
            dateOfBirthEditText.setKeyListener(null);
            regionEditText.setKeyListener(null);
        }

        medicalRecordEditText = (KPEditText) findViewById(R.id.forgot_user_id_text_edit_medical_record_number);
        medicalRecordEditText.setOnFocusChangeListener(focusChangeListener);
        medicalRecordEditText.setActionHandler(new IKPEditTextActionHandler() {

            @Override
            public Object performRightButtonAction() {
                if (!medicalRecordEditText.isFlipped()) {
                    medicalRecordEditText.setText(null);
                }
                return null;
            }

            @Override
            public Object performLeftButtonAction() {
                return null;
            }

            @Override
            public Object performNormalAction(final MotionEvent event) {
                return null;
            }

        });
        medicalRecordEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // A null event comes from a soft-keyboard IME action and returns false so the
                // default handling runs; hardware Enter submits on key down.
                if (event != null) {
                    if (event.isShiftPressed()) {
                        //Consume the event, but do not submit it.
                        return true;
                    }
                    if (event.getAction() == KeyEvent.ACTION_DOWN) {
                        submitForm();
                    }
                    //Consume the event for all other key actions.
                    return true;
                }
                return false;
            }
        });
    }

    private void initTextWatchers() {
        // The button starts disabled and is only enabled by the watcher once all four fields hold
        // text.
        retrieveButton.setEnabled(false);
        textWatcher = new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Do nothing
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Do nothing
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Checks every field on any change, because the same watcher is shared by all
                // four; clearing any one disables the button again.
                if (dateOfBirthEditText.getText() != null && dateOfBirthEditText.length() > 0
                        && lastNameEditText.getText() != null && lastNameEditText.length() > 0
                        && medicalRecordEditText.getText() != null && medicalRecordEditText.length() > 0
                        && regionEditText.getText() != null && regionEditText.length() > 0) {
                    retrieveButton.setEnabled(true);
                } else {
                    retrieveButton.setEnabled(false);
                }
            }
        };
        dateOfBirthEditText.addTextChangedListener(textWatcher);
        lastNameEditText.addTextChangedListener(textWatcher);
        medicalRecordEditText.addTextChangedListener(textWatcher);
        regionEditText.addTextChangedListener(textWatcher);
    }

    private void showRegionPicker() {
        // The keyboard is hidden first so it does not cover the list dialog.
        hideKeyboard();
        final KpCustomDialogFactoryConfiguration 
                config = new KpCustomDialogFactoryConfiguration();
        config.setContext(this);
        config.setTitle(this.getResources().getString(org.kp.m.login.R.string.forgot_user_id_select_a_region));
        // No buttons: with finish-on-selection set, picking an item closes the list and runs the
        // positive listener with the selected item.
        config.setNumberOfButtons(0);
        config.setFinishWhenSelectionMade(true);
        config.setPositiveListener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                regionPickerOpen = false;
                regionEditText.setText((String) config.getSelectedItem());
                hideKeyboard();
                regionEditText.clearFocus();
                // Focus moves on to the medical record field only without accessibility, so a
                // screen reader's focus is not moved.
                if (!AccessibilityLinkUtils.isAccessibilityEnabled(ForgotUserIDActivity.this)) {
                    medicalRecordEditText.requestFocus();
                }
            }
        });
        config.setNegativeListener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                regionPickerOpen = false;
                // Cancelling clears any earlier region, which also disables the retrieve button
                // through the watcher.
                regionEditText.setText(null);
                regionEditText.clearFocus();
            }
        });
        config.setDialogType(KpCustomDialogFactoryConfiguration.DialogType.List);

        // Passing the current text as the loaded value lets the list scroll to the region already
        // chosen.
        if (regionEditText.getText() != null && regionEditText.getText().length() > 0) {
            config.setLoadedValue(regionEditText.getText().toString());
        }

        final AlertDialog regionAlertDialog = (AlertDialog) DialogFactory.createDialog(config);
        if (!regionAlertDialog.isShowing()) {
            regionAlertDialog.show();
        }
        ListView listView = regionAlertDialog.getListView();
        listView.setScrollbarFadingEnabled(false);

        if (config.getLoadedValue() != null) {
            Object[] contentList = config.getContent().toArray();
            int selectPosition = 0;
            // Linear search that stops on the first match by pushing i past the end; for content
            // A, B, C and loaded value B, selectPosition becomes 1, and it stays 0 when nothing
            // matches.
            for (int i = 0; i < contentList.length; i++) {
                if (contentList[i].equals(config.getLoadedValue())) {
                    selectPosition = i;
                    i = contentList.length;
                }
            }
            if (config.getContentView() != null) {
                ((ListView) config.getContentView()).setSelection(selectPosition);
            }
        }
        regionAlertDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {

            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Fires on any key event in the dialog, back included, and resets the picker
                // state; returning false leaves the normal key handling, such as dismissing on
                // back, in place.
                regionEditText.clearFocus();
                regionPickerOpen = false;
                //Still let the system process the other keys with default behavior
                return false;
            }
        });
    }

    private void showDateOfBirthPicker() {
        // Focus is cleared first so closing the dialog and focusing the field again can trigger
        // the focus listener once more.
        dateOfBirthEditText.clearFocus();
        hideKeyboard();
        dateDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {

            @Override
            public void onDismiss(DialogInterface dialog) {
                // The field is refreshed on every dismiss, whether a date was set or the dialog
                // was cancelled; with no date, the field is cleared.
                if (dateOfBirth != null) {
                    String isoDate = ((SimpleDateFormat) DateFormatters.getMmDdYyyyFormatter().get()).format(dateOfBirth);
                    if (AccessibilityLinkUtils.isAccessibilityEnabled(ForgotUserIDActivity.this)) {
                        // With accessibility on, the dash-separated year-month-day form replaces
                        // the string from the first formatter.
                        isoDate = DateFormat.format(DateTimeFormats.YearMonthDay.YYYY_MM_DD_DASH.getText(), dateOfBirth) + "";
                    }

                    dateOfBirthEditText.setText(isoDate);
                    if (AccessibilityLinkUtils.isAccessibilityEnabled(ForgotUserIDActivity.this)) {
                        dateOfBirthEditText.clearFocus();
                        dateOfBirthEditText.setFocusable(true);
                    }
                } else {
                    dateOfBirthEditText.setText(null);
                }
            }
        });
        dateDialog.show();
    }

    private DatePickerDialog createDatePickerDialog(int year, int month, int day) {
        DatePickerDialog datePickerDialog = new DatePickerDialog(this,
                org.kp.m.commons.R.style.ADA_Calendar_Holo_Light_Theme, dateSetListener, year, month, day);
        datePickerDialog.setTitle(getString(org.kp.m.login.R.string.select_date));
        // Capping the picker at the current time rules out future birth dates.
        datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
        // The transparent window background leaves only the themed picker content visible.
        datePickerDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        return datePickerDialog;
    }

    private Dialog createDateOfBirthDialog(int id) {

        Dialog retVal = null;

        // Only the date-of-birth view id produces a dialog; any other id returns null.
        if (id == R.id.forgot_user_id_text_edit_date_of_birth) {
            if (dateOfBirth == null) {
                Calendar cal = Calendar.getInstance();
                defaultYear = cal.get(Calendar.YEAR);
                defaultMonth = cal.get(Calendar.MONTH);
                defaultDay = cal.get(Calendar.DAY_OF_MONTH);
                retVal = createDatePickerDialog(defaultYear, defaultMonth, defaultDay);
            } else {
                retVal = createDatePickerDialog(selectedYear, selectedMonth, selectedDay);
            }
        }

        return retVal;
    }

    private void submitForm() {
        // Disables the button at once so repeated taps do not submit twice while the form is read.
        retrieveButton.setEnabled(false);
        String dateOfBirthText = dateOfBirthEditText.getText().toString();
        String dateOfBirth = "";
        // The Date is only formatted with accessibility on; otherwise dateOfBirth stays an empty
        // string and dateOfBirthText holds the field's text.
        if (AccessibilityLinkUtils.isAccessibilityEnabled(this) && this.dateOfBirth != null) {
            dateOfBirth = ((SimpleDateFormat) DateFormatters.getMmDdYyyyFormatter().get()).format(this.dateOfBirth);
        }
        String region = "";
        if (regionEditText.getText() != null) {
            region = regionEditText.getText().toString();
        }
    }

    private static final String PAGE_DEMOGRAPHIC_CATEGORY_KEY = "page_category_primaryCategory";
    private static final String PAGE_CATEGORY = "Sign-In Help";

    public void setupAnalytics() {
        HashMap<String, String> categoryMap = new HashMap<String, String>();
        categoryMap.put(PAGE_DEMOGRAPHIC_CATEGORY_KEY, PAGE_CATEGORY);
        // Reports the screen under the category held in PAGE_CATEGORY, passed with the key in
        // PAGE_DEMOGRAPHIC_CATEGORY_KEY.
        setAnalyticsScreenName("Forgot UserID", categoryMap);
    }

    private DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener() {

        @Override
        public void onDateSet(DatePicker view, int year, int month, int day) {
            selectedYear = year;
            selectedMonth = month;
            selectedDay = day;
            Calendar cal = Calendar.getInstance();
            // Only year, month and day are set, so the hour, minute and second come from the
            // current time; month is zero-based, so month 0 with day 15 is January 15.
            cal.set(year, month, day);
            dateOfBirth = cal.getTime();
        }
    };

    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Any view's window token identifies the same window, so this hides the keyboard whichever
        // field holds focus.
        imm.hideSoftInputFromWindow(regionEditText.getWindowToken(), 0);
    }

}
