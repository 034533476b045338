/*
 * Lays out five quick link buttons in two states and blends between them: an expanded row, split
 * into two rows in portrait when crowded, and a collapsed row of small icons set on an elliptical
 * arc. layoutItems must run once the width is measured; it keeps its arguments in metrics so later
 * menu changes can redo the layout. Menu content comes from the menus model for the selected
 * person, with "More" moved into slot 2, the center. A width or height change of this view or any
 * button rebuilds the menu, and a changed frame bottom goes to the listener.
 */
package com.brivitra.patientengagement.homepage.menu.quicklink;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import com.brivitra.patientengagement.core.component.ApplicationComponent;
import com.brivitra.patientengagement.core.component.ComponentAPIKey;
import com.brivitra.patientengagement.core.component.ComponentRegistry;
import com.brivitra.patientengagement.core.model.LiveModel;
import com.brivitra.patientengagement.core.session.Person;
import com.brivitra.patientengagement.core.session.UserContext;
import com.brivitra.patientengagement.core.utilities.AccessibilityUtil;
import com.brivitra.patientengagement.homepage.HomePageLayout;
import com.brivitra.patientengagement.homepage.MenuItems;
import com.brivitra.patientengagement.homepage.R;
import com.brivitra.patientengagement.homepage.menu.MenuItem2;
import com.brivitra.patientengagement.homepage.menu.webservice.MenusLiveModel;
import com.brivitra.patientengagement.homepage.menu.webservice.items.MenuItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A layout holding five quick links and support expansion between full frame and small icon only frame.
 */
public class QuickLinksView extends FrameLayout implements View.OnLayoutChangeListener {

    /**
     * Slot order: slot i gets the i-th computed position, and populateMenu swaps entries so the
     * view holding "More" sits in slot 2.
     */
    public List<QuickLinkItemView> linkViews = new ArrayList<>();

    public Person selectedPerson;
    public MenusLiveModel menusModel;
    /**
     * Null until layoutItems first runs; populateMenu only redoes the layout once it is set.
     */
    public VerticalMetrics metrics;
    public UserContext userContext;
    public QuickLinksListener listener;

    /**
     * Twice the default margin: the smallest side margin allowed and, halved, the smallest space
     * between neighboring icons.
     */
    public float minItemWidth = HomePageLayout.getDefaultMargin(getContext()) * 2;
    /**
     * Last bottom sent through onHeightChanged, starting at 0, so a repeated value is not sent
     * again.
     */
    public float frameBottom;
    /**
     * Kept so that a cancelled fade-out can still run its end step.
     */
    public Animation.AnimationListener fadeListener;

    public QuickLinksView(@NonNull Context context) {
        super(context);
        initViews();
    }

    public QuickLinksView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public QuickLinksView(@NonNull Context context, @Nullable AttributeSet attrs,
                          int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    /**
     * Use the progress to animate between the two states.
     *
     * @param progress 0=expand 1=collapsed
     */
    public void setProgress(float progress) {
        // Each item clamps progress to 0..1 itself.
        for (QuickLinkItemView quickLinkItemView : linkViews) {
            quickLinkItemView.setProgress(progress);
        }
    }

    /**
     * Layout items inside this frame and report a changed frame bottom to the listener.
     *
     * @param offsetY the location of the top of the frame container these items.
     * @param itemWidth horizontal radius of the arc the collapsed items are placed on.
     * @param itemHeight vertical radius of the arc the collapsed items are placed on.
     */
    public void layoutItems(float offsetY, float itemWidth, float itemHeight) {
        metrics = new VerticalMetrics(offsetY, itemWidth, itemHeight);
        // Start frames must be set before the bottoms below are read, since getStartFrameBottom
        // uses the start y and the recorded height.
        placeItems(offsetY);
        positionItems(itemWidth, itemHeight);
        float bottom = 0;
        for (QuickLinkItemView view : linkViews) {
            bottom = Math.max(view.getStartFrameBottom(), bottom);
        }
        if (frameBottom != bottom) {
            frameBottom = bottom;
            if (listener != null) {
                listener.onHeightChanged(bottom);
            }
        }
    }

    /**
     * Link models to the view
     */
    public void bindMenus(@NonNull Context context, UserContext userContext, MenusLiveModel menusModel) {
        this.menusModel = menusModel;
        this.userContext = userContext;
        // Populates only when a person is already selected and the model already has quick link
        // data; otherwise setSelectedPerson or a later size change does it.
        if (selectedPerson != null && menusModel != null && menusModel.getQuickLinkMenus(context, userContext) != null && this.menusModel.getQuickLinkMenus(context, userContext).getValue() != null) {
            populateMenu(selectedPerson, this.userContext);
        }
    }

    /**
     * Fade in when visible is true, fade out otherwise. Does nothing if the menus failed to load.
     */
    public void animateVisibility(boolean visible) {
        // Without a model, or after loading failed, the view keeps its current visibility.
        if (menusModel != null && menusModel.getLoadingStatus() != LiveModel.LoadingStatus.FAILURE) {
            // The running animation's listener is detached before cancel and the stored
            // fadeListener is run directly, so a half-finished fade-out still ends with the view
            // INVISIBLE before the new state is checked.
            if (getAnimation() != null && !getAnimation().hasEnded()) {
                getAnimation().setAnimationListener(null);
                getAnimation().cancel();
                if (fadeListener != null) {
                    fadeListener.onAnimationEnd(getAnimation());
                }
            }
            fadeListener = null;
            Animation animation;
            // The view is made VISIBLE before fading in so the alpha animation can be seen.
            if (visible && getVisibility() != VISIBLE) {
                animation = new AlphaAnimation(0f, 1f);
                animation.setDuration(300L);
                setVisibility(VISIBLE);
            } else if (!visible && getVisibility() != INVISIBLE) {
                animation = new AlphaAnimation(1f, 0f);
                animation.setDuration(300L);
                animation.setAnimationListener(fadeListener = new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        setVisibility(INVISIBLE);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
            } else {
                // Already in the requested state; for example, hiding right after a cancelled
                // fade-out finds the view INVISIBLE already.
                return;
            }
            startAnimation(animation);
        }
    }

    /**
     * Automatically resize each quicklink view to best fit the window screen size.
     * @param iconWidth preferred width of each icon frame
     * @param allowTwoRows whether items 1 and 3 may move to a second row when the row is too crowded
     * @return the icon width, the left edge of each of the five items and whether two rows are used
     */
    public final RowLayout computeLayout(float iconWidth, boolean allowTwoRows) {
        // Left edge of item i is sideMargin + i * gap + i * iconWidth / 2. Example with width
        // 1000, iconWidth 200 and minItemWidth 40: sideMargin 100, gap 50, neededGap 120, so the
        // row is too crowded.
        float width = getMeasuredWidth();
        // items 0, 2 and 4 are spaced by four equal margins; items 1 and 3 sit halfway between them
        float sideMargin = (width - iconWidth * 3) / 4;
        float gap = sideMargin / 2;
        float minHalfGap = minItemWidth / 2;
        // Neighboring left edges are gap + iconWidth / 2 apart, so this gap leaves at least
        // minHalfGap between icons.
        float neededGap = iconWidth / 2 + minHalfGap;
        boolean twoRows;
        if (gap < neededGap) {
            // With items 1 and 3 moved down only items 0, 2 and 4 must fit across; in the example
            // sideMargin 100 stays and positions are 100, 250, 400, 550, 700.
            if (allowTwoRows) {
                if (sideMargin < minItemWidth) {
                    iconWidth = (width - minItemWidth * 4) / 3;
                    sideMargin = minItemWidth;
                    gap = minHalfGap;
                }
                twoRows = true;
            } else {
                // widen the gap and take the difference from the margins
                float missing = neededGap - gap;
                gap += missing;
                sideMargin -= missing * 2;
                if (sideMargin < minItemWidth) {
                    // still too crowded: shrink the icons so that all five fit in one row
                    iconWidth = (width - minItemWidth * 4) / 5;
                    gap = minHalfGap + iconWidth / 2;
                    sideMargin = minItemWidth;
                }
                twoRows = false;
            }
        } else {
            twoRows = false;
        }
        float[] positions = new float[]{
                0 * iconWidth + sideMargin,
                gap * 1 + sideMargin + 0.5f * iconWidth,
                gap * 2 + sideMargin + 1 * iconWidth,
                3 * gap + sideMargin + 1.5f * iconWidth,
                sideMargin + gap * 4 + 2 * iconWidth,
        };
        return new RowLayout(iconWidth, positions, twoRows);
    }

    public final void placeItems(float offsetY) {
        // The expanded frame includes text padding on both sides, which setStartFrame subtracts
        // again; two rows are allowed only when isPortraitLayout is true.
        RowLayout rowLayout = computeLayout(HomePageLayout.getQuicklinkMenuExpandedSize(getContext()) + (2 * getResources().getDimensionPixelSize(R.dimen.wp_quicklink_text_padding)), HomePageLayout.isPortraitLayout());
        for (int i = 0; i < 5; i++) {
            QuickLinkItemView view = linkViews.get(i);
            view.setStartFrame(rowLayout.getPositions()[i], offsetY, rowLayout.getWidth());
        }
        // in a two row layout items 1 and 3 go below the first row
        if (rowLayout.isTwoRow()) {
            // The second row starts below the tallest recorded start height of items 0, 2 and 4
            // plus the general margin; startHeight only grows, so this row does not move up when
            // text shrinks.
            float firstRowBottom = offsetY + Math.max(linkViews.get(0).getStartFrameHeight(),
                    Math.max(linkViews.get(2).getStartFrameHeight(),
                            linkViews.get(4).getStartFrameHeight()));
            QuickLinkItemView item = linkViews.get(1);
            item.setStartFrame(rowLayout.getPositions()[1], firstRowBottom + HomePageLayout.getGeneralMargin(getContext()), rowLayout.getWidth());
            item = linkViews.get(3);
            item.setStartFrame(rowLayout.getPositions()[3], firstRowBottom
                    + HomePageLayout.getGeneralMargin(getContext()), rowLayout.getWidth());
        }
    }

    public final void positionItems(float itemWidth, float itemHeight) {
        // Collapsed frames use the small icon size, no text padding and a single row.
        RowLayout rowLayout = computeLayout(HomePageLayout.getQuicklinkMenuSmallSize(getContext()),
                false);
        float mid = getMeasuredWidth() / 2f;
        for (int i = 0; i < 5; i++) {
            QuickLinkItemView view = linkViews.get(i);
            // Height comes from the item center's distance to the middle; half the icon width is
            // added because placeAt takes the vertical center.
            float height = computeArcOffset(mid - (rowLayout.getPositions()[i] + rowLayout.getWidth() / 2), rowLayout.getWidth(), itemWidth, itemHeight) + rowLayout.getWidth() / 2;
            view.placeAt(rowLayout.getPositions()[i], height, rowLayout.getWidth());
        }
    }

    // Vertical offset of an item on the elliptical arc, edge being its horizontal distance from the center
    public final float computeArcOffset(float edge, float iconWidth, float itemWidth, float itemHeight) {
        // edge / itemWidth is the cosine on an ellipse with radii itemWidth and itemHeight; left
        // and right items at equal distance match since sin(acos(-x)) equals sin(acos(x)).
        // Example, itemHeight 300, iconWidth 100, default margin 16: edge 0 gives 300 - 100 + 16 =
        // 216, edge equal to itemWidth gives -84, so outer items sit higher.
        double angle = Math.acos(edge / itemWidth);
        double halfNoMoreThanMargin =
                Math.min(HomePageLayout.getDefaultMargin(getContext()), iconWidth / 5);
        return (float) (Math.sin(angle) * itemHeight - iconWidth + halfNoMoreThanMargin);
    }

    public final View findRoot(View v) {
        // Follows getRootView until a view is its own root, so the tag lookup below searches the
        // whole hierarchy.
        if (v.getRootView() != null && v.getRootView() != v) {
            return findRoot(v.getRootView());
        } else {
            return v;
        }
    }

    /**
     * Reading order is header, then slots 0, 1, 3, 4 and last 2, the center. A host not found ends
     * the scan at linkViews.size() and takes the default case.
     */
    private View previousInTraversal(View host) {
        int index = 0;
        while (index < linkViews.size() && linkViews.get(index).button != host) {
            index++;
        }
        switch (index) {
            case 0:
                return findRoot(QuickLinksView.this).findViewWithTag("ACCESSIBILITY_HEADER_LAST_ITEM");
            case 1:
                return linkViews.get(0).button;
            case 2:
                return linkViews.get(4).button;
            case 3:
                return linkViews.get(1).button;
            default:
                return linkViews.get(3).button;
        }
    }

    public final void initViews() {
        // Children are placed only through the margins set in their applyProgress; each button
        // reports layout changes to onLayoutChange.
        for (int i = 0; i < 5; i++) {
            QuickLinkItemView view = new QuickLinkItemView(getContext());
            linkViews.add(view);
            addView(view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            view.button.addOnLayoutChangeListener(this);
        }
        // Hidden until animateVisibility fades it in.
        setVisibility(INVISIBLE);
        // The traversal delegate is attached only if an accessibility service is on when the view
        // is built.
        if (AccessibilityUtil.isAnyAccessibilityServiceEnabled(getContext())) {
            // Each button finds the one before it from linkViews when the node info is built, so
            // the order follows the current list order.
            AccessibilityDelegateCompat traversalDelegate = new AccessibilityDelegateCompat() {
                @Override
                public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoCompat info) {
                    super.onInitializeAccessibilityNodeInfo(host, info);
                    info.setTraversalAfter(previousInTraversal(host));
                }
            };
            for (QuickLinkItemView view : linkViews) {
                ViewCompat.setAccessibilityDelegate(view.button, traversalDelegate);
            }
            // Marks slot 2, read last; populateMenu keeps this tag on slot 2 after swapping.
            linkViews.get(2).button.setTag("ACCESSIBILITY_QUICKLINK_LAST_ITEM");
        }
        QuickLinksView.this.addOnLayoutChangeListener(this);
    }

    /**
     * Result of computeLayout: icon frame width, five left edges and whether items 1 and 3 use a
     * second row.
     */
    public class RowLayout {

        /**
         * frame for an icon
         */
        public float width;

        /**
         * The left edge of five icons
         */
        public float[] positions;

        public boolean twoRow;

        public RowLayout(float width, float[] positions, boolean doubleRow ) {
            this.width = width;
            this.positions = positions;
            this.twoRow = doubleRow;
        }

        public final float getWidth() {
            return width;
        }

        public final float[] getPositions() {
            return positions;
        }

        public final boolean isTwoRow() {
            return twoRow;
        }
    }

    public class VerticalMetrics {
        public float offsetY;
        public float itemWidth;
        public float itemHeight;

        public VerticalMetrics(float offsetY, float itemWidth, float itemHeight) {
            this.offsetY = offsetY;
            this.itemWidth = itemWidth;
            this.itemHeight = itemHeight;
        }
    }

    /**
     * Requires a selected person and a bound menus model.
     */
    public final void populateMenu(Person selectedPerson, UserContext userContext) {
        MenuItem[] menuItems = menusModel.getQuickLinks(selectedPerson.getIdentifier());
        if(menuItems != null) {
            List<MenuItem2> menuItemList = new ArrayList<>();
            for (MenuItem2 menuItem : menuItems) {
                menuItemList.add(menuItem);
            }
            //Insert the "More" menu option at the third place, or after the last item if there are fewer.
            int moreMenuItemIndex = Math.min(2, menuItemList.size());
            menuItemList.add(moreMenuItemIndex, MenuItems.getMoreMenuItem(getContext()));
            for (int i = 0; i < linkViews.size(); i++) {
                if(i < menuItemList.size()) {
                    MenuItem2 menuEntry = menuItemList.get(i);
                    QuickLinkEntry entry;
                    // Matched by launch URI ignoring case; "More" takes the person's color as tone
                    // with white icons, other links the reverse.
                    if (menuEntry.getLaunchUri().equalsIgnoreCase(MenuItems.getMoreMenuItem(getContext()).getLaunchUri())) {
                        // Change the appearance of more item to be similar to the high-priority quick link
                        entry = new QuickLinkEntry(menuEntry, selectedPerson.getColor(getContext()) , Color.WHITE);
                        linkViews.get(i).bind(entry);
                    } else {
                        entry = new QuickLinkEntry(menuEntry, Color.WHITE, selectedPerson.getColor(getContext()));
                        linkViews.get(i).bind(entry);
                    }
                } else {
                    // Resets slots with no item so a reused view shows no old text or icon.
                    linkViews.get(i).clear();
                }
            }
            // Moves the view holding "More" into slot 2; in the [a, More] example view 1 goes to
            // slot 2 and the cleared view 2 to slot 1.
            Collections.swap(linkViews, 2, moreMenuItemIndex);
            // If the swap moved the tagged button away, the tag moves back to slot 2.
            if ("ACCESSIBILITY_QUICKLINK_LAST_ITEM".equals(linkViews.get(moreMenuItemIndex).button.getTag())) {
                linkViews.get(moreMenuItemIndex).button.setTag(null);
                linkViews.get(2).button.setTag("ACCESSIBILITY_QUICKLINK_LAST_ITEM");
            }
        } else {
            // without quick links, only the "More" menu item is shown at the center
            for (QuickLinkItemView linkView : linkViews) {
                linkView.clear();
            }
            QuickLinkEntry menuEntry = new QuickLinkEntry(MenuItems.getMoreMenuItem(getContext()), selectedPerson.getColor(getContext()), Color.WHITE);
            linkViews.get(2).bind(menuEntry);
        }
        // in case we have to redo layout
        if (metrics != null) {
            layoutItems(metrics.offsetY, metrics.itemWidth, metrics.itemHeight);
        }
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft,
                               int oldTop, int oldRight, int oldBottom) {
        // Only a width or height change counts; a view that just moves is ignored.
        if (Math.abs(left - right) != Math.abs(oldLeft - oldRight) ||
                Math.abs(bottom - top) != Math.abs(oldBottom - oldTop)) {
            if (menusModel != null && selectedPerson != null && userContext != null && menusModel.getQuickLinkMenus(getContext(), userContext) != null &&
                    menusModel.getQuickLinkMenus(getContext(), userContext).getValue() != null) {
                populateMenu(selectedPerson, userContext);
            }
        }
    }

    /**
     * Shared with every item for taps and also receives onHeightChanged from layoutItems.
     */
    public void setQuickLinksListener(QuickLinksListener featureListener){
        listener = featureListener;
        for(QuickLinkItemView quicklinkItemview : linkViews){
            quicklinkItemview.setFeatureSelectionListener(listener);
        }
    }

    public void setSelectedPerson(Person selectedPerson) {
        ApplicationComponent appComponent =
                ComponentRegistry.getComponentAPIProvider().get(ComponentAPIKey.Application,
                        ApplicationComponent.class);
        // Stored only when no application component is registered or it is fully authenticated;
        // otherwise the previous person stays.
        if (appComponent == null || appComponent.isFullyAuthenticated()) {
            this.selectedPerson = selectedPerson;

            if (menusModel != null) {
                populateMenu(selectedPerson, userContext);
            }
        }
    }
}
