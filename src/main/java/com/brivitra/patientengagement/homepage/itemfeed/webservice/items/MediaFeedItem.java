/*
 * Holds a picture card's icon key and URL as Gson reads them and names the media layout; it does
 * not choose between the two.
 */
package com.brivitra.patientengagement.homepage.itemfeed.webservice.items;

import com.brivitra.patientengagement.homepage.R;
import com.google.gson.annotations.SerializedName;

/**
 * A picture card, shown from an icon key or from a URL.
 */
public class MediaFeedItem extends FeedItem {
    /**
     * Either key may be absent, leaving null.
     */
    @SerializedName("MediaIconKey")
    private String _mediaIconKey;

    @SerializedName("MediaURL")
    private String _mediaUrl;

    public String getMediaIconKey() {
        return _mediaIconKey;
    }

    public String getMediaUrl() {
        return _mediaUrl;
    }

    @Override
    public int getViewHolderLayoutId() {
        return R.layout.wp_hmp_feed_media;
    }
}
