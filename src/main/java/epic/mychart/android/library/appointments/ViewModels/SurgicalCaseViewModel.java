/*
 * Builds the display for one surgical case: a section header whose text is computed each time it
 * is resolved with a Context, one SurgicalProcedureViewModel per procedure, and instruction
 * details when the case has any. The header joins the case date with a fuzzy AM/PM taken from the
 * approximate time, an exact time formatted in the given zone, or no time. It chooses plural
 * strings by procedure count and appends a zone name when the device zone differs from the given
 * one.
 */
package epic.mychart.android.library.appointments.ViewModels;

import android.content.Context;
import android.text.format.DateFormat;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import epic.mychart.android.library.R;
import epic.mychart.android.library.appointments.Models.SurgicalCase;
import epic.mychart.android.library.appointments.Models.SurgicalProcedure;
import epic.mychart.android.library.appointments.Services.AppointmentService;
import epic.mychart.android.library.customobjects.DisplayText;
import epic.mychart.android.library.shared.ViewModels.SectionHeaderViewModel;
import epic.mychart.android.library.utilities.DateUtil;
import epic.mychart.android.library.utilities.TextHelper;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

public class SurgicalCaseViewModel {
    @Nullable private SectionHeaderViewModel title;
    @Nullable private List<SurgicalProcedureViewModel> procedures;
    @Nullable private AppointmentInstructionsViewModel details;

    /**
     * timeZone is used both for formatting the exact time and for the zone suffix comparison.
     */
    public SurgicalCaseViewModel(@NonNull final SurgicalCase surgicalCase, final TimeZone timeZone) {
        setTitle(new SectionHeaderViewModel(new DisplayText.StringTextSource(new DisplayText.StringTextSource.StringProvider() {
            @Override
            public String provideString(@NonNull Context context) {
                // The approximate time is dereferenced by isEmpty below without a null check, so
                // it must be non-null whenever the date is set.
                String surgicalCaseTime = surgicalCase.getApproximateTime();
                Date date = surgicalCase.getDate();

                // Without a date the header text is an empty string.
                if (date != null) {
                    String dateText = DateUtil.formatDate(context, date, DateUtil.DateFormatType.FULL_WITHOUT_TIME_OR_YEAR);
                    String timeText = "";

                    // The approximate time takes priority and only its AM or PM marker is kept,
                    // case-insensitively: "about 8 am" becomes "AM"; text containing neither
                    // leaves timeText empty, and the exact time is then not consulted.
                    if (!surgicalCaseTime.isEmpty()) {
                        surgicalCaseTime = surgicalCaseTime.toUpperCase();
                        if (surgicalCaseTime.contains("AM")) {
                            timeText = "AM";
                        } else if (surgicalCaseTime.contains("PM")) {
                            timeText = "PM";
                        }
                    } else if (!TextHelper.isEmpty(surgicalCase.getTime())) {
                        // The exact time is formatted in the case's zone, with 24-hour or 12-hour
                        // form chosen by the device setting.
                        timeText = DateUtil.formatDateInTimeZone(context, date, DateFormat.is24HourFormat(context) ? DateUtil.DateFormatType.TIME_24 : DateUtil.DateFormatType.TIME, timeZone);
                    }
                    // The count selects the plural form of each string; a null procedure list
                    // counts as zero.
                    int procedureCount = surgicalCase.getProcedures() == null ? 0 : surgicalCase.getProcedures().size();

                    String title;
                    // An empty timeText means no time is shown, so the "none" string gets only the
                    // date.
                    if (timeText.isEmpty()) {
                        title = context.getResources().getQuantityString(R.plurals.wp_appointment_surgical_details_title_time_none, procedureCount, dateText);
                    } else if (!surgicalCaseTime.isEmpty()) {
                        if (DateFormat.is24HourFormat(context)) {
                            if (timeText.equals("AM")) {
                                title = context.getResources().getQuantityString(R.plurals.wp_appointment_surgical_details_title_time_fuzzy_24Hour_AM, procedureCount, dateText);
                            } else if (timeText.equals("PM")) {
                                title = context.getResources().getQuantityString(R.plurals.wp_appointment_surgical_details_title_time_fuzzy_24Hour_PM, procedureCount, dateText);
                            } else {
                                title = context.getResources().getQuantityString(R.plurals.wp_appointment_surgical_details_title_time_none, procedureCount, dateText);
                            }
                        } else {
                            if (timeText.equals("AM")) {
                                title = context.getResources().getQuantityString(R.plurals.wp_appointment_surgical_details_title_time_fuzzy_12Hour_AM, procedureCount, dateText);
                            } else if (timeText.equals("PM")) {
                                title = context.getResources().getQuantityString(R.plurals.wp_appointment_surgical_details_title_time_fuzzy_12Hour_PM, procedureCount, dateText);
                            } else {
                                title = context.getResources().getQuantityString(R.plurals.wp_appointment_surgical_details_title_time_none, procedureCount, dateText);
                            }
                        }
                    } else {
                        // Exact time: the "full" string receives both the date text and the
                        // formatted time.
                        title =  context.getResources().getQuantityString(R.plurals.wp_appointment_surgical_details_title_time_full, procedureCount, dateText, timeText);
                    }

                    // The zone suffix is added only when some time is shown and the device default
                    // zone differs from the case's; a blank abbreviation from
                    // AppointmentService.getTimeZoneName leaves the title unchanged.
                    if (!timeText.isEmpty()) {
                        TimeZone currentTimeZone = TimeZone.getDefault();
                        if (!currentTimeZone.equals(timeZone)) {
                            String timeZoneAbbrev = AppointmentService.getTimeZoneName(timeZone, date);
                            if(!TextHelper.isEmpty(timeZoneAbbrev)) {
                                title = context.getString(R.string.wp_futureappointmenttime_timetimezone, title, timeZoneAbbrev);
                            }
                        }
                    }

                    return title;
                }

                return "";
            }
        })));

        // The procedure list is always set, empty when the case has no procedures, in the case's
        // order.
        List<SurgicalProcedureViewModel> procedureViewModels = new ArrayList<>();
        if (surgicalCase.getProcedures() != null) {
            for (SurgicalProcedure procedure : surgicalCase.getProcedures()) {
                procedureViewModels.add(new SurgicalProcedureViewModel(procedure));
            }
        }
        setProcedures(procedureViewModels);

        // details stays null when the case has no surgical instructions.
        if (AppointmentInstructionsViewModel.hasSurgicalInstructions(surgicalCase)) {
            setDetails(new AppointmentInstructionsViewModel(surgicalCase));
        }
    }

    @Nullable
    public SectionHeaderViewModel getTitle() {
        return title;
    }

    public void setTitle(@Nullable SectionHeaderViewModel theTitle) {
        title = theTitle;
    }

    @Nullable
    public AppointmentInstructionsViewModel getDetails() {
        return details;
    }

    public void setDetails(@Nullable AppointmentInstructionsViewModel theDetails) {
        details = theDetails;
    }

    @Nullable
    public List<SurgicalProcedureViewModel> getProcedures() {
        return procedures;
    }

    public void setProcedures(@Nullable List<SurgicalProcedureViewModel> theProcedures) {
        procedures = theProcedures;
    }
}
