/*
 * Binds one flowsheet row's readings into a RecyclerView, mixing section headers and reading cells
 * chosen by each item's class. Tapping a reading gathers every reading of the flowsheet at the
 * same date through TrackMyHealthUtils.getReadingsForDate, matching by day for date-only
 * flowsheets and by minute otherwise. It then opens AddFlowsheetReadingsActivity from the hosting
 * fragment, which receives the result under request code 12345.
 */
package epic.mychart.android.library.trackmyhealth;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import epic.mychart.android.library.R;
import epic.mychart.android.library.customobjects.SectionHeaderViewHolder;

import java.util.HashMap;
import java.util.List;

/**
 * Adapter to display the readings of a single flowsheet row, with section headers.
 */
class FlowsheetReadingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * All four fields are set once in the constructor; adapter positions map straight onto the
     * readings list as given.
     */
    private FlowsheetRowWithReadings rowWithReadings;
    private List<FlowsheetReading> readings;
    private Flowsheet flowsheet;
    private Fragment fragment;

    public FlowsheetReadingAdapter(@NonNull Fragment fragment,
                                   Flowsheet flowsheet,
                                   FlowsheetRowWithReadings rowWithReadings,
                                   List<FlowsheetReading> readings) {
        this.fragment = fragment;
        this.flowsheet = flowsheet;
        this.rowWithReadings = rowWithReadings;
        this.readings = readings;
    }

    @Override
    public int getItemCount() {
        return this.readings.size();
    }

    @Override
    public int getItemViewType(int position) {
        // These view type values must stay in step with the switch in onCreateViewHolder, which
        // inflates the matching layout.
        FlowsheetReading reading = this.readings.get(position);

        // 2 = section header, 1 = reading detail
        return reading instanceof FlowsheetReadingSectionHeader ? 2 : 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        FlowsheetReading reading = this.readings.get(position);

        if (reading instanceof FlowsheetReadingSectionHeader) {
            FlowsheetReadingSectionHeader header = (FlowsheetReadingSectionHeader) reading;
            // This cast holds only because getItemViewType returns 2 for header items, which leads
            // onCreateViewHolder to build a SectionHeaderViewHolder.
            SectionHeaderViewHolder sectionHolder = (SectionHeaderViewHolder) holder;

            sectionHolder.setTextWithDefaultPadding(header.getHeaderText(fragment.getContext()),
                                                    fragment.getContext());
        } else {
            FlowsheetReadingViewHolder readingHolder = (FlowsheetReadingViewHolder) holder;

            readingHolder.bind(flowsheet, rowWithReadings, reading, new FlowsheetReadingViewHolder.ReadingClickListener() {
                @Override
                public void onRowClick(Flowsheet flowsheet,
                                       FlowsheetRowWithReadings rowWithReadings,
                                       FlowsheetReading reading) {
                    // A reading opens editable unless it is absent, and for a two-part reading its
                    // second part must be present too. For example, a two-part reading with the
                    // first value present and the second absent opens read-only.
                    boolean isEditable = !reading.isAbsent();
                    if (isEditable && reading instanceof FlowsheetTwoReadings) {
                        FlowsheetTwoReadings twoReadings = (FlowsheetTwoReadings) reading;
                        isEditable = !twoReadings.isSecondReadingAbsent();
                    }

                    // The lookup walks the stored readings from the end and stops once a run of
                    // matching dates ends, so only one adjacent group of same-date readings is
                    // collected.
                    HashMap<String, FlowsheetReading> readings = TrackMyHealthUtils.getReadingsForDate(flowsheet, reading.getDate());
                    Intent intent = AddFlowsheetReadingsActivity.createIntentWithReadings(fragment.getContext(),
                                                                                          FlowsheetReadingAdapter.this.flowsheet,
                                                                                          reading.getDate(),
                                                                                          readings,
                                                                                          isEditable);
                    // The activity is started from the fragment so that the fragment's
                    // onActivityResult receives the result, under the same code that
                    // startAddReadingActivity uses.
                    fragment.startActivityForResult(intent, 12345);
                }
            });
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View view;

        // viewType comes from getItemViewType: 1 inflates a reading cell and 2 inflates a section
        // header.
        switch (viewType) {
            case 1:
                view = layoutInflater.inflate(R.layout.wp_tmh_flowsheet_row_detail_cell, parent, false);
                return new FlowsheetReadingViewHolder(view);

            case 2:
                view = layoutInflater.inflate(R.layout.wp_section_header_view_holder, parent, false);
                return new SectionHeaderViewHolder(view);
        }

        return null;
    }
}
