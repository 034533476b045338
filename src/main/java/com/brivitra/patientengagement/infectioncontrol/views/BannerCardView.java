/*
 * Builds a banner card from an inflated layout that holds an icon, a title and a subtext, and lets
 * callers fill, color, resize and label it. Every constructor calls bindViews, which looks the
 * views up once, so all public setters can assume the fields are set. setContent fills all three
 * parts, while setSubtextAndIcon leaves the title alone. setBannerSize switches text and icon
 * dimensions between two fixed presets.
 */
package com.brivitra.patientengagement.infectioncontrol.views;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivitra.patientengagement.core.utilities.UiHelpers;
import com.brivitra.patientengagement.infectioncontrol.R;

public class BannerCardView extends LinearLayout {

    public enum BannerSize {
        Small,
        Normal
    }

    private TextView bannerTitle;
    private TextView bannerSubtext;
    private LinearLayout bannerRoot;
    private ImageView bannerIcon;

    public BannerCardView(@NonNull Context context) {
        super(context);
        bindViews();
    }

    public BannerCardView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        bindViews();
    }

    public BannerCardView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        bindViews();
    }

    /**
     * The title color always applies, but the background fill changes only when the root's
     * background is a GradientDrawable; any other background is left as it is.
     */
    public void setColors(int backgroundColor, int titleColor) {
        bannerTitle.setTextColor(titleColor);
        final Drawable background = bannerRoot.getBackground();
        if (background instanceof GradientDrawable) {
            ((GradientDrawable)background).setColor(backgroundColor);
        }
    }

    public void hideTitle() {
        bannerTitle.setVisibility(GONE);
    }

    public void setSubtextAndIcon(String subtext, Drawable icon) {
        bannerSubtext.setText(subtext);
        bannerIcon.setImageDrawable(icon);
    }

    public void setContent(String title, String subtext, Drawable icon) {
        bannerTitle.setText(title);
        setSubtextAndIcon(subtext, icon);
    }

    private void bindViews() {
        // Inflating with this card as the root attaches the layout as its child and returns the
        // card itself, so the lookups below search the inflated children.
        final View mainView = LayoutInflater.from(getContext()).inflate(R.layout.wp_banner_card, this);
        bannerRoot = mainView.findViewById(R.id.wp_banner_root);
        bannerIcon = mainView.findViewById(R.id.wp_banner_icon);
        bannerTitle = mainView.findViewById(R.id.wp_banner_title);
        bannerSubtext = mainView.findViewById(R.id.wp_banner_subtext);
    }

    /**
     * Normal uses a 30dp icon, a 16sp title and a 13sp subtext, while Small uses 24dp, 13sp and
     * 11sp. A null size throws NullPointerException at the switch.
     */
    public void setBannerSize(BannerSize bannerSize) {
        int iconSizeDp = 30;
        float titleSizeSp = 16;
        float subtextSizeSp = 13;

        switch (bannerSize) {
            case Small:
                iconSizeDp = 24;
                titleSizeSp = 13;
                subtextSizeSp = 11;
                break;

            default:
                // Do nothing: default values above handle the Normal ones
        }

        bannerTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, titleSizeSp);
        bannerSubtext.setTextSize(TypedValue.COMPLEX_UNIT_SP, subtextSizeSp);

        // The dp size is converted and rounded to whole pixels, then written to both height and
        // width so the icon stays square.
        int iconSizePx = Math.round(UiHelpers.convertDPtoPX(getContext(), iconSizeDp));
        bannerIcon.getLayoutParams().height = iconSizePx;
        bannerIcon.getLayoutParams().width = iconSizePx;
    }

    public void setupIconAx(String description) {
        bannerIcon.setContentDescription(description);
    }
}
