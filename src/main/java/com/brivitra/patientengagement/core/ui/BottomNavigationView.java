/*
 * Builds a row of equally weighted tabs. Each tab is inflated from a shared item layout and
 * wrapped in a NavItemView that holds its NavigationItem, icon, label and count badge. A tap on an
 * inactive tab reaches the outer view's onNavItemClicked, which first passes the id to the
 * optional outside listener and then switches the active flag of the tabs whose state changes,
 * animating label size and icon margin. initTabs creates the tab list, so updateTabCount does
 * nothing until initTabs has run. NavigationItem carries either a Drawable icon or an ImageSource
 * image, read through static accessors.
 */
package com.brivitra.patientengagement.core.ui;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.RippleDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.brivitra.patientengagement.core.R;
import com.brivitra.patientengagement.core.images.ImageSource;
import com.brivitra.patientengagement.core.utilities.AccessibilityUtil;
import com.brivitra.patientengagement.core.utilities.StringUtils2;
import com.brivitra.patientengagement.core.utilities.UiHelpers;

import java.util.ArrayList;
import java.util.List;

/**
 * A class to represent a Bottom Navigation View
 * Includes items with icons, text, and an optional count badge
 */

public class BottomNavigationView extends LinearLayout implements NavItemClickListener
{
    // PRIVATE MEMBER VARIABLES
    private List<NavItemView> tabs;
    /**
     * Optional outside listener; while it is null, clicks still move the active highlight between
     * tabs.
     */
    private NavItemClickListener listener;

    // CONSTRUCTOR
    @SuppressWarnings("unused")
    public BottomNavigationView(Context context) {
        super(context);
    }

    // CONSTRUCTOR
    @SuppressWarnings({"unused", "WeakerAccess"})
    public BottomNavigationView(Context context, @Nullable AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    // CONSTRUCTOR
    @SuppressWarnings("unused")
    public BottomNavigationView(Context context, @Nullable AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
    }

    /**
     * Initializes tabs with default settings.
     * @param items tab information
     * @param selectedItemId id of selected tab
     * @param activeColor the color of the selected tab
     */
    public void initTabs(List<NavigationItem> items, int selectedItemId, int activeColor)
    {
        // Short form that fills in the inactive color from the wp_TabBarItemColor resource, turns
        // the ripple on, keeps the given colors for labels and takes the icon size from a
        // dimension resource.
        initTabs(items, selectedItemId, activeColor, getContext().getResources().getColor(R.color.wp_TabBarItemColor),
                true, false,
                getContext().getResources().getDimensionPixelSize(R.dimen.wp_bottom_navigation_icon_size));
    }

    /**
     * Sets the tabs to display and some associated metrics
     * @param items list of items to display (in order)
     * @param selectedItemId id of selected tab
     * @param activeColor the color of the selected tab
     * @param inactiveColor the color of the unselected tabs
     * @param useRipple whether a ripple effect should be used when clicking on the tabs
     * @param useThemeTextColor whether to use the theme's default text color instead of the given color
     * @param iconSize size of the icon to show
     */
    public void initTabs(List<NavigationItem> items, int selectedItemId, int activeColor, int inactiveColor, boolean useRipple, boolean useThemeTextColor, int iconSize)
    {
        tabs = new ArrayList<>();

        LayoutInflater inflater = (LayoutInflater) this.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        // Every tab gets the same weight, so they share the layout's space evenly; four items each
        // get a quarter.
        params.weight = 1;

        for (int i = 0; i < items.size(); i++)
        {
            // Inflated with attachToRoot false so the weighted params passed to addView on the
            // next line are the ones that apply.
            View view = inflater.inflate(R.layout.wp_gen_bottom_navigation_item, this, false);
            this.addView(view, params);

            // A tab starts active only when its item id equals selectedItemId; if no item matches,
            // every tab starts inactive, and if several share that id they all start active.
            tabs.add(new NavItemView(items.get(i), view, NavigationItem.getItemId(items.get(i)) == selectedItemId,
                    activeColor, inactiveColor, useRipple, useThemeTextColor, iconSize, this));
        }
    }

    @Override
    public void onNavItemClicked(int itemId) {
        // The outside listener hears about the click before any tab changes its look.
        if (listener != null) {
            listener.onNavItemClicked(itemId);
        }

        // Update which tab is active
        for (int i = 0; i < tabs.size(); i++) {
            // Only tabs whose state must change are touched, so the animation runs just for the
            // tab losing selection and the tab gaining it; tapping id 3 while id 1 is active calls
            // setActive(false) on tab 1 and setActive(true) on tab 3 and leaves the rest alone. An
            // id that matches no tab turns every tab off.
            if (tabs.get(i).active
                && NavigationItem.getItemId(tabs.get(i).item) != itemId) {

                tabs.get(i).setActive(false);
            }
            else if (!tabs.get(i).active
                && NavigationItem.getItemId(tabs.get(i).item) == itemId) {

                tabs.get(i).setActive(true);
            }
        }
    }

    public void setListener(NavItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Sets the badge to display on a specific tab
     * Displays the number represented by count
     * @param itemId the tab to update
     * @param count the number to display on the badge
     */
    public void updateTabCount(int itemId, int count) {
        // Before initTabs has run there is no tab list, so badge updates are dropped.
        if (tabs == null) {
            return;
        }

        for (int i = 0; i < tabs.size(); i ++) {
            // Every tab with a matching id is updated, not only the first.
            if (NavigationItem.getItemId(tabs.get(i).getNavigationItem()) == itemId) {
                tabs.get(i).setNavigationCount(count);
            }
        }
    }

    /**
     * Binds one inflated item view to its NavigationItem and reports clicks to the listener it is
     * given, which initTabs sets to the outer view.
     */
    protected class NavItemView implements View.OnClickListener
    {
        private NavigationItem item;
        private ImageLoaderImageView iconView;
        private TextView labelView;
        private TextView countView;
        private View itemView;
        /**
         * Mirrors the state currently shown; setActive compares against it to decide whether to
         * animate and writes it last.
         */
        private boolean active;
        private NavItemClickListener listener;
        private int activeColor;
        private int inactiveColor;
        private boolean useThemeColor;

        public NavItemView(NavigationItem item, View holder, boolean active, int activeColor, int inactiveColor,
                           boolean useRipple, boolean useThemeColor, int iconSize, NavItemClickListener listener)
        {
            this.item = item;
            this.itemView = holder;
            this.active = active;
            this.listener = listener;
            this.activeColor = activeColor;
            this.inactiveColor = inactiveColor;
            this.useThemeColor = useThemeColor;

            this.iconView = itemView.findViewById(R.id.wp_icon);
            // The one iconSize value sets both width and height of the icon's existing layout
            // params.
            ViewGroup.LayoutParams params = iconView.getLayoutParams();
            params.width = iconSize;
            params.height = iconSize;
            iconView.setLayoutParams(params);

            this.labelView = itemView.findViewById(R.id.wp_label);
            this.countView = itemView.findViewById(R.id.wp_count);

            // Prepare ripple
            if (useRipple) {
                // The ripple uses the active color, so the press effect matches the selected tab's
                // color.
                ColorStateList rippleColor = ColorStateList.valueOf(activeColor);
                itemView.setBackground(new RippleDrawable(rippleColor, null, null));
            }

            itemView.setOnClickListener(this);
            AccessibilityUtil.setAccessibilityRole(itemView, AccessibilityUtil.Role.BUTTON);

            // updateViews fills icon, title, content description and badge first. setActive is
            // then called with animation off to apply colors only, leaving text size and icon
            // margin as the layout defines them.
            updateViews();

            this.setActive(this.active, false);
        }

        public NavigationItem getNavigationItem() {
            return item;
        }

        public void setActive(boolean active)
        {
            setActive(active, true);
        }

        public void setActive(boolean active, boolean animated) {
            // Looked up on every call but used only when useThemeColor is true; otherwise the
            // passed active or inactive color colors the label.
            int themeColor = UiHelpers.getColorFromAttribute(labelView.getContext(),
                    android.R.attr.textColorSecondary);

            if (active)
            {
                // Animates only on a real change from inactive to active; calling setActive(true)
                // on a tab that is already active just reapplies the colors.
                if (animated && !this.active) {
                    animateTextSize(labelView.getContext().getResources()
                                    .getDimension(R.dimen.wp_bottom_navigation_text_size_inactive),
                            labelView.getContext().getResources()
                                    .getDimension(R.dimen.wp_bottom_navigation_text_size_active));
                    // The top margin belongs to the icon, not the label, so the icon moves while
                    // the label grows.
                    animateTopMargin(labelView.getContext().getResources()
                            .getDimension(R.dimen.wp_bottom_navigation_top_padding_inactive),
                            labelView.getContext().getResources()
                                    .getDimension(R.dimen.wp_bottom_navigation_top_padding_active));
                }

                // The icon takes activeColor even when the label uses the theme color.
                labelView.setTextColor(!useThemeColor ? activeColor : themeColor);
                this.updateIcon(activeColor);
            }
            else
            {
                if (animated && this.active) {
                    animateTextSize(labelView.getContext().getResources()
                                    .getDimension(R.dimen.wp_bottom_navigation_text_size_active),
                            labelView.getContext().getResources()
                                    .getDimension(R.dimen.wp_bottom_navigation_text_size_inactive));
                    animateTopMargin(labelView.getContext().getResources()
                                    .getDimension(R.dimen.wp_bottom_navigation_top_padding_active),
                            labelView.getContext().getResources()
                                    .getDimension(R.dimen.wp_bottom_navigation_top_padding_inactive));
                }

                labelView.setTextColor(!useThemeColor ? inactiveColor : themeColor);
                this.updateIcon(inactiveColor);
            }

            // Saved after the checks above so they compare against the previous state.
            this.active = active;
        }

        /**
         * Values from getDimension are pixels, so each frame sets the label size in pixel units
         * over 300 ms.
         */
        private void animateTextSize(float start, float end) {
            ValueAnimator animator = ValueAnimator.ofFloat(start, end);
            animator.setDuration(300);
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    float animatedValue = (float) animation.getAnimatedValue();
                    labelView.setTextSize(TypedValue.COMPLEX_UNIT_PX, animatedValue);
                }
            });
            animator.start();
        }

        private void animateTopMargin(float start, float end) {
            ValueAnimator animator = ValueAnimator.ofFloat(start, end);
            animator.setDuration(300);
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    float animatedValue = (float) animation.getAnimatedValue();
                    // Casts the icon's params to RelativeLayout params, so the icon's parent in
                    // the item layout must be a RelativeLayout; the float is cut to whole pixels,
                    // so 7.8 becomes 7.
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) iconView.getLayoutParams();
                    layoutParams.topMargin = (int) animatedValue;
                    iconView.setLayoutParams(layoutParams);
                }
            });
            animator.start();
        }

        /**
         * Sets the contents of the Icon view depending on which child of item is non-null.
         * The NavigationItem should never have both
         * Also sets the color of the icon
         */
        private void updateIcon(final int color)
        {
            // A Drawable icon wins over an image; if an item had both, the image would be ignored.
            if (NavigationItem.getIcon(item) != null)
            {
                Drawable iconDrawable = NavigationItem.getIcon(item);
                UiHelpers.colorifyDrawable(iconDrawable, color);
                iconView.setImage(iconDrawable);
            }
            else if (NavigationItem.getImage(item) != null) {

                // The tint is applied inside the processor to the drawable it receives; color is
                // final so the callback can read it.
                iconView.setImage(NavigationItem.getImage(item), null, null, null, new ImageLoaderImageView.ImageProcessor() {
                    @Override
                    public Drawable processImage(BitmapDrawable loadedDrawable) {
                        UiHelpers.colorifyDrawable(loadedDrawable, color);
                        return loadedDrawable;
                    }
                });
            }
            else {
                // With neither icon nor image the view is cleared.
                iconView.setImage(null);
            }
        }

        public void setNavigationCount(int count) {
            // The count is written into the NavigationItem object itself, so the caller's instance
            // also changes.
            NavigationItem.setCount(this.item, count);
            updateViews();
        }

        private void updateViews()
        {
            // Redraws the icon in the color for the current state, so a badge update does not
            // reset the tab's color.
            this.updateIcon(active ? activeColor : inactiveColor);
            labelView.setText(NavigationItem.getTitle(item));

            // Falls back to the title when the description is null or whitespace; items built with
            // a Drawable icon get an empty description and so always use the title.
            if (!StringUtils2.isNullOrWhiteSpace(NavigationItem.getContentDescription(item))) {
                this.itemView.setContentDescription(NavigationItem.getContentDescription(item));
            }
            else {
                this.itemView.setContentDescription(NavigationItem.getTitle(item));
            }

            // A count of zero or below hides the badge; INVISIBLE keeps its space so the tab does
            // not shift. A count of 5 shows "5".
            if (NavigationItem.getCount(item) > 0) {
                countView.setVisibility(VISIBLE);
                countView.setText(NavigationItem.getCount(item) + "");
            }
            else {
                countView.setVisibility(INVISIBLE);
            }
        }

        @Override
        public void onClick(View view) {
            // Taps on the active tab are ignored, so reselecting a tab never reaches the listener.
            if (!this.active) {
                this.listener.onNavItemClicked(NavigationItem.getItemId(item));
            }
        }

    }

    /**
     * Class to hold the properties of a bottom navigation item
     */
    @SuppressWarnings("WeakerAccess")
    public static class NavigationItem
    {
        private int itemId;
        ImageSource image;
        private Drawable icon;
        private String title;
        private String contentDescription;
        private int count;

        /**
         * Leaves image null, so updateIcon always takes the Drawable branch for these items.
         */
        public NavigationItem(int id, Drawable icon, String title, int count) {
            this.itemId = id;
            this.icon = icon;
            this.title = title;
            this.count = count;
            this.contentDescription = "";
        }

        /**
         * Leaves icon null, so updateIcon uses the ImageSource image.
         */
        public NavigationItem(int id, ImageSource image, String title, int count, String contentDescription) {
            this.itemId = id;
            this.image = image;
            this.title = title;
            this.count = count;
            this.contentDescription = contentDescription;
        }

        public static int getItemId(NavigationItem item) {
            return item.itemId;
        }

        public static ImageSource getImage(NavigationItem item) {
            return item.image;
        }

        public static Drawable getIcon(NavigationItem item) {
            return item.icon;
        }

        public static String getTitle(NavigationItem item) {
            return item.title;
        }

        public static int getCount(NavigationItem item) {
            return item.count;
        }

        public static void setCount(NavigationItem item, int count) {
            item.count = count;
        }

        public static String getContentDescription(NavigationItem item) {
            return item.contentDescription;
        }
    }
}
