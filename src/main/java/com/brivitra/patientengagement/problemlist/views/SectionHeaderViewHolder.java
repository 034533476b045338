/*
 * A holder for section title rows that sets the title text, colours it with the theme's header
 * colour and adjusts its top padding. The root view doubles as sectionView. Its original top
 * padding is captured at construction, so resetTopPadding can undo applyTopPadding when
 * RecyclerView reuses the holder at another position.
 */
package com.brivitra.patientengagement.problemlist.views;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.brivitra.patientengagement.core.component.ComponentHost;
import com.brivitra.patientengagement.core.inlineeducation.InlineEducationSource;
import com.brivitra.patientengagement.core.session.EncounterContext;
import com.brivitra.patientengagement.core.session.IPETheme;
import com.brivitra.patientengagement.problemlist.R;

public class SectionHeaderViewHolder extends ProblemViewHolder {

    public final View sectionView;
    public final TextView titleView;
    public final IPETheme theme;
    public final Context context;

    /**
     * The top padding the section view had when this holder was created.
     */
    private final int defaultTopPadding;

    public void applyTopPadding() {
        // Returns without changing padding when the view, context or resources are missing.
        if (sectionView == null || context == null || context.getResources() == null) {
            return;
        }

        // Only the top padding changes; left, right and bottom keep their current values.
        int paddingTop = context.getResources().getDimensionPixelSize(R.dimen.wp_general_padding_double);
        sectionView.setPadding(sectionView.getPaddingLeft(), paddingTop,
                sectionView.getPaddingRight(), sectionView.getPaddingBottom());
    }

    /**
     * Restores the top padding the section view had when this holder was created, so a recycled
     * holder does not keep the padding of an earlier bind.
     */
    public void resetTopPadding() {
        sectionView.setPadding(sectionView.getPaddingLeft(), defaultTopPadding,
                sectionView.getPaddingRight(), sectionView.getPaddingBottom());
    }

    @Override
    public void bindInlineEducation(InlineEducationSource contextProvider, ComponentHost educationComponent,
                                    EncounterContext encounterContext, Fragment fragment) {
        // Section headers show no inline education
    }

    @Override
    public void setProblemText(String text) {
        titleView.setText(text);
        // With no theme, the title keeps the colour set in its layout.
        if (theme != null) {
            // The colour is resolved with itemView's context rather than the stored context.
            titleView.setTextColor(theme.getBrandedColor(itemView.getContext(), IPETheme.BrandedColor.HEADER_TEXT_COLOR));
        }
    }

    public SectionHeaderViewHolder(View view, IPETheme theme, Context context) {
        super(view);
        this.sectionView = view;
        // Captured before any bind changes padding, so this is the value from the inflated layout.
        this.defaultTopPadding = view.getPaddingTop();
        titleView = view.findViewById(R.id.wp_problemlist_sectionheader_textview);
        this.theme = theme;
        this.context = context;
    }
}
