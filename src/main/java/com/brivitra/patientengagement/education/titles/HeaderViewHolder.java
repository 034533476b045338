package com.brivitra.patientengagement.education.titles;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brivitra.patientengagement.core.session.IPETheme;

/**
 * A view holder for headers.
 */
public class HeaderViewHolder extends RecyclerView.ViewHolder {

    public final TextView headerLabel;

    /**
     * Constructor for a HeaderViewHolder.
     *
     * @param tv The TextView that this ViewHolder holds.
     * @param theme The theme where the header text color will be grabbed.
     */
    public HeaderViewHolder(@NonNull TextView tv, @NonNull IPETheme theme) {
        super(tv);
        headerLabel = tv;
        // The theme color is applied once, here. bindHeaderText changes only the text, so a
        // recycled header keeps this color.
        headerLabel.setTextColor(theme.getBrandedColor(itemView.getContext(), IPETheme.BrandedColor.HEADER_TEXT_COLOR));
    }

    /**
     * Binds a new text value to the header label
     *
     * @param stringResource The String resource to display on the label.
     */
    public void bindHeaderText(int stringResource){
        // Takes a string resource id, not a literal, and resolves it through setText(int).
        headerLabel.setText(stringResource);
    }
}
