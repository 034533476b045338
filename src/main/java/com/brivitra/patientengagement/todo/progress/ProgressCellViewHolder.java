/*
 * Binds a ProgressCount to one category row of the progress list. The row shows the
 * completed/total fraction, a progress bar, the category title, a watermark icon, a due-today line
 * and a checkmark that fades in at full completion. bind forwards to bindProgress. bindTitle,
 * setWatermarkResource and setDueTodayCount are separate calls, so a row is only fully populated
 * once all of them have run.
 */
package com.brivitra.patientengagement.todo.progress;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;

import com.brivitra.patientengagement.core.ui.ProgressBar;
import com.brivitra.patientengagement.core.utilities.StringUtils2;
import com.brivitra.patientengagement.todo.R;
import com.brivitra.patientengagement.todo.models.ProgressCount;

import java.text.NumberFormat;

/**
 * A view holder that binds {@link ProgressCount} objects to the UI elements of a progress cell.
 */
public class ProgressCellViewHolder extends ProgressViewHolder {
    /**
     * Fixed RGB colors shared by every cell's progress bar: green for the completed part and a
     * pale green for the bar background.
     */
    public static final int COMPLETION_BAR_COLOR = Color.rgb(83, 204, 110);
    public static final int BACKGROUND_BAR_COLOR = Color.rgb(222, 245, 226);

    public TextView fractionText;
    public TextView titleText;
    public LinearLayout dueTodayContainer;
    public TextView dueTodayText;
    public ImageView watermarkImage;
    public ProgressBar progressBar;
    public ImageView checkmarkImage;

    public ProgressCellViewHolder(View view) {
        super(view);
        // The background and bar colors are set once here, when the holder is created, rather than
        // on each bind.
        view.setBackgroundColor(view.getContext().getResources().getColor(R.color.wp_coloritembackground_light));

        dueTodayContainer = view.findViewById(R.id.wp_todo_progress_cell_due_today);
        dueTodayText = view.findViewById(R.id.wp_progress_cell_due_today_text);
        fractionText = view.findViewById(R.id.wp_todo_progress_fraction_text);
        titleText = view.findViewById(R.id.wp_todo_progress_title_category);
        watermarkImage = view.findViewById(R.id.wp_todo_progress_category_watermark_image);
        progressBar = view.findViewById(R.id.wp_todo_progress_cell_progress_bar);
        // Every cell gets the same empty, background and completion colors.
        progressBar.setEmptyBarColor(Color.LTGRAY);
        progressBar.setBackgroundBarColor(BACKGROUND_BAR_COLOR);
        progressBar.setCompletionBarColor(COMPLETION_BAR_COLOR);
        checkmarkImage = view.findViewById(R.id.wp_todo_progress_bar_checkmark);
    }

    /**
     * Shows the due-today row only for a positive count and collapses it otherwise.
     */
    public void setDueTodayCount(int dueToday) {
        if (dueToday > 0) {
            // N tasks due today
            String text = dueTodayText.getContext().getString(R.string.wp_todo_progress_tasks_due_today,
                    NumberFormat.getInstance().format(dueToday));
            dueTodayText.setText(text);
            // Restores wrap-content size, which a prior zero count may have set to 0×0 on this
            // recycled holder.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            dueTodayContainer.setVisibility(View.VISIBLE);
            dueTodayContainer.setLayoutParams(layoutParams);
        } else {
            // Collapse the due-today row when nothing is due today
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, 0);
            // Zero-size params make the row take no space; INVISIBLE on its own would still
            // reserve its area.
            dueTodayContainer.setLayoutParams(params);
            dueTodayContainer.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Clamps the fraction to the range 0–1 before deciding whether to show the checkmark.
     */
    public final void animateCheckmark(float progressFraction) {
        AnimatorSet animatorSet = new AnimatorSet();
        float fraction = progressFraction;
        // NaN fails every comparison, so it needs its own check; NaN and negatives both become 0.
        if (Double.isNaN(fraction) || fraction < 0) {
            fraction = 0;
        }
        if (fraction > 1) {
            fraction = 1;
        }
        // Only full completion shows the mark. For example, 1.3 clamps to 1 and the checkmark
        // fades from its current alpha to 1 over 200 ms, while 0.99 hides it.
        if (fraction == 1) {
            ObjectAnimator fadeAnimator = ObjectAnimator.ofFloat(checkmarkImage, "alpha", checkmarkImage.getAlpha(), 1);
            fadeAnimator.setDuration(200);
            animatorSet.play(fadeAnimator);
            animatorSet.start();
            String.valueOf(progressFraction);
        } else {
            // Hidden immediately with no animation, so a recycled cell never keeps a checkmark
            // from an earlier bind.
            checkmarkImage.setAlpha(0f);
        }
    }

    /**
     * Binds the {@link ProgressCount} data to this view holder.
     *
     * @param progress The {@code ProgressCount} object to be bound to this view.
     */
    public void bindProgress(ProgressCount progress) {
        progressBar.setCompletionPercentage(progress.getProgressFraction());
        // A zero total shows the "no tasks" text in grey instead of a 0/0 fraction.
        if (progress.getTotal() == 0) {
            fractionText.setText(R.string.wp_todo_progress_subtitle_no_tasks);
            // Clearing the description lets a screen reader read the visible "no tasks" text.
            fractionText.setContentDescription(null);
            fractionText.setTextColor(Color.LTGRAY);
            titleText.setTextColor(Color.LTGRAY);
        } else {
            fractionText.setText(getFractionString(progress));
            fractionText.setContentDescription(getAccessibilityLabel(progress));
            // The text is reset to black because a recycled cell may still be grey from a
            // zero-total bind.
            titleText.setTextColor(Color.BLACK);
            fractionText.setTextColor(Color.BLACK);
        }

        // Runs after the text is set, using the same fraction as the progress bar.
        animateCheckmark(progress.getProgressFraction());
    }

    public void setWatermarkResource(@DrawableRes int resource) {
        watermarkImage.setImageResource(resource);
    }

    public final String getFractionString(ProgressCount progress) {
        // Delegates to StringUtils2 with completed first, then total.
        return StringUtils2.getFractionString(progress.getComplete(), progress.getTotal());
    }

    // Developers! This is the string that will be presented to a screen reader, not what is visually shown!
    public final String getAccessibilityLabel(ProgressCount progress) {
        // The label gets the completed and total counts as plain decimal strings, unlike the
        // locale-formatted due-today count.
        return dueTodayText.getContext().getString(R.string.wp_todo_progress_completion_accessibility_label,
                String.valueOf(progress.getComplete()), String.valueOf(progress.getTotal()));
    }

    /**
     * Maps the content type to a localized title. GENERIC and any type not listed fall through to
     * the general title.
     */
    public final String getCategoryTitle(ProgressCount progress) {
        String title;
        Context context = titleText.getContext();

        switch (progress.getContentType()) {
            case MAR:
                title = context.getResources().getString(R.string.wp_todo_progress_title_category_medications);
                break;
            case FLOWSHEET:
                title = context.getResources().getString(R.string.wp_todo_progress_title_category_flowsheets);
                break;
            case EDUCATION:
                title = context.getResources().getString(R.string.wp_todo_progress_title_category_education);
                break;
            case QUESTIONNAIRE:
                title = context.getResources().getString(R.string.wp_todo_progress_title_category_questionnaires);
                break;
            case APPOINTMENT:
                title = context.getResources().getString(R.string.wp_todo_progress_title_category_appointments);
                break;
            case OVERALL:
                title = context.getResources().getString(R.string.wp_todo_progress_title_category_overall);
                break;
            default:
                title = context.getResources().getString(R.string.wp_todo_progress_title_category_general);
        }
        return title;
    }

    public void bindTitle(ProgressCount progressCount) {
        titleText.setText(getCategoryTitle(progressCount));
    }

    /**
     * Entry point used by the adapter. It assumes the object is a ProgressCount and throws
     * ClassCastException otherwise.
     */
    @Override
    public void bind(Object o) {
        bindProgress((ProgressCount) o);
    }
}
