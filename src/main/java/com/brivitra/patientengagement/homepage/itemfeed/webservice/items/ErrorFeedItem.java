package com.brivitra.patientengagement.homepage.itemfeed.webservice.items;

import com.brivitra.patientengagement.homepage.R;

/**
 * The card shown when the feed could not load: a message and a button that reloads the feed.
 */
public class ErrorFeedItem extends FeedItem {
    public void setDisplayText(String displayText) {
        _displayText = displayText;
    }

    /**
     * The reload button, labelled with the given text.
     */
    public void setErrorAction(String label) {
        _primaryAction = new Action(null, label, Action.ActionUriType.RELOAD);
    }

    @Override
    public int getViewHolderLayoutId() {
        return R.layout.wp_hmp_feed_error;
    }
}
