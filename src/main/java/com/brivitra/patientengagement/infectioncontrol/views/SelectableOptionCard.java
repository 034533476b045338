/*
 * Shows an option card with an icon, a title, a subtext and a check box whose checked state is the
 * card's selection. applyTheme must run before toggleSelection, because it stores the theme and
 * installs the GradientDrawable background that select and deselect cast and restroke. Selecting
 * draws a 2dp border in the theme's tint color and deselecting sets its width to zero. Each change
 * rewrites the card's accessibility description from the stored labels.
 */
package com.brivitra.patientengagement.infectioncontrol.views;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.content.res.ResourcesCompat;

import com.brivitra.patientengagement.core.session.IPETheme;
import com.brivitra.patientengagement.core.utilities.UiHelpers;
import com.brivitra.patientengagement.infectioncontrol.R;

/**
 * SelectableOptionCard represents an option card for selecting export formats in the export wallet UI
 * component. Those cards may be selected (or deselected) and report on whether they are currently
 * selected.
 */
public class SelectableOptionCard extends LinearLayout {

    private CardView root;
    private TextView title;
    private TextView subtext;
    private ImageView icon;
    private CheckBox checkmark;

    private String primaryLabel;
    private String secondaryLabel;

    private IPETheme theme;

    public SelectableOptionCard(@NonNull Context context) {
        super(context);
        bindViews();
    }

    public SelectableOptionCard(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        bindViews();
    }

    public SelectableOptionCard(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        bindViews();
    }

    public void applyTheme(IPETheme theme) {
        this.theme = theme;

        // mutate gives this card its own copy of the drawable's state, so changing its stroke and
        // color does not alter other users of the same resource.
        GradientDrawable border = (GradientDrawable) ResourcesCompat.getDrawable(getResources(), R.drawable.covid_selectable_card_border, null).mutate();

        // Ensure we start without a border.
        border.setStroke(0, theme.getBrandedColor(getContext(), IPETheme.BrandedColor.TINT_COLOR));
        border.setColor(getResources().getColor(R.color.wp_White));
        root.setBackground(border);
        // The icon is tinted and the title colored from the theme, independent of selection.
        icon.setColorFilter(theme.getBrandedColor(getContext(), IPETheme.BrandedColor.TINT_COLOR));
        title.setTextColor(theme.getBrandedColor(getContext(), IPETheme.BrandedColor.HEADER_TEXT_COLOR));
    }

    public void setOption(String primaryTitle, String secondaryTitle, Drawable iconDrawable) {
        title.setText(primaryTitle);
        subtext.setText(secondaryTitle);
        icon.setImageDrawable(iconDrawable);

        // The labels are kept for updateAccessibilityDescription, which needs them again on each
        // toggle.
        this.primaryLabel = primaryTitle;
        this.secondaryLabel = secondaryTitle;
        updateAccessibilityDescription();
    }

    public void toggleSelection() {
        // Selection flips based on the check box state, then the description is refreshed to match
        // the new state.
        if (checkmark.isChecked()) {
            deselect();
        } else {
            select();
        }

        updateAccessibilityDescription();
    }

    /**
     * Overrides View.isSelected to report the check box state rather than the view's own selected
     * flag.
     */
    @Override
    public boolean isSelected() {
        return checkmark.isChecked();
    }

    /**
     * This only hides the check box; its checked state still drives isSelected and the border.
     */
    public void hideCheckmark() {
        checkmark.setVisibility(GONE);
    }

    private void select() {
        checkmark.setChecked(true);

        // The 2dp width is converted and rounded to whole pixels.
        int borderWidth = Math.round(UiHelpers.convertDPtoPX(getContext(), 2));
        final GradientDrawable background = (GradientDrawable) root.getBackground();
        background.setStroke(borderWidth, theme.getBrandedColor(getContext(), IPETheme.BrandedColor.TINT_COLOR));
    }

    private void deselect() {
        checkmark.setChecked(false);

        final GradientDrawable background = (GradientDrawable) root.getBackground();
        background.setStroke(0, theme.getBrandedColor(getContext(), IPETheme.BrandedColor.TINT_COLOR));
    }

    private void bindViews() {
        View mainView = LayoutInflater.from(getContext()).inflate(R.layout.selectable_option_card, this);

        root = mainView.findViewById(R.id.selectable_option_card_root);
        icon = mainView.findViewById(R.id.selectable_option_card_icon);
        title = mainView.findViewById(R.id.selectable_option_card_title);
        subtext = mainView.findViewById(R.id.selectable_option_card_subtext);
        checkmark = mainView.findViewById(R.id.selectable_option_card_checkmark);
    }

    /**
     * Both strings take the primary and secondary labels as format arguments; only the template
     * differs between checked and unchecked.
     */
    private void updateAccessibilityDescription() {
        if (checkmark.isChecked()) {
            root.setContentDescription(getContext().getString(R.string.wp_infection_control_wallet_export_selection_selected_card_accessibility, primaryLabel, secondaryLabel));
        } else {
            root.setContentDescription(getContext().getString(R.string.wp_infection_control_wallet_export_selection_unselected_card_accessibility, primaryLabel, secondaryLabel));
        }
    }
}
