/*
 * Abstract binding for the proxy picker screen. It holds the app bar, collapsing toolbar, texts,
 * scroll view, list, toolbar, icon and go-button include as final fields, plus the mutable view
 * model and activity variables. A subclass takes each view from its mapped bindings array, passes
 * them to this constructor, and implements the two setters that fill the variables.
 */
package org.kp.m.sharedfeatures.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import org.kp.m.sharedfeatures.proxy.view.ProxyPickerActivity;
import org.kp.m.sharedfeatures.proxy.viewmodel.ProxyPickerViewModel;

public abstract class ProxyPickerBaseBinding extends ViewDataBinding {
    @NonNull
    public final AppBarLayout appBarLayout;
    @NonNull
    public final TextView assessmentTitleText;
    @NonNull
    public final TextView assignmentForText;
    /**
     * A nested binding rather than a view. ProxyPickerActivityBinding registers it as contained
     * and forwards rebinds, pending checks, invalidation and the lifecycle owner to it.
     */
    @NonNull
    public final ProxyGoButtonBaseBinding goButtonInclude;
    @NonNull
    public final TextView disclaimerLink;
    @NonNull
    public final TextView importantNoticeText;
    @NonNull
    public final NestedScrollView nestedScrollView;
    @NonNull
    public final RecyclerView proxyRecyclerView;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final ImageView urgentCareIcon;
    @NonNull
    public final CollapsingToolbarLayout collapsingToolbar;
    /**
     * Read at click time by the disclaimer callback in ProxyPickerActivityBinding; when it is
     * null, that click does nothing.
     */
    public ProxyPickerViewModel viewModel;
    /**
     * Set by setActivity; executeBindings in ProxyPickerActivityBinding does not read it.
     */
    public ProxyPickerActivity activity;

    /**
     * Argument order differs from field order: disclaimerLink comes before importantNoticeText,
     * and goButtonInclude follows them. Subclass casts must line up with this signature, not with
     * the field list.
     */
    public ProxyPickerBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                     AppBarLayout appBarLayout, TextView assessmentTitleText,
                                     TextView assignmentForText, TextView disclaimerLink,
                                     TextView importantNoticeText,
                                     ProxyGoButtonBaseBinding goButtonInclude,
                                     NestedScrollView nestedScrollView,
                                     RecyclerView proxyRecyclerView,
                                     CollapsingToolbarLayout collapsingToolbar,
                                     Toolbar toolbar, ImageView urgentCareIcon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBarLayout = appBarLayout;
        this.assessmentTitleText = assessmentTitleText;
        this.assignmentForText = assignmentForText;
        this.disclaimerLink = disclaimerLink;
        this.importantNoticeText = importantNoticeText;
        this.goButtonInclude = goButtonInclude;
        this.nestedScrollView = nestedScrollView;
        this.proxyRecyclerView = proxyRecyclerView;
        this.collapsingToolbar = collapsingToolbar;
        this.toolbar = toolbar;
        this.urgentCareIcon = urgentCareIcon;
    }

    public abstract void setViewmodel(@Nullable ProxyPickerViewModel viewModel);

    public abstract void setActivity(@Nullable ProxyPickerActivity activity);
}
