package epic.mychart.android.library.trackmyhealth;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import epic.mychart.android.library.R;
import epic.mychart.android.library.customactivities.TitledMyChartActivity;
import epic.mychart.android.library.dialogs.DialogHelper;
import epic.mychart.android.library.fragments.DatePickerFragment;
import epic.mychart.android.library.fragments.TimePickerFragment;
import epic.mychart.android.library.utilities.DeviceUtil;
import epic.mychart.android.library.utilities.LocaleUtil;
import epic.mychart.android.library.webapp.Parameter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

/**
 * A class which represents the Activity for inputting manual flowsheet readings
 */


public class AddFlowsheetReadingsActivity extends TitledMyChartActivity
                                            implements DatePickerFragment.Listener, TimePickerFragment.Listener,
                                                       FlowsheetReadingsFragment.Listener {
    //region Extras
    private static final String EXTRA_FLOWSHEET = "epic.mychart.android.library.trackmyhealth.AddFlowsheetReadingsActivity#EXTRA_FLOWSHEET";
    /**
     * Keys carry the class name as a prefix so they cannot collide with other extras on the same
     * intent.
     */
    private static final String EXTRA_DATE = "epic.mychart.android.library.trackmyhealth.AddFlowsheetReadingsActivity#EXTRA_DATE";
    private static final String EXTRA_ROW_ID_READING_MAP = "epic.mychart.android.library.trackmyhealth.AddFlowsheetReadingsActivity#EXTRA_ROW_ID_READING_MAP";
    private static final String EXTRA_ROW_READONLY = "epic.mychart.android.library.trackmyhealth.AddFlowsheetReadingsActivity#EXTRA_ROW_READONLY";
    //endregion


    //region Members
    private Flowsheet flowsheet;
    /**
     * Set to -1 when no date extra is given. createContentFragment treats only values above 0 as a
     * date.
     */
    private long dateMillis;
    private HashMap<String, FlowsheetReading> readingsByRowId;
    private String queryId; // Value of the "id" query parameter from the intent
    private boolean readOnly;

    private boolean hasQueryId = false;
    private FlowsheetReadingsFragment contentFragment; // Keep this reference so we can hook into onDatePicked() and onTimePicked()
    //endregion


    //region Launching
    /**
     * Creates an Intent that can be used to launch this activity.
     * @param context The context where this activity will be launched from
     * @param flowsheet The Flowsheet that this activity should be concerned with
     * @return An Intent that can be used to launch this activity
     */
    public static Intent createIntent(@NonNull Context context, @NonNull Flowsheet flowsheet){
        Intent intent = new Intent(context, AddFlowsheetReadingsActivity.class);
        intent.putExtra(EXTRA_FLOWSHEET, flowsheet);
        return intent;
    }

    /**
     * Creates an intent that can be used to launch this activity for a specific reading.
     * @param context                  The context where this activity will be launched
     * @param flowsheet                The Flowsheet that this activity should be concerned with
     * @param dateTime                 The Date and Time that these readings should be taken at
     * @param existingFlowsheetReadings A collection of FlowsheetReadings that the activity will use
     *                                 to pre-populate the reading fields. These readings
     *                                 can be editable or non-editable by the user
     * @param readOnly Are the given flowsheet readings read-only (disabled) to the user?
     * @return An Intent that can be used to launch this activity
     */
    public static Intent createIntentWithReadings(@NonNull Context context,
                                                  @NonNull Flowsheet flowsheet,
                                                  @NonNull Date dateTime,
                                                  HashMap<String, FlowsheetReading> existingFlowsheetReadings,
                                                  boolean readOnly){
        Intent intent = new Intent(context, AddFlowsheetReadingsActivity.class);
        intent.putExtra(EXTRA_FLOWSHEET, flowsheet);
        intent.putExtra(EXTRA_DATE, dateTime.getTime());

        // An empty map is left out, so onCreate reads null and the title uses the add variant.
        if (existingFlowsheetReadings != null && !existingFlowsheetReadings.isEmpty()) {
            intent.putExtra(EXTRA_ROW_ID_READING_MAP, existingFlowsheetReadings);
        }

        intent.putExtra(EXTRA_ROW_READONLY, readOnly);
        return intent;
    }
    //endregion


    //region Lifecycle
    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        if (DeviceUtil.isPhone(this)) {
            // Orientation is locked to portrait only on phones. Tablets keep rotating.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        Intent intent = getIntent();
        flowsheet = intent.getParcelableExtra(EXTRA_FLOWSHEET);
        dateMillis = intent.getLongExtra(EXTRA_DATE, -1);
        // The cast holds only because createIntentWithReadings puts a HashMap.
        readingsByRowId = (HashMap<String, FlowsheetReading>) intent.getSerializableExtra(EXTRA_ROW_ID_READING_MAP);
        readOnly = intent.getBooleanExtra(EXTRA_ROW_READONLY, false);
        // Parameter list supplied by the launcher. Only the "id" entry is used.
        ArrayList<Parameter> parameters = intent.getParcelableArrayListExtra("queryparameters");

        if(parameters != null && !parameters.isEmpty()){
            //Found query parameters
            for(Parameter p : parameters) {
                // The name match ignores case. If "id" appears more than once, the last value
                // wins.
                if ("id".equalsIgnoreCase(p.getName())) {
                    queryId = p.getValue();
                }
            }
            // With a non-empty id the activity may run without a flowsheet. Without one, a
            // flowsheet is required.
            if (queryId != null && !queryId.isEmpty()) {
                hasQueryId = true;
            }
            else if(flowsheet == null) {

                finish();
            }
        } else if (flowsheet == null){

            // flowsheet is required for this activity - cannot continue without a valid flowsheet
            finish();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The fragment is detached only when finishing. On an ordinary pause it must stay so it is
        // still there on return.
        if(isFinishing() && contentFragment != null) {
            getSupportFragmentManager().beginTransaction().remove(contentFragment).commit();
        }
    }

    /**
     * These hooks are empty because the fragment owns its data. Nothing is saved, retained or
     * loaded here.
     */
    @Override
    public void restoreState(Bundle bundle) {
    }

    @Override
    public void saveState(Bundle bundle) {
    }

    @Override
    public boolean restoreRetainedData(Object data) {
        return false;
    }

    @Override
    public Object getRetainedData() {
        return null;
    }

    @Override
    public void loadData() {
    }

    @Override
    public void reloadData() {
    }

    @Override
    public boolean shouldLoadData() {
        return false;
    }

    @Override
    public boolean shouldReloadData() {
        return false;
    }
    //endregion


    //region Layout
    @Override
    public int getLayoutResId() {
        return R.layout.wp_general_fragment_container;
    }

    @Override
    public void onFirstLoad() {
        // set the activity title
        boolean shouldUpdateReadings = this.readingsByRowId != null && !this.readingsByRowId.isEmpty();
        int titleId;
        if (shouldUpdateReadings) {
            titleId = readOnly ? R.string.wp_flowsheet_edit_readings_title_readonly : R.string.wp_flowsheet_edit_readings_title;
        } else {
            titleId = R.string.wp_flowsheet_add_readings_title;
        }

        setTitle(titleId);

        // put the readings fragment in the activity's view
        FragmentManager fragmentManager = getSupportFragmentManager();
        // After recreation the fragment manager already holds the fragment. Reusing it avoids
        // adding a second copy.
        contentFragment = (FlowsheetReadingsFragment) fragmentManager.findFragmentById(R.id.wp_general_fragment_container);
        if (contentFragment == null) {
            contentFragment = createContentFragment();
        }

        if (!contentFragment.isAdded()) {
            fragmentManager.beginTransaction().add(R.id.wp_general_fragment_container, contentFragment).commit();

        }
    }

    @Override
    public void onContentAvailable() {
    }

    @Override
    public void refreshContent() {
        FlowsheetReadingsFragment contentFragment = AddFlowsheetReadingsActivity.this.contentFragment;
        if (contentFragment != null && contentFragment.isAdded()) {
            contentFragment.refresh();
        }
    }

    //endregion


    //region Interaction
    /**
     * Callback handler for when the user picks a date through the date picker dialog.
     */
    @Override
    public boolean onDatePicked(DatePickerFragment sender, int year, int month, int day) {
        // Calendar months start at 0, so 0 is valid for month, while year and day must be
        // positive. Hour, minute and seconds stay at the current time of day.
        if (year > 0 && month >= 0 && day > 0) {
            FlowsheetReadingsFragment contentFragment = AddFlowsheetReadingsActivity.this.contentFragment;
            if (contentFragment != null && contentFragment.isAdded()) {
                Calendar calendar = Calendar.getInstance(LocaleUtil.getCurrentLocale());
                calendar.set(year, month, day);
                contentFragment.setDate(calendar.getTime());
            }
        }

        return true;
    }

    /**
     * Callback handler for when the user changes the time on the dateTimeButton through the time picker dialog.
     */
    @Override
    public boolean onTimePicked(TimePickerFragment sender, int hour, int minute) {
        // 0 is valid for both hour and minute.
        if (hour >= 0 && minute >= 0) {
            FlowsheetReadingsFragment contentFragment = AddFlowsheetReadingsActivity.this.contentFragment;
            if (contentFragment != null && contentFragment.isAdded()) {
                contentFragment.setTime(hour, minute);
            }
        }

        return true;
    }

    @Override
    public void onDateTimeValidityChanged(boolean isDateTimeValid) {
        FlowsheetReadingsFragment contentFragment = AddFlowsheetReadingsActivity.this.contentFragment;
        if (contentFragment != null && contentFragment.isAdded()) {
            contentFragment.setDateTimeValid(isDateTimeValid);
        }
    }

    @Override
    public void onReadingsSaved() {
        // Web view screens are asked to refresh before this activity closes.
        sendRefreshBroadcast();
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onReadingsComplete() {
        sendRefreshBroadcast();
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public boolean shouldBlockBack() {
        FlowsheetReadingsFragment contentFragment = AddFlowsheetReadingsActivity.this.contentFragment;
        if (contentFragment != null && contentFragment.isAdded() &&
                contentFragment.hasUnsavedChanges()) {
            DialogHelper.showAlertDialog(this, 0, R.string.wp_flowsheet_unsaved_changes, R.string.wp_flowsheet_unsaved_changes_save, R.string.wp_flowsheet_unsaved_changes_discard, new DialogHelper.AlertDialogActionListener() {
                @Override
                public void onPositiveButtonClicked(DialogInterface dialog, int which) {
                    // The anonymous listener reaches the fragment through the static getter.
                    getContentFragment(AddFlowsheetReadingsActivity.this).saveReadings();
                }

                @Override
                public void onNegativeButtonClicked(DialogInterface dialog, int which) {
                    finish();
                }

                @Override
                public void onDismiss(DialogInterface dialog) {

                }
            });

            // Returning true keeps back from leaving while the dialog is open. Dismissing it
            // without a choice leaves the activity open.
            return true;
        }

        return super.shouldBlockBack();
    }

    private FlowsheetReadingsFragment createContentFragment() {
        // Priority: a query id first, then a date with readings, then the flowsheet alone.
        if (hasQueryId) {
            return FlowsheetReadingsFragment.newInstanceFromId(queryId);
        } else if (dateMillis > 0) {
            return FlowsheetReadingsFragment.newInstance(flowsheet, new Date(dateMillis), readingsByRowId, readOnly);
        } else {
            return FlowsheetReadingsFragment.newInstance(flowsheet);
        }
    }

    /**
     * Asks the web view screens to refresh their content.
     */
    private void sendRefreshBroadcast() {
        // The action string must match what the web view screens listen for.
        Intent intent = new Intent("MyChartWebViewFragmentManager.ACTION_REFRESH");
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    public static FlowsheetReadingsFragment getContentFragment(AddFlowsheetReadingsActivity activity) {
        return activity.contentFragment;
    }
    //endregion
}
