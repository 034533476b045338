package com.brivitra.patientengagement.infectioncontrol.views;

import android.animation.LayoutTransition;
import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.dynatrace.android.callback.Callback;
import com.brivitra.patientengagement.core.model.PEOrganizationInfo;
import com.brivitra.patientengagement.core.session.IPETheme;
import com.brivitra.patientengagement.core.session.PatientContext;
import com.brivitra.patientengagement.core.ui.buttons.CoreButton;
import com.brivitra.patientengagement.core.utilities.StringUtils2;
import com.brivitra.patientengagement.infectioncontrol.R;
import com.brivitra.patientengagement.infectioncontrol.interfaces.CovidStatusCallbacks;
import com.brivitra.patientengagement.infectioncontrol.utilities.InfectionControlHelper;

/**
 * Custom view for showing the covid status detail row.
 */
public class CovidStatusDetailRow extends LinearLayout {
    // Callbacks
    public CovidStatusCallbacks listener;

    public PatientContext patientContext;
    public IPETheme theme;

    // Behaviors
    public boolean disableAnimations;

    // Views
    public LinearLayout rootRow;
    public CardView card;
    public LinearLayout primaryContent;
    public TextView primaryText;
    public TextView secondaryText;
    public TextView tertiaryText;
    public LinearLayout subtextSection;
    public TextView simpleSubtext;
    public LinearLayout customSubtextHolder;
    public ImageView icon;
    public ImageView toggleIcon;
    public ImageView externalDataIcon;

    public LinearLayout infoBannerHolder;
    public LinearLayout infoBanner;
    public ImageView infoBannerIcon;
    public ProgressBar infoBannerLoading;
    public TextView infoBannerTitle;
    public TextView infoBannerText;
    public LinearLayout infoBannerButtonHolder;
    public CoreButton primaryButton;
    public CoreButton secondaryButton;

    /**
     * CovidStatusDetailRow constructor
     *
     * @param context             Context of the application
     * @param patientContext      Current PatientContext
     * @param listener            Listener {@link CovidStatusCallbacks}
     * @param disableAnimations   boolean representing if animations are disabled
     */
    public CovidStatusDetailRow(Context context,
                                PatientContext patientContext,
                                CovidStatusCallbacks listener,
                                boolean disableAnimations) {

        super(context);
        this.patientContext = patientContext;
        this.listener = listener;
        // disableAnimations must be assigned before initViews runs, because initViews reads it
        // once to decide whether the root row gets a layout transition. Changing the field later
        // has no effect.
        this.disableAnimations = disableAnimations;
        // initViews calls the overridable getLayoutId from this constructor, so an override must
        // not depend on subclass fields, which are not yet assigned at that point.
        initViews(context);
    }

    /**
     * Collapse the detail section. Also update the content description for the primary value
     * so that it reflects the new state and announce that the section collapsed.
     */
    public void collapse() {
        // Visibility becomes GONE before the fade starts, so the fade runs on a hidden view. It
        // leaves alpha at 0, and expand animates it back to 1.
        subtextSection.setVisibility(GONE);
        card.setCardElevation(0);
        subtextSection.animate()
                .alpha(0.0f)
                .setDuration(400)
                .setListener(null);

        // The icon always rotates back with an animation, while expand can jump straight to 180
        // degrees.
        toggleIcon.animate().rotationX(0);

        String sectionCollapsed = getResources().getString(R.string.wp_core_ax_section_collapsed);
        primaryContent.setContentDescription(buildAccessibilityText(true));
        announceForAccessibility(sectionCollapsed);
    }

    /**
     * Hide the banner
     */
    public void hideBanner() {
        infoBannerHolder.setVisibility(GONE);
    }

    /**
     * Toggle the expand and collapse of the detail section
     */
    public void toggle() {
        // Does nothing until bindClickListeners has made the row expandable.
        if (toggleIcon.getVisibility() == GONE) {
            return;
        }
        if (subtextSection.getVisibility() == GONE) {
            expand(true);
        } else {
            collapse();
        }
    }

    /***
     * Show the informational banner with just a message, no buttons
     * @param bannerMessage String to show in the message of the banner
     * @param bannerType BannerType that will be displayed
     */
    public void showBanner(String bannerMessage, BannerType bannerType) {
        // The empty title and button text hide the title and both buttons, so the null listener is
        // never attached.
        showBannerMessage("", bannerMessage, "", null, bannerType);
    }

    /**
     * Update this row with a summary.
     *
     * @param title title to display in the primary location
     * @param reason reason to show, null to leave it blank
     * @param imageResourceId icon to display in the row.
     * @param iconColor icon color to display the icon.
     */
    public void showSummary(@NonNull String title,
                            @Nullable String reason,
                            @Nullable Integer imageResourceId,
                            @Nullable Integer iconColor) {
        setDetails(title, null, null, reason, imageResourceId, iconColor);
    }

    /**
     * Show the informational banner with a message and CTA (button)
     * @param bannerTitle String for the title in the banner
     * @param bannerMessage String to show in the message of the banner
     * @param ctaText String for the CTA text of the button
     * @param ctaOnClickListener onClickListener for the CTA button
     * @param bannerType BannerType that will be displayed
     */
    public void showBannerMessage(String bannerTitle, String bannerMessage, String ctaText, View.OnClickListener ctaOnClickListener, BannerType bannerType) {
        showBannerMessage(bannerTitle, bannerMessage, ctaText, ctaOnClickListener, bannerType, false);
    }

    /**
     * Show the informational banner with a message and CTA (button)
     * @param bannerTitle String for the title in the banner
     * @param bannerMessage String to show in the message of the banner
     * @param ctaText String for the CTA text of the button
     * @param ctaOnClickListener onClickListener for the CTA button
     * @param bannerType BannerType that will be displayed
     * @param showLoading Whether to show the loading item or not
     */
    public void showBannerMessage(String bannerTitle, String bannerMessage, String ctaText, View.OnClickListener ctaOnClickListener, BannerType bannerType, boolean showLoading) {
        showBannerWithButtons(bannerTitle, bannerMessage, ctaText, ctaOnClickListener, null, null, bannerType, showLoading);
    }

    /**
     * Show the informational banner with a message and CTA (button)
     * @param bannerTitle String for the title in the banner
     * @param bannerMessage String to show in the message of the banner
     * @param primaryText primary String for the CTA text of the button
     * @param primaryOnClickListener onClickListener for the CTA button
     * @param secondaryText secondary String for the CTA text of the button
     * @param secondaryOnClickListener onClickListener for the CTA button
     * @param bannerType BannerType that will be displayed
     */
    public void showBannerWithButtons(String bannerTitle, String bannerMessage, String primaryText, View.OnClickListener primaryOnClickListener, String secondaryText, View.OnClickListener secondaryOnClickListener, BannerType bannerType) {
        showBannerWithButtons(bannerTitle, bannerMessage, primaryText, primaryOnClickListener, secondaryText, secondaryOnClickListener, bannerType, false);
    }

    /**
     * Show the informational banner with a message and CTA (button)
     * @param bannerTitle String for the title in the banner
     * @param bannerMessage String to show in the message of the banner
     * @param primaryText primary String for the CTA text of the button
     * @param primaryOnClickListener onClickListener for the CTA button
     * @param secondaryText secondary String for the CTA text of the button
     * @param secondaryOnClickListener onClickListener for the CTA button
     * @param bannerType BannerType that will be displayed
     * @param showLoading Whether to show the loading item or not
     */
    public void showBannerWithButtons(String bannerTitle, String bannerMessage, String primaryText, View.OnClickListener primaryOnClickListener, String secondaryText, View.OnClickListener secondaryOnClickListener, BannerType bannerType, boolean showLoading) {
        infoBannerHolder.setVisibility(VISIBLE);
        // Showing a banner always expands the detail section without rotating the toggle through
        // an animation, and announces "expanded". This happens even when the toggle icon is
        // hidden, and then toggle() cannot collapse the section again.
        expand(false);

        if (showLoading) {
            infoBannerIcon.setVisibility(View.GONE);
            infoBannerLoading.setVisibility(View.VISIBLE);
        } else {
            infoBannerIcon.setVisibility(View.VISIBLE);
            infoBannerLoading.setVisibility(View.GONE);
        }

        if (StringUtils2.isNullOrWhiteSpace(bannerTitle)) {
            infoBannerTitle.setVisibility(View.GONE);
        } else {
            infoBannerTitle.setVisibility(VISIBLE);
            infoBannerTitle.setText(bannerTitle);
        }

        if (StringUtils2.isNullOrWhiteSpace(bannerMessage)) {
            infoBannerText.setVisibility(View.GONE);
        } else {
            infoBannerText.setVisibility(View.VISIBLE);
            infoBannerText.setText(bannerMessage);
        }

        // The button holder is shown only when at least one button has non-blank text, so a banner
        // with no buttons leaves no empty gap.
        boolean atLeastOneButtonPresent = false;
        if (StringUtils2.isNullOrWhiteSpace(primaryText)) {
            primaryButton.setVisibility(View.GONE);
        } else {
            atLeastOneButtonPresent = true;
            primaryButton.setVisibility(View.VISIBLE);
            primaryButton.setText(primaryText);
            primaryButton.setOnClickListener(primaryOnClickListener);
        }

        if (StringUtils2.isNullOrWhiteSpace(secondaryText)) {
            secondaryButton.setVisibility(View.GONE);
        } else {
            atLeastOneButtonPresent = true;
            secondaryButton.setVisibility(View.VISIBLE);
            secondaryButton.setText(secondaryText);
            secondaryButton.setOnClickListener(secondaryOnClickListener);
        }

        if (atLeastOneButtonPresent) {
            infoBannerButtonHolder.setVisibility(View.VISIBLE);
        } else {
            infoBannerButtonHolder.setVisibility(View.GONE);
        }

        // Without a theme, the banner keeps its previous background, icon, icon description and
        // title color, and only visibility and text change. Call setTheme first to get a styled
        // banner.
        if (theme == null) {
            return;
        }

        GradientDrawable infoBannerBackground;
        // Only a GradientDrawable background can be recolored. Any other background is left as it
        // is, while the icon and title are still styled.
        if (infoBanner.getBackground() instanceof GradientDrawable) {
            infoBannerBackground = (GradientDrawable)infoBanner.getBackground();
        } else {
            infoBannerBackground = null;
        }

        // bannerType must not be null once a theme is set, because switching on a null enum throws
        // NullPointerException.
        switch (bannerType) {
            case SUCCESS:
                if (infoBannerBackground != null) {
                    infoBannerBackground.setColor(theme.getBrandedColor(getContext(), IPETheme.BrandedColor.POSITIVE_BACKGROUND_COLOR));
                }
                infoBannerIcon.setImageResource(R.drawable.wp_icon_circle_check_outline);
                infoBannerIcon.setContentDescription(getResources().getString(R.string.wp_infection_control_success_banner_icon_accessibility_text));
                infoBannerTitle.setTextColor(theme.getBrandedColor(getContext(), IPETheme.BrandedColor.POSITIVE_TEXT_COLOR));
                break;
            // WARNING uses the header text color for the title.
            case WARNING :
                if (infoBannerBackground != null) {
                    infoBannerBackground.setColor(theme.getBrandedColor(getContext(), IPETheme.BrandedColor.WARNING_BACKGROUND_COLOR));
                }
                infoBannerIcon.setImageResource(R.drawable.warning_banner_icon);
                infoBannerIcon.setContentDescription(getResources().getString(R.string.wp_infection_control_warning_banner_icon_accessibility_text));
                infoBannerTitle.setTextColor(theme.getBrandedColor(getContext(), IPETheme.BrandedColor.HEADER_TEXT_COLOR));
                break;
            case INFORMATIONAL:
            // default covers INFORMATIONAL and any later enum value that has no case of its own.
            default:
                if (infoBannerBackground != null) {
                    infoBannerBackground.setColor(theme.getBrandedColor(getContext(), IPETheme.BrandedColor.INFORMATIONAL_BACKGROUND_COLOR));
                }
                infoBannerIcon.setImageResource(R.drawable.information_circle_with_outline);
                infoBannerIcon.setContentDescription(getResources().getString(R.string.wp_infection_control_information_banner_icon_accessibility_text));
                infoBannerTitle.setTextColor(theme.getBrandedColor(getContext(), IPETheme.BrandedColor.HEADER_TEXT_COLOR));
                break;
        }
    }

    /**
     * Update this row with testing details or a text summary depending
     * on what details are available.
     *
     * @param testingLabel label for the first row.  Different provider orgs have different labels.
     * @param testingInstructions test instructions if they exist, otherwise null to leave it blank
     * @param shortSubtext primary subtext to display.  Always present.
     * @param longSubtext (optional) longer version of subtext to display instead of the shorter one.
     * @param imageResourceId icon to display in the row.
     * @param iconColor icon color to display the icon.
     */
    public void setDetails(@NonNull String testingLabel,
                           @Nullable String testingInstructions,
                           @Nullable String shortSubtext,
                           @Nullable String longSubtext,
                           @Nullable Integer imageResourceId,
                           @Nullable Integer iconColor) {
        primaryText.setText(testingLabel);
        // Passing the current typeface keeps its family and only forces the bold style.
        primaryText.setTypeface(primaryText.getTypeface(), Typeface.BOLD);
        // Text is set even when it is blank or null, so buildAccessibilityText reads an empty
        // string rather than the text from an earlier call.
        secondaryText.setText(testingInstructions);
        tertiaryText.setText(shortSubtext);
        simpleSubtext.setText(longSubtext);

        // Blank text hides the secondary or tertiary line, and non-blank text shows it.
        if (StringUtils2.isNullOrWhiteSpace(testingInstructions)) {
            secondaryText.setVisibility(GONE);
        } else {
            secondaryText.setVisibility(VISIBLE);
        }

        if (StringUtils2.isNullOrWhiteSpace(shortSubtext)) {
            tertiaryText.setVisibility(GONE);
        } else {
            tertiaryText.setVisibility(VISIBLE);
        }

        // Only a non-blank long subtext makes the row expandable. showSummary passes its reason
        // here, so a summary without a reason cannot be expanded.
        if (!StringUtils2.isNullOrWhiteSpace(longSubtext)) {
            bindClickListeners();
        }

        if (imageResourceId != null) {
            icon.setImageResource(imageResourceId);
        } else {
            // INVISIBLE rather than GONE keeps the icon's space, so the text stays aligned with
            // rows that have an icon.
            icon.setVisibility(View.INVISIBLE);
        }

        // One color tints both the title text and the icon.
        if (iconColor != null) {
            primaryText.setTextColor(iconColor);
            icon.setColorFilter(iconColor);
        }

        // The description follows the current state of the subtext section, so calling this while
        // expanded keeps the "expanded" suffix.
        boolean collapsed = subtextSection.getVisibility() == GONE;
        primaryContent.setContentDescription(buildAccessibilityText(collapsed));
    }

    /**
     * Expand the detail section. Also update the content description for the primary value
     * so that it reflects the new state and announce that the section expanded.
     */
    public void expand(boolean animated) {
        subtextSection.setVisibility(VISIBLE);
        card.setCardElevation(1.0f);
        subtextSection.animate()
                .alpha(1.0f)
                .setDuration(400)
                .setListener(null);

        // animated only affects the toggle icon. The section fade always runs for 400 ms.
        if (animated) {
            toggleIcon.animate().rotationX(180);
        } else {
            toggleIcon.setRotationX(180);
        }

        String sectionExpanded = getResources().getString(R.string.wp_core_ax_section_expanded);
        primaryContent.setContentDescription(buildAccessibilityText(false));
        announceForAccessibility(sectionExpanded);
    }

    /**
     * Shows or hides the detail section without the toggle.
     */
    public void setDetailsVisible(boolean visible) {
        if (visible) {
            expand(false);
        } else {
            collapse();
        }
    }

    /**
     * In the banner the row shows its summary only: the details are hidden and the row can't be
     * expanded (toggle does nothing while the toggle icon is gone).
     */
    public void applyBannerMode() {
        subtextSection.setVisibility(GONE);
        toggleIcon.setVisibility(GONE);
    }

    /**
     * Configure the tinters for any the exposure views that change with the theme.
     *
     * @param theme the theme to use for the view tinting
     */
    public void setTheme(IPETheme theme) {
        // A null theme is ignored and any previous theme is kept. Banners shown while no theme is
        // set get no colors.
        if (theme == null) {
            return;
        }
        this.theme = theme;
        toggleIcon.setColorFilter(theme.getBrandedColor(getContext(),
                IPETheme.BrandedColor.TINT_COLOR));
    }

    public final void initViews(Context context) {
        View view = View.inflate(context, getLayoutId(), this);
        LayoutTransition transition = new LayoutTransition();
        transition.enableTransitionType(LayoutTransition.CHANGING);

        rootRow = view.findViewById(R.id.wp_covid_status_detail_row_root);
        if (!disableAnimations) {
            rootRow.setLayoutTransition(transition);
        }
        card = view.findViewById(R.id.wp_covid_status_detail_row_card);
        primaryContent = view.findViewById(R.id.wp_covid_status_detail_row_primary_content);
        primaryText = view.findViewById(R.id.wp_covid_status_detail_row_primary_text);
        secondaryText = view.findViewById(R.id.wp_covid_status_detail_row_secondary_text);
        tertiaryText = view.findViewById(R.id.wp_covid_status_detail_row_tertiary_text);
        subtextSection = view.findViewById(R.id.wp_covid_status_detail_row_subtext_section);
        simpleSubtext = view.findViewById(R.id.wp_covid_status_detail_row_simple_subtext);
        customSubtextHolder = view.findViewById(R.id.wp_covid_status_detail_row_custom_subtext_holder);
        icon = view.findViewById(R.id.wp_covid_status_detail_row_icon);
        toggleIcon = view.findViewById(R.id.wp_covid_status_detail_row_toggle);
        externalDataIcon = view.findViewById(R.id.wp_external_data_icon);

        infoBanner = view.findViewById(R.id.wp_covid_status_detail_row_info_banner);
        infoBannerHolder = view.findViewById(R.id.wp_covid_status_detail_row_info_banner_holder);
        infoBannerIcon = view.findViewById(R.id.wp_covid_status_detail_row_info_banner_icon);
        infoBannerLoading = view.findViewById(R.id.wp_covid_status_detail_row_info_banner_loading);
        infoBannerTitle = view.findViewById(R.id.wp_covid_status_detail_row_info_banner_title);
        infoBannerText = view.findViewById(R.id.wp_covid_status_detail_row_info_banner_text);
        infoBannerButtonHolder = view.findViewById(R.id.wp_covid_status_detail_row_info_banner_button_holder);
        primaryButton = view.findViewById(R.id.wp_covid_status_detail_row_info_banner_primary_button);
        secondaryButton = view.findViewById(R.id.wp_covid_status_detail_row_info_banner_secondary_button);

        // The row starts non-expandable. Until bindClickListeners shows this icon, toggle() does
        // nothing and buildAccessibilityText adds no expanded or collapsed state.
        toggleIcon.setVisibility(GONE);
    }

    /*
    Build the accessibility text for the expandable section
     */
    public final String buildAccessibilityText(boolean collapsed) {
        // Each line is joined even when it is blank or its view is hidden. For example,
        // "Negative", "" and "Tested" give "Negative\n\nTested", and a collapsed expandable row
        // adds a fourth line with the collapsed text.
        String axText = primaryText.getText() + "\n" + secondaryText.getText() + "\n" + tertiaryText.getText();
        // Rows without a toggle never carry an expanded or collapsed suffix.
        if (toggleIcon.getVisibility() == GONE) {
            return axText;
        }

        if (collapsed) {
            axText = axText + "\n" + getResources().getString(R.string.wp_core_ax_section_collapsed);
        } else {
            axText = axText + "\n" + getResources().getString(R.string.wp_core_ax_section_expanded);
        }

        return axText;
    }

    /*
    Wire up the click listeners to expand the section.
     */
    public final void bindClickListeners() {
        toggleIcon.setVisibility(VISIBLE);
        // Calling this again replaces the existing listeners rather than adding more.
        rootRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Callback.onClick_enter(v);
                // The finally block keeps each onClick_enter paired with onClick_exit even when
                // toggle throws.
                try {
                    toggle();
                } finally {
                    Callback.onClick_exit();
                }
            }
        });
        toggleIcon.setOnClickListener(v -> { onToggleClick(this, v);});
        // Clicking inside the subtext holder also toggles, so tapping the expanded content
        // collapses it.
        customSubtextHolder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Callback.onClick_enter(v);
                try {
                    // Force the expand to announce the text contents by reengaging ax focus
                    primaryText.performAccessibilityAction(AccessibilityNodeInfo.AccessibilityAction.ACTION_ACCESSIBILITY_FOCUS.getId(), null);
                    toggle();
                } finally {
                    Callback.onClick_exit();
                }
            }
        });
    }

    /*
    Handles a toggle click (onClick handler)
     */
    private void handleToggle(View view) {
        toggle();
    }

    /*
    Opens an external organization info dialog
     */
    private void openOrgInfo(PEOrganizationInfo orgInfo, View v) {
        InfectionControlHelper.showInformationDialog(getContext(), orgInfo);
    }

    /**
     * Get the layout id used for this view.
     * Override to change the layout
     *
     * @return layout id to inflate for this view
     */
    public int getLayoutId() {
        return R.layout.covid_status_detail_row;
    }

    /**
     * Set a custom view for the subtext in the expanding view
     * Remove the SubText TextView, the default subtext holder
     * Add custom view to the custom subtext holder
     * @param customView View to use for subtext
     */
    public void setCustomSubtext(View customView) {
        // Only one custom view is held at a time. The simple subtext is hidden, and the row
        // becomes expandable whatever setDetails was given.
        customSubtextHolder.removeAllViews();
        simpleSubtext.setVisibility(GONE);
        customSubtextHolder.addView(customView);

        bindClickListeners();
    }

    /**
     * Set the organization information in the row.  If this is third-party
     * then the organization info icon is displayed.
     *
     * @param info organization info for the current testing source, may be null
     */
    public void setOrg(PEOrganizationInfo info) {
        // A null or internal organization hides the icon. Only external data gets the clickable
        // information icon.
        if (info != null && info.isExternal()) {
            externalDataIcon.setVisibility(VISIBLE);
            externalDataIcon.setOnClickListener(v -> { onOrgClick(this, info, v); });
        } else {
            externalDataIcon.setVisibility(GONE);
        }
    }

    public static void onOrgClick(CovidStatusDetailRow row, PEOrganizationInfo info, View v) {
        Callback.onClick_enter(v);
        try {
            row.openOrgInfo(info, v);
        } finally {
            Callback.onClick_exit();
        }
    }

    public static void onToggleClick(CovidStatusDetailRow row, View view) {
        Callback.onClick_enter(view);
        try {
            row.handleToggle(view);
        } finally {
            Callback.onClick_exit();
        }
    }

    public enum BannerType {
        INFORMATIONAL, SUCCESS, WARNING
    }
}
