/*
 * Holds an announcement's title, body and image URL as Gson reads them, each null when its key is
 * absent, and names the announcement layout.
 */
package com.brivitra.patientengagement.homepage.itemfeed.webservice.items;

import com.brivitra.patientengagement.homepage.R;
import com.google.gson.annotations.SerializedName;

/**
 * An organization announcement: title, body and an image by URL when it has no icon.
 */
public class AnnouncementFeedItem extends FeedItem {
    @SerializedName("TitleDisplayText")
    private String _titleDisplayText;

    @SerializedName("BodyDisplayText")
    private String _bodyDisplayText;

    @SerializedName("ImageURL")
    private String _imageUrl;

    public String getTitleDisplayText() {
        return _titleDisplayText;
    }

    public String getBodyDisplayText() {
        return _bodyDisplayText;
    }

    public String getImageUrl() {
        return _imageUrl;
    }

    /**
     * Chooses the announcement cell; the side-bar choice is inherited unchanged.
     */
    @Override
    public int getViewHolderLayoutId() {
        return R.layout.wp_hmp_feed_announcement;
    }
}
