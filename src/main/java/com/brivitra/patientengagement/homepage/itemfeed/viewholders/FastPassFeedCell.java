/*
 * Binds a feed item that offers a new appointment in place of an existing one, showing both
 * visits, their headers and a divider, with action buttons and a loading overlay. bind drives the
 * work: it resets any collapse left by an earlier use of this recycled cell, then fills headers,
 * status text, visit details, content description and buttons in that order. Tapping a launch
 * action goes to onMenuItemSelected, which either posts and shows the overlay or posts, hides the
 * item and collapses the cell. The collapse animator is the one piece of state shared between bind
 * and animateCollapse.
 */
package com.brivitra.patientengagement.homepage.itemfeed.viewholders;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivitra.patientengagement.core.session.IPETheme;
import com.brivitra.patientengagement.core.session.Person;
import com.brivitra.patientengagement.core.session.SessionManager;
import com.brivitra.patientengagement.core.ui.buttons.ButtonPriority;
import com.brivitra.patientengagement.core.ui.buttons.ButtonTone;
import com.brivitra.patientengagement.core.utilities.StringUtils2;
import com.brivitra.patientengagement.homepage.R;
import com.brivitra.patientengagement.homepage.menu.MenuItem2;
import com.brivitra.patientengagement.homepage.itemfeed.views.FeedActionButtonsControl;
import com.brivitra.patientengagement.homepage.itemfeed.views.FeedDisplayTextControl;
import com.brivitra.patientengagement.homepage.itemfeed.views.FeedVisitDetailsControl;
import com.brivitra.patientengagement.homepage.itemfeed.webservice.items.AbstractFeedItem;
import com.brivitra.patientengagement.homepage.itemfeed.webservice.items.Action;
import com.brivitra.patientengagement.homepage.itemfeed.webservice.items.FastPassFeedItem;

public class FastPassFeedCell extends FeedCell {
    public FastPassFeedCell(@NonNull Context context) {
        super(context);
    }

    public FastPassFeedCell(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public FastPassFeedCell(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * View references below are filled by findViews and must be set before bind runs.
     */
    public TextView newOfferHeader;
    public TextView existingHeader;
    public FeedActionButtonsControl newOfferButtons;
    public FeedActionButtonsControl existingButtons;
    public View fastPassDivider;
    public View loadingContainer;
    /**
     * The FastPassFeedItem taken in the last bind, kept apart from FeedCell's field of the same
     * name. onMenuItemSelected uses it to post the response.
     */
    public FastPassFeedItem feedItem;

    public FeedVisitDetailsControl newOfferVisitDetails;
    public FeedVisitDetailsControl existingVisitDetails;
    /**
     * Set only while a collapse is running or has run since the last bind; bind cancels it and
     * clears it.
     */
    public ValueAnimator collapseAnimator;

    @Override
    public void bind(final AbstractFeedItem abstractFeedItem) {

        // The base bind runs first, so the display text and buttons it binds are then overwritten
        // by the steps below.
        super.bind(abstractFeedItem);

        // Make sure we're working with a FastPassFeedItem.
        if(abstractFeedItem instanceof FastPassFeedItem) {
            feedItem = (FastPassFeedItem) abstractFeedItem;
        } else {
            // Items of any other type leave the cell as the base bind left it.
            return;
        }

        // A recycled cell may still be collapsing. Android's cancel calls onAnimationEnd, which
        // sets GONE, so this must come before the visibility step below.
        if (collapseAnimator != null && collapseAnimator.isRunning()) {
            collapseAnimator.cancel();
        }

        collapseAnimator = null;
        // Undoes the fixed height written by the collapse animation, which would otherwise leave
        // the cell at its last height, for example 0.
        ViewGroup.LayoutParams params = getLayoutParams();
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        setLayoutParams(params);

        // Also clears the INVISIBLE or GONE state left by animateCollapse. Items marked hidden by
        // a soft post stay GONE when rebound.
        if(feedItem.isHidden()) {
            setVisibility(View.GONE);
        } else {
            setVisibility(View.VISIBLE);
        }

        newOfferHeader.setText(feedItem.getNewHeaderDisplayText());
        newOfferHeader.setTypeface(Typeface.create("sans-serif-medium", Typeface.NORMAL));

        // A blank or null existing header hides the header view, so no empty row is left.
        if (StringUtils2.isNullOrWhiteSpace(feedItem.getExistingHeaderDisplayText())) {
            existingHeader.setVisibility(View.GONE);
        } else {
            existingHeader.setVisibility(View.VISIBLE);
            existingHeader.setText(feedItem.getExistingHeaderDisplayText());
            existingHeader.setTypeface(Typeface.create("sans-serif-medium", Typeface.NORMAL));
        }


        displayText.setDisplayAndSubText(feedItem.getHeaderDisplayText(), feedItem.getDetailsDisplayText());
        // FAILURE gives NEUTRAL when the offer is still ACTIVE, so it can be retried, and WARNING
        // otherwise. SUCCESS gives SUCCESS, and any other status keeps NEUTRAL.
        FeedDisplayTextControl.DisplayStyle style = FeedDisplayTextControl.DisplayStyle.NEUTRAL;
        switch (feedItem.getPostResponseStatus()) {
            case FAILURE:
                if (feedItem.getOfferStatus() == FastPassFeedItem.OfferStatus.ACTIVE) {
                    style = FeedDisplayTextControl.DisplayStyle.NEUTRAL;
                } else {
                    style = FeedDisplayTextControl.DisplayStyle.WARNING;
                }
                break;
            case SUCCESS:
                style = FeedDisplayTextControl.DisplayStyle.SUCCESS;
                break;
            default:
                break;
        }
        displayText.setStyle(style);

        // May be null; the visit details then keep the control's default colors.
        IPETheme theme = SessionManager.getThemeForCurrentOrganization();
        if (feedItem.getOfferedAppointment() != null) {
            newOfferVisitDetails.setVisibility(View.VISIBLE);
            newOfferVisitDetails.setDetails(feedItem.getOfferedAppointment());

            if (theme != null) {
                // The offered visit uses the positive button color and the existing visit uses the
                // tint color, so the two are easy to tell apart.
                int color = theme.getBrandedColor(getContext(), IPETheme.BrandedColor.POSITIVE_BUTTON_COLOR);
                newOfferVisitDetails.setVerticalDateStackTextColor(color);
                newOfferVisitDetails.setTimeTextColor(color);
            }

            // Runs after setDetails and replaces its date with the full date, year included.
            if (feedItem.shouldForceYear()) {
                newOfferVisitDetails.setDetailsWithFullDate(feedItem.getOfferedAppointment());
            }
        } else {
            newOfferVisitDetails.setVisibility(View.GONE);
        }

        if (feedItem.getExistingAppointment() != null) {
            existingVisitDetails.setVisibility(View.VISIBLE);
            existingVisitDetails.setDetails(feedItem.getExistingAppointment());

            if (theme != null) {
                int color = theme.getBrandedColor(getContext(), IPETheme.BrandedColor.TINT_COLOR);
                existingVisitDetails.setVerticalDateStackTextColor(color);
                existingVisitDetails.setTimeTextColor(color);
            }

            if (feedItem.shouldForceYear()) {
                existingVisitDetails.setDetailsWithFullDate(feedItem.getExistingAppointment());
            }
        } else {
            existingVisitDetails.setVisibility(View.GONE);
        }

        // The divider shows only when both visits are present. With just one, nothing sits between
        // them.
        fastPassDivider.setVisibility(feedItem.getOfferedAppointment() != null && feedItem.getExistingAppointment() != null ? View.VISIBLE : View.GONE);

        // Reads back the text the display control now holds, so it must follow
        // setDisplayAndSubText above.
        setContentDescription(
            displayText.getDisplayStringTextView().getText() + "\n" +
                displayText.getSubtextTextView().getText() + "\n" +
                feedItem.getNewAccessibleText() + "\n" +
                feedItem.getExistingAccessibleText());

        bindButtons(feedItem);

        // A rebind while a post is still pending keeps the overlay up. Otherwise it clears an
        // overlay a hard post left behind.
        if(feedItem.isPostRequestInFlight()) {
            showLoading();
        } else {
            hideLoading();
        }

    }

    /**
     * Splits the actions across two button rows when the offer is ACTIVE and an existing visit is
     * present. Otherwise all actions go to the new offer row.
     */
    public final void bindButtons(final FastPassFeedItem feedItem) {
        // The second half can only be true with the first when the existing appointment is
        // non-null, so the test comes down to ACTIVE and an existing visit.
        if ((feedItem.getOfferStatus() == FastPassFeedItem.OfferStatus.ACTIVE) && (feedItem.getOfferStatus() != FastPassFeedItem.OfferStatus.ACTIVE || feedItem.getExistingAppointment() != null)) {
            // The new offer row gets only the item's primary action.
            newOfferButtons.bind(new FeedActionButtonsControl.ActionSource() {
                @Override
                public Action getPrimaryAction() {
                    return feedItem.getPrimaryAction();
                }

                @Override
                public Action getSecondaryAction() {
                    return null;
                }

                @Override
                public Action getTertiaryAction() {
                    return null;
                }
            }, feedItem.getCareEverywhereInformation() != null ? feedItem.getCareEverywhereInformation()._organizationId : null, getContainerViewHolder().getStyle(), this, feedItem, false);

            // The existing visit row gets only the item's secondary action.
            existingButtons.bind(new FeedActionButtonsControl.ActionSource() {
                @Override
                public Action getPrimaryAction() {
                    return null;
                }

                @Override
                public Action getSecondaryAction() {
                    return feedItem.getSecondaryAction();
                }

                @Override
                public Action getTertiaryAction() {
                    return null;
                }
            }, feedItem.getCareEverywhereInformation() != null ? feedItem.getCareEverywhereInformation()._organizationId : null, getContainerViewHolder().getStyle(), this, feedItem, false);
            // The secondary button is restyled after bind, so this style wins over whatever bind
            // applied.
            existingButtons.getSecondaryButton().setPriority(ButtonPriority.SECONDARY);
            existingButtons.getSecondaryButton().setTone(ButtonTone.NEUTRAL);
            existingButtons.setVisibility(View.VISIBLE);
        } else {
            // The item itself is the action source here, so all its actions show in the new offer
            // row.
            newOfferButtons.bind(feedItem, feedItem.getCareEverywhereInformation() != null ? feedItem.getCareEverywhereInformation()._organizationId : null, getContainerViewHolder().getStyle(), this, feedItem, false);
            existingButtons.setVisibility(View.GONE);
        }
    }

    @Override
    public void findViews() {
        super.findViews();

        // Both containers hold views with the same ids, so each lookup is scoped to its container.
        // A lookup on the whole cell would return just one of them.
        LinearLayout linearLayout = (LinearLayout) findViewById(R.id.wp_new_offer_container);
        newOfferHeader = (TextView) linearLayout.findViewById(R.id.wp_new_offer_header);
        newOfferButtons = (FeedActionButtonsControl) linearLayout.findViewById(R.id.wp_feed_buttons_control);
        newOfferVisitDetails = (FeedVisitDetailsControl) linearLayout.findViewById(R.id.wp_hmp_visit_display);

        linearLayout = (LinearLayout) findViewById(R.id.wp_current_container);
        existingHeader = (TextView) linearLayout.findViewById(R.id.wp_current_header);
        existingButtons = (FeedActionButtonsControl) linearLayout.findViewById(R.id.wp_feed_buttons_control);
        existingVisitDetails = (FeedVisitDetailsControl) linearLayout.findViewById(R.id.wp_hmp_visit_display);

        loadingContainer = findViewById(R.id.wp_loading_container);
        fastPassDivider = findViewById(R.id.wp_fast_pass_divider);
    }

    public final void showLoading() {
        loadingContainer.setVisibility(View.VISIBLE);
    }

    public void hideLoading() {
        loadingContainer.setVisibility(View.GONE);
    }

    /**
     * Shrinks the cell from its current height to 0 over 300 ms, then sets it GONE. Content is
     * hidden at once by INVISIBLE while the space closes.
     */
    public final void animateCollapse() {
        setVisibility(View.INVISIBLE);

        collapseAnimator = ValueAnimator.ofInt(getHeight(), 0);
        collapseAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                // Each frame writes the value into the layout height, so the list around the cell
                // reflows as it shrinks.
                int heightValue = (Integer)valueAnimator.getAnimatedValue();
                ViewGroup.LayoutParams params = getLayoutParams();
                params.height = heightValue;
                setLayoutParams(params);
            }
        });
        collapseAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) { }
            @Override
            public void onAnimationEnd(Animator animation) {
                // Also runs when bind cancels the animator. bind then sets its own visibility
                // afterwards.
                setVisibility(View.GONE);
            }
            @Override
            public void onAnimationCancel(Animator animation) { }
            @Override
            public void onAnimationRepeat(Animator animation) { }
        });
        collapseAnimator.setDuration(300);
        collapseAnimator.start();
    }

    @Override
    public void onMenuItemSelected(Context context, @Nullable Person style, MenuItem2 menuItem) {
        if (menuItem instanceof FeedActionButtonsControl.ActionLaunchItem) {
            FeedActionButtonsControl.ActionLaunchItem launchItem = (FeedActionButtonsControl.ActionLaunchItem) menuItem;
            // HARD_POST shows the overlay and waits for the response. SOFT_POST posts, marks the
            // item hidden so later binds keep it GONE, and collapses at once. INVISIBLE_POST goes
            // to FeedCell's handling. Other types, and menu items that are not launch items, do
            // nothing here.
            switch (launchItem.getUriType()) {
                case HARD_POST:

                    // The overlay goes up before the request starts. It is cleared by a later bind
                    // once the item no longer reports a post in flight.
                    showLoading();
                    feedItem.respondToOffer(context, style, launchItem.getLaunchUri(), getContainerViewHolder().getPostResponseListener());

                    break;
                case SOFT_POST:
                    feedItem.respondToOffer(context, style, launchItem.getLaunchUri(), getContainerViewHolder().getPostResponseListener());

                    feedItem.setHidden(true);
                    animateCollapse();

                    break;
                case INVISIBLE_POST:
                    super.onMenuItemSelected(context, style, menuItem);
                    break;
                default:
                    break;
            }
        }
    }
}
