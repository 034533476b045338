/*
 * Binds one flowsheet reading into a list item. The constructor looks up the date, time, value,
 * slash, second value, metadata and abnormal-icon views once, and bind fills them from a reading
 * and its row each time the holder is reused. bind builds the spoken content description, colors
 * each value by its abnormal status, shows the slash and second value only for two-value readings,
 * and tints the background by editability. It also stores the flowsheet, row, reading and listener
 * so that a later tap on the detail root passes them to the listener; a tap with a null listener
 * does nothing.
 */
package epic.mychart.android.library.trackmyhealth;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brivitra.patientengagement.core.utilities.StringUtils2;

import epic.mychart.android.library.R;
import epic.mychart.android.library.utilities.DateUtil;

/**
 * This class defines a view holder for a single reading of a Track My Health flowsheet row.
 */
class FlowsheetReadingViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    /**
     * Root of the detail area; it takes the clicks, the content description and the editable or
     * non-editable background.
     */
    private View detailRootView;

    private TextView dateView;
    private TextView timeView;
    private TextView readingView;
    private TextView slashView;
    private TextView reading2View;
    private TextView metadataView;
    private View abnormalIconView;

    /**
     * Last bound values, kept only so onClick can pass them to the listener; each call to bind
     * overwrites them.
     */
    private Flowsheet flowsheet;
    private FlowsheetRowWithReadings row;
    private FlowsheetReading reading;
    private ReadingClickListener listener;

    public FlowsheetReadingViewHolder(View itemView) {
        super(itemView);
        detailRootView = itemView.findViewById(R.id.wp_flowsheet_row_detail_root);
        dateView = itemView.findViewById(R.id.wp_flowsheet_row_date);
        timeView = itemView.findViewById(R.id.wp_flowsheet_row_time);
        readingView = itemView.findViewById(R.id.wp_flowsheet_row_detail_reading);
        slashView = itemView.findViewById(R.id.wp_flowsheet_row_detail_slash);
        reading2View = itemView.findViewById(R.id.wp_flowsheet_row_detail_reading2);
        metadataView = itemView.findViewById(R.id.wp_flowsheet_row_detail_metadata);
        abnormalIconView = itemView.findViewById(R.id.wp_flowsheet_row_detail_reading_abnormal_icon);

        // Registered once here rather than in bind, because onClick reads whatever state was bound
        // most recently when the tap happens.
        detailRootView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (listener != null) {
            listener.onRowClick(flowsheet, row, reading);
        }
    }

    public void bind(Flowsheet flowsheet, FlowsheetRowWithReadings row, final FlowsheetReading reading, ReadingClickListener listener) {
        this.flowsheet = flowsheet;
        this.row = row;
        this.reading = reading;
        this.listener = listener;

        // Picks one of two description formats: with metadata the string gets five arguments
        // (name, value, metadata, date, time), without it four. The metadata is fetched again for
        // each use rather than cached.
        if (!StringUtils2.isNullOrWhiteSpace(reading.getMetadata(getContext()))) {
            detailRootView.setContentDescription(getContext().getString(R.string.wp_trackmyhealth_flowsheet_cell_reading_metadata_new,
                    row.getName(),
                    reading.getValueDescription(getContext(), row.getFormat()),
                    reading.getMetadata(getContext()),
                    DateUtil.formatDate(getContext(), reading.getDate(), DateUtil.DateFormatType.FULL_WITHOUT_TIME_OR_YEAR),
                    DateUtil.formatDate(getContext(), reading.getDate(), DateUtil.DateFormatType.TIME)));
        } else {
            detailRootView.setContentDescription(getContext().getString(R.string.wp_trackmyhealth_flowsheet_cell_reading_new,
                    row.getName(),
                    reading.getValueDescription(getContext(), row.getFormat()),
                    DateUtil.formatDate(getContext(), reading.getDate(), DateUtil.DateFormatType.FULL_WITHOUT_TIME_OR_YEAR),
                    DateUtil.formatDate(getContext(), reading.getDate(), DateUtil.DateFormatType.TIME)));
        }

        // A two-value reading counts as abnormal if either value is; for example, a normal first
        // value with an abnormal second value still shows the icon and appends the abnormal note.
        boolean isAbnormal = reading.isAbnormal() ||
                (reading instanceof FlowsheetTwoReadings && ((FlowsheetTwoReadings) reading).isSecondAbnormal());
        if (isAbnormal) {
            // Appends to the description set just above, so this must run after the metadata
            // branch or the note would be overwritten.
            detailRootView.setContentDescription(detailRootView.getContentDescription() +
                    getContext().getString(R.string.wp_trackmyhealth_flowsheet_cell_contains_abnormal_data));
            abnormalIconView.setVisibility(View.VISIBLE);
        } else {
            abnormalIconView.setVisibility(View.GONE);
        }

        // Set the date/time.
        dateView.setText(DateUtil.formatDate(getContext(), reading.getDate(), DateUtil.DateFormatType.DAY_IN_WEEK_AND_MONTH));
        timeView.setText(DateUtil.formatDate(getContext(), reading.getDate(), DateUtil.DateFormatType.TIME));

        // Set readings.
        readingView.setTextColor(TrackMyHealthUtils.getStatusTextColor(getContext(), reading.isAbnormal()));
        // The first value is colored by its own abnormal flag only, while reading2View below uses
        // the second value's flag.
        readingView.setText(reading.getValueText(true, row.getFormat()));

        boolean hasTwoReadings = reading instanceof FlowsheetTwoReadings;
        if (hasTwoReadings) {
            slashView.setVisibility(View.VISIBLE);
            reading2View.setVisibility(View.VISIBLE);
            reading2View.setTextColor(TrackMyHealthUtils.getStatusTextColor(getContext(), ((FlowsheetTwoReadings) reading).isSecondAbnormal()));
            reading2View.setText(((FlowsheetTwoReadings) reading).getSecondValueText(true, row.getFormat()));
        } else {
            slashView.setVisibility(View.GONE);
            reading2View.setVisibility(View.GONE);
        }

        // Set the additional reading metadata.
        String additionalInfo = reading.getMetadata(getContext());
        // Only a null value hides the metadata view; a whitespace-only string is still shown,
        // whereas the description check above treats it as absent.
        if (additionalInfo != null) {
            metadataView.setText(additionalInfo);
            metadataView.setVisibility(View.VISIBLE);
        } else {
            metadataView.setVisibility(View.GONE);
        }

        // The background counts as editable if either value is; for example, a non-editable first
        // value with an editable second value gets the editable color.
        boolean isEditable = reading.isEditable();
        if (!isEditable && hasTwoReadings) {
            isEditable = ((FlowsheetTwoReadings) reading).isSecondEditable();
        }
        detailRootView.setBackgroundResource(isEditable ? R.color.wp_tmh_row_editable : R.color.wp_tmh_row_noneditable);
    }

    /**
     * Uses the context of the inflated item, reached through dateView.
     */
    private Context getContext() {
        return dateView.getContext();
    }

    /**
     * This interface defines a contract for classes who are interested in clicks for a Track My Health row.
     */
    public interface ReadingClickListener {
        /**
         * This method will be called when a Track My Health reading has been clicked.
         * @param flowsheet The flowsheet containing the reading.
         * @param row The row containing the reading.
         * @param reading The reading that was clicked.
         */
        void onRowClick(Flowsheet flowsheet, FlowsheetRowWithReadings row, FlowsheetReading reading);
    }
}
