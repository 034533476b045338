package com.brivitra.patientengagement.homepage.itemfeed.webservice.exploremore;

import androidx.annotation.NonNull;

import com.brivitra.patientengagement.core.utilities.StringUtils2;
import com.brivitra.patientengagement.homepage.R;
import com.brivitra.patientengagement.homepage.itemfeed.webservice.items.AbstractFeedItem;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Custom content to display in the "Explore More" group.
 */
public class ExploreMoreGroup extends AbstractFeedItem {

    /**
     * The title of this group.
     */
    @SerializedName("HeaderDisplayText")
    private String headerDisplayText;

    /**
     * The icon that is displayed on the card.
     */
    @SerializedName("HeaderIconKey")
    private String headerIconKey;

    /**
     * The list of items in this group.
     */
    @SerializedName("ExploreMoreItems")
    private List<ExploreMoreItem> exploreMoreItems;

    /**
     * The group card is drawn with the wp_hmp_feed_explore_more_group layout.
     */
    @Override
    public int getViewHolderLayoutId() {
        return R.layout.wp_hmp_feed_explore_more_group;
    }

    /**
     * This card never shows the side bar.
     */
    @Override
    public boolean shouldShowSideBar() {
        return false;
    }

    /**
     * @return The list of inner items in this group.
     */
    @NonNull
    public List<ExploreMoreItem> getExploreMoreItems() {
        // If the response omits ExploreMoreItems, a new empty list comes back on each call, so
        // items added to it are not kept.
        return exploreMoreItems != null ? exploreMoreItems : new ArrayList<ExploreMoreItem>();
    }

    /**
     * @return The identifier for the icon to display on the card.
     */
    public String getHeaderIconKey() {
        return headerIconKey;
    }

    /**
     * @return The title of this group.
     */
    public String getHeaderDisplayText() {
        // The header text is returned with HTML removed, while the stored field keeps the raw
        // server text.
        return StringUtils2.removeHtml(headerDisplayText);
    }
}
