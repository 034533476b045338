package com.brivitra.patientengagement.homepage.itemfeed.views;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.graphics.ColorUtils;

import com.brivitra.patientengagement.core.session.IPETheme;
import com.brivitra.patientengagement.core.session.OrganizationContext;
import com.brivitra.patientengagement.core.session.SessionManager;
import com.brivitra.patientengagement.core.ui.ProgressBar;
import com.brivitra.patientengagement.core.utilities.StringUtils2;
import com.brivitra.patientengagement.homepage.R;

/**
 * Custom view used to implement the to-do summary header in the to-do item feed
 */
public class ToDoSummaryProgressView extends LinearLayout {

    public TextView headingView;
    public TextView percentageView;
    public ProgressBar progressBar;
    /**
     * Fallback colors used until initViews finds an organization theme. For example,
     * 0.27/0.67/0.95 rounds to 69/171/242, which is opaque 0xFF45ABF2.
     */
    public int trackColor = toArgbColor(0.27f, 0.67f, 0.95f);
    public int completionColor = toArgbColor(0.05f, 0.41f, 0.67f);
    /**
     * Stays 0, which is fully transparent, unless a theme is found in initViews or setTextColor is
     * called.
     */
    public int textColor;

    /**
     * Text styles that can be applied to the text views in the todo summary
     */
    public enum TextStyle
    {
        LARGE,
        NORMAL
    }

    public ToDoSummaryProgressView(Context context) {
        super(context);
    }

    public ToDoSummaryProgressView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ToDoSummaryProgressView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * @param red value specifying the red color component in range of 0 to 1
     * @param green value specifying the green color component in range of 0 to 1
     * @param blue value specifying the blue color component in range of 0 to 1
     * @return 32-bit integer containing colors using the alpha, red, green, blue format
     */
    public static int toArgbColor(float red, float green, float blue)
    {
        // Adding 0.5f before truncating rounds to the nearest step: 0.67 * 255 = 170.85, which
        // becomes 171. Inputs must stay within 0 to 1, or a component over 255 spills into the
        // neighbouring channel's bits.
        return 255 << 24 |                    // alpha
                (int)(red * 255 + 0.5f) << 16 | // red
                (int)(green * 255 + 0.5f) << 8 |  // green
                (int)(blue * 255 + 0.5f);         // blue
    }

    /**
     * Gets the percentage value from the @param num and @param den values
     * @param num numerator to be used to calculate percentage
     * @param den denominator to be used to calculate percentage
     * @return returns numerical percentage value
     */
    public final float computePercentage(float num, float den) {
        // An empty list (0 of 0) shows 0% rather than an undefined value.
        if(num == 0 && den == 0) {
            return 0.0f;
        } else if(den == 0) {
            // NaN later rounds to 0 in updateSummary, so a zero denominator also displays 0%.
            return Float.NaN;
        } else {
            return num / den * 100;
        }
    }

    /**
     * Updates summary view with counts and sets corresponding color of the view
     * @param numerator numerator to be used to calculate the percentage for progress bar
     * @param denominator denominator to be used to calculate the percentage for progress bar
     * @param heading heading text to be displayed. The default completed text is used if blank
     */
    public void updateSummary(@NonNull int numerator, int denominator, String heading) {
        // Child views are looked up lazily on the first update, after the layout has been
        // inflated. A null heading marks that lookup as not yet done.
        if(headingView == null) {
            initViews();
        }
        // For example, 2 of 3 gives 66.67, which rounds to 67. Text and bar both use this
        // whole-number value.
        int percentage = (int)Math.round(computePercentage(numerator, denominator));
        if(!StringUtils2.isNullOrWhiteSpace(heading))
        {
            setHeadingText(heading, TextStyle.NORMAL);
        } else
        {
            setHeadingText(getResources().getString(R.string.wp_homepage_todo_summary_completed), TextStyle.NORMAL);
        }
        setPercentageText(percentage + "%", TextStyle.LARGE);
        setBar(percentage);
    }

    /**
     * Inits views
     */
    public final void initViews() {
        headingView = findViewById(R.id.wp_top_heading);
        percentageView = findViewById(R.id.wp_middle_percentage);
        progressBar = findViewById(R.id.wp_todo_progress_progress_bar);
        OrganizationContext orgContext = SessionManager.get().getContext();
        if (orgContext != null && orgContext.getOrganization() != null && orgContext.getOrganization().getTheme() != null) {
            IPETheme theme = orgContext.getOrganization().getTheme();
            int tint = theme.getBrandedColor(getContext(), IPETheme.BrandedColor.TINT_COLOR);
            textColor = tint;
            completionColor = tint;
            // An alpha of 76 is about 30% of 255, so the track is a faded version of the
            // completion tint.
            trackColor = ColorUtils.setAlphaComponent(tint, 76);
        }
    }

    /**
     * Applies the given style to the text view.
     * @param textView text view whose style needs to be changed
     * @param style value representing the styles to be applied to the text view.
     *              Possible values {@link TextStyle}.
     */
    public final void applyTextStyle(TextView textView, TextStyle style) {
        switch (style) {
            case LARGE:
                // The text appearance resets the size, so the 34sp override must come after it.
                textView.setTextAppearance(getContext(), R.style.WP_Text_Title1);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 34);

                break;
            case NORMAL:
                textView.setTextAppearance(getContext(), R.style.WP_Text_Body);
                break;
            default:
                break;
        }
        // Color is set after the appearance so the style's own color never replaces the themed
        // one.
        textView.setTextColor(textColor);
    }

    /**
     * Sets percentage text with appropriate styling
     * @param text percentage text to be displayed
     * @param style value representing the styles to be applied to percentage text view
     */
    public void setPercentageText(String text , TextStyle style) {
        percentageView.setText(text);
        applyTextStyle(percentageView, style);
    }

    /**
     * Sets header text view with appropriate styling
     * @param text header string to be displayed
     * @param style value representing the styles to be applied to header text view
     */
    public void setHeadingText(String text , TextStyle style) {
        headingView.setText(text);
        applyTextStyle(headingView, style);
    }

    /**
     * Sets the progress bar with appropriate completion percentage and color
     * @param completionPercentage percentage indicating how much progress bar needs to be shown
     */
    public void setBar(int completionPercentage) {
        // The bar takes a fraction from 0 to 1: 75 becomes 0.75.
        progressBar.setCompletionPercentage(completionPercentage / 100.0f);
        progressBar.setEmptyBarColor(trackColor);
        progressBar.setBackgroundBarColor(trackColor);
        progressBar.setCompletionBarColor(completionColor);
    }

    /**
     * Updates color of all text views in the todo summary header
     * @param brandingColor branding color to be reflected by headers text
     */
    public void setTextColor(@ColorInt int brandingColor) {
        // Stored so later style changes keep this color. The views must already be initialized.
        textColor = brandingColor;
        headingView.setTextColor(brandingColor);
        percentageView.setTextColor(brandingColor);
    }
}
