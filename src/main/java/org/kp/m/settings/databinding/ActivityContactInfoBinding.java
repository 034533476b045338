/*
 * Gives typed access to the views of the activity_contact_info layout: two guidelines, an image, a
 * header text and an email RecyclerView. It also declares a ContactInfoViewModel variable that a
 * concrete subclass binds into those views. Callers get an instance through inflate, which passes
 * the layout resource to ViewDataBinding.inflateInternal. The constructor only stores the views it
 * is given. setViewModel is abstract, so how the model reaches the views depends on the subclass.
 */
package org.kp.m.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import org.kp.m.settings.R;
import org.kp.m.settings.contactinfo.viewmodel.ContactInfoViewModel;

public abstract class ActivityContactInfoBinding extends ViewDataBinding {
    @NonNull
    public final Guideline startGuideline;

    @NonNull
    public final ImageView contactImage;

    @NonNull
    public final Guideline endGuideline;

    @NonNull
    public final RecyclerView emailRecyclerView;

    @NonNull
    public final Guideline paddingGuideline;

    @NonNull
    public final TextView headerTextView;

    /**
     * Holds the model for subclasses to read. It stays null until a subclass setter assigns it.
     * The view fields, by contrast, are final and fixed at construction.
     */
    public ContactInfoViewModel mViewModel;

    public ActivityContactInfoBinding(Object _bindingComponent, View _root, int _localFieldCount, Guideline startGuideline, ImageView contactImage, Guideline endGuideline, RecyclerView emailRecyclerView, Guideline paddingGuideline, TextView headerTextView) {
        // The superclass receives the root and local field count before any view field is stored.
        // The stored views are exactly the ones the caller passes in.
        super(_bindingComponent, _root, _localFieldCount);
        this.startGuideline = startGuideline;
        this.contactImage = contactImage;
        this.endGuideline = endGuideline;
        this.emailRecyclerView = emailRecyclerView;
        this.paddingGuideline = paddingGuideline;
        this.headerTextView = headerTextView;
    }

    public abstract void setViewModel(@Nullable ContactInfoViewModel viewModel);

    @NonNull
    public static ActivityContactInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component, so both overloads inflate the same layout.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityContactInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true and root is non-null, the inflated tree is added to root,
        // following LayoutInflater rules. The returned binding is typed as this class because the
        // resource is this class's layout.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_contact_info, root, attachToRoot, component);
    }
}
