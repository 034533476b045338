/*
 * Binds one row of the time zone list and turns a tap into a selection. The constructor registers
 * the holder as the row's click listener and colors the header and checkmark from the current
 * organization's theme. bind then picks the header text from the item's current and selected flags
 * and the adapter's position hint. It also fills the city, standard name and offset, and shows the
 * checkmark on the item equal to the fragment's initial zone.
 */
package com.brivitra.patientengagement.todo.reminders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brivitra.patientengagement.core.session.IPETheme;
import com.brivitra.patientengagement.core.session.SessionManager;
import com.brivitra.patientengagement.todo.R;
import com.brivitra.patientengagement.todo.models.TimeZoneItem;

public class TimeZoneViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    public TimeZoneSelectionFragment fragment;
    public TimeZoneItem timeZone;
    public final View rowView;
    public final TextView cityNameText;
    public final TextView standardNameText;
    public final TextView offsetText;
    public ImageView checkmarkIcon;
    public final TextView headerText;

    public TimeZoneViewHolder(View itemView, TimeZoneSelectionFragment fragment) {
        super(itemView);
        this.fragment = fragment;
        itemView.setOnClickListener(this);
        this.rowView = itemView;
        cityNameText = (TextView) itemView.findViewById(R.id.wp_time_zone_city_name_textview);
        standardNameText = (TextView) itemView.findViewById(R.id.wp_time_zone_standard_name_textview);
        offsetText = (TextView) itemView.findViewById(R.id.wp_time_zone_offset_textview);
        checkmarkIcon = (ImageView) itemView.findViewById(R.id.wp_time_zone_checkmark_imageView);
        headerText = (TextView) itemView.findViewById(R.id.wp_time_zone_row_header);

        IPETheme theme = SessionManager.getThemeForCurrentOrganization();

        headerText.setTextColor(theme.getBrandedColor(itemView.getContext(), IPETheme.BrandedColor.HEADER_TEXT_COLOR));
        headerText.setBackgroundColor(theme.getBrandedColor(itemView.getContext(), IPETheme.BrandedColor.BACKGROUND_COLOR));

        checkmarkIcon.setColorFilter(theme.getBrandedColor(itemView.getContext(), IPETheme.BrandedColor.TINT_COLOR));
    }

    public void bind(TimeZoneItem timeZone, boolean shouldShowHeader) {
        headerText.setVisibility(View.VISIBLE);
        // Both clauses reduce to isCurrent(), so a current zone gets the current header even when
        // it is also selected.
        if ((timeZone.isCurrent() && timeZone.isSelected()) || (timeZone.isCurrent() && !timeZone.isSelected())) {
            headerText.setText(R.string.wp_todo_timezonelist_header_current);
        } else if (!timeZone.isCurrent() && timeZone.isSelected()) {
            // For a proxy user, the selected header names the patient by nickname.
            if (fragment.getPatientContext().isPatientProxy()) {
                headerText.setText(String.format(fragment.getContext().getString(R.string.wp_todo_timezonelist_header_selected_subject), fragment.getPatientContext().getPatient().getNickname()));
            } else {
                headerText.setText(R.string.wp_todo_timezonelist_header_selected);
            }
        } else if (shouldShowHeader) {
            // The other header appears only on the row the adapter computed, and only when that
            // row is neither current nor selected.
            headerText.setText(R.string.wp_todo_timezonelist_header_other);
        } else {
            // The header is hidden explicitly because a recycled holder may still show a header
            // from an earlier bind.
            headerText.setVisibility(View.GONE);
        }
        this.timeZone = timeZone;
        cityNameText.setText(timeZone.getCityName());
        String standardName = timeZone.getStandardName();
        String offset = timeZone.getDisplayOffset();
        offsetText.setText(offset);
        // When the standard name equals the offset text, ignoring case, it is hidden so the same
        // text does not appear twice.
        if (standardName.equalsIgnoreCase(offset)) {
            standardNameText.setVisibility(View.GONE);
        } else {
            standardNameText.setVisibility(View.VISIBLE);
            standardNameText.setText(standardName);
        }
        // Reset first so a recycled row never keeps a stale checkmark.
        checkmarkIcon.setVisibility(View.GONE);
        if (fragment.getInitialTimeZone() != null) {
            if (timeZone.equals(fragment.getInitialTimeZone())) {
                checkmarkIcon.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Disabling the row blocks repeated taps while the fragment handles the selection.
        rowView.setEnabled(false);
        fragment.returnSelectedTimeZone(timeZone);
    }
}
