package com.brivitra.patientengagement.homepage.itemfeed.viewholders;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivitra.patientengagement.homepage.itemfeed.webservice.items.AbstractFeedItem;

import java.lang.ref.WeakReference;

/**
 * Represents a view used to represent a feed item.
 */
public abstract class FeedCell2 extends FrameLayout {

    /**
     * Starts null. setContainerViewHolder must run before getContainerViewHolder, or the get()
     * call fails. The weak reference means this cell does not keep its holder reachable.
     */
    public WeakReference containerViewHolder;
    public boolean initialized = false;

    /**
     * Creates a new instance of this {@link FeedCell2}
     *
     * @param context  The context with which to display this view.
     */
    public FeedCell2(@NonNull Context context) {
        super(context);
    }

    /**
     * Create a new instance of this {@link FeedCell2}
     *
     * @param context  The context with which to display this view.
     * @param attrs    An attribute set used to configure this view.
     */
    public FeedCell2(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Creates a new instance of this {@link FeedCell2}
     *
     * @param context  The context with which to display this view.
     * @param attrs    An attribute set used to configure this view.
     * @param defStyleAttr  The default style.
     */
    public FeedCell2(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Resolves view references to accessed and configured those views when the data is bound.
     */
    public abstract void findViews();

    /**
     * Binds data to views in the feed cell.
     *
     * @param item  The feed item containing the data to be shown by this feed cell.
     */
    public void bind(AbstractFeedItem item) {
        // Views are looked up on the first bind rather than in the constructor, and only once per
        // cell instance. Subclasses must call super.bind before touching their view fields.
        if (!initialized) {
            initialized = true;
            findViews();
        }
    }

    /**
     * @return  the {@link ContainerViewHolder} where this feed cell is being displayed.
     */
    @Nullable
    public ContainerViewHolder getContainerViewHolder() {
        // Returns null once the holder has been garbage collected. Callers check for this, as
        // ZeroStateFeedCell does.
        return (ContainerViewHolder)containerViewHolder.get();
    }

    /**
     * Used internally to set the {@link ContainerViewHolder} of this feed cell so that it may
     * access resources shared between feed cells.
     */
    public void setContainerViewHolder(ContainerViewHolder holder) {
        // Each call replaces the previous reference, so the cell points only at its latest holder.
        containerViewHolder = new WeakReference<>(holder);
    }
}
