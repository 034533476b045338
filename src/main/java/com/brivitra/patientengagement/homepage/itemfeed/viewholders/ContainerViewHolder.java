package com.brivitra.patientengagement.homepage.itemfeed.viewholders;

import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.brivitra.patientengagement.core.session.Person;
import com.brivitra.patientengagement.homepage.HomePageActionListener;
import com.brivitra.patientengagement.homepage.R;
import com.brivitra.patientengagement.homepage.itemfeed.FeedView;
import com.brivitra.patientengagement.homepage.itemfeed.views.SideBarLineView;
import com.brivitra.patientengagement.homepage.itemfeed.webservice.items.AbstractFeedItem;
import com.brivitra.patientengagement.homepage.itemfeed.webservice.items.FastPassFeedItem;

import java.lang.ref.WeakReference;

/**
 * View holder class for wrapping feed cells.
 */
public class ContainerViewHolder extends RecyclerView.ViewHolder {

    /**
     * Null until setStyle is called. Cells check the type and null state before use.
     */
    public Person style;
    public FeedCell2 feedCell;
    public HomePageActionListener feedController;
    public FastPassFeedItem.IFeedCellPostResponseListener postResponseListener;
    public SideBarLineView sideBarLine;
    /**
     * Weak, so the holder does not keep the FeedView reachable. getFeedView can return null.
     */
    public WeakReference<FeedView> feedView;

    public HomePageActionListener getFeedController() {
        return feedController;
    }

    /**
     * Sets the style for the feedCell
     * @param style the style to use.
     */
    public void setStyle(Person style) {
        this.style = style;
    }

    /**
     * Binds data to views in the feed cell.
     *
     * @param item The feed item containing the data to be shown by this feed cell.
     */
    public void bind(AbstractFeedItem item) {
        // Every bind goes to the same cell instance, so cells must reset all view state that
        // varies between items.
        feedCell.bind(item);
    }

    /**
     * Updates the side bar line for the feed.
     * @param isVisible whether the line should be visible.
     * @param isTop whether the top should be rounded.
     * @param isBottom whether the bottom should be rounded.
     * @param lineColor the color of the line.
     */
    public void updateSideBar(boolean isVisible, boolean isTop, boolean isBottom, @ColorInt int lineColor) {
        // The color and corners are applied even when the line is hidden, so they are correct if
        // it is shown later.
        sideBarLine.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        sideBarLine.setLineColor(lineColor);
        // Maps the two flags to a corner: both true gives Both, top only gives Top, bottom only
        // gives Bottom, and neither gives None.
        SideBarLineView.CornerPosition pos;
        if (isTop) {
            if (isBottom) {
                pos = SideBarLineView.CornerPosition.Both;
            } else {
                pos = SideBarLineView.CornerPosition.Top;
            }
        } else {
            if (isBottom) {
                pos = SideBarLineView.CornerPosition.Bottom;
            } else {
                pos = SideBarLineView.CornerPosition.None;
            }
        }
        sideBarLine.setRoundedCornerPosition(pos);
    }

    /**
     * Creates a new instance of this class.
     *
     * @param view         The view to display.
     * @param feedCell     The feed cell portion of the item to display.
     * @param controller   The controller to notify when user interaction occurs with the feed cell.
     * @param responseListener The listener to notify when user interaction occurs with the feed cell.
     * @param weakFeed    The {@link WeakReference} of the {@link FeedView} parent of all feed cells.
     */
    public ContainerViewHolder(View view, FeedCell2 feedCell, HomePageActionListener controller,
                        FastPassFeedItem.IFeedCellPostResponseListener responseListener, WeakReference<FeedView> weakFeed) {
        super(view);
        this.feedCell = feedCell;
        this.feedController = controller;
        this.postResponseListener = responseListener;
        // The side bar is looked up from the row view, not the feed cell. The row layout must
        // contain this id.
        sideBarLine = view.findViewById(R.id.wp_feed_item_side_bar);
        this.feedView = weakFeed;
    }

    /**
     * @return the {@link FastPassFeedItem.IFeedCellPostResponseListener} that listens for ui interactions with
     * this view holder.
     */
    public FastPassFeedItem.IFeedCellPostResponseListener getPostResponseListener() {
        return postResponseListener;
    }

    /**
     * @return the feed cell being displayed by this view holder.
     */
    public FeedCell2 getFeedCell() {
        return feedCell;
    }

    /**
     * @return the {@link FeedView} containing the view holder, if it still exists.
     */
    public @Nullable
    FeedView getFeedView() {
        // Null once the FeedView has been garbage collected.
        return feedView.get();
    }

    /**
     * @return The style of the feedCell
     */
    public @Nullable
    Person getStyle() { return style; }

}
