/*
 * Builds a row of tabs from TabItem data, each wrapped in a NavigationItemView that binds icon,
 * label and badge count into an inflated item layout. A tap goes to the item's onClick, then to
 * this view's onItemSelected, which first forwards the tab id to the outer listener and then moves
 * the selected state, animating label size and icon margin of the tabs that change. The tint
 * colour is read when items are built and whenever selection is applied, so setTintColor has to
 * come before populate for the ripple background to be set. setBadgeCount updates the stored count
 * and rebinds the matching tab.
 */
package com.brivitra.patientengagement.todo.shared;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.RippleDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.brivitra.patientengagement.todo.R;
import com.brivitra.patientengagement.todo.utilities.ToDoHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * This is a simple bottom navigation view. The look of the view and its items is fixed.
 */
public class BottomNavigationView extends LinearLayout implements BottomNavigationListener {

    /**
     * Null until populate runs; setBadgeCount tolerates that by checking for null.
     */
    public List<NavigationItemView> m_items;
    /**
     * Outer receiver of tab ids; it may stay null, in which case taps only change the selection.
     */
    public BottomNavigationListener m_listener;

    // tint color of the selected tab, -1 when not set
    public int m_tintColor = -1;

    public BottomNavigationView(Context context) {
        super(context);
    }

    public BottomNavigationView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public BottomNavigationView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * populates the navigation view with a list of nav items
     * @param items                     the List of tab items to populate
     * @param initialSelectedTabId      the id of the initially selected tab
     */
    public void populate(List<TabItem> items, int initialSelectedTabId) {
        // Each call starts a fresh item list.
        m_items = new ArrayList<>();
      
        LayoutInflater inflater = (LayoutInflater) this.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // One params object is shared by every tab; weight 1 gives each tab an equal share of the
        // layout's length, e.g. four tabs take a quarter each.
        LinearLayout.LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        params.weight = 1;

        for (int i = 0; i < items.size(); i++) {
            // Inflated with attachToRoot false so addView below attaches it with the weighted
            // params instead of the XML ones.
            View tabView = inflater.inflate(R.layout.wp_todo_bottom_navigation_item, this, false);
            this.addView(tabView, params);

            // Passing this as listener routes every tab click through onItemSelected here. A tab
            // starts selected when its id equals initialSelectedTabId; if no id matches, no tab
            // starts selected, and duplicate ids would all start selected.
            m_items.add(new NavigationItemView(items.get(i), tabView, TabItem.getTabId(items.get(i)) == initialSelectedTabId, this));
        }
    }

    // clicked tab
    @Override
    public void onItemSelected(int tabId) {
        // The outer listener hears the tap before selection is updated, and it also hears repeated
        // taps on the tab that is already selected.
        if(m_listener != null) {
            m_listener.onItemSelected(tabId);
        }

        // Only tabs whose state must change are touched, so setSelected animates just the old and
        // new tab, and tapping the selected tab changes nothing. This needs populate to have run,
        // as m_items is assigned only there.
        for(int i = 0; i < m_items.size(); i++) {
            // Unselect the other selected tabs and select the clicked one
            if ((m_items.get(i).isSelected()) && (TabItem.getTabId(m_items.get(i).getItem())!= tabId)) {
                m_items.get(i).setSelected(false);
            } else if(!(m_items.get(i).isSelected())&&(TabItem.getTabId(m_items.get(i).getItem())==tabId)){
                m_items.get(i).setSelected(true);
            }
        }
    }

    /**
     * sets the listener for this bottom nav
     * @param listener
     */
    public void setListener(BottomNavigationListener listener) {
        m_listener = listener;
    }

    /**
     * Sets the number in the red badge for a particular tab
     * @param tabId     The ID of the tab to set
     * @param count     The new count for this tab
     */
    public void setBadgeCount(int tabId, int count) {
        // Before populate the call does nothing; every tab with a matching id is updated.
        if (m_items != null) {
            for (int i = 0; i < m_items.size(); i++) {
                if (TabItem.getTabId(m_items.get(i).getItem()) == tabId) {
                    m_items.get(i).setCount(count);
                }
            }
        }
    }

    // setter for tint color
    public void setTintColor(int color){
        this.m_tintColor = color;
    }

    /**
     * Plain holder of a tab's data; the static accessors read and write its public fields
     * directly.
     */
    public static class TabItem {
        public int m_tabId;
        public Drawable m_icon;
        public String m_label;
        public int m_count;

        public TabItem(int identifier, Drawable icon, String label, int count) {
            m_tabId = identifier;
            m_icon = icon;
            m_label = label;
            m_count = count;
        }

        public static int getTabId(TabItem item) {
            return item.m_tabId;
        }

        public static Drawable getIcon(TabItem item) {
            return item.m_icon;
        }

        public static String getLabel(TabItem item) {
            return item.m_label;
        }

        public static int getCount(TabItem item) {
            return item.m_count;
        }

        /**
         * Changes only the stored number; the badge view is redrawn by
         * NavigationItemView.setCount.
         */
        public static void setCount(TabItem item, int count) {
            item.m_count = count;
        }
    }

    /**
     * Inner class so it can read the enclosing view's m_tintColor and context. It owns the icon,
     * label and badge views of one inflated tab layout, with m_selected tracking its current
     * state.
     */
    public class NavigationItemView implements View.OnClickListener {
        public TabItem m_item;
        public boolean m_selected;
        public BottomNavigationListener m_listener;
        public ImageView m_iconView;
        public TextView m_labelView;
        public TextView m_countView;

        public NavigationItemView(TabItem item, View tabView, boolean isSelected, BottomNavigationListener listener) {
            m_item = item;
            m_selected = isSelected;
            m_listener = listener;

            m_iconView = tabView.findViewById(R.id.wp_icon);
            m_labelView = tabView.findViewById(R.id.wp_label);
            m_countView = tabView.findViewById(R.id.wp_count);
            // With a tint set, the tab gets a ripple in that colour on press; without one, the
            // layout's own background stays.
            if(m_tintColor != -1) {
                ColorStateList color = ColorStateList.valueOf(m_tintColor);
                RippleDrawable mask  = new RippleDrawable(color, null, null);

                tabView.setBackground(mask);
            }

            tabView.setOnClickListener(this);
            // Binding first sets the untinted icon, then applySelection without animation colours
            // it for its initial state and records m_selected.
            bindItem();
            applySelection(m_selected, false);
        }

        /**
         * Animates only when the state actually flips, since applySelection compares against
         * m_selected before overwriting it.
         */
        public void setSelected(boolean selected) {
            applySelection(selected, true);
        }

        public TabItem getItem() {
            return m_item;
        }

        public boolean isSelected() {
            return m_selected;
        }

        /**
         * Rebinding restores the untinted icon, so the current selection colour is applied again
         * afterwards.
         */
        public void setCount(int count) {
            TabItem.setCount(m_item, count);
            bindItem();
            applySelection(m_selected, false);
        }
        /**
         * Animates the icon's top margin. The cast requires the icon to sit in a RelativeLayout.
         */
        public final void animateTopMargin(float from, float to) {
            // Runs for 300 ms on pixel values from getDimension; each frame's value is truncated
            // to an int margin.
            ValueAnimator anim = ValueAnimator.ofFloat(from, to);
            anim.setDuration(300);
            anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    float animatedValue = (float)animation.getAnimatedValue();
                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)m_iconView.getLayoutParams();
                    params.topMargin = (int)animatedValue;
                    m_iconView.setLayoutParams(params);
                }
            });

            anim.start();
        }

        /**
         * Pixel sizes from getDimension are applied with COMPLEX_UNIT_PX so they are not scaled a
         * second time as sp.
         */
        public final void animateTextSize(float from, float to) {
            ValueAnimator anim = ValueAnimator.ofFloat(from, to);
            anim.setDuration(300);
            anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    float animatedValue = (float)animation.getAnimatedValue();
                    m_labelView.setTextSize(TypedValue.COMPLEX_UNIT_PX, animatedValue);
                }
            });

            anim.start();
        }

        /**
         * Animations run only when animate is set and the state flips. For example, selected=true
         * with m_selected false grows the label from the inactive to the active size and moves the
         * icon to the active top padding. m_selected is updated last because the checks above need
         * the old value.
         */
        public void applySelection(boolean selected, boolean animate) {
            if (selected) {
                if (animate && !m_selected) {
                    animateTextSize(
                            m_labelView.getContext().getResources().getDimension(com.brivitra.patientengagement.todo.R.dimen.wp_bottom_navigation_text_size_inactive),
                            m_labelView.getContext().getResources().getDimension(com.brivitra.patientengagement.todo.R.dimen.wp_bottom_navigation_text_size_active));
                    animateTopMargin(m_labelView.getContext().getResources().getDimension(com.brivitra.patientengagement.todo.R.dimen.wp_bottom_navigation_top_padding_inactive),
                                      m_labelView.getContext().getResources().getDimension(com.brivitra.patientengagement.todo.R.dimen.wp_bottom_navigation_top_padding_active));
                }

                // if no tint color was set, keep the default colors, otherwise use the tint color
                if(m_tintColor != -1) {
                    m_labelView.setTextColor(m_tintColor);
                    m_iconView.setImageDrawable(ToDoHelper.DrawableTinter.tintDrawable(TabItem.getIcon(m_item), m_tintColor));
                }
            } else {
                if (animate && m_selected) {
                    animateTextSize(m_labelView.getContext().getResources().getDimension(com.brivitra.patientengagement.todo.R.dimen.wp_bottom_navigation_text_size_active),
                            m_labelView.getContext().getResources().getDimension(com.brivitra.patientengagement.todo.R.dimen.wp_bottom_navigation_text_size_inactive));
                    animateTopMargin(m_labelView.getContext().getResources().getDimension(com.brivitra.patientengagement.todo.R.dimen.wp_bottom_navigation_top_padding_active),
                            m_labelView.getContext().getResources().getDimension(com.brivitra.patientengagement.todo.R.dimen.wp_bottom_navigation_top_padding_inactive));
                }

                int color;

                // Unselected tabs always use the fixed tab bar colour, whether or not a tint is
                // set.
                color = ContextCompat.getColor(BottomNavigationView.this.getContext(), R.color.wp_TabBarItemColor);
                m_labelView.setTextColor(color);
                m_iconView.setImageDrawable(ToDoHelper.DrawableTinter.tintDrawable(TabItem.getIcon(m_item), color));
            }

            m_selected = selected;
        }

        /**
         * Resets the icon to the untinted drawable, so callers apply selection colouring
         * afterwards.
         */
        public final void bindItem() {
            m_iconView.setImageDrawable(TabItem.getIcon(m_item));
            m_labelView.setText(TabItem.getLabel(m_item));
            if(TabItem.getCount(m_item) > 0) {
                // Pulls the badge outward by three quarters of its measured width using integer
                // math: a width of 40 px gives 40*3/4 = 30, so the end margin is -30. Before the
                // first layout pass the measured width is 0, so the margin is 0.
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) m_countView.getLayoutParams();
                layoutParams.setMarginEnd(-(m_countView.getMeasuredWidth() * 3/4));
                m_countView.setLayoutParams(layoutParams);

                m_countView.setVisibility(View.VISIBLE);
                m_countView.setText(TabItem.getCount(m_item) + "");
            } else {
                // Zero or negative counts hide the badge; INVISIBLE keeps its space in the layout.
                m_countView.setVisibility(View.INVISIBLE);
            }
        }

        @Override
        public void onClick(View view) {
            // m_listener is the enclosing BottomNavigationView, so this reaches its
            // onItemSelected.
            m_listener.onItemSelected(TabItem.getTabId(m_item));
        }
    }
}
