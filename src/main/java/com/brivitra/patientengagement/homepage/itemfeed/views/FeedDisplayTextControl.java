/*
 * Shows a feed item's main text, an optional subtext, a main icon with an optional sub icon, and a
 * top-right icon that opens a data-source dialog. bind looks up the child views on first use, then
 * fills each part and hides any part whose value is blank or null. Text typefaces fall back to the
 * one the display text had when initViews ran. setStyle gives the control a theme-based background
 * and uniform padding.
 */
package com.brivitra.patientengagement.homepage.itemfeed.views;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.brivitra.patientengagement.core.images.ImageSource;
import com.brivitra.patientengagement.core.model.PEOrganizationInfo;
import com.brivitra.patientengagement.core.session.IPETheme;
import com.brivitra.patientengagement.core.session.SessionManager;
import com.brivitra.patientengagement.core.ui.H2GDataSourceFragment;
import com.brivitra.patientengagement.core.ui.ImageLoaderImageView;
import com.brivitra.patientengagement.core.utilities.StringUtils2;
import com.brivitra.patientengagement.homepage.R;
import com.brivitra.patientengagement.homepage.itemfeed.webservice.items.FeedItem;

import java.util.ArrayList;
import java.util.List;

public class FeedDisplayTextControl extends LinearLayout {

    public TextView displayText;
    public TextView subtext;
    /**
     * Captured in initViews before any typeface change, so the fallback restores the layout's
     * original face.
     */
    public Typeface defaultTypeface;
    public ImageLoaderImageView feedIcon;
    public ImageView topRightIcon;
    public ImageLoaderImageView subIcon;
    public View iconContainer;

    public FeedDisplayTextControl(Context context) {
        super(context);
    }

    public FeedDisplayTextControl(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public FeedDisplayTextControl(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public enum DisplayStyle {
        NEUTRAL,
        SUCCESS,
        WARNING
    }

    /**
     * A null typeface means the default. Blank or null text empties and hides the view and also
     * resets the typeface to the default.
     */
    public final void setDisplayTextWithTypeface(String text, Typeface typeface) {

        if (typeface == null) {
            typeface = defaultTypeface;
        }

        if (StringUtils2.isNullOrWhiteSpace(text)) {
            displayText.setText("");
            displayText.setVisibility(View.GONE);
            typeface = defaultTypeface;
        }
        else {
            displayText.setText(text);
            displayText.setVisibility(View.VISIBLE);
        }
        displayText.setTypeface(typeface);
    }

    private void setSubDisplayText(@Nullable String subDisplayText) {
        if (StringUtils2.isNullOrWhiteSpace(subDisplayText)) {
            subtext.setText("");
            subtext.setVisibility(View.GONE);
        }
        else {
            subtext.setText(subDisplayText);
            subtext.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Must run before any setter, because every view field starts out null; bind calls it on the
     * first bind.
     */
    public final void initViews() {
        displayText = findViewById(R.id.wp_feed_display_string);
        subtext = findViewById(R.id.wp_feed_sub_display_string);
        defaultTypeface = displayText.getTypeface();
        feedIcon = findViewById(R.id.wp_feed_icon);
        topRightIcon = findViewById(R.id.wp_feed_top_right);
        subIcon = findViewById(R.id.wp_feed_sub_icon);
        iconContainer = findViewById(R.id.wp_feed_icon_container);
    }

    @Nullable
    public TextView getDisplayStringTextView() { return displayText; }

    @Nullable
    public TextView getSubtextTextView() { return subtext; }

    /**
     * Needs initViews to have run, because topRightIcon is null before then.
     */
    @Nullable
    public Drawable getTopRightDrawable() { return topRightIcon.getDrawable(); }

    /**
     * A null source hides both the icon and its container, which setSubIconImageView then checks.
     */
    public void setFeedIconImageView(@Nullable ImageSource imageSource) {
        if (imageSource == null) {
            feedIcon.setImage((Drawable) null);
            feedIcon.setVisibility(View.GONE);
            iconContainer.setVisibility(View.GONE);
        }
        else {
            feedIcon.setImage(imageSource , null, null, null, null);
            feedIcon.setVisibility(View.VISIBLE);
            iconContainer.setVisibility(View.VISIBLE);
        }
    }

    private void setSubIconImageView(@Nullable ImageSource imageSource) {
        if (imageSource != null) {
            // When the main icon is hidden, the container and main icon are shown with a clear
            // color placeholder before the sub icon is set.
            if (iconContainer.getVisibility() == View.GONE) {
                feedIcon.setVisibility(View.VISIBLE);
                iconContainer.setVisibility(View.VISIBLE);
                feedIcon.setImage(new ColorDrawable(getContext().getResources().getColor(R.color.wp_Clear)));
            }
            subIcon.setVisibility(View.VISIBLE);
            subIcon.setImage(imageSource, null, null, null, null);
        }
        else {
            subIcon.setVisibility(View.GONE);
        }
    }

    public final void hideTopRightIcon() {
        topRightIcon.setVisibility(View.GONE);
        topRightIcon.setOnClickListener(null);
    }

    /**
     * SUCCESS and WARNING use the theme's positive and warning background colors, and NEUTRAL
     * removes the background. Every style sets padding of one general margin on all sides.
     */
    public void setStyle(DisplayStyle style) {
        IPETheme theme = SessionManager.get().getContext().getOrganization().getTheme();
        switch (style) {
            case SUCCESS :
                setBackgroundColor(theme.getBrandedColor(getContext(), IPETheme.BrandedColor.POSITIVE_BACKGROUND_COLOR));
                break;
            case WARNING :
                setBackgroundColor(theme.getBrandedColor(getContext(), IPETheme.BrandedColor.WARNING_BACKGROUND_COLOR));
                break;
            default :
                setBackground(null);
                break;
        }
        int padding = getContext().getResources().getDimensionPixelSize(R.dimen.wp_general_margin);
        setPadding(padding, padding, padding, padding);
    }

    public void setDisplayText(@Nullable String text) {
        setDisplayTextWithTypeface(text, null);
    }

    /**
     * Same as setDisplayAndSubText with no subtext, so any subtext is also hidden.
     */
    public void setSemiBoldText(@Nullable String text) {
        setDisplayAndSubText(text, null);
    }

    public void setDisplayAndSubText(@Nullable String text, @Nullable String subText) {
        // Uses the sans-serif-medium family at normal style, in place of the default typeface.
        setDisplayTextWithTypeface(text, Typeface.create("sans-serif-medium", Typeface.NORMAL));
        setSubDisplayText(subText);
    }

    public void bind(final FeedItem item) {
        if (displayText == null) {
            initViews();
        }

        // Each bind uses the default typeface for the display text and clears the subtext.
        setDisplayText(item.getDisplayText());
        setSubDisplayText(null);

        feedIcon.setScaleType(ImageView.ScaleType.FIT_CENTER);
        setFeedIconImageView(item.getIcon(getContext()));
        // Must follow setFeedIconImageView, since the sub icon reads the container visibility that
        // call sets.
        setSubIconImageView(item.getSubicon(getContext()));

        // The top-right icon appears only for items with care-everywhere information; otherwise it
        // is hidden and its listener cleared.
        if (item.getCareEverywhereInformation() != null) {
            showTopRightIcon(R.drawable.care_everywhere_gray, new OnClickListener() {
                @Override
                public void onClick(View view) {
                    showDataSourceDialog(view.getContext(), new PEOrganizationInfo(item.getCareEverywhereInformation()));
                }
            });
        }
        else {
            hideTopRightIcon();
        }
    }

    /**
     * Shows a one-entry list in H2GDataSourceFragment; nothing is shown when the context is not a
     * FragmentActivity.
     */
    public void showDataSourceDialog(Context context, PEOrganizationInfo organizationInfo) {
        List<PEOrganizationInfo> orgList = new ArrayList<>();
        orgList.add(organizationInfo);

        DialogFragment fragm = H2GDataSourceFragment.newInstance(orgList, context.getResources().getString(R.string.wp_home_information_from), true, false);
        if (context instanceof FragmentActivity) {
            FragmentManager fragmentManager = ((FragmentActivity)context).getSupportFragmentManager();
            if (fragmentManager != null) {
                fragm.show(fragmentManager, "h2g2_pop_up");
            }
        }
    }

    public void showTopRightIcon(@DrawableRes int iconResourceId, OnClickListener clickHandler) {
        topRightIcon.setVisibility(View.VISIBLE);
        topRightIcon.setImageResource(iconResourceId);
        topRightIcon.setOnClickListener(clickHandler);
    }
}
