package com.brivitra.patientengagement.homepage.itemfeed.viewholders;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivitra.patientengagement.core.utilities.UiHelpers;
import com.brivitra.patientengagement.homepage.R;
import com.brivitra.patientengagement.homepage.itemfeed.webservice.items.AbstractFeedItem;
import com.brivitra.patientengagement.homepage.itemfeed.webservice.items.ZeroStateFeedItem;

/**
 * A view that is shown when there are no feed items to be shown
 */
public class ZeroStateFeedCell extends FeedCell2 {

    public ImageView icon;
    public TextView text;

    /**
     * Creates a new instance of this {@link FeedCell2}
     *
     * @param context  The context with which to display this view.
     */
    public ZeroStateFeedCell(@NonNull Context context) {
        super(context);
    }

    /**
     * Create a new instance of this {@link FeedCell2}
     *
     * @param context  The context with which to display this view.
     * @param attrs    An attribute set used to configure this view.
     */
    public ZeroStateFeedCell(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Creates a new instance of this {@link FeedCell2}
     *
     * @param context  The context with which to display this view.
     * @param attrs    An attribute set used to configure this view.
     * @param defStyleAttr  The default style.
     */
    public ZeroStateFeedCell(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Resolves view references to accessed and configured those views when the data is bound.
     */
    @Override
    public void findViews() {
        icon = findViewById(R.id.wp_icon);
        text = findViewById(R.id.wp_hmp_zero_state_text);
    }

    /**
     * Binds data to views in the feed cell.
     *
     * @param item  The feed item containing the data to be shown by this feed cell.
     */
    @Override
    public void bind(AbstractFeedItem item) {
        super.bind(item);
        if (item instanceof ZeroStateFeedItem) {
            // A resource id of 0 means the item has no icon. The icon view is then hidden and its
            // drawable stays null.
            int resId = ((ZeroStateFeedItem) item).getDrawableId(icon.getContext());
            Drawable drawable = null;
            if (resId != 0) {
                drawable = icon.getResources().getDrawable(resId);
                icon.setVisibility(VISIBLE);
            } else {
                icon.setVisibility(GONE);
            }
            // colourify
            ContainerViewHolder containerViewHolder = getContainerViewHolder();
            // Coloring needs both a holder and a style. Without them, the drawable and text keep
            // their existing colors.
            if (containerViewHolder != null && containerViewHolder.getStyle() != null) {
                // The drawable is tinted before it is handed to the ImageView below.
                UiHelpers.colorifyDrawable(drawable, containerViewHolder.getStyle().getColor(icon.getContext()));
                text.setTextColor(containerViewHolder.getStyle().getTextColor(text.getContext()));
            }
            // Always called, so a null drawable clears any icon left over from an earlier bind of
            // this cell.
            icon.setImageDrawable(drawable);
        }
    }
}
