/*
 * Draws a text button as a rounded rectangle whose colors come from the current organization's
 * theme, chosen by one of seven style values. Setting a style writes the border paint's color and
 * the text color. Each draw then reads the same style to decide whether that paint fills the whole
 * shape or only strokes its edge, over a white or clear base. The superclass draws the text on top
 * last. Stroke width and corner radius are fixed at construction from density-independent pixels.
 */
package com.brivitra.patientengagement.core.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;

import com.brivitra.patientengagement.core.R;
import com.brivitra.patientengagement.core.session.IPETheme;
import com.brivitra.patientengagement.core.session.SessionManager;
import com.brivitra.patientengagement.core.utilities.UiHelpers;

/**
 * Custom button that can be styled in a wide variety of ways
 */

@SuppressLint("AppCompatCustomView")
public class ActionButton extends TextView {

    public enum ButtonStyle {
        PRIMARY, SECONDARY, TERTIARY, NEUTRAL_PRIMARY, NEUTRAL_TERTIARY, NEGATIVE_SECONDARY, DISABLED
    }

    /**
     * Read in onDraw to pick the base fill and the border mode, so it has to match the colors last
     * applied by setStyle.
     */
    public ButtonStyle style;
    public Paint whitePaint, borderPaint, clearPaint;
    public IPETheme theme;
    /**
     * Converted from 2dp and 4dp in initPaints, so both scale with screen density; at a density of
     * 2.0 they become 4 and 8 pixels.
     */
    public int strokeWidth;
    public int cornerRadius;

    public ActionButton(Context context) {
        super(context);
        initPaints();
    }

    public ActionButton(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initPaints();
    }

    public ActionButton(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints();
    }

    /**
     * Shared setup for all three constructors; the theme must be loaded before the closing
     * setStyle call, or that call returns early and applies no branded colors.
     */
    public final void initPaints() {
        borderPaint = new Paint();
        borderPaint.setAntiAlias(true);
        strokeWidth = (int)UiHelpers.convertDPtoPX(getContext(), 2);
        cornerRadius = (int)UiHelpers.convertDPtoPX(getContext(), 4);
        whitePaint = new Paint();
        whitePaint.setColor(getResources().getColor(R.color.wp_White));
        whitePaint.setAntiAlias(true);
        whitePaint.setStyle(Paint.Style.FILL );
        clearPaint = new Paint();
        clearPaint.setColor(getResources().getColor(R.color.wp_Clear));
        clearPaint.setAntiAlias(true);
        clearPaint.setStyle(Paint.Style.FILL );
        // May be null, in which case setStyle leaves the colors untouched.
        theme = SessionManager.getThemeForCurrentOrganization();
        setStyle(ButtonStyle.PRIMARY);
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Base layer: only NEUTRAL_TERTIARY sits on the clear paint, while every other style sits
        // on white, which shows through inside an outline-only border.
        if (style == ButtonStyle.NEUTRAL_TERTIARY) {
            canvas.drawRoundRect(0, 0, getWidth(), getHeight(), cornerRadius, cornerRadius, clearPaint);
        } else {
            canvas.drawRoundRect(0, 0, getWidth(), getHeight(), cornerRadius, cornerRadius, whitePaint);
        }

        // The border paint's mode is set on every draw. Filled styles cover the white base
        // completely, while outlined styles leave it visible and draw only a stroke of
        // strokeWidth.
        switch (style) {
            case PRIMARY:
            case NEUTRAL_PRIMARY:
            case NEUTRAL_TERTIARY:
            case DISABLED:
                borderPaint.setStyle(Paint.Style.FILL);
                break;
            case SECONDARY:
            case TERTIARY:
            case NEGATIVE_SECONDARY:
                borderPaint.setStyle(Paint.Style.STROKE);
                borderPaint.setStrokeWidth(strokeWidth);
                break;
        }

        canvas.drawRoundRect(0, 0, getWidth(), getHeight(), cornerRadius, cornerRadius, borderPaint);
        // Called last so the TextView text lands above both rounded rectangles.
        super.onDraw(canvas);
    }

    /**
     * Sets the colors directly, bypassing the theme; any later setStyle call overwrites both,
     * while fill or stroke still follows the current style.
     */
    public void setButtonColors(@ColorInt int backgroundColor, @ColorInt int textColor) {
        borderPaint.setColor(backgroundColor);
        setTextColor(textColor);
    }

    @SuppressLint("ResourceType")
    public void setStyle(ButtonStyle buttonStyle) {
        style = buttonStyle;
        // Removes any drawable background so only the shapes drawn in onDraw form the button.
        setBackground(null);

        // Without a theme the style is still recorded, so onDraw uses its fill mode, but the paint
        // and text colors keep whatever they were before.
        if (theme == null) {
            return;
        }

        switch (style) {

            // Positive button color background, positive button text color
            case PRIMARY:
                borderPaint.setColor(theme.getBrandedColor(getContext(), IPETheme.BrandedColor.POSITIVE_BUTTON_COLOR));
                setTextColor(theme.getBrandedColor(getContext(), IPETheme.BrandedColor.POSITIVE_BUTTON_TEXT_COLOR));
                break;

            // White background, positive button color text and outline
            case SECONDARY:
                borderPaint.setColor(theme.getBrandedColor(getContext(), IPETheme.BrandedColor.POSITIVE_BUTTON_COLOR));
                setTextColor(theme.getBrandedColor(getContext(), IPETheme.BrandedColor.POSITIVE_BUTTON_COLOR));
                break;

            // White background, neutral button color text and outline
            case TERTIARY:
                borderPaint.setColor(theme.getBrandedColor(getContext(), IPETheme.BrandedColor.NEUTRAL_BUTTON_COLOR));
                setTextColor(theme.getBrandedColor(getContext(), IPETheme.BrandedColor.NEUTRAL_BUTTON_COLOR));
                break;

            // Neutral button color background, neutral button text color
            case NEUTRAL_PRIMARY:
                borderPaint.setColor(theme.getBrandedColor(getContext(), IPETheme.BrandedColor.NEUTRAL_BUTTON_COLOR));
                setTextColor(theme.getBrandedColor(getContext(), IPETheme.BrandedColor.NEUTRAL_BUTTON_TEXT_COLOR));
                break;

            // Clear background, neutral button color text
            case NEUTRAL_TERTIARY:
                // The border paint gets the clear color, so with the filled mode from onDraw the
                // button shows only its text over the clear base.
                borderPaint.setColor(getResources().getColor(R.color.wp_Clear));
                setTextColor(theme.getBrandedColor(getContext(), IPETheme.BrandedColor.NEUTRAL_BUTTON_COLOR));
                break;

            case NEGATIVE_SECONDARY:
                borderPaint.setColor(theme.getBrandedColor(getContext(), IPETheme.BrandedColor.NEGATIVE_BUTTON_COLOR));
                setTextColor(theme.getBrandedColor(getContext(), IPETheme.BrandedColor.NEGATIVE_BUTTON_COLOR));
                break;

            // Disabled button color background, disabled button text color
            case DISABLED:
                borderPaint.setColor(getResources().getColor(R.color.wp_DisabledButtonColor));
                setTextColor(getResources().getColor(R.color.wp_DisabledButtonTextColor));
                break;
        }
    }

    /**
     * Only stores the theme; the colors change after the next setStyle call.
     */
    public void setTheme(IPETheme theme) {
        this.theme = theme;
    }
}
