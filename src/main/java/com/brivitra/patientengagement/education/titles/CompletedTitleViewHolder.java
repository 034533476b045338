package com.brivitra.patientengagement.education.titles;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brivitra.patientengagement.core.session.IPETheme;
import com.brivitra.patientengagement.core.utilities.DateUtil;
import com.brivitra.patientengagement.education.R;
import com.brivitra.patientengagement.education.models.EducationTitle;

/**
 * {@link RecyclerView.ViewHolder} for completed titles
 *
 * {@link RecyclerView.ViewHolder} for completed titles
 */
public class CompletedTitleViewHolder extends RecyclerView.ViewHolder {
    public TextView titleLabel;
    public TextView completedDateLabel;

    /**
     * Constructor
     * @param itemView the item view for this view holder
     * @param theme the theme for setting branded colors
     */
    public CompletedTitleViewHolder(View itemView, IPETheme theme) {
        super(itemView);
        // The theme is dereferenced here, so it must not be null. The tint is applied once, when
        // the holder is created.
        ImageView v = itemView.findViewById(R.id.checkmark);
        v.setColorFilter(theme.getBrandedColor(itemView.getContext(), IPETheme.BrandedColor.POSITIVE_BUTTON_COLOR));
        titleLabel = itemView.findViewById(R.id.title_label);
        completedDateLabel = itemView.findViewById(R.id.completed_date_label);
    }

    /**
     * Bind the title data to this view holder
     * @param title the title data
     * @param listener the click listener
     */
    public void bind(final EducationTitle title, final TitlesAdapter.TitleClickListener listener) {
        Context c = itemView.getContext();
        // Each label is null-checked so a layout without it still binds.
        if(titleLabel != null) {
            titleLabel.setText(title.getDisplayName());
        }
        if (completedDateLabel != null) {
            String text;
            // Without a completion date the row shows the assignment date. This happens, for
            // example, for a title flagged complete with no completion date.
            if(title.getCompletedAt() != null) {
                text = c.getString(R.string.wp_education_title_completed, DateUtil.getDateString(title.getCompletedAt(), DateUtil.DateFormatStyle.LONG_MONTH_DATE_YEAR));
            }
            else {
                text = c.getString(R.string.wp_education_title_assigned_date_label, DateUtil.getDateString(title.getAssignedAt(), DateUtil.DateFormatStyle.LONG_MONTH_DATE_YEAR));
            }
            completedDateLabel.setText(text);
        }
        if (listener != null) {
            // Replaces the listener from any earlier bind of this recycled view, so a click opens
            // the title currently shown.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onTitleClicked(title);
                }
            });
        }
    }
}
