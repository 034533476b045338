/*
 * Shows an error entry in the feed, with a fixed error title and a reload action label taken from
 * string resources.
 */
package com.brivitra.patientengagement.homepage.itemfeed.viewholders;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivitra.patientengagement.homepage.R;
import com.brivitra.patientengagement.homepage.itemfeed.webservice.items.AbstractFeedItem;
import com.brivitra.patientengagement.homepage.itemfeed.webservice.items.ErrorFeedItem;

public class ErrorFeedCell extends FeedCell {

    public ErrorFeedCell(@NonNull Context context) {
        super(context);
    }

    public ErrorFeedCell(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ErrorFeedCell(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The item's text is overwritten with the reload label and error title before super.bind runs,
     * so that call receives the item with these strings already set. Any text the item arrived
     * with is replaced on every bind.
     */
    @Override
    public void bind(final AbstractFeedItem item) {
        if (item instanceof ErrorFeedItem) {
            ErrorFeedItem errorFeedItem = (ErrorFeedItem) item;
            errorFeedItem.setErrorAction(getContext().getString(R.string.wp_home_feed_button_reload));
            errorFeedItem.setDisplayText(getContext().getString(R.string.wp_home_feed_error_title));
        }

        super.bind(item);
    }
}
