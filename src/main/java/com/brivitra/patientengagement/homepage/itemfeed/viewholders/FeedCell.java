/*
 * Base cell for feed items that show a display text control and a row of action buttons, and the
 * listener those buttons report to. findViews looks up both controls by id, and bind then fills
 * them from a FeedItem and sets an accessible description. Button taps arrive in
 * handleButtonAction and are sent as an audit request by performFeedAction. Menu items and launch
 * uris are forwarded to the container view holder's feed controller, except launch items, which
 * are handled here.
 */
package com.brivitra.patientengagement.homepage.itemfeed.viewholders;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivitra.patientengagement.core.session.Patient2;
import com.brivitra.patientengagement.core.session.Person;
import com.brivitra.patientengagement.core.session.SessionManager;
import com.brivitra.patientengagement.core.session.User2;
import com.brivitra.patientengagement.core.session.UserContext;
import com.brivitra.patientengagement.homepage.HomePageActionListener;
import com.brivitra.patientengagement.homepage.R;
import com.brivitra.patientengagement.homepage.itemfeed.webservice.FeedActionRequest;
import com.brivitra.patientengagement.homepage.itemfeed.webservice.ItemFeedRequestProvider;
import com.brivitra.patientengagement.homepage.itemfeed.views.FeedActionButtonsControl;
import com.brivitra.patientengagement.homepage.itemfeed.views.FeedDisplayTextControl;
import com.brivitra.patientengagement.homepage.itemfeed.webservice.items.AbstractFeedItem;
import com.brivitra.patientengagement.homepage.itemfeed.webservice.items.Action;
import com.brivitra.patientengagement.homepage.itemfeed.webservice.items.ErrorFeedItem;
import com.brivitra.patientengagement.homepage.itemfeed.webservice.items.FeedItem;
import com.brivitra.patientengagement.homepage.menu.MenuItem2;

public class FeedCell extends FeedCell2 implements HomePageActionListener {
    public FeedCell(@NonNull Context context) {
        super(context);
    }

    public FeedCell(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public FeedCell(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttrs) {
        super(context, attrs, defStyleAttrs);
    }

    /**
     * Filled by findViews; bind assumes both are present.
     */
    public FeedActionButtonsControl actionButtons;
    public FeedDisplayTextControl displayText;
    /**
     * The FeedItem taken in the last bind; stays unchanged when bind gets another item type.
     */
    public FeedItem feedItem;

    @Override
    public void findViews() {
        actionButtons = (FeedActionButtonsControl) findViewById(R.id.wp_feed_buttons_control);
        displayText = (FeedDisplayTextControl) findViewById(R.id.wp_feed_display_text_control);
    }

    @Override
    public void onMenuItemSelected(Context context, @Nullable Person style, MenuItem2 menuItem) {
        if (menuItem instanceof FeedActionButtonsControl.ActionLaunchItem) {
            final FeedActionButtonsControl.ActionLaunchItem launchItem = (FeedActionButtonsControl.ActionLaunchItem) menuItem;
            // Only INVISIBLE_POST launch items act: they update the item's status in the feed view
            // with the launch uri. Other launch item types are ignored here.
            if (launchItem.getUriType() == Action.ActionUriType.INVISIBLE_POST) {
                if (getContainerViewHolder() != null && getContainerViewHolder().getFeedView() != null) {
                    getContainerViewHolder().getFeedView().setItemStatus(launchItem.getFeedItem(), launchItem.getLaunchUri());
                }
            }
        }
        else {
            // Any menu item that is not a launch item goes to the feed controller.
            getContainerViewHolder().getFeedController().onMenuItemSelected(context, style, menuItem);
        }
    }

    @Override
    public void onLaunchUriSelected(Context context, @Nullable Person style, String uri, @Nullable String linkText) {
        getContainerViewHolder().getFeedController().onLaunchUriSelected(context, style, uri, linkText);
    }

    @Override
    public void handleButtonAction(FeedActionButtonsControl.ActionSource actionItem, Action action) {
        // Only FeedItem sources are audited; any other action source is ignored.
        if (actionItem instanceof FeedItem) {
            performFeedAction((FeedItem) actionItem, action);
        }
    }

    @Override
    public void bind(final AbstractFeedItem abstractFeedItem) {
        super.bind(abstractFeedItem);
        if(abstractFeedItem instanceof FeedItem) {
            // Make sure we're working with a FeedItem.
            feedItem =  (FeedItem) abstractFeedItem;
        } else {
            return;
        }

        // Error items skip the display text bind and keep whatever the control held before.
        if (!(feedItem instanceof ErrorFeedItem)) {
            displayText.bind(feedItem);
        }

        // With care-everywhere information, the description puts the display text and the
        // organization name into a string resource. Otherwise it is the display text alone.
        String descriptionText = feedItem.getCareEverywhereInformation() != null
                ? getResources().getString(R.string.wp_feed_organization_name_hint,
                feedItem.getDisplayText(),
                feedItem.getCareEverywhereInformation().getOrganizationName())
                : feedItem.getDisplayText();

        setContentDescription(descriptionText);
        // Lets accessibility focus land on the whole cell, so the description above is read as one
        // unit.
        setFocusable(true);

        // The organization id is null for local items. The cell itself is the listener, and the
        // item is both the action source and the audited item.
        actionButtons.bind(
                feedItem,
                (feedItem.getCareEverywhereInformation() != null)
                        ? feedItem.getCareEverywhereInformation()._organizationId
                        : null,
                getContainerViewHolder().getStyle(),
                this,
                feedItem,
                false);
    }

    /**
     * Builds a web service context and runs an audit request that records which action was taken
     * on which item.
     */
    public final void performFeedAction(FeedItem feedItem, Action action) {
        Person style = getContainerViewHolder().getStyle();
        int feedTopicId = feedItem.getTopicId();
        String organizationId = feedItem.getCareEverywhereInformation() != null
                ? feedItem.getCareEverywhereInformation()._organizationId
                : null;
        // Takes the current organization and the first user, so the users list must not be empty,
        // or get(0) throws.
        UserContext webserviceContext = SessionManager.get().getContext(SessionManager.get().getContext().getOrganization(),
                (User2) SessionManager.get().getContext().getUsers().get(0));
        // When the chosen person is a patient, the context is rebuilt with that patient, so the
        // audit is tied to them.
        if (style instanceof Patient2) {
            webserviceContext = SessionManager.get().getContext(webserviceContext.getOrganization(), webserviceContext.getUser(), (Patient2) style);
        }

        ItemFeedRequestProvider.getFactory().createAuditFeedItemRequest(webserviceContext, new FeedActionRequest(
                feedTopicId,
                organizationId,
                action.getId(),
                feedItem.getIdentifier(),
                feedItem.getActionAuditId(),
                feedItem.getActionAuditExtras())).run();
    }
}
