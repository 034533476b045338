/*
 * Shows a notification-preferences feed item and hides the whole cell when the item is marked
 * hidden. It keeps the item's email and phone, and when the item's link is followed, both are
 * added to the URI as query parameters before it goes straight to the container's feed controller.
 */
package com.brivitra.patientengagement.homepage.itemfeed.viewholders;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivitra.patientengagement.core.session.Person;
import com.brivitra.patientengagement.core.utilities.WebUtil;
import com.brivitra.patientengagement.homepage.itemfeed.webservice.items.AbstractFeedItem;
import com.brivitra.patientengagement.homepage.itemfeed.webservice.items.NotificationPreferencesFeedItem;
import com.brivitra.patientengagement.homepage.menu.MenuItem2;

/**
 * A class that represents the Notification Preferences Cell.
 */
public class NotificationPreferencesFeedCell extends FeedCell {

    /**
     * Empty until a matching item is bound; bind then replaces both with the item's values.
     */
    private String email = "";
    private String phone = "";

    private NotificationPreferencesFeedItem preferencesFeedItem;

    public NotificationPreferencesFeedCell(@NonNull Context context) {
        super(context);
    }

    public NotificationPreferencesFeedCell(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public NotificationPreferencesFeedCell(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void bind(AbstractFeedItem item) {
        super.bind(item);
        if(item instanceof NotificationPreferencesFeedItem) {
            preferencesFeedItem = (NotificationPreferencesFeedItem) item;
            // Visibility is set on every bind, so a reused cell that was hidden appears again for
            // a visible item.
            int visibility = View.VISIBLE;
            if (preferencesFeedItem.isHidden()) {
                visibility = View.GONE;
            }

            setVisibility(visibility);

            email = preferencesFeedItem.getEmail();
            phone = preferencesFeedItem.getPhone();
        }
    }

    @Override
    public void onMenuItemSelected(Context context, @Nullable Person hintPerson, MenuItem2 item) {
        super.onMenuItemSelected(context, hintPerson, item);
    }

    @Override
    public void onLaunchUriSelected(Context context, @Nullable Person person, String launchUri, @Nullable String launchTitle) {
        // email is added first and phone second, each through WebUtil with the same flag.
        String notificationUri = WebUtil.addQueryParamToUrl(launchUri, "email", email, true);
        notificationUri = WebUtil.addQueryParamToUrl(notificationUri, "phone", phone, true);

        // Skips the base class handling and depends on a container view holder being set.
        getContainerViewHolder().getFeedController().onLaunchUriSelected(context, person, notificationUri, launchTitle);
    }
}
