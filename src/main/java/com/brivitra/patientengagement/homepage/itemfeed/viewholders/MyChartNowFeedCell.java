/*
 * Shows a feed card for an item carrying a now-context id. bind copies the item's reason, dates,
 * department and optional what's-new text into the views, and themes the header from the component
 * API when it is registered. findViews must run before bind, because bind writes straight to the
 * fields it sets. While the cell is attached to an Activity window, it listens to the
 * shared-element reenter transition and fades its text back in. A tap stores the now-context id on
 * the patient and, unless TalkBack is on, launches through HomeMenuItem so the card and header
 * animate as shared elements.
 */
package com.brivitra.patientengagement.homepage.itemfeed.viewholders;

import android.app.Activity;
import android.content.Context;
import android.transition.Transition;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.brivitra.patientengagement.core.component.ComponentAPIKey;
import com.brivitra.patientengagement.core.component.ComponentRegistry;
import com.brivitra.patientengagement.core.component.IMyChartNowComponentAPI;
import com.brivitra.patientengagement.core.images.ImageSource;
import com.brivitra.patientengagement.core.session.Patient2;
import com.brivitra.patientengagement.core.session.Person;
import com.brivitra.patientengagement.core.utilities.AccessibilityUtil;
import com.brivitra.patientengagement.core.utilities.StringUtils2;
import com.brivitra.patientengagement.homepage.R;
import com.brivitra.patientengagement.homepage.itemfeed.webservice.items.AbstractFeedItem;
import com.brivitra.patientengagement.homepage.itemfeed.webservice.items.MyChartNowFeedItem;
import com.brivitra.patientengagement.homepage.menu.MenuItem2;

import java.lang.ref.WeakReference;

/**
 * A class that represents the MyChart Now Feed Cell.
 */
public class MyChartNowFeedCell extends FeedCell {

    /**
     * card and the three header images are the views HomeMenuItem hands out as shared elements;
     * details and primaryProblemText are the views the reenter listener fades back in.
     */
    private CardView card;
    private TextView primaryProblemText;
    private ImageView headerBackground;
    private ImageView headerStartImage;
    private ImageView headerEndImage;
    private LinearLayout details;
    private TextView locationText;
    private TextView startDateText;
    private TextView endDateText;
    private ImageView whatsNewIcon;
    private ImageView locationIcon;
    private ImageView startDateIcon;
    private ImageView endDateIcon;
    /**
     * Non-null only between attach and detach to an Activity window; the same instance that was
     * added must be the one removed on detach.
     */
    private ReenterTransitionListener reenterListener;
    private View whatsNewContainer;
    private TextView whatsNewText;
    private LinearLayout endDateContainer;
    /**
     * Kept from the last bind so onLaunchUriSelected can give it to the patient; stays null until
     * a matching item is bound.
     */
    private String nowContextId;

    public MyChartNowFeedCell(@NonNull Context context) {
        super(context);
    }

    public MyChartNowFeedCell(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MyChartNowFeedCell(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void findViews() {
        // Runs the base lookup first, then resolves the views that bind, HomeMenuItem and the
        // reenter fade all read.
        super.findViews();

        card = findViewById(R.id.wp_feed_mychart_now_cardview);
        headerBackground = findViewById(R.id.wp_feed_mychart_now_header_background);
        headerStartImage = findViewById(R.id.wp_feed_mychart_now_header_background_start);
        headerEndImage = findViewById(R.id.wp_feed_mychart_now_header_background_end);
        primaryProblemText = findViewById(R.id.wp_feed_mychart_now_primary_problem_text);
        details = findViewById(R.id.wp_feed_mychart_now_details);
        locationText = findViewById(R.id.wp_feed_mychart_now_location_text);
        startDateText = findViewById(R.id.wp_feed_mychart_now_start_date_text);
        endDateText = findViewById(R.id.wp_feed_mychart_now_end_date_text);
        whatsNewContainer = findViewById(R.id.wp_feed_mychart_now_whats_new_container);
        whatsNewText = findViewById(R.id.wp_feed_mychart_now_whats_new_text);
        whatsNewIcon = findViewById(R.id.wp_feed_mychart_now_whats_new_icon);
        locationIcon = findViewById(R.id.wp_feed_mychart_now_location_icon);
        startDateIcon = findViewById(R.id.wp_feed_mychart_now_start_date_icon);
        endDateIcon = findViewById(R.id.wp_feed_mychart_now_end_date_icon);
        endDateContainer = findViewById(R.id.wp_feed_mychart_now_end_date_container);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Only an Activity has a window whose shared-element reenter transition can be observed,
        // so in any other context no listener is registered and the fade never runs.
        if (getContext() instanceof Activity) {
            reenterListener = new ReenterTransitionListener();
            ((Activity) getContext()).getWindow().getSharedElementReenterTransition().addListener(reenterListener);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        // Removes the exact instance added on attach, so the window's transition no longer holds
        // this detached cell. Clearing the field makes a second detach do nothing.
        if (getContext() instanceof Activity && reenterListener != null) {
            ((Activity) getContext()).getWindow().getSharedElementReenterTransition().removeListener(reenterListener);
            reenterListener = null;
        }
        super.onDetachedFromWindow();
    }

    @Override
    public void bind(AbstractFeedItem item) {
        super.bind(item);
        if (item instanceof MyChartNowFeedItem) {
            MyChartNowFeedItem myChartNowItem = (MyChartNowFeedItem) item;

            nowContextId = myChartNowItem.getNowContextId();

            // When the component is not registered, no theme is applied, and the header and icon
            // views keep whatever colours and drawables they already had.
            IMyChartNowComponentAPI mychartNowComponentAPI = ComponentRegistry.getComponentAPIProvider().get(ComponentAPIKey.MyChartNow, IMyChartNowComponentAPI.class);
            IMyChartNowComponentAPI.ItemFeedTheme theme = null;
            if (mychartNowComponentAPI != null) {
                theme = mychartNowComponentAPI.getMyChartNowItemFeedTheme(myChartNowItem.getNowContextId());
            }

            if (theme != null) {
                headerBackground.setBackgroundColor(theme.getHeaderBackgroundColor(getContext()));
                headerBackground.setImageDrawable(theme.getHeaderBackgroundImage(getContext()));
                primaryProblemText.setTextColor(theme.getHeaderTextColor(getContext()));
                headerStartImage.setImageResource(theme.getStartBackgroundImage());
                headerEndImage.setImageResource(theme.getEndBackgroundImage());
                locationIcon.setImageResource(theme.getLocationIcon());
                startDateIcon.setImageResource(theme.getStartDateIcon());
                endDateIcon.setImageResource(theme.getEndDateIcon());
            }

            // The what's-new icon is tinted with the container's style colour rather than the
            // theme, and only when a container, its style and a context are all present.
            if(getContainerViewHolder() != null && getContainerViewHolder().getStyle() != null && getContext() != null) {
                whatsNewIcon.setColorFilter(getContainerViewHolder().getStyle().getColor(getContext()));
            }

            primaryProblemText.setText(myChartNowItem.getEncounterReasonDisplayText());
            startDateText.setText(myChartNowItem.getStartDateDisplayText());
            endDateText.setText(myChartNowItem.getEndDateDisplayText());
            locationText.setText(myChartNowItem.getDepartmentDisplayText());
            // Null or whitespace-only what's-new text hides the whole row, icon included.
            if (StringUtils2.isNullOrWhiteSpace(myChartNowItem.getWhatsNewDisplayText())) {
                whatsNewContainer.setVisibility(GONE);
            } else {
                whatsNewText.setText(myChartNowItem.getWhatsNewDisplayText());
                whatsNewContainer.setVisibility(VISIBLE);
            }
            // The end-date text is always set above; only its row's visibility depends on it, so
            // an item without an end date shows just the start date and location.
            if (StringUtils2.isNullOrWhiteSpace(myChartNowItem.getEndDateDisplayText())) {
                endDateContainer.setVisibility(GONE);
            } else {
                endDateContainer.setVisibility(VISIBLE);
            }
        }
    }

    /**
     * Carries the launch and its shared elements. It holds the cell through a WeakReference, so
     * the cell can still be collected, after which getSharedElements returns null.
     */
    public class HomeMenuItem implements MenuItem2 {

        private final WeakReference<MyChartNowFeedCell> cellRef;

        HomeMenuItem(MyChartNowFeedCell cell) {
            cellRef = new WeakReference<>(cell);
        }

        @Override
        public String getId() {
            return "mychart_now_home_id";
        }

        @Override
        public String getLaunchUri() {
            return "epichttp://MyChartNow/Home";
        }

        /**
         * Returns no display text or icon; the item is built in onLaunchUriSelected only to carry
         * its fixed launch URI and shared elements.
         */
        @Override
        public CharSequence getDisplayText() {
            return null;
        }

        @Override
        public ImageSource getIcon(@NonNull Context context) {
            return null;
        }

        @Override
        public String[] getSynonyms() {
            return new String[0];
        }

        public
        @Nullable
        Pair<View, String>[] getSharedElements() {
            MyChartNowFeedCell cell = cellRef.get();

            if (cell == null) {
                return null;
            }
            // If any of the four views is unset, for example because findViews has not run, the
            // result is null rather than a pair holding a null view.
            if (cell.getCardView() == null || cell.getHeaderBackground() == null || cell.getHeaderStartImage() == null || cell.getHeaderEndImage() == null) {
                return null;
            }

            // Each pair links a view to a transition name; the destination screen must use the
            // same four names for these views to animate across.
            return new Pair[]{new Pair<>(cell.getCardView(), "myChartNowCardExpansion"),
                    new Pair<>(cell.getHeaderBackground(), "myChartNowHeaderBackgroundTransition"),
                    new Pair<>(cell.getHeaderStartImage(), "myChartNowHeaderStartImageTransition"),
                    new Pair<>(cell.getHeaderEndImage(), "myChartNowHeaderEndImageTransition")};
        }

    }

    @Override
    public void onLaunchUriSelected(Context context, @Nullable Person person, String launchUri, @Nullable String launchTitle) {
        // Only a Patient2 can carry the now-context id; for any other person, or for null, the
        // launch goes ahead without it.
        if (person instanceof Patient2) {
            Patient2 patient = (Patient2) person;
            patient.setNowContextId(nowContextId);
        }
        // With TalkBack off, the launch goes through HomeMenuItem, whose fixed URI is used in
        // place of launchUri, so the shared-element expansion runs. With TalkBack on, the base
        // class handles the given launchUri.
        if (!AccessibilityUtil.isTalkBackEnabled(getContext())) {
            onMenuItemSelected(context, person, new HomeMenuItem(this));
        } else {
            super.onLaunchUriSelected(context, person, launchUri, launchTitle);
        }
    }

    private CardView getCardView() {
        return card;
    }

    private ImageView getHeaderBackground() {
        return headerBackground;
    }

    private ImageView getHeaderStartImage() {
        return headerStartImage;
    }

    private ImageView getHeaderEndImage() {
        return headerEndImage;
    }

    private LinearLayout getDetails() {
        return details;
    }

    private TextView getPrimaryProblemText() {
        return primaryProblemText;
    }

    // Fades the header text, details and action buttons back in when the shared element reenter transition starts
    private class ReenterTransitionListener implements Transition.TransitionListener {

        /**
         * Each view starts fully transparent and fades to opaque over 150 ms while the shared card
         * animates back into place.
         */
        @Override
        public void onTransitionStart(Transition transition) {
            View primaryProblemText = getPrimaryProblemText();

            // actionButtons is inherited from the base cell. If it or either of the other views is
            // missing, nothing is animated.
            if (primaryProblemText == null || getDetails() == null || actionButtons == null) {
                return;
            }

            primaryProblemText.setAlpha(0);
            getPrimaryProblemText().animate().alpha(1).setDuration(150);

            getDetails().setAlpha(0);
            getDetails().animate().alpha(1).setDuration(150);

            actionButtons.setAlpha(0);
            actionButtons.animate().alpha(1).setDuration(150);
        }

        @Override
        public void onTransitionEnd(Transition transition) {
        }

        @Override
        public void onTransitionCancel(Transition transition) {

        }

        @Override
        public void onTransitionPause(Transition transition) {

        }

        @Override
        public void onTransitionResume(Transition transition) {

        }
    }
}
