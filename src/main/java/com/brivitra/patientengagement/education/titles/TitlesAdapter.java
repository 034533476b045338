package com.brivitra.patientengagement.education.titles;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brivitra.patientengagement.core.session.IPETheme;
import com.brivitra.patientengagement.education.R;
import com.brivitra.patientengagement.education.models.EducationTitle;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

/**
 * RecyclerView.Adapter that handles laying out education titles
 * <p>
 * RecyclerView.Adapter that handles laying out education titles
 */
public class TitlesAdapter extends RecyclerView.Adapter {

    public final TitleClickListener listener;
    public final IPETheme theme;

    /**
     * The available row types for this list
     */
    public enum RowType {
        /**
         * These ints are the RecyclerView view types, and fromInt must stay in step with them.
         */
        INCOMPLETE_TITLES_HEADER(0),
        INCOMPLETE_TITLE(1),
        COMPLETE_TITLES_HEADER(2),
        COMPLETE_TITLE(3),
        /**
         * -1 matches what getItemViewType returns for a position outside the rows.
         */
        UNKNOWN(-1);

        private final int value;
        RowType(int newValue) {
            value = newValue;
        }

        /**
         * Get the int value for this row from a RowType
         * @param type the RowType
         * @return the value
         */
        public static int getValue(RowType type) {
            return type.value;
        }

        /**
         * Get the RowType for an int value
         * @param val the int value
         * @return the RowType or Unknown if there is no match
         */
        @NonNull
        public static RowType fromInt(int val) {
            switch(val) {
                case 0:
                    return RowType.INCOMPLETE_TITLES_HEADER;
                case 1:
                    return RowType.INCOMPLETE_TITLE;
                case 2:
                    return RowType.COMPLETE_TITLES_HEADER;
                case 3:
                    return RowType.COMPLETE_TITLE;
                default:
                    return RowType.UNKNOWN;
            }
        }
    }

    /**
     * Interface definition for a callback to be invoked when a title is clicked
     */
    public interface TitleClickListener {
        void onTitleClicked(EducationTitle title);
    }

    /**
     * Constructor
     * @param listener a TitleClickListener instance
     * @param theme an IPETheme instance
     */
    public TitlesAdapter(TitleClickListener listener, IPETheme theme) {
        this.listener = listener;
        this.theme = theme;
    }

    /**
     * Set the list of titles to be displayed
     * @param titles a list of titles to display
     * @param sortForEncounter true if the titles should be sorted for an encounter context, false for a patient context
     */
    public void setTitles(List<EducationTitle> titles, boolean sortForEncounter) {
        // Keeps the caller's list. In the patient path it is sorted in place, which reorders the
        // caller's list too.
        this.titles = titles;
        buildRows(sortForEncounter);
        // A full refresh, so no per-item change animations.
        notifyDataSetChanged();
    }

    public List<EducationTitle> titles;
    public List<Row> rows = new ArrayList<>();

    /**
     * Comparator class to compare dates on EducationTitles. Used for sorting EducationTitles
     */
    public class DateComparator implements Comparator {
        @Override
        public int compare(Object titleA, Object titleB) {
            return compareByDate((EducationTitle) titleA, (EducationTitle) titleB);
        }

        public int compareByDate(EducationTitle titleA, EducationTitle titleB) {
            // Newest first, so a later display date sorts before an earlier one.
            Date dateA = titleA.getDisplayDate();
            Date dateB = titleB.getDisplayDate();
            // A missing date sorts as the earliest possible, placing that title last.
            if(dateA == null) {
                dateA = new Date(Long.MIN_VALUE);
            }
            if(dateB == null) {
                dateB = new Date(Long.MIN_VALUE);
            }
            // Note: Descending order
            return dateB.compareTo(dateA);
        }
    }

    /**
     * Build the rows for the list
     * @param sortForEncounterContext whether the titles should be sorted for an encounter (true) or a patient (false)
     */
    public final void buildRows(boolean sortForEncounterContext) {
        // Cleared first so a null or empty list leaves no stale rows.
        rows.clear();
        if(titles == null || titles.size() == 0) {
            return;
        }
        // An encounter gets an in-progress section and then a complete section. Each header
        // appears only when its section is nonempty. For example, 2 incomplete and 1 complete
        // title give 5 rows: header, 2 titles, header, 1 title.
        if (sortForEncounterContext) {
            ArrayList<EducationTitle> completeTitles = new ArrayList<>();
            ArrayList<EducationTitle> incompleteTitles = new ArrayList<>();
            for(EducationTitle title : titles) {
                if(title.isTitleComplete()) {
                    completeTitles.add(title);
                }
                else {
                    incompleteTitles.add(title);
                }
            }
            Collections.sort(completeTitles, new DateComparator());
            Collections.sort(incompleteTitles, new DateComparator());
            if(incompleteTitles.size() > 0) {
                rows.add(new Row(RowType.INCOMPLETE_TITLES_HEADER, null));
                for (EducationTitle title : incompleteTitles) {
                    rows.add(new Row(RowType.INCOMPLETE_TITLE, title));
                }
            }
            if(completeTitles.size() > 0) {
                rows.add(new Row(RowType.COMPLETE_TITLES_HEADER, null));
                for (EducationTitle title : completeTitles) {
                    rows.add(new Row(RowType.COMPLETE_TITLE, title));
                }
            }
        }
        else {
            // A patient gets one flat list without headers. Every row uses INCOMPLETE_TITLE, even
            // for completed titles.
            Collections.sort(titles, new DateComparator());
            for (EducationTitle title : titles)
            {
                rows.add(new Row(RowType.INCOMPLETE_TITLE, title));
            }
        }
    }

    /**
     * Class that represents a row in the list.
     */
    public class Row {
        public RowType type;
        public EducationTitle title;

        /**
         * Constructor
         * @param type the type for the row
         * @param title the associated title
         */
        public Row(RowType type, EducationTitle title) {
            this.type = type;
            this.title = title;
        }

        /**
         * Get the associated title for the row
         * @return the title
         */
        public EducationTitle getTitle() {
            return title;
        }

        /**
         * Get the row type
         * @return the row type
         */
        public RowType getType() {
            return type;
        }
    }

    @Override
    public int getItemCount() {
        return rows != null? rows.size(): 0;
    }

    @Override
    public int getItemViewType(int position) {
        // -1 maps to UNKNOWN, which onCreateViewHolder still turns into an incomplete-title
        // holder.
        return rows == null || rows.size() <= position ? -1 : RowType.getValue(rows.get(position).getType());
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if(rows != null && rows.size() > position) {
            Row row = rows.get(position);
            // The casts rely on onCreateViewHolder building the matching holder class for each row
            // type.
            switch (row.getType()) {
                case INCOMPLETE_TITLES_HEADER:
                    ((HeaderViewHolder) holder).bindHeaderText(R.string.wp_education_titles_section_header_InProgress);
                    break;
                case COMPLETE_TITLES_HEADER:
                    ((HeaderViewHolder) holder).bindHeaderText(R.string.wp_education_titles_section_header_Complete);
                    break;
                case INCOMPLETE_TITLE:
                    ((TitleViewHolder) holder).bind(row.getTitle(), listener);
                    break;
                case COMPLETE_TITLE:
                    ((CompletedTitleViewHolder) holder).bind(row.getTitle(), listener);
                    break;
                default:
                    break;

            }
        }
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RowType type = RowType.fromInt(viewType);
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view;
        switch (type) {
            case INCOMPLETE_TITLES_HEADER:
            case COMPLETE_TITLES_HEADER:
                view = inflater.inflate(R.layout.wp_education_titles_sectionheader, parent, false);
                return new HeaderViewHolder((TextView) view, theme);
            case INCOMPLETE_TITLE:
                view = inflater.inflate(R.layout.wp_education_titles_incompletetitle, parent, false);
                return new TitleViewHolder(view);
            case COMPLETE_TITLE:
                view = inflater.inflate(R.layout.wp_education_titles_completetitle, parent, false);
                return new CompletedTitleViewHolder(view, theme);
            // Unknown types get an incomplete-title holder so holder creation never fails.
            default:
                view = inflater.inflate(R.layout.wp_education_titles_incompletetitle, parent, false);
                return new TitleViewHolder(view);
        }
    }
}
