package com.brivitra.patientengagement.medications.views;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.brivitra.patientengagement.core.session.IPETheme;
import com.brivitra.patientengagement.medications.R;

/**
 * Represents the view configurations for each header text in the recycler view cell card
 */
public class SectionHeaderViewHolder extends MedicationViewHolder {

    /**
     * Represents the layout of the header label for the medication card
     */
    public final View headerView;

    /**
     * Represents the text for the section header of the medication card
     */
    public final TextView textView;

    /**
     * Represents the theme object for the section header text
     */
    public final IPETheme theme;

    /**
     * Represents the android context object for this class.
     */
    public final Context context;

    /**
     * The top padding the header view had when this holder was created.
     */
    private final int defaultTopPadding;

    /**
     * A SectionHeaderViewHolder is used to display the headers in the recycler view.
     * @param headerView the view containing the header text.
     * @param theme the UI theme. Examples include colors and text styles.
     * @param context the current android context.
     */
    public SectionHeaderViewHolder(@NonNull View headerView, IPETheme theme, Context context) {
        super(headerView);
        this.headerView = headerView;
        this.defaultTopPadding = headerView.getPaddingTop();
        // The layout must contain this ID, or setTitle fails on a null view.
        textView = headerView.findViewById(R.id.wp_sectionheader_textview);
        this.theme = theme;
        this.context = context;
    }

    /**
     * Set the text and the text color for the header label
     * @param title header title for the medication card section
     */
    public void setTitle(String title) {
        this.textView.setText(title);
        if (theme != null) {
            // Branded color only when a theme exists; otherwise the layout's text color stays.
            this.textView.setTextColor(theme.getBrandedColor(this.itemView.getContext(), IPETheme.BrandedColor.HEADER_TEXT_COLOR));
        }
    }

    /**
     * Set the header label title and padding for the header label for the medication card section
     * @param title Header label title
     * @param showTopPadding Add padding to each header label
     */
    public void bindHeader(String title, boolean showTopPadding) {
        this.setTitle(title);
        // Padding is raised when requested, otherwise restored to the layout's original top padding.
        if (showTopPadding) {
            applyTopPadding();
        } else {
            headerView.setPadding(headerView.getPaddingLeft(), defaultTopPadding, headerView.getPaddingRight(), headerView.getPaddingBottom());
        }
    }

    /**
     * Apply top padding
     */
    public final void applyTopPadding() {
        // Only the top padding changes. Left, right and bottom keep their current values.
        if (headerView != null && context != null && context.getResources() != null) {
            int topPadding = context.getResources().getDimensionPixelSize(R.dimen.wp_general_padding_double);
            headerView.setPadding(headerView.getPaddingLeft(), topPadding, headerView.getPaddingRight(), headerView.getPaddingBottom());
        }
    }
}
