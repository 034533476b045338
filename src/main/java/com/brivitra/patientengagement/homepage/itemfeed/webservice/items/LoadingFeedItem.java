/*
 * A placeholder row with no server data, shown in its own loading cell.
 */
package com.brivitra.patientengagement.homepage.itemfeed.webservice.items;

import com.brivitra.patientengagement.homepage.R;

/**
 * The row shown while the feed loads.
 */
public class LoadingFeedItem extends AbstractFeedItem {
    @Override
    public int getViewHolderLayoutId() {
        return R.layout.wp_hmp_feed_loading;
    }

    /**
     * Drawn without the person's side bar.
     */
    @Override
    public boolean shouldShowSideBar() {
        return false;
    }
}
