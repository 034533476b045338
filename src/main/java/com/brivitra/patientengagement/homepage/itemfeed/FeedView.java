/*
 * Hosts a scrolling item feed that slides between an expanded and a collapsed position, fills it
 * from an ItemFeedViewModel and forwards user actions to a FeedScrollListener. bindFeed must run
 * first: it stores the two offsets, the listener and the model, and registers this view as the
 * LiveData observer. Data then reaches showFeedItems, which draws only when the model is not
 * loading and setReadyForDisplay(true) has been called. setReadyForDisplay replays any offset held
 * back earlier and the model's current list. While the user scrolls, the collapse fraction is
 * scroll offset divided by (expanded − collapsed), and when scrolling stops the list snaps to
 * adapter position 0 or 1.
 */
package com.brivitra.patientengagement.homepage.itemfeed;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import com.brivitra.patientengagement.core.component.ApplicationComponent;
import com.brivitra.patientengagement.core.component.ComponentAPIKey;
import com.brivitra.patientengagement.core.component.ComponentRegistry;
import com.brivitra.patientengagement.core.component.DeepLinkComponent;
import com.brivitra.patientengagement.core.component.H2gErrorComponent;
import com.brivitra.patientengagement.core.component.IHomePageComponentAPI;
import com.brivitra.patientengagement.core.deeplink.DeepLinkFeatureIdentifier;
import com.brivitra.patientengagement.core.deeplink.DeepLinkOption;
import com.brivitra.patientengagement.core.deeplink.DeepLinkParam;
import com.brivitra.patientengagement.core.model.LiveModel;
import com.brivitra.patientengagement.core.model.PEOrganizationInfo;
import com.brivitra.patientengagement.core.session.IPETheme;
import com.brivitra.patientengagement.core.session.Person;
import com.brivitra.patientengagement.core.session.UserContext;
import com.brivitra.patientengagement.core.ui.H2GErrorBannerView;
import com.brivitra.patientengagement.core.utilities.AccessibilityUtil;
import com.brivitra.patientengagement.core.utilities.AlertFragments;
import com.brivitra.patientengagement.core.utilities.StringUtils2;
import com.brivitra.patientengagement.core.utilities.ToastUtils;
import com.brivitra.patientengagement.core.utilities.UiHelpers;
import com.brivitra.patientengagement.homepage.HomePageActionListener;
import com.brivitra.patientengagement.homepage.R;
import com.brivitra.patientengagement.homepage.itemfeed.viewholders.ContainerViewHolder;
import com.brivitra.patientengagement.homepage.itemfeed.viewholders.FastPassFeedCell;
import com.brivitra.patientengagement.homepage.itemfeed.views.FeedActionButtonsControl;
import com.brivitra.patientengagement.homepage.itemfeed.webservice.FastPassResponse;
import com.brivitra.patientengagement.homepage.itemfeed.webservice.FeedSubject;
import com.brivitra.patientengagement.homepage.itemfeed.webservice.ItemFeedViewModel;
import com.brivitra.patientengagement.homepage.itemfeed.webservice.items.AbstractFeedItem;
import com.brivitra.patientengagement.homepage.itemfeed.webservice.items.FastPassFeedItem;
import com.brivitra.patientengagement.homepage.itemfeed.webservice.items.FeedItem;
import com.brivitra.patientengagement.homepage.itemfeed.webservice.items.UpcomingVisitFeedItem;
import com.brivitra.patientengagement.homepage.menu.MenuItem2;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Serves as feed observer, error-banner listener, post-response listener and action handler at
 * once; the adapter built in initViews receives this view for three of those roles.
 */
public class FeedView extends FrameLayout implements ItemFeedViewModel.FeedObserver, H2GErrorBannerView.ErrorBannerListener,
        FastPassFeedItem.IFeedCellPostResponseListener, HomePageActionListener {

    /**
     * onScrolled records UP when dy is positive and DOWN otherwise, including dy of zero;
     * setFullyExpandedOffset records DOWN when the expanded offset grows. snapToEdge uses a
     * different collapse threshold for each direction.
     */
    public enum ScrollDirection {
        UP, DOWN
    }

    /**
     * Listener to callback to the consuming root class to various methods. This would include
     * methods to handle feed-related events, such as when the feed has updated.
     * Any menu button clicks in a control inside the FeedView will also come through here.
     */
    public interface FeedScrollListener extends HomePageActionListener {
        /**
         * Called after the feed is scrolled back to the top for TalkBack users, both on banner
         * dismissal and on item removal.
         */
        void onFeedUpdated(FeedView feedView);
        /**
         * Receives the clamped 0..1 collapse fraction on every scroll callback.
         */
        void onCollapseProgress(float progress);
    }

    /**
     * Set as the banner's tag in initViews; the traversal order set in setH2GErrorBannerVisibility
     * looks up a different tag, one that belongs to another view.
     */
    private static final String H2G_ERROR_BANNER_ACCESSIBILITY_TAG = "ACCESSIBILITY_H2G_ERROR_BANNER";

    public ItemFeedViewModel m_liveModel;
    public FeedItemAdapter m_adapter;
    public RecyclerView m_recyclerView;
    public LinearLayoutManager m_layoutManager;
    public H2GErrorBannerView m_h2gErrorBanner;
    public ScrollDirection m_scrollDirection;
    public FeedScrollListener m_scrollListener;

    /**
     * True while a programmatic smooth scroll runs, so reaching the idle state does not trigger an
     * extra snap; only a user drag clears it, so after an automatic scroll it stays true until the
     * next drag.
     */
    public boolean m_autoScrolling = false;
    public int m_collapsedOffset;
    /**
     * Together with m_collapsedOffset this gives the scroll distance over which the collapse
     * fraction runs from 0 to 1, and the adapter's spacer heights are derived from the pair.
     */
    public int m_expandedOffset;
    public UserContext m_userContext;
    /**
     * Gates both showFeedItems and setFullyExpandedOffset; while false, data and offset changes
     * are deferred.
     */
    public boolean m_readyForDisplay;
    /**
     * Zero means nothing is pending, because setReadyForDisplay replays only values above zero.
     * The field is never cleared, so each later false-to-true change replays it again.
     */
    public int m_pendingOffset; // set when setFullyExpandedOffset is called before we're ready for display.

    /**
     * Every constructor builds the child views and the adapter at once, so they exist before
     * bindFeed touches the adapter.
     */
    public FeedView(@NonNull Context context) {
        super(context);
        initViews();
    }

    public FeedView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public FeedView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    /**
     * Binds the {@link ItemFeedViewModel} with this UI componenent.
     *
     * @param lifecycleOwner The lifecycle owner for the incoming data and this view.
     * @param userContext The user context for the feed.
     * @param collapsedOffset The offset of this view when collapsed.
     * @param expandedOffset The offset of this view when expanded.
     * @param feedViewModel The view model from the viewer, containing data from the webservice.
     * @param scrollListener Listener for the handling of various things. These things could be action
     *                       handling for menu items and other feature-specific events. See FeedScrollListener.
     */
    public void bindFeed(LifecycleOwner lifecycleOwner,
                  UserContext userContext,
                  int collapsedOffset,
                  int expandedOffset,
                  @NonNull ItemFeedViewModel feedViewModel,
                  @NonNull FeedScrollListener scrollListener) {
        m_collapsedOffset = collapsedOffset;
        m_expandedOffset = expandedOffset;
        // Spacer heights are set before any data is observed, so the first population already uses
        // the correct offsets.
        m_adapter.setSpacerHeights(m_expandedOffset, m_collapsedOffset);
        m_userContext = userContext;

        m_scrollListener = scrollListener;
        m_adapter.setUserContext(userContext);
        m_adapter.setActionHandler(this);
        m_adapter.setPostResponseListener(this);
        m_liveModel = feedViewModel;
        LiveData<List<FeedSubject>> liveData = m_liveModel.observeFeed(getContext(), m_userContext);

        // This enforces registration for callbacks when data changes in the feed.
        liveData.observe(lifecycleOwner, this);
        // Pushes a value the LiveData already holds straight away rather than waiting for observer
        // delivery. An empty or null list is not pushed here, and showFeedItems still drops it
        // unless the view is ready for display.
        if(liveData.getValue() != null && liveData.getValue().size() > 0) {
            showFeedItems(liveData.getValue());
        }
    }

    /**
     * Updates an item's status by removing it from the live model.
     * @param item The item to change the status of.
     * @param status The new status.
     */
    public void setItemStatus(FeedItem item, String status) {
        // The adapter is not touched here; only the model is asked to drop the item with the given
        // status.
        m_liveModel.removeFeedItem(item, status);
    }

    @Override
    public void onChanged(@Nullable Object o) {
        // The observed LiveData is the list from observeFeed, so the untyped value is cast back to
        // a list of FeedSubject.
        showFeedItems((List<FeedSubject>) o);
    }

    @Override
    public void onDismissH2GErrorBanner() {
        setH2GErrorBannerVisibility(false);
        // Setting this flag makes later showFeedItems calls keep the banner hidden, because they
        // check isSecondaryLoginAlertPrevented.
        m_liveModel.setPreventSecondaryLoginAlert(true);
        // For TalkBack users the feed returns to the top, and the listener is told so that focus
        // can be moved.
        if (AccessibilityUtil.isTalkBackEnabled(getContext())){
            expandFeed();
            m_scrollListener.onFeedUpdated(this);
        }
    }

    @Override
    public void onSelectedH2GErrorBanner() {
        // The plural is chosen by the number of organization infos, so one organization picks the
        // singular title.
        String fragTitle = getResources().getQuantityString(R.plurals.wp_home_feed_h2g_error_title, m_liveModel.getOrganizationInfos().size());
        H2gErrorComponent helper = ComponentRegistry.getComponentAPIProvider().get(ComponentAPIKey.HappyTogetherOrgPopup, H2gErrorComponent.class);

        DialogFragment dialog = helper.getH2gErrorPopup(m_liveModel.getOrganizationInfos(), fragTitle, false);
        FragmentManager manager = null;
        // The dialog is shown only when the context is an AppCompatActivity; for any other context
        // the tap does nothing.
        if (getContext() instanceof AppCompatActivity) {
            manager = ((AppCompatActivity) getContext()).getSupportFragmentManager();
        }
        if (manager != null) {
            dialog.show(manager, "h2g_error");
        }
    }

    /**
     * Update the pinned position of the feed, where its content minimizes to the top edge of its parent
     * when scrolled beyond this offset.  (This is like a fullyExpanded state in a bottom sheet).
     * This method will offset the feed by collapsedOffsetDelta ({@link #m_expandedOffset} - {@link #m_collapsedOffset})
     * so the top of its content aligns to fullyExpandedOffset
     * @param fullyExpandedOffset new y position, relative to the parent container, where this scroller
     *                            will be fully expanded (its content won't scroll away).
     */
    public void setFullyExpandedOffset(int fullyExpandedOffset) {

        // Before display is ready, the offset is only stored; setReadyForDisplay calls this method
        // again once the flag becomes true.
        if (!m_readyForDisplay) {
            m_pendingOffset = fullyExpandedOffset;
            return;
        }

        if (m_expandedOffset == fullyExpandedOffset) {
            return;
        } else if (m_adapter == null) {
            return;
        }

        ScrollDirection direction;
        // Example: expanded 600 and new value 700 give DOWN, so snapToEdge collapses only when the
        // fraction is above 0.8; a new value of 500 gives UP, with a threshold of 0.2.
        if (fullyExpandedOffset > m_expandedOffset) {
            direction = ScrollDirection.DOWN;

        } else {
            direction = ScrollDirection.UP;
        }

        m_expandedOffset = fullyExpandedOffset;

        m_adapter.setSpacerHeights(m_expandedOffset, m_collapsedOffset);
        m_scrollDirection = direction;
        // Jumps without animation, so the content lines up with the new pinned position within the
        // same change.
        snapToEdge(false);
    }

    public void setReadyForDisplay(boolean isReadyForDisplay) {

        // Returns early when there is no model, so a call made before bindFeed is lost rather than
        // remembered. Setting the same value twice does nothing.
        if (m_readyForDisplay == isReadyForDisplay || m_liveModel == null) {
            return;
        }

        m_readyForDisplay = isReadyForDisplay;

        // m_readyForDisplay is already true at this point, so setFullyExpandedOffset applies the
        // stored offset instead of storing it again.
        if (m_pendingOffset > 0) {
            setFullyExpandedOffset(m_pendingOffset);
        }

        // Reads the model's current value again, so data that arrived while the view was not ready
        // is shown now; an empty list is skipped.
        if (m_liveModel != null
                && m_liveModel.observeFeed(getContext(), m_userContext) != null
                && m_liveModel.observeFeed(getContext(), m_userContext).getValue() != null
                && m_liveModel.observeFeed(getContext(), m_userContext).getValue().size() > 0) {
            showFeedItems(m_liveModel.observeFeed(getContext(), m_userContext).getValue());
        }
    }

    public void resetAdapter() {
        if (m_adapter != null) {
            m_adapter.refreshItems();
        }
    }

    @Override
    public void onLaunchUriSelected(Context context, @Nullable Person wprId, String launchUri, @Nullable String remoteOrgId) {
        // Actions are dropped silently until bindFeed has supplied a listener.
        if (m_scrollListener != null) {
            m_scrollListener.onLaunchUriSelected(context, wprId, launchUri, remoteOrgId);
        }
    }

    @Override
    public void onMenuItemSelected(Context context, @Nullable Person wprId, MenuItem2 menuItem) {
        if (m_scrollListener != null) {
            m_scrollListener.onMenuItemSelected(context, wprId, menuItem);
        }
    }

    public void collapseFeed() {
        // A fraction of 1 means position 0 has already scrolled out of view, so no scroll is
        // started.
        float collapseVal = getCalculatedCollapseValue();
        if (collapseVal < 1) {
            LinearSmoothScroller smoothScroller = new LinearSmoothScroller(getContext()) {
                @Override
                public int getVerticalSnapPreference() {
                    return LinearSmoothScroller.SNAP_TO_START;
                }
            };
            // Snapping position 1 to the start pushes position 0 above the top edge, which is the
            // fully collapsed state as getCalculatedCollapseValue measures it.
            smoothScroller.setTargetPosition(1);
            m_autoScrolling = true;
            // set the footer height to be greater than collapsedOffset so that the first item can be pushed to the top.
            m_adapter.updateFooterHeight((int)UiHelpers.convertDPtoPX(getContext(), 3000), m_recyclerView);
            m_layoutManager.startSmoothScroll(smoothScroller);
        }
    }

    public void expandFeed() {
        // Starts a scroll to position 0 with no check of the current state. It runs at the end of
        // each showFeedItems pass that gets past the loading and ready checks.
        LinearSmoothScroller revertScroll = new LinearSmoothScroller(getContext()) {
            @Override
            public int getVerticalSnapPreference() {
                return LinearSmoothScroller.SNAP_TO_START;
            }
        };
        revertScroll.setTargetPosition(0);
        // Marks the scroll as programmatic so that the idle state at its end does not snap again.
        m_autoScrolling = true;
        m_layoutManager.startSmoothScroll(revertScroll);
    }

    public final void initViews() {
        // Inflated without a parent and then added with MATCH_PARENT parameters, so the inflated
        // layout fills this FrameLayout.
        final FrameLayout parentContainerLayout = (FrameLayout) LayoutInflater.from(getContext()).inflate(R.layout.wp_hmp_feed, null);
        addView(parentContainerLayout, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));

        m_h2gErrorBanner = parentContainerLayout.findViewById(R.id.wp_hmp_h2g_banner);
        m_h2gErrorBanner.setTag(H2G_ERROR_BANNER_ACCESSIBILITY_TAG);
        m_h2gErrorBanner.setBannerText(getResources().getQuantityString(R.plurals.wp_home_feed_h2g_error, 1));
        m_h2gErrorBanner.setListener(this);
        // The banner starts hidden; showFeedItems decides later whether organization errors make
        // it visible.
        setH2GErrorBannerVisibility(false);

        m_recyclerView = parentContainerLayout.findViewById(R.id.wp_home_recycler_view);
        m_adapter = new FeedItemAdapter(this, this, this);

        m_layoutManager = new LinearLayoutManager(getContext());
        m_recyclerView.setLayoutManager(m_layoutManager);
        m_recyclerView.setAdapter(m_adapter);

        m_recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // Only scrolls the user started, including flings that follow a drag, snap when
                // they stop; programmatic scrolls leave m_autoScrolling set and are skipped.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (!m_autoScrolling) {
                        snapToEdge(true);
                    }
                } else if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    m_autoScrolling = false;
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                m_scrollDirection = dy > 0 ? ScrollDirection.UP : ScrollDirection.DOWN;
                // A new Handler on the main looper is created for each event, and the footer
                // recalculation runs after the current scroll pass, when the visible positions and
                // measured heights are settled.
                Handler handler = new Handler(Looper.getMainLooper());
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        computeBottomSpacing();
                    }
                });

                // The listener gets the new fraction on every scroll callback, whether the user or
                // the code started the scroll.
                notifyCollapseChanged();
            }
        });

    }

    public final void snapToEdge(boolean shouldAnimate) {
        float collapseVal = getCalculatedCollapseValue();

        // A fraction below 1 includes 0, so a feed that is fully expanded also takes this path and
        // simply snaps back to position 0.
        if(collapseVal < 1) {
            int targetPosition = 0;

            // Example: expanded 500, collapsed 100 and scroll offset 120 give 0.3. Scrolling UP,
            // that passes 0.2 and the feed collapses to position 1; scrolling DOWN, it stays under
            // 0.8 and the feed expands to position 0. A direction that was never set always
            // selects 0.
            if ((m_scrollDirection == ScrollDirection.UP && collapseVal > .2f)
                    || (m_scrollDirection == ScrollDirection.DOWN && collapseVal > .8f)) {
                targetPosition = 1;
            }

            if (shouldAnimate) {
                LinearSmoothScroller smoothScroller = new LinearSmoothScroller(getContext()) {
                    @Override
                    public int getVerticalSnapPreference() {
                        return LinearSmoothScroller.SNAP_TO_START;
                    }

                    @Override
                    public float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                        // This value is milliseconds per pixel, so doubling it makes the snap run
                        // at half the default speed.
                        return super.calculateSpeedPerPixel(displayMetrics) * 2;
                    }
                };
                smoothScroller.setTargetPosition(targetPosition);
                m_layoutManager.startSmoothScroll(smoothScroller);
            } else {
                m_layoutManager.scrollToPosition(targetPosition);
            }
        }
    }

    private float getCalculatedCollapseValue() {

        // When the list is empty the layout manager reports no position, which is not 0, so an
        // empty feed counts as fully collapsed.
        int firstVisible = m_layoutManager.findFirstVisibleItemPosition();
        if (firstVisible != 0) {
            return 1.0f;
        } else {
            float lastCollapse;
            if (getOffsetDelta() != 0) {
                // Example: expanded 500, collapsed 100 and scroll offset 200 give 200 / 400 = 0.5.
                // A zero delta yields 0 instead of a division by zero.
                lastCollapse = ((float) m_recyclerView.computeVerticalScrollOffset()) / getOffsetDelta();
            } else {
                lastCollapse = 0;
            }

            // Clamps to 0..1; a negative delta, where the collapsed offset exceeds the expanded
            // one, produces negative ratios that end up as 0.
            if (lastCollapse < 0) {
                lastCollapse = 0;
            } else if (lastCollapse > 1) {
                lastCollapse = 1;
            }

            return lastCollapse;
        }
    }

    private int getOffsetDelta() {
        return m_expandedOffset - m_collapsedOffset;
    }

    public void notifyCollapseChanged() {

        if (m_scrollListener != null) {
            m_scrollListener.onCollapseProgress(getCalculatedCollapseValue());
        }
    }

    /**
     * Walks up to the topmost root view of the given view.
     */
    public final View findRootView(View view) {
        // A root view's getRootView returns the view itself, which ends the recursion, normally
        // after one step.
        if (view.getRootView() != null && view.getRootView() != view) {
            return findRootView(view.getRootView());
        } else {
            return view;
        }
    }

    /**
     * These static pass-throughs expose internal state and methods to code holding a FeedView. A
     * direction set through setScrollDirection changes the threshold the next snapToEdge applies.
     */
    public static View getRootViewOf(FeedView feedView, View view) {
        return feedView.findRootView(view);
    }

    public static H2GErrorBannerView getH2gErrorBanner(FeedView feedView) {
        return feedView.m_h2gErrorBanner;
    }

    public static boolean isAutoScrolling(FeedView feedView) {
        return feedView.m_autoScrolling;
    }

    public static void setAutoScrolling(FeedView feedView, boolean isAutoScrolling) {
        feedView.m_autoScrolling = isAutoScrolling;
    }

    public static void setScrollDirection(FeedView feedView, ScrollDirection scrollDirection) {
        feedView.m_scrollDirection = scrollDirection;
    }

    public static void snapToEdgeOf(FeedView feedView, boolean isAnimated) {
        feedView.snapToEdge(isAnimated);
    }

    public static void computeBottomSpacingOf(FeedView feedView) {
        feedView.computeBottomSpacing();
    }

    public final void computeBottomSpacing() {

        int containerHeight = getMeasuredHeight();
        // Adapter positions of the first and last rows now on screen; they decide below whether
        // the whole content fits.
        int firstIndex = m_layoutManager.findFirstVisibleItemPosition();
        int lastIndex = m_layoutManager.findLastVisibleItemPosition();


        int totalHeight = 0;
        int footerHeight = 0;
        // Padding is computed only when the top of the list is showing and the last visible row is
        // at least the one before the footer, so all content fits on screen. In every other case
        // the footer is reset to 0.
        if ((firstIndex == 0 || firstIndex == 1) && lastIndex >= m_adapter.getItemCount() - 2) {

            //The last item in our adapter is the footer spacer view, so we want to start at one
            //previous
            for (int i = 2; i < m_adapter.getItemCount() - 1; i ++) {
                // Covers positions 2 through count − 2. Rows that are not laid out return no
                // holder and add nothing to the total.
                RecyclerView.ViewHolder vh = m_recyclerView.findViewHolderForAdapterPosition(i);

                if(vh != null && vh instanceof ContainerViewHolder) {
                    ContainerViewHolder cvh = (ContainerViewHolder) vh;
                    if (cvh.getFeedCell() != null) {
                        totalHeight += cvh.getFeedCell().getMeasuredHeight();
                    }
                }
            }

            // Example: container 1800, collapsed offset 200 and cells measuring 600 give a footer
            // of 1000, enough to scroll the content up to the collapsed position. The value is not
            // clamped, so content taller than the space gives a negative number.
            footerHeight = containerHeight - m_collapsedOffset - totalHeight;
        }

        m_adapter.updateFooterHeight(footerHeight, m_recyclerView);
    }

    private void setH2GErrorBannerVisibility(boolean shouldBeVisible) {

        if (shouldBeVisible) {
            m_h2gErrorBanner.setVisibility(View.VISIBLE);
            // Each call installs a new delegate. When the node info is built, the banner is placed
            // in accessibility order after the view tagged as the last quicklink; if no such view
            // is found, null clears that ordering.
            ViewCompat.setAccessibilityDelegate(m_h2gErrorBanner, new AccessibilityDelegateCompat() {
                @Override
                public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoCompat info) {
                    super.onInitializeAccessibilityNodeInfo(host, info);
                    // Walk from the banner up to the root view, then traverse the banner after the last quicklink item
                    View rootView = findRootView(getH2gErrorBanner(FeedView.this));
                    View lastQuicklinkItem = rootView.findViewWithTag("ACCESSIBILITY_QUICKLINK_LAST_ITEM");
                    info.setTraversalAfter(lastQuicklinkItem);
                }
            });
        } else {
            m_h2gErrorBanner.setVisibility(View.GONE);
            // A hidden banner gets a delegate that clears any traversal-after link left by a
            // previous visible state.
            ViewCompat.setAccessibilityDelegate(m_h2gErrorBanner, new AccessibilityDelegateCompat() {
                @Override
                public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoCompat info) {
                    super.onInitializeAccessibilityNodeInfo(host, info);
                    info.setTraversalAfter(null);
                }
            });
        }
    }

    public void handleItemChanged(List<FeedSubject> incomingItem, FeedItem removedItem) {
        // The adapter reports whether it actually removed the row; the TalkBack scroll-to-top
        // follows only a real removal.
        boolean isRemoved = m_adapter.removeItem(incomingItem, removedItem);

        // bindFeed must have set m_scrollListener before any removal reaches this point, since it
        // is called without a null check.
        if (isRemoved && AccessibilityUtil.isTalkBackEnabled(getContext())) {
            expandFeed();
            m_scrollListener.onFeedUpdated(this);
        }
    }

    @Override
    public void onFeedChanged(Object o_incomingItem, Object o_removedItem) {
        // The model sends untyped values, and they are cast to the list and item types it
        // delivers.
        List<FeedSubject> incomingItem = (List<FeedSubject>) o_incomingItem;
        FeedItem removedItem = (FeedItem) o_removedItem;

        handleItemChanged(incomingItem, removedItem);
    }

    public void showFeedItems(@Nullable List<FeedSubject> incomingItem) {
        // A loading model clears the adapter even when the view is not ready for display, so stale
        // rows never stay on screen during a reload.
        if (m_liveModel.getLoadingStatus() == LiveModel.LoadingStatus.LOADING) {
            m_adapter.resetFeed(true);
            return;
        } else if (!m_readyForDisplay) {
            return;
        }

        // A null list leaves the current rows in place, but the banner update and the expand still
        // run.
        if (incomingItem != null) {
            m_adapter.populateFeed(getContext(), incomingItem, m_liveModel.getSelectedOrganization());
        }

        if (m_liveModel.getOrganizationInfos() != null
                && m_liveModel.getOrganizationInfos().size() > 0
                && !m_liveModel.isSecondaryLoginAlertPrevented()) {

            setH2GErrorBannerVisibility(true);

            // The banner is moved from this view's layout to the nearest ancestor FrameLayout with
            // id wp_top_level and keeps its layout parameters. On later calls it is removed from
            // that frame and added to it again.
            ViewGroup topLevelFrame = findTopLevelFrameLayout(this);
            if (topLevelFrame != null) {
                FrameLayout.LayoutParams params = (LayoutParams)m_h2gErrorBanner.getLayoutParams();
                ((ViewGroup)m_h2gErrorBanner.getParent()).removeView(m_h2gErrorBanner);
                topLevelFrame.addView(m_h2gErrorBanner, params);
            }

            // The first organization's name fills the text placeholder, and the list size picks
            // the plural form.
            String placeHolderOrgText = "";
            if (m_liveModel.getOrganizationInfos().size() > 0) {
                PEOrganizationInfo someOrganization = m_liveModel.getOrganizationInfos().get(0);
                placeHolderOrgText = someOrganization.getOrganizationName();
            }
            String bannerText = getResources().getQuantityString(R.plurals.wp_home_feed_h2g_error,
                    m_liveModel.getOrganizationInfos().size(), placeHolderOrgText);
            m_h2gErrorBanner.setBannerText(bannerText);

        } else {
            setH2GErrorBannerVisibility(false);
        }

        // Every pass that reaches this point scrolls back to position 0, so new data always
        // appears expanded.
        expandFeed();
    }

    /**
     * Finds the nearest ancestor FrameLayout with the id wp_top_level.
     */
    public static FrameLayout findTopLevelFrameLayout(ViewGroup view) {

        // Recursion ends with null when the parent is not a ViewGroup, for example at the window
        // root. A matching id on a parent that is not a FrameLayout does not stop the search.
        if (view != null && view.getParent() != null && view.getParent() instanceof ViewGroup) {
            int parentViewId = ((ViewGroup) view.getParent()).getId();

            if (parentViewId == R.id.wp_top_level && view.getParent() instanceof FrameLayout) {
                return (FrameLayout)view.getParent();
            } else {
                return findTopLevelFrameLayout((ViewGroup)view.getParent());
            }
        } else {
            return null;
        }
    }

    /**
     * Default implementation of {@link FeedScrollListener}.
     */
    public static class FeedViewActions implements FeedScrollListener {

        @Override
        public void onFeedUpdated(FeedView feedView) {
            // Sending a focus event lets accessibility services move to the feed after it scrolls
            // back to the top.
            feedView.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
        }

        @Override
        public void onCollapseProgress(float collapseProgress) {

        }

        @Override
        public void onLaunchUriSelected(Context context, @Nullable Person wprId, String launchUri, @Nullable String remoteOrgId) {
            DeepLinkComponent deepLink = ComponentRegistry.getComponentAPIProvider().get(ComponentAPIKey.DeepLinkManager, DeepLinkComponent.class);
            // Both a person and the deep-link component are required; without either, the tap does
            // nothing. Calls that arrive with a null person, such as the reload request from
            // handleFastPassResponse, launch nothing here.
            if (wprId != null && deepLink != null) {
                Map<DeepLinkParam, Object> deepLinkParams = new HashMap<>();
                deepLinkParams.put(DeepLinkParam.WprId, wprId.getIdentifier());
                // A blank remote organization id is left out of the parameters instead of being
                // passed as an empty value.
                if (!StringUtils2.isNullOrWhiteSpace(remoteOrgId)) {
                    deepLinkParams.put(DeepLinkParam.RemoteOrgId, remoteOrgId);
                }
                Set<DeepLinkOption> options = new HashSet<>();
                options.add(DeepLinkOption.SwitchPersonContext);

                // The app-review link shows a warning first, and the deep link runs only from the
                // dialog's OK button; all other links run at once.
                if (StringUtils2.schemeInsensitiveCompare(launchUri,
                        DeepLinkFeatureIdentifier.MOBILE_APP_REVIEW.getFeatureString())) {
                    ApplicationComponent appInfo = ComponentRegistry.getComponentAPIProvider().get(ComponentAPIKey.Application, ApplicationComponent.class);
                    if (appInfo == null) {
                        // Without the application component no warning text can be built, so the
                        // app-review link is not opened at all.
                        return;
                    }

                    // The warning has three paragraphs separated by blank lines: the store name
                    // fills the first and the app's display name fills the second.
                    String message = context.getResources().getString(R.string.wp_app_review_warning_message_p1, context.getResources().getString(R.string.wp_app_review_android_store_name)) + "\n\n" +
                            context.getResources().getString(R.string.wp_app_review_warning_message_p2, appInfo.getAppDisplayName(context)) + "\n\n" +
                            context.getResources().getString(R.string.wp_app_review_warning_message_p3);
                    AlertFragments.AlertFragment warningAlert = AlertFragments.makeAlertFragment(context, (IPETheme)null,
                            context.getResources().getString(R.string.wp_core_generic_warning), message, false);
                    warningAlert.addOKButton(context, (dialog, which) ->
                            launchDeepLinkAfterConfirm(deepLink, context, launchUri, deepLinkParams, options, dialog, which));
                    warningAlert.show(((AppCompatActivity) context).getSupportFragmentManager(), null);
                } else {
                    deepLink.execute(context, launchUri, deepLinkParams, options);
                }
            }
        }

        public final void notifyFeedInvalidated(Context context) {
            // Does nothing when no home page component is registered.
            IHomePageComponentAPI homePage = ComponentRegistry.getComponentAPIProvider()
                    .get(ComponentAPIKey.HomePage, IHomePageComponentAPI.class);
            if (homePage != null) {
                homePage.notifyFeedInvalidated(context);
            }
        }

        @Override
        public void onMenuItemSelected(Context context, @Nullable Person wprId, MenuItem2 menuItem) {
            // A reload item asks the home page to invalidate the feed; every other item is treated
            // as a deep link with no remote organization.
            if (menuItem instanceof FeedActionButtonsControl.ReloadLaunchItem) {
                notifyFeedInvalidated(context);
            } else {
                onLaunchUriSelected(context, wprId, menuItem.getLaunchUri(), null);
            }
        }

        /**
         * The dialog and button index arrive only because the method matches the click-listener
         * shape; the launch ignores them.
         */
        public static void launchDeepLinkAfterConfirm(DeepLinkComponent deepLink, Context context,
                                                       String scheme, Map<DeepLinkParam, Object> deepLinkParams,
                                                       Set<DeepLinkOption> options,
                                                       DialogInterface dialog, int which) {
            deepLink.execute(context, scheme, deepLinkParams, options);
        }
    }

    @Override
    public void handlePostResponse(Object response, AbstractFeedItem feedItem){
        // Any other pairing of response and item is ignored.
        if(feedItem instanceof FastPassFeedItem && response instanceof FastPassResponse){
            handleFastPassResponse((FastPassFeedItem)feedItem, (FastPassResponse) response);
        }
    }

    @Override
    public void handlePostFailure(AbstractFeedItem feedItem) {
        if (feedItem instanceof FastPassFeedItem) {
            ToastUtils.makeErrorText(getContext(), R.string.wp_home_feed_unspecified_error, Toast.LENGTH_LONG).show();
            // An item no longer in the adapter gives -1, and findViewByPosition then returns no
            // view, so only the toast appears.
            int feedItemIndex = m_adapter.indexOfItem(feedItem);
            View containerView = m_layoutManager.findViewByPosition(feedItemIndex);
            if (containerView != null) {
                // The FastPass cell is expected as the first child of the row's content frame;
                // other row contents are left alone.
                ViewGroup contentFrame = containerView.findViewById(R.id.wp_feed_item_content);
                if (contentFrame.getChildCount() > 0) {
                    View feedItemView = contentFrame.getChildAt(0);
                    if (feedItemView instanceof FastPassFeedCell) {
                        FastPassFeedCell fastPassFeedCell = (FastPassFeedCell)feedItemView;
                        fastPassFeedCell.hideLoading();
                    }
                }
            }

            if (feedItemIndex != -1) {
                // Rebinding the row after hiding the spinner restores it from the item's current
                // state.
                m_adapter.notifyItemChanged(feedItemIndex);
            }
        }
    }

    public final void handleFastPassResponse(FastPassFeedItem fastPassFeedItem, FastPassResponse fastPassResponse) {
        // Responses for items already removed from the adapter are ignored, with no toast either.
        if (m_adapter.indexOfItem(fastPassFeedItem) == -1) {
            return;
        }

        // Handle the feed item visiblity, then show the toast
        if (fastPassResponse.getStatus() == FastPassResponse.ResponseStatus.SUCCESS) {
            if (fastPassResponse.getRequestType() == FastPassFeedItem.RequestType.DECLINE) {
                // A successful decline removes the offer from the model without any status value.
                m_liveModel.removeFeedItem(fastPassFeedItem, null);
            } else if (fastPassResponse.getRequestType() == FastPassFeedItem.RequestType.ACCEPT) {
                // A successful accept makes the offer visible again and rebinds its row.
                fastPassFeedItem.setHidden(false);
                int feedItemIndex = m_adapter.indexOfItem(fastPassFeedItem);
                if (feedItemIndex != -1) {
                    m_adapter.notifyItemChanged(feedItemIndex);
                }

                // When the accepted offer replaces an existing appointment, the upcoming-visit
                // item with the same CSN is removed so that the old visit does not stay in the
                // feed.
                if ((fastPassResponse.getStatus() == FastPassResponse.ResponseStatus.SUCCESS) &&
                        !StringUtils2.isNullOrWhiteSpace(fastPassFeedItem.getExistingAppointmentCsn())) {
                    FeedItem matchingItemToRemove = null;
                    LiveData<List<FeedSubject>> feedSubjectLiveData = m_liveModel.observeFeed(getContext(), m_userContext);
                    if (feedSubjectLiveData.getValue() != null) {

                        // The labelled break leaves both loops at the first match, so at most one
                        // visit is removed.
                        sub_loop: for (FeedSubject feedSubject : feedSubjectLiveData.getValue()) {
                            for (FeedItem feedItem : feedSubject.getFeedItems()) {
                                if (feedItem instanceof UpcomingVisitFeedItem) {
                                    UpcomingVisitFeedItem upcomingVisitFeedItem = (UpcomingVisitFeedItem)feedItem;
                                    if (upcomingVisitFeedItem.getCsn() != null &&
                                            upcomingVisitFeedItem.getCsn().equals(fastPassFeedItem.getExistingAppointmentCsn())) {
                                        matchingItemToRemove = feedItem;
                                        break sub_loop;
                                    }
                                }
                            }
                        }
                    }

                    if (matchingItemToRemove != null) {
                        m_liveModel.removeFeedItem(matchingItemToRemove, null);
                    }
                }
            }
        } else if (fastPassFeedItem.getOfferStatus() == FastPassFeedItem.OfferStatus.ACTIVE) {
            // Failure that keeps things active
            fastPassFeedItem.setHidden(false);
            // A failed request on an offer that is still active only makes it visible again, so
            // the user can retry.
            int feedItemIndex = m_adapter.indexOfItem(fastPassFeedItem);
            if (feedItemIndex != -1) {
                m_adapter.notifyItemChanged(feedItemIndex);
            }
        } else {
            // Any other failure reloads the feed.
            onMenuItemSelected(getContext(), null, new FeedActionButtonsControl.ReloadLaunchItem());
        }

        // Toast
        if (!(StringUtils2.isNullOrWhiteSpace(fastPassResponse.getMessage()))) {
            // Success uses the normal toast and every other status uses the error style; a blank
            // message shows no toast. A success whose request type is neither accept nor decline
            // changes no rows and shows only this toast.
            Toast toast = (fastPassResponse.getStatus() == FastPassResponse.ResponseStatus.SUCCESS) ?
                ToastUtils.makeText(getContext(), fastPassResponse.getMessage(), Toast.LENGTH_LONG) :
                ToastUtils.makeErrorText(getContext(), fastPassResponse.getMessage(), Toast.LENGTH_LONG);
            toast.show();
        }
    }

    /**
     * Returns null until bindFeed has run.
     */
    public ItemFeedViewModel getLiveModel() {
        return m_liveModel;
    }

    /**
     * Reflects the last value accepted by setReadyForDisplay.
     */
    public boolean getReadyForDisplay() { return m_readyForDisplay; }
}
