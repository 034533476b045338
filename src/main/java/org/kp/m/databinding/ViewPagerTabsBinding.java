/*
 * Holds the views of a tabbed pager screen, a ViewPager2, a TabLayout, an icon and two text views,
 * with no bound variables or inflate helpers, and nothing here links the tabs to the pager.
 */
package org.kp.m.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public abstract class ViewPagerTabsBinding extends ViewDataBinding {

    @NonNull
    public final ViewPager2 pager;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final TextView primaryText;
    @NonNull
    public final TextView secondaryText;

    /**
     * The two TextView parameters are interchangeable at compile time, so primaryText and
     * secondaryText depend only on argument order.
     */
    public ViewPagerTabsBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                   ViewPager2 pager,
                                   ImageView icon,
                                   TabLayout tabLayout,
                                   TextView primaryText,
                                   TextView secondaryText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.pager = pager;
        this.icon = icon;
        this.tabLayout = tabLayout;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }
}
