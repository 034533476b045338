/*
 * Binds a flowsheet summary row: a title, a subtitle listing the flowsheet's row names, and
 * optional start and end dates that are hidden when null. buildSummary walks the row groups in
 * order, looks up each row id in the flowsheet's row map and joins the names with the localized
 * list separator through appendPart. When grouping is enabled, a systolic row plus a diastolic row
 * collapse into one blood pressure label, and an insulin row plus a basal row collapse into one
 * insulin delivery label. bind stores the flowsheet and listener, and onClick on the root view
 * passes that flowsheet to the listener.
 */
package epic.mychart.android.library.trackmyhealth;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brivitra.patientengagement.core.utilities.StringUtils2;

import epic.mychart.android.library.R;
import epic.mychart.android.library.general.CustomStrings;
import epic.mychart.android.library.utilities.DateUtil;

import java.util.Map;

/**
 * This class defines a view holder for the summary of a Track My Health flowsheet.
 */
class FlowsheetViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    private View rootView;

    private TextView titleView;
    private TextView subtitleView;
    private View startDateRootView;
    private TextView startDateView;
    private View endDateRootView;
    private TextView endDateView;

    /**
     * Localized separator, read once in the constructor and reused by appendPart for every
     * summary.
     */
    private String separator;

    private Flowsheet flowsheet;
    private FlowsheetClickListener listener;

    public FlowsheetViewHolder(View itemView) {
        super(itemView);
        rootView = itemView.findViewById(R.id.wp_flowsheet_root);
        titleView = itemView.findViewById(R.id.wp_flowsheet_title);
        subtitleView = itemView.findViewById(R.id.wp_flowsheet_subtitle);
        startDateRootView = itemView.findViewById(R.id.wp_flowsheet_start_date_root);
        startDateView = itemView.findViewById(R.id.wp_flowsheet_start_date);
        endDateRootView = itemView.findViewById(R.id.wp_flowsheet_end_date_root);
        endDateView = itemView.findViewById(R.id.wp_flowsheet_end_date);

        rootView.setOnClickListener(this);

        separator = CustomStrings.getString(itemView.getContext(), CustomStrings.StringType.LIST_SEPARATOR_PRIMARY);
    }

    @Override
    public void onClick(View v) {
        if (listener != null) {
            listener.onFlowsheetClick(flowsheet);
        }
    }

    public Context getContext() {
        return rootView.getContext();
    }

    public void bind(Flowsheet flowsheet, FlowsheetClickListener listener) {
        this.flowsheet = flowsheet;
        this.listener = listener;

        String title = flowsheet.getTitle();
        String summary = buildSummary(this.flowsheet);

        // Set the texts.
        titleView.setText(title);
        // An empty summary hides the subtitle instead of leaving a blank line. This happens with
        // no rows, or when a group holds only one half of a grouped pair.
        if (!StringUtils2.isNullOrWhiteSpace(summary)) {
            subtitleView.setText(summary);
            subtitleView.setVisibility(View.VISIBLE);
        } else {
            subtitleView.setVisibility(View.GONE);
        }

        // Set the start date.
        if (flowsheet.getStartDate() != null) {
            // The start and end dates are each optional; a null date hides its whole root view,
            // not just the text.
            String startDate = DateUtil.formatDate(getContext(), flowsheet.getStartDate(), DateUtil.DateFormatType.LONG);
            startDateView.setText(startDate);
            startDateRootView.setVisibility(View.VISIBLE);
        }
        else {
            startDateRootView.setVisibility(View.GONE);
        }

        // Set the end date.
        if (flowsheet.getEndDate() != null) {
            String endDate = DateUtil.formatDate(getContext(), flowsheet.getEndDate(), DateUtil.DateFormatType.LONG);
            endDateView.setText(endDate);
            endDateRootView.setVisibility(View.VISIBLE);
        }
        else {
            endDateRootView.setVisibility(View.GONE);
        }
    }

    private String buildSummary(Flowsheet flowsheet) {
        StringBuilder builder = new StringBuilder();
        // Row ids from every group are resolved against this map; an id absent from the map yields
        // null, which throws on the first method call on that row below.
        Map<String, FlowsheetRow> rows = flowsheet.getRowMap();
        boolean groupBloodPressure = flowsheet.shouldGroupBloodPressure();
        boolean groupInsulin = flowsheet.shouldGroupInsulin();

        for (FlowsheetRowGroup rowGroup : flowsheet.getRowGroups()) {
            // Pair flags are reset for each group, so a systolic row in one group and a diastolic
            // row in another never combine. A lone half of a pair adds nothing to the summary.
            boolean hasBPSys = false;
            boolean hasBPDia = false;
            boolean hasInsulin = false;
            boolean hasBasal = false;

            for (String rowID : rowGroup.getRowIds()) {
                FlowsheetRow row = rows.get(rowID);

                // Add each row to the summary unless we are doing the special case blood pressure or insulin.
                if (groupBloodPressure && (row.isSystolic() || row.isDiastolic())) {
                    // Check for blood pressure.
                    if (row.isSystolic()) {
                        hasBPSys = true;
                    } else if (row.isDiastolic()) {
                        hasBPDia = true;
                    }

                    // If we have both, add the label and reset.
                    if (hasBPSys && hasBPDia) {
                        // The label goes where the second half of the pair appears; for example,
                        // rows [Systolic, Weight, Diastolic] give Weight first, then the blood
                        // pressure label.
                        appendPart(builder, getContext().getString(R.string.wp_flowsheet_blood_pressure));
                        // Resetting the flags lets a second systolic and diastolic pair in the
                        // same group add the label again.
                        hasBPSys = false;
                        hasBPDia = false;
                    }
                } else if (groupInsulin && (row.isInsulin() || row.isBasal())) {
                    // Check for insulin.
                    if (row.isInsulin()) {
                        hasInsulin = true;
                    } else if (row.isBasal()) {
                        hasBasal = true;
                    }

                    // If we have both, add the label and reset.
                    if (hasInsulin && hasBasal) {
                        // Same pairing rule as blood pressure: an insulin row and a basal row
                        // together add one insulin delivery label, placed where the second of the
                        // two appears.
                        appendPart(builder, getContext().getString(R.string.wp_trackmyhealth_insulin_delivery));
                        hasInsulin = false;
                        hasBasal = false;
                    }
                } else {
                    // Add the name.
                    appendPart(builder, row.getName());
                }
            }
        }

        return builder.toString();
    }

    /**
     * The separator goes before every part except the first, so there is never a leading or
     * trailing separator; for example, parts A, B and C give A, sep, B, sep, C.
     */
    private void appendPart(StringBuilder builder, String part) {
        if (builder.length() != 0) {
            builder.append(separator);
        }
        builder.append(part);
    }

    /**
     * This interface defines the contract for classes who wish to receive click events for specific flowsheets.
     */
    public interface FlowsheetClickListener {
        /**
         * This method will be called when a flowsheet has been tapped.
         * @param flowsheet The flowsheet that was tapped.
         */
        void onFlowsheetClick(Flowsheet flowsheet);
    }
}
