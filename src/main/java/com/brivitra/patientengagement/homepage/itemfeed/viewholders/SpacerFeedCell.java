package com.brivitra.patientengagement.homepage.itemfeed.viewholders;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivitra.patientengagement.homepage.itemfeed.webservice.items.AbstractFeedItem;
import com.brivitra.patientengagement.homepage.itemfeed.webservice.items.SpacerFeedItem;

/**
 * A {@link FeedCell2} that represents a spacer.
 */
public class SpacerFeedCell extends FeedCell2 {

    /**
     * Creates a new instance of this {@link FeedCell2}
     *
     * @param context The context with which to display this view.
     */
    public SpacerFeedCell(@NonNull Context context) {
        super(context);
    }

    /**
     * Create a new instance of this {@link FeedCell2}
     *
     * @param context The context with which to display this view.
     * @param attrs   An attribute set used to configure this view.
     */
    public SpacerFeedCell(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Creates a new instance of this {@link FeedCell2}
     *
     * @param context      The context with which to display this view.
     * @param attrs        An attribute set used to configure this view.
     * @param defStyleAttr The default style.
     */
    public SpacerFeedCell(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Resolves view references to accessed and configured those views when the data is bound.
     */
    @Override
    public void findViews() {
        // no sub views
    }

    /**
     * Binds data to views in the feed cell.
     *
     * @param item The feed item containing the data to be shown by this feed cell.
     */
    @Override
    public void bind(AbstractFeedItem item) {
        // Height is changed only for a SpacerFeedItem. Any other item leaves the cell at whatever
        // height it last had.
        super.bind(item);
        if (item instanceof SpacerFeedItem) {
            SpacerFeedItem spacerItem = (SpacerFeedItem) item;
            // The cell must already have layout params, normally from being added to a parent,
            // because the returned object is changed in place.
            ViewGroup.LayoutParams params = getLayoutParams();
            // The value is used as a raw layout height in pixels. The LayoutParams constants work
            // too: -1 means match_parent and -2 means wrap_content.
            params.height = spacerItem.getHeight();
            // The params are set again so the view requests a new layout. Editing the height field
            // alone does not trigger one.
            setLayoutParams(params);
        }
    }
}
