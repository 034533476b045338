/*
 * Builds the header's views in code as a centred vertical column of picture, name and a quick link
 * that starts hidden, passes collapse progress to the picture and fades the name as it goes from 0
 * to 1. A tap on the picture toggles the person selection: opening asks the listener first, adds
 * the selection on top, then reports the feed hidden and the selection opened; closing removes it
 * and reports the reverse. The selection reports back through the HomePageHeader methods, each of
 * which closes it, except a launch URI, which is only forwarded.
 */
package com.brivitra.patientengagement.homepage.header;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivitra.patientengagement.core.session.Person;
import com.brivitra.patientengagement.core.session.UserContext;
import com.brivitra.patientengagement.homepage.menu.MenuItem2;
import com.brivitra.patientengagement.homepage.menu.quicklink.QuickLinkItemView;
import com.brivitra.patientengagement.homepage.menu.quicklink.QuickLinksListener;
import com.brivitra.patientengagement.homepage.menu.webservice.MenusLiveModel;

/**
 * The home page header: the selected person's picture and name, which collapse as the feed
 * scrolls up, and the COVID quick access link. Tapping the picture, when the user acts for more
 * than one person, opens the person selection over the feed (a {@link HomeHeaderView}); choosing a
 * person or tapping again closes it.
 */
public class HeaderView extends FrameLayout implements HomePageHeader {

    /**
     * Sizes in dp, turned into pixels by dp(); both also sum into getExpandedHeight, so the layout
     * and the reported height stay in step.
     */
    private static final int EXPANDED_IMAGE_DP = 80;
    private static final int NAME_HEIGHT_DP = 32;

    public CollapsiblePersonImageView patientImage;
    public TextView nameText;
    public QuickLinkItemView covidQuickAccessItem;
    public LinearLayout headerContent;

    private HeaderEventListener headerListener;
    private QuickLinksListener quickLinksListener;
    private UserContext userContext;
    private Person person;
    private MenusLiveModel menus;
    /**
     * Non-null exactly while the selection is shown; isProxySelectionOpen and both close paths
     * rely on that.
     */
    private HomeHeaderView proxySelection;
    /**
     * Set by setViewsHidden; while true a tap cannot open the selection.
     */
    private boolean viewsHidden;

    public HeaderView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public HeaderView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public HeaderView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Converts dp to whole pixels for the current display; at density 2.0, dp(80) gives 160 and
     * dp(32) gives 64.
     */
    private int dp(int value) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics()));
    }

    private void init(Context context) {
        headerContent = new LinearLayout(context);
        headerContent.setOrientation(LinearLayout.VERTICAL);
        headerContent.setGravity(Gravity.CENTER_HORIZONTAL);
        patientImage = new CollapsiblePersonImageView(context);
        headerContent.addView(patientImage, new LinearLayout.LayoutParams(dp(EXPANDED_IMAGE_DP), dp(EXPANDED_IMAGE_DP)));
        nameText = new TextView(context);
        nameText.setGravity(Gravity.CENTER);
        headerContent.addView(nameText, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, dp(NAME_HEIGHT_DP)));
        covidQuickAccessItem = new QuickLinkItemView(context);
        covidQuickAccessItem.setVisibility(GONE);
        headerContent.addView(covidQuickAccessItem, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(headerContent, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // The only place the selection is opened from, as toggleProxySelection is private and
        // called just here.
        patientImage.setOnClickListener(v -> toggleProxySelection());
    }

    public void setHeaderListener(HeaderEventListener listener) {
        headerListener = listener;
    }

    public void setQuickLinksListener(QuickLinksListener listener) {
        quickLinksListener = listener;
    }

    public void setMenu(MenusLiveModel menus) {
        this.menus = menus;
    }

    /**
     * Keeps the user context for the person-count check and for building the selection, then shows
     * the chosen person.
     */
    public void bindUserContext(UserContext userContext, @Nullable Person selectedPerson) {
        this.userContext = userContext;
        bindPerson(selectedPerson);
    }

    /**
     * With null only the name is cleared; the picture keeps whatever person it last showed.
     */
    public void bindPerson(@Nullable Person person) {
        this.person = person;
        if (person != null) {
            patientImage.setPerson(person);
            nameText.setText(person.getNickname());
        } else {
            nameText.setText(null);
        }
    }

    public View getPatientImage() {
        return patientImage;
    }

    /**
     * The header's height while fully expanded (picture and name).
     */
    public int getExpandedHeight() {
        // Counts only picture, name and padding, not the quick link; at density 2.0 with 8 px
        // padding on each side this is 160 + 64 + 16 = 240 px.
        return dp(EXPANDED_IMAGE_DP) + dp(NAME_HEIGHT_DP) + getPaddingTop() + getPaddingBottom();
    }

    /**
     * 0 is fully expanded, 1 fully collapsed; the name fades out as the picture shrinks.
     */
    public void setCollapseProgress(float progress) {
        // Clamped so out-of-range values still work: 1.4 becomes 1 and leaves the name fully
        // transparent, 0.25 gives alpha 0.75.
        float clamped = Math.max(0f, Math.min(1f, progress));
        patientImage.setCollapseProgress(clamped);
        nameText.setAlpha(1f - clamped);
    }

    public void setQuickLinkVisible(boolean visible) {
        covidQuickAccessItem.setVisibility(visible ? VISIBLE : GONE);
    }

    /**
     * Hides (or shows again) the header's own views, e.g. while a splash screen draws over them.
     */
    public void setViewsHidden(boolean hidden) {
        viewsHidden = hidden;
        // INVISIBLE rather than GONE, so the header keeps its size while hidden.
        headerContent.setVisibility(hidden ? INVISIBLE : VISIBLE);
    }

    public boolean isProxySelectionOpen() {
        return proxySelection != null;
    }

    private boolean hasSeveralPersons() {
        // False without a context or list, and for a single person, so with one person the tap
        // does nothing.
        return userContext != null && userContext.getPersonList() != null && userContext.getPersonList().size() > 1;
    }

    private void toggleProxySelection() {
        if (isProxySelectionOpen()) {
            closeProxySelectionIfOpen();
        } else if (hasSeveralPersons() && !viewsHidden) {
            // A listener that answers false vetoes the opening; with no listener the selection
            // opens unasked.
            if (headerListener != null && !headerListener.onFeedHideRequested()) {
                return;
            }
            // This header is passed in so the selection can report back through the HomePageHeader
            // methods below.
            proxySelection = new HomeHeaderView(getContext(), userContext, person, menus, this);
            addView(proxySelection, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            if (headerListener != null) {
                // Reported after the view is added, feed hidden before selection opened;
                // hideProxySelectionIfOpen reports in the opposite order.
                headerListener.onFeedHidden();
                headerListener.onProxySelectionOpened();
            }
        }
    }

    /**
     * Same as hideProxySelectionIfOpen without its result.
     */
    public void closeProxySelectionIfOpen() {
        hideProxySelectionIfOpen();
    }

    /**
     * @return whether a selection was open (and is now closed)
     */
    public boolean hideProxySelectionIfOpen() {
        if (proxySelection == null) {
            return false;
        }
        removeView(proxySelection);
        // Cleared before notifying, so a listener that asks isProxySelectionOpen sees it closed
        // and a repeated call returns false.
        proxySelection = null;
        if (headerListener != null) {
            headerListener.onProxySelectionClosed();
            headerListener.onFeedShown();
        }
        return true;
    }

    public void announcePatientImageFocus() {
        patientImage.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
    }

    /**
     * Keeps accessibility focus off the header while something covers it.
     */
    public void suppressAccessibilityFocus() {
        // NO_HIDE_DESCENDANTS also hides the children, the selection included, until
        // restoreAccessibilityFocus sets AUTO again.
        setImportantForAccessibility(IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS);
    }

    public void restoreAccessibilityFocus() {
        setImportantForAccessibility(IMPORTANT_FOR_ACCESSIBILITY_AUTO);
    }

    // HomePageHeader: the person selection reports here.

    @Override
    public void setPerson(Person person) {
        // The new person is shown, the selection closed and its callbacks fired, and only then is
        // the listener asked to switch.
        bindPerson(person);
        hideProxySelectionIfOpen();
        if (headerListener != null) {
            headerListener.switchPerson(person);
        }
    }

    @Override
    public void refresh() {
        hideProxySelectionIfOpen();
    }

    @Override
    public void onMenuItemSelected(Context fragContext, @Nullable Person person, MenuItem2 menuItem) {
        hideProxySelectionIfOpen();
        if (quickLinksListener != null) {
            quickLinksListener.onMenuItemSelected(fragContext, person, menuItem);
        }
    }

    @Override
    public void onLaunchUriSelected(Context fragContext, @Nullable Person person, String launchUri, @Nullable String organizationId) {
        if (quickLinksListener != null) {
            quickLinksListener.onLaunchUriSelected(fragContext, person, launchUri, organizationId);
        }
    }
}
