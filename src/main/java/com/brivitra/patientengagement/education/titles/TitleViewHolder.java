package com.brivitra.patientengagement.education.titles;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.dynatrace.android.callback.Callback;
import com.brivitra.patientengagement.core.utilities.DateUtil;
import com.brivitra.patientengagement.education.R;
import com.brivitra.patientengagement.education.models.EducationTitle;

/**
 * ViewHolder for instances of EducationTitle.
 */
public class TitleViewHolder extends RecyclerView.ViewHolder {

    public TextView titleLabel;
    public TextView assignedDateLabel;

    /**
     * Initializes this ViewHolder's view.
     *
     * @param view The root view of the layout associated with this ViewHolder.
     */
    public TitleViewHolder(@NonNull View view) {
        super(view);
        // findViewById returns null when the layout lacks the id, which is why bind null-checks
        // both labels.
        titleLabel = view.findViewById(R.id.title_label);
        assignedDateLabel = view.findViewById(R.id.assigned_date_label);
    }

    /**
     * Binds the ViewHolder to its EducationTitle and passes click events up to the listener.
     *
     * @param title The EducationTitle that this ViewHolder will represent.
     * @param titleClickListener Listens for click events associated with this ViewHolder's row
     */
    public void bind(@NonNull final EducationTitle title,
            @Nullable final TitlesAdapter.TitleClickListener titleClickListener) {
        Context context = itemView.getContext();
        if (titleLabel != null) {
            titleLabel.setText(title.getDisplayName());
        }
        if (assignedDateLabel != null) {
            // The assigned date is formatted in the long month-date-year style and placed into the
            // label's string resource.
            assignedDateLabel.setText(context.getString(R.string.wp_education_title_assigned_date_label,
                    DateUtil.getDateString(title.getAssignedAt(), DateUtil.DateFormatStyle.LONG_MONTH_DATE_YEAR)));
        }

        // With a null listener, no click handler is set by this call.
        if (titleClickListener != null) {
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The enter and exit calls bracket the click. The finally block makes sure
                    // exit runs even if the listener throws.
                    Callback.onClick_enter(v);
                    try {
                        // Passes the title up to the calling object
                        titleClickListener.onTitleClicked(title);
                    } finally {
                        Callback.onClick_exit();
                    }
                }
            });
        }
    }
}
