package com.brivitra.patientengagement.homepage.itemfeed.webservice.items;

import com.brivitra.patientengagement.homepage.R;

/**
 * Empty space in the feed; the adapter sets its height in pixels.
 */
public class SpacerFeedItem extends AbstractFeedItem {
    private int height;

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    @Override
    public int getViewHolderLayoutId() {
        return R.layout.wp_hmp_feed_spacer;
    }

    @Override
    public boolean shouldShowSideBar() {
        return false;
    }
}
