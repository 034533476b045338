/*
 * Feed cell that adds an image to the base display text and buttons. bind runs the base bind, then
 * loads the image for a MediaFeedItem, which findViews has located. The image source comes from
 * resolveImage, which tries the item's icon key before its URL.
 */
package com.brivitra.patientengagement.homepage.itemfeed.viewholders;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivitra.patientengagement.core.images.ImageSource;
import com.brivitra.patientengagement.core.ui.ImageLoaderImageView;
import com.brivitra.patientengagement.core.utilities.UiHelpers;
import com.brivitra.patientengagement.homepage.HomePageImages;
import com.brivitra.patientengagement.homepage.R;
import com.brivitra.patientengagement.homepage.itemfeed.webservice.items.AbstractFeedItem;
import com.brivitra.patientengagement.homepage.itemfeed.webservice.items.MediaFeedItem;

public class MediaFeedCell extends FeedCell {
    public MediaFeedCell(@NonNull Context context) {
        super(context);
    }

    public MediaFeedCell(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MediaFeedCell(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Set by findViews; bind uses it only for MediaFeedItems.
     */
    public ImageLoaderImageView mediaImage;

    @Override
    public void bind(AbstractFeedItem abstractFeedItem) {
        super.bind(abstractFeedItem);
        // For other item types the image view keeps whatever it showed before.
        if(abstractFeedItem instanceof MediaFeedItem) {
            // Make sure we're working with a MediaFeedItem.
            MediaFeedItem feedItem =  (MediaFeedItem) abstractFeedItem;
            ImageSource imageSource = resolveImage(feedItem.getMediaIconKey(), feedItem.getMediaUrl());
            mediaImage.setImage(imageSource, null, null, null, null);
            mediaImage.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            // Caps the image at 200 dp, converted to pixels for this context, and keeps the scale
            // type set above.
            int maxWidthInPx = (int)UiHelpers.convertDPtoPX(getContext(), 200f);
            mediaImage.setMaxWidth(maxWidthInPx);
        }
    }

    /**
     * Passes the icon key and then the URL to the same lookup, using the URL only when the key
     * yields nothing. Returns null if both fail.
     */
    public final ImageSource resolveImage(String mediaIconKey, String mediaImageUrl) {

        ImageSource source = HomePageImages.getMenuImageSource(getContext(), mediaIconKey);

        if (source == null) {
            source = HomePageImages.getMenuImageSource(getContext(), mediaImageUrl);
        }

        return source;
    }

    @Override
    public void findViews() {
        super.findViews();
        mediaImage = (ImageLoaderImageView) findViewById(R.id.wp_media_image);
    }
}
