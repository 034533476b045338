/*
 * Holds typed references to the views of the activity_add_area_of_care layout, plus a nullable
 * view model slot, so a screen can reach its app bar, toolbar, header, content and footer without
 * looking them up. Both static inflate methods end in inflateInternal with that layout. A concrete
 * subclass fills the final fields through the constructor and supplies setViewModel.
 */
package org.kp.m.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityAddAreaOfCareBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView headerTextView;
    @NonNull
    public final org.kp.m.settings.databinding.AddAreaOfCareFooterBinding includedBinding;
    // variables
    @Nullable
    public org.kp.m.settings.addareaofcare.viewmodel.AddAreaOfCareViewModel mViewModel;
    @NonNull
    public final com.google.android.material.appbar.AppBarLayout appBarLayout;
    @NonNull
    public final org.kp.m.settings.databinding.AddAreaOfCareBinding addAreaOfCareContent;
    @NonNull
    public final android.view.View dummyView;
    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;

    @NonNull
    public static ActivityAddAreaOfCareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the default binding component from DataBindingUtil, so callers need not supply
        // one; the result is otherwise the same as the four-argument overload.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityAddAreaOfCareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast holds only while activity_add_area_of_care inflates to a binding of this type.
        // When attachToRoot is true, the inflated view is added to root.
        return (ActivityAddAreaOfCareBinding)inflateInternal(inflater, org.kp.m.settings.R.layout.activity_add_area_of_care, root, attachToRoot, component);
    }

    /**
     * Each of the six view fields is final and assigned only here. addAreaOfCareContent and
     * includedBinding are nested bindings, not plain views.
     */
    public ActivityAddAreaOfCareBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.appbar.AppBarLayout appBarLayout, org.kp.m.settings.databinding.AddAreaOfCareBinding addAreaOfCareContent, android.widget.TextView headerTextView, org.kp.m.settings.databinding.AddAreaOfCareFooterBinding includedBinding, android.view.View dummyView, androidx.appcompat.widget.Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBarLayout = appBarLayout;
        this.addAreaOfCareContent = addAreaOfCareContent;
        this.headerTextView = headerTextView;
        this.includedBinding = includedBinding;
        this.dummyView = dummyView;
        this.toolbar = toolbar;
    }
    /**
     * Abstract, so the subclass decides how the view model is stored and whether setting it
     * schedules a rebind.
     */
    public abstract void setViewModel(@Nullable org.kp.m.settings.addareaofcare.viewmodel.AddAreaOfCareViewModel viewModel);

}
