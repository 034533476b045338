/*
 * Binds an announcement feed item into a cell with a title line and an optional body line. bind
 * chooses the layout from which of the two strings is non-blank. When the item supplies no icon,
 * it can instead show an image loaded from the item's URL.
 */
package com.brivitra.patientengagement.homepage.itemfeed.viewholders;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivitra.patientengagement.core.images.ImageDataSource;
import com.brivitra.patientengagement.core.utilities.StringUtils2;
import com.brivitra.patientengagement.homepage.R;
import com.brivitra.patientengagement.homepage.itemfeed.webservice.items.AbstractFeedItem;
import com.brivitra.patientengagement.homepage.itemfeed.webservice.items.AnnouncementFeedItem;

public class AnnouncementFeedCell extends FeedCell {
    public TextView bodyText;

    public AnnouncementFeedCell(@NonNull Context context) {
        super(context);
    }

    public AnnouncementFeedCell(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public AnnouncementFeedCell(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void findViews() {
        super.findViews();
        // Cached here so bind can toggle and fill the body without another lookup.
        bodyText = (TextView) findViewById(R.id.wp_feed_announcement_body);
    }

    @Override
    public void bind(final AbstractFeedItem item) {
        super.bind(item);

        if (item instanceof AnnouncementFeedItem) {
            AnnouncementFeedItem announcementItem = (AnnouncementFeedItem) item;
            String titleText = announcementItem.getTitleDisplayText();
            String bodyTextString = announcementItem.getBodyDisplayText();

            // Both title and body present: the title goes to displayText in semibold and the body
            // goes to its own view. Only one present: it goes into displayText, with the title in
            // semibold and the body in plain text, and the body view is hidden. Neither present:
            // displayText is left as the base bind set it, and the body is still hidden.
            if (!StringUtils2.isNullOrWhiteSpace(titleText) && !StringUtils2.isNullOrWhiteSpace(bodyTextString)) {
                displayText.setSemiBoldText(titleText);
                bodyText.setVisibility(View.VISIBLE);
                bodyText.setText(bodyTextString);
            } else {
                if (!StringUtils2.isNullOrWhiteSpace(titleText)) {
                    displayText.setSemiBoldText(titleText);
                } else if (!StringUtils2.isNullOrWhiteSpace(bodyTextString)) {
                    displayText.setDisplayText(bodyTextString);
                }
                bodyText.setVisibility(View.GONE);
            }

            // If there is no feed icon and an image URL is provided then show that image.
            if (announcementItem.getIcon(getContext()) == null && !StringUtils2.isNullOrWhiteSpace(announcementItem.getImageUrl())) {
                // The URL is read from the item each time the image source asks for it, not copied
                // when bind runs.
                displayText.setFeedIconImageView(new ImageDataSource() {
                    @NonNull
                    @Override
                    public String getImageURL() {
                        return announcementItem.getImageUrl();
                    }
                });
            }
        }
    }
}
