/*
 * Declares the typed view holder for the locator's main app bar layout: a frame container, a
 * collapsing toolbar, a title text view, the app bar itself and a nested toolbar binding, all
 * fixed at construction. Concrete subclasses supply the views, and callers get an instance through
 * the static inflate methods.
 */
package org.kp.m.locator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import org.kp.m.locator.R;

public abstract class AppBarMainLocatorBinding extends ViewDataBinding {

    public final FrameLayout frameLayout;
    public final CollapsingToolbarLayout appBarLayout;
    public final TextView titleView;
    public final AppBarLayout appBar;
    public final ToolbarBinding toolbarBinding;

    public AppBarMainLocatorBinding(Object _bindingComponent, View _root, int _localFieldCount
            , FrameLayout frameLayout
            , CollapsingToolbarLayout appBarLayout
            , TextView titleView
            , AppBarLayout appBar
            , ToolbarBinding toolbarBinding
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.frameLayout = frameLayout;
        this.appBarLayout = appBarLayout;
        this.titleView = titleView;
        this.appBar = appBar;
        this.toolbarBinding = toolbarBinding;
    }

    /**
     * Delegates to the two-argument overload with the default binding component, so either entry
     * point yields the same layout.
     */
    @NonNull
    public static AppBarMainLocatorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AppBarMainLocatorBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // view to a container itself.
        return (AppBarMainLocatorBinding) ViewDataBinding.inflateInternal(inflater, R.layout.app_bar_main_locator, null, false, component);
    }
}
