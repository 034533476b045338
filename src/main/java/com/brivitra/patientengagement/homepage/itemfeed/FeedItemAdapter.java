package com.brivitra.patientengagement.homepage.itemfeed;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.brivitra.patientengagement.core.session.Person;
import com.brivitra.patientengagement.core.session.UserContext;
import com.brivitra.patientengagement.core.utilities.AccessibilityUtil;
import com.brivitra.patientengagement.homepage.HomePageActionListener;
import com.brivitra.patientengagement.homepage.R;
import com.brivitra.patientengagement.homepage.itemfeed.viewholders.ContainerViewHolder;
import com.brivitra.patientengagement.homepage.itemfeed.viewholders.FeedCell2;
import com.brivitra.patientengagement.homepage.itemfeed.viewholders.exploremore.ExploreMoreGroupFeedCell;
import com.brivitra.patientengagement.homepage.itemfeed.webservice.exploremore.ExploreMoreGroup;
import com.brivitra.patientengagement.homepage.itemfeed.webservice.items.AbstractFeedItem;
import com.brivitra.patientengagement.homepage.itemfeed.webservice.items.FastPassFeedItem;
import com.brivitra.patientengagement.homepage.itemfeed.webservice.items.FeedItem;
import com.brivitra.patientengagement.homepage.itemfeed.webservice.items.LoadingFeedItem;
import com.brivitra.patientengagement.homepage.itemfeed.webservice.items.PersonFeedItem;
import com.brivitra.patientengagement.homepage.itemfeed.webservice.items.SpacerFeedItem;
import com.brivitra.patientengagement.homepage.itemfeed.webservice.items.ZeroStateFeedItem;
import com.brivitra.patientengagement.homepage.itemfeed.webservice.linkedaccounts.LinkedAccountsFeedItem;
import com.brivitra.patientengagement.homepage.itemfeed.webservice.FeedSubject;

import java.lang.ref.WeakReference;
import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.List;

/**
 * Class to display each item in the RecyclerView.
 */

public class FeedItemAdapter extends RecyclerView.Adapter {
    // Top spacer is sized by setSpacerHeights as the given total minus the bottom spacer height.
    public SpacerFeedItem topSpacer;
    public SpacerFeedItem bottomSpacer;
    // Loading item shown while the feed has no content yet.
    public LoadingFeedItem loadingItem;
    /**
     * Always the last row; its height comes from updateFooterHeight and is never negative.
     */
    public SpacerFeedItem footerSpacer;

    /**
     * Row order is always top spacer, bottom spacer, content rows, footer spacer. Both
     * populateFeed and resetFeed build it in this order, and position 2 is therefore the first
     * content row.
     */
    public List<AbstractFeedItem> feedItems;
    /**
     * A view type is an index into this list. Classes are only ever added, never removed, so a
     * view type keeps meaning the same item class for the adapter's lifetime.
     */
    public List<Class<? extends AbstractFeedItem>> viewHolderClasses = new ArrayList<>();
    /**
     * Held weakly so the adapter does not keep the feed view from being garbage collected.
     */
    public WeakReference<FeedView> feedViewRef;
    public HomePageActionListener actionHandler;
    public FastPassFeedItem.IFeedCellPostResponseListener postResponseListener;
    public Person defaultPerson;
    public UserContext userContext;

    /**
     * Method to update the cell at the given position.
     *
     * @param holder   The ViewHolder for the cell.
     * @param position The position in the RecyclerView.
     */
    public void bindFeedCell(@NonNull final ContainerViewHolder holder, final int position) {
        // The person is set before bind, so cells that read getContainerViewHolder().getPerson()
        // while binding see this row's person.
        holder.setStyle(getPersonAt(position));

        // Binding errors are logged so that one bad item does not crash the feed.
        try {
            // The item at position is never null here. Positions passed by the RecyclerView are
            // within getItemCount.
            holder.bind(getItemAt(position));
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Kept in its own try so a failed bind still updates the side bar. The two flags mark this
        // row as the start or end of a bar run. At position 0 the lookup at -1 returns false, so
        // the top row counts as a start.
        try {
            int color = getColorForPosition(holder.itemView.getContext(), position);
            holder.updateSideBar(shouldShowSideBarAt(position), !shouldShowSideBarAt(position - 1), !shouldShowSideBarAt(position + 1), color);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        // Set accessibility for item
        if (AccessibilityUtil.isAnyAccessibilityServiceEnabled(holder.itemView.getContext())) {
            // Tagging each row by position lets the next row find it and set itself to be read
            // after it.
            holder.itemView.setTag("ACCESSIBILITY_FEED_" + position);
            ViewCompat.setAccessibilityDelegate(holder.itemView, new AccessibilityDelegateCompat() {
                @Override
                public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoCompat info) {
                    super.onInitializeAccessibilityNodeInfo(host, info);
                    View feedScrollView;
                    // Position 2 is the first content row after the two spacers. It has no feed
                    // row before it, so it follows the error banner's dismiss control when the
                    // banner is visible, and the last quick link otherwise.
                    if (position == 2) {
                        if (hasVisibleErrorBanner(holder.itemView)) {
                            feedScrollView = findRootView(holder.itemView).findViewWithTag("ACCESSIBILITY_H2G_ERROR_BANNER_DISMISS");
                        } else {
                            feedScrollView = findRootView(holder.itemView).findViewWithTag("ACCESSIBILITY_QUICKLINK_LAST_ITEM");

                        }
                    } else {
                        feedScrollView = findRootView(holder.itemView).findViewWithTag("ACCESSIBILITY_FEED_" + (position - 1));
                    }

                    info.setTraversalAfter(feedScrollView);
                }
            });
        }
    }

    /**
     * Climbs getRootView until it returns the view itself or null. The root of a root is itself,
     * so the recursion ends.
     */
    public final View findRootView(View view) {
        if (view.getRootView() == null || view.getRootView() == view) {
            return view;
        } else {
            return findRootView(view.getRootView());
        }
    }

    public void setPostResponseListener(FastPassFeedItem.IFeedCellPostResponseListener postResponseListener) {
        this.postResponseListener = postResponseListener;
    }

    public void setActionHandler(HomePageActionListener actionHandler) {
        this.actionHandler = actionHandler;
    }

    /**
     * Update userContext.
     *
     * @param userContext the user context used to look up each subject's person
     */
    public void setUserContext(UserContext userContext) {
        this.userContext = userContext;
    }

    /**
     * Clears the feed and fills it with the items of the given subjects.
     *
     * @param context          the context, may be null
     * @param feedSubjectsList the subjects to show
     * @param defaultPerson    the person used for items without a person section
     */
    public void populateFeed(Context context, List<FeedSubject> feedSubjectsList, @NonNull Person defaultPerson) {
        this.defaultPerson = defaultPerson;

        feedItems.clear();
        feedItems.add(topSpacer);
        feedItems.add(bottomSpacer);

        for (FeedSubject subject : feedSubjectsList) {
            this.defaultPerson.getIdentifier().equals(subject.getAccountId());
            Person person = subject.getAccountPerson(userContext);

            // add a line for the person item if there are multiple people or TalkBack enabled
            if (feedSubjectsList.size() > 1 || AccessibilityUtil.isTalkBackEnabled(context)) {
                if (person != null) {
                    feedItems.add(new PersonFeedItem(person, subject.getFeedItems() != null ? subject.getFeedItems().size() : 0));
                }
            }

            // A subject with a null or empty item list still gets a zero-state row, so every
            // subject shows something under its header.
            if (subject.getFeedItems() != null && subject.getFeedItems().size() > 0) {
                feedItems.addAll(subject.getFeedItems());
            } else {
                feedItems.add(new ZeroStateFeedItem(subject.getZeroStateIconKey()));
            }
        }

        // add the explore more group of the first subject
        if (feedSubjectsList.size() > 0 && feedSubjectsList.get(0).getExploreMoreGroupItem() != null) {
            feedItems.add(feedSubjectsList.get(0).getExploreMoreGroupItem());
        }

        // With no context, the linked-accounts row is skipped.
        if (context != null) {
            LinkedAccountsFeedItem linkedAccountsFeedItem = LinkedAccountsFeedItem.Companion.buildFeedItem(context, feedSubjectsList);
            if (linkedAccountsFeedItem != null) {
                feedItems.add(linkedAccountsFeedItem);
            }
        }

        // The footer goes last so updateFooterHeight finds it at the end of the list.
        feedItems.add(footerSpacer);

        // The whole list was replaced, so a full refresh is needed instead of per-row
        // notifications.
        refreshItems();
    }

    /**
     * Resets the feed to the spacers and the loading item, and refreshes the RecyclerView only
     * if refreshItems is true.
     *
     * @param refreshItems if the RecyclerView should be refreshed
     */
    public void resetFeed(boolean refreshItems) {
        feedItems.clear();
        feedItems.add(topSpacer);
        feedItems.add(bottomSpacer);
        feedItems.add(loadingItem);
        feedItems.add(footerSpacer);

        if (refreshItems) {
            refreshItems();
        }
    }

    /**
     * Update the amount of spacer that is visible at the bottom of the list. Negative amounts
     * are treated as 0.
     *
     * @param amount New amount of space to show at the bottom
     */
    public void updateFooterHeight(int amount, RecyclerView recyclerView) {
        if (amount < 0) {
            amount = 0;
        }

        // Adapter index -1 means the footer is not in the list. Then only the model height is
        // updated.
        int adapterIndex = feedItems.indexOf(footerSpacer);
        // -1 means no bound holder was found, so only the model height is compared.
        int viewHeight = -1;
        if (adapterIndex != -1) {
            RecyclerView.ViewHolder viewHolder = recyclerView.findViewHolderForAdapterPosition(adapterIndex);
            if (viewHolder != null && viewHolder.itemView != null) {
                viewHeight = viewHolder.itemView.getLayoutParams().height;
            }
        }

        // Also refreshes when the model already matches but the bound view's height differs. For
        // example, with model 0, amount 0 and view height 120, the row is still rebound.
        if (amount != footerSpacer.getHeight() ||
                (viewHeight != -1 && amount != viewHeight)) {
            footerSpacer.setHeight(amount);
            if (adapterIndex != -1) {
                refreshItemAt(adapterIndex);
            }
        }
    }

    /**
     * Returns false if checkItem is not in the feed.
     */
    public boolean removeItem(List<FeedSubject> facilities, final FeedItem checkItem) {
        if (feedItems == null) {
            return false;
        }
        // Uses equals lookup and removes only the first match.
        int removeIndex = feedItems.indexOf(checkItem);

        if (removeIndex != -1) {
            feedItems.remove(removeIndex);
            notifyItemRemoved(removeIndex);

            // The row that moved into removeIndex is rebound so its side-bar start and end flags
            // reflect its new neighbour.
            if (removeIndex < feedItems.size()) {
                notifyItemChanged(removeIndex);
            }

            // The row above the removed one is rebound for the same reason. Index 0, the top
            // spacer, is skipped.
            int personIndex = removeIndex - 1;
            if (personIndex > 0) {
                notifyItemChanged(personIndex);
            }

            // Stays 0 if no subject's person matches the section person.
            int feedTotal = 0;
            if (personIndex > 0) {
                Person sectionPerson = getPersonAt(personIndex);
                for (FeedSubject facility : facilities) {
                    Person facilityPerson = facility.getAccountPerson(userContext);
                    // Persons are compared by reference, so only the same instance returned by
                    // getAccountPerson matches.
                    if (facilityPerson == sectionPerson) {
                        feedTotal = facility.getFeedItems().size();
                        if (feedTotal == 0) {
                            // When the subject has no items left, a zero-state row takes the
                            // removed row's place.
                            feedItems.add(removeIndex, new ZeroStateFeedItem(facility.getZeroStateIconKey()));
                            notifyItemInserted(removeIndex);
                        }
                    }
                }

                // The header count is updated on the nearest person header above the removed row,
                // the same header that getPersonAt resolves for it.
                int headerIndex = personIndex;
                while (headerIndex > 0 && !(feedItems.get(headerIndex) instanceof PersonFeedItem)
                        && !(feedItems.get(headerIndex) instanceof ExploreMoreGroup)) {
                    headerIndex--;
                }
                if (hasPersonItems()
                        && feedItems.get(headerIndex) instanceof PersonFeedItem) {
                    ((PersonFeedItem) feedItems.get(headerIndex)).setFeedTotal(feedTotal);
                    notifyItemChanged(headerIndex);
                }
            }
            return true;
        }
        return false;
    }

    /**
     * Creates the adapter with the given listeners and feed view, starting with the loading feed.
     * @param homePageActionListener action listener passed to the feed cells
     * @param feedCellPostResponseListener feed cell response listener for fastpass
     * @param feedView the feed view showing this adapter
     */
    public FeedItemAdapter(HomePageActionListener homePageActionListener,
                    FastPassFeedItem.IFeedCellPostResponseListener feedCellPostResponseListener, FeedView feedView) {
        actionHandler = homePageActionListener;
        postResponseListener = feedCellPostResponseListener;
        feedViewRef = new WeakReference<>(feedView);
        feedItems = new ArrayList<>();
        topSpacer = new SpacerFeedItem();
        bottomSpacer = new SpacerFeedItem();
        loadingItem = new LoadingFeedItem();
        footerSpacer = new SpacerFeedItem();
        // The adapter starts with the loading row, and the RecyclerView is notified.
        resetFeed(true);
    }

    @Override
    public int getItemCount() {
        return feedItems.size();
    }

    @Override
    public int getItemViewType(int position) {
        // All items of one class share one view type and one holder layout.
        Class<? extends AbstractFeedItem> clazz = getItemAt(position).getClass();

        // For example, after resetFeed the first lookups give SpacerFeedItem 0 and LoadingFeedItem
        // 1.
        int viewHolderIndex = viewHolderClasses.indexOf(clazz);
        if (viewHolderIndex < 0) {
            viewHolderClasses.add(clazz);
            viewHolderIndex = viewHolderClasses.size() - 1;
        }

        return viewHolderIndex;
    }

    /**
     * Inflates feedviewholder layouts.
     * @return ContainerViewHolder instanced on a frameLayout containing a feed cell, or null if
     * the cell could not be created.
     */
    @NonNull
    @Override
    public ContainerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType came from getItemViewType, so it is a valid index into viewHolderClasses.
        Class<? extends AbstractFeedItem> feedItemClass = viewHolderClasses.get(viewType);
        try {
            // Creating the item by reflection can throw, so it goes in a try/catch
            Constructor<?> constructor = feedItemClass.getConstructor();
            AbstractFeedItem itemInstance = (AbstractFeedItem) constructor.newInstance();
            int viewHolderLayout = itemInstance.getViewHolderLayoutId();
            // Layout id 0 means the item class has no cell layout.
            if (viewHolderLayout == 0) {
                return null;
            }
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            // Every cell is wrapped in the common feed item container, inside
            // wp_feed_item_content.
            View cellContainer = inflater.inflate(R.layout.wp_hmp_feed_item, parent, false);

            FrameLayout cellContent = cellContainer.findViewById(R.id.wp_feed_item_content);

            FeedCell2 cell = null;
            inflater = LayoutInflater.from(parent.getContext());
            // Inflated against cellContent for its layout params but not attached. It is added
            // below only when it is a FeedCell2.
            View cellView = inflater.inflate(viewHolderLayout, cellContent, false);

            if (cellView instanceof FeedCell2) {
                cell = (FeedCell2) cellView;
            }

            // An explore-more group gets a full general margin on top and nothing below. Other
            // cells get a quarter margin on top and a half margin below.
            if (cellView instanceof ExploreMoreGroupFeedCell) {
                cellContent.setPadding(0, cellView.getResources()
                        .getDimensionPixelSize(R.dimen.wp_general_margin), 0, 0);
            } else {
                cellContent.setPadding(0, cellView.getResources()
                                .getDimensionPixelSize(R.dimen.wp_general_margin_quarter), 0,
                        cellView.getResources()
                                .getDimensionPixelSize(R.dimen.wp_general_margin_half));
            }

            if (cell != null) {
                cellContent.addView(cellView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

                ContainerViewHolder containerViewHolder = new ContainerViewHolder(cellContainer, cell,
                        actionHandler, postResponseListener, feedViewRef);
                // The cell keeps a link back to its holder so it can read the holder's person
                // while binding.
                cell.setContainerViewHolder(containerViewHolder);

                return containerViewHolder;
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only returns ContainerViewHolder.
        bindFeedCell((ContainerViewHolder) holder, position);
    }

    /**
     * Returns the AbstractFeedItem at position.
     * @param position position of the AbstractFeedItem.
     * @return AbstractFeedItem in the list, or null if position is out of range.
     */
    public AbstractFeedItem getItemAt(int position) {
        // Out-of-range positions, such as the neighbour lookups at -1 and at size, return null
        // instead of throwing.
        if (position >= 0 && position < feedItems.size()) {
            return feedItems.get(position);
        }
        return null;
    }

    /**
     * Returns the index of the given item
     * @param item to search for in the list.
     * @return the index of the AbstractFeedItem in the list.
     */
    public int indexOfItem(AbstractFeedItem item) {
        if (feedItems != null) {
            return feedItems.indexOf(item);
        }
        return -1;
    }

    public final boolean shouldShowSideBarAt(int position) {
        // Side bars appear only when the feed has person headers, which populateFeed adds for
        // several subjects or when TalkBack is on.
        if (!hasPersonItems()) {
            return false;
        }
        AbstractFeedItem item = getItemAt(position);
        if (item == null) {
            return false;
        }

        return item.shouldShowSideBar();
    }

    /**
     * Get the color of the side bar for the person of the item.
     *
     * @param context  The context.
     * @param position The position of the item.
     * @return The person's color, or black if there is no person.
     */
    public final int getColorForPosition(Context context, final int position) {
        Person person = getPersonAt(position);
        return person != null ? person.getColor(context) : Color.BLACK;
    }

    // Walks up from position to the nearest person item; falls back to the default person.
    public final Person getPersonAt(int position) {
        // The row at position itself is checked first. For example, in [top, bottom, Person A,
        // item, item], position 4 resolves to A. An explore-more group stops the walk, so it uses
        // the default person.
        do {
            AbstractFeedItem item = getItemAt(position);
            if (item instanceof PersonFeedItem) {
                return ((PersonFeedItem) item).getPerson();
            }
            if (item instanceof ExploreMoreGroup) {
                return defaultPerson;
            }
        } while (--position >= 0);
        return defaultPerson;
    }

    /**
     * This is a linear scan. shouldShowSideBarAt runs it three times for every bind.
     */
    public final boolean hasPersonItems() {
        if (feedItems == null) return false;
        for (AbstractFeedItem item: feedItems) {
            if (item instanceof PersonFeedItem) return true;
        }
        return false;
    }

    public final boolean hasVisibleErrorBanner(@NonNull View holderView) {
        View errorBannerView = findRootView(holderView).findViewWithTag("ACCESSIBILITY_H2G_ERROR_BANNER");
        // A banner that is present but hidden or gone does not count.
        return errorBannerView != null && errorBannerView.getVisibility() == View.VISIBLE;
    }

    /**
     * Tells the FeedItemAdapter there is new information which should be displayed to the user in
     * the RecyclerView.
     */
    public void refreshItems() {
        notifyDataSetChanged();
    }

    /**
     * Tells the FeedItemAdapter that the item at the given position should be updated.
     *
     * @param itemIndex The position in the RecyclerView to update.
     */
    public void refreshItemAt(int itemIndex) {
        notifyItemChanged(itemIndex);
    }

    /**
     * Set the height of the top and bottom spacer.
     * @param topSpacerHeight Combined height of both spacers; the top spacer gets this minus the bottom spacer height.
     * @param bottomSpacerHeight Desired new bottomSpacer height.
     */
    public void setSpacerHeights(int topSpacerHeight, int bottomSpacerHeight) {
        // For example, setSpacerHeights(300, 100) gives the top spacer 200 and the bottom spacer
        // 100.
        topSpacer.setHeight(topSpacerHeight - bottomSpacerHeight);
        bottomSpacer.setHeight(bottomSpacerHeight);

        // Normally indexes 0 and 1, since both spacers are always the first two rows.
        refreshItemAt(feedItems.indexOf(topSpacer));
        refreshItemAt(feedItems.indexOf(bottomSpacer));
    }
}
