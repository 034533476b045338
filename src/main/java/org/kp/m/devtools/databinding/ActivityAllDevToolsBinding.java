/*
 * Base binding for the all-dev-tools screen that holds final references to its tool list, app bar,
 * version text and toolbar. The subclass looks those views up and passes them in, and the layout
 * binds no variables.
 */
package org.kp.m.devtools.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

public abstract class ActivityAllDevToolsBinding extends ViewDataBinding {

    public final RecyclerView allToolsRecyclerview;
    public final AppBarLayout appBarLayout;
    public final TextView appVersionTextview;
    public final Toolbar toolbar;

    /**
     * The int count tells ViewDataBinding how many observable fields it tracks; the four views are
     * stored unchanged.
     */
    public ActivityAllDevToolsBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                      RecyclerView allToolsRecyclerview, AppBarLayout appBarLayout, TextView appVersionTextview,
                                      Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.allToolsRecyclerview = allToolsRecyclerview;
        this.appBarLayout = appBarLayout;
        this.appVersionTextview = appVersionTextview;
        this.toolbar = toolbar;
    }
}
