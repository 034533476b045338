/*
 * Abstract data binding for one quick-link item in a facility search: an image button and a text
 * view, bound from a SearchItem and a FacilitySearchViewModel through the two abstract setters.
 * The static inflate methods build it from the item_quick_link layout, and the three-argument form
 * delegates to the four-argument one with the default binding component.
 */
package org.kp.m.locator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.m.locator.R;
import org.kp.m.locator.data.model.SearchItem;
import org.kp.m.locator.facilitySearch.viewmodel.FacilitySearchViewModel;

public abstract class QuickLinkItemBinding extends ViewDataBinding {
    public final AppCompatImageButton quickLinkButton;
    public final AppCompatTextView quickLinkTextView;
    /**
     * Both variables are null after construction and are assigned only through the subclass
     * setters.
     */
    public SearchItem mSearchItem;
    public FacilitySearchViewModel mViewModel;

    public QuickLinkItemBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageButton quickLinkButton, AppCompatTextView quickLinkTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.quickLinkButton = quickLinkButton;
        this.quickLinkTextView = quickLinkTextView;
    }

    public abstract void setSearchItem(@Nullable SearchItem searchItem);

    public abstract void setViewModel(@Nullable FacilitySearchViewModel viewModel);

    @NonNull
    public static QuickLinkItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component; attachToRoot only takes effect when root is
        // non-null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static QuickLinkItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast to this abstract type depends on item_quick_link producing a subclass of it.
        return (QuickLinkItemBinding) inflateInternal(inflater, R.layout.item_quick_link, root, attachToRoot, component);
    }

}
