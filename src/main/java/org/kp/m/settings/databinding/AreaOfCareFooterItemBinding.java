/*
 * Typed access to the area-of-care footer layout. It holds that layout's two text views and the
 * footer item state and view model that the layout reads. A caller gets an instance from inflate
 * and passes data in through setItemState and setViewModel. Their concrete versions mark the
 * binding dirty so the views refresh on the next binding pass.
 */
package org.kp.m.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.m.settings.R;
import org.kp.m.settings.areaofcare.viewmodel.AreaOfCareViewModel;
import org.kp.m.settings.areaofcare.viewmodel.itemstate.FooterItemState;

public abstract class AreaOfCareFooterItemBinding extends ViewDataBinding {
    /**
     * Filled from the blocked-region list in itemState on each binding pass.
     */
    public final TextView blockedRegionsView;

    /**
     * Last value given to setItemState. It may be null, and then the blocked-regions view is bound
     * with a null list.
     */
    public FooterItemState itemState;

    /**
     * Read only when the website link is clicked, so the click follows whichever view model is set
     * at that moment.
     */
    public AreaOfCareViewModel viewModel;

    public final TextView websiteLinkView;

    public AreaOfCareFooterItemBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView blockedRegionsView, TextView websiteLinkView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.blockedRegionsView = blockedRegionsView;
        this.websiteLinkView = websiteLinkView;
    }

    @NonNull
    public static AreaOfCareFooterItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the library's default binding component, so binding adapters registered globally
        // through DataBindingUtil apply here too.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    
    @Deprecated
    @NonNull
    public static AreaOfCareFooterItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates item_area_of_care_footer and returns its binding. root may be null when the
        // view is attached later, and attachToRoot has the usual LayoutInflater meaning.
        return ViewDataBinding.<AreaOfCareFooterItemBinding>inflateInternal(inflater, R.layout.item_area_of_care_footer, root, attachToRoot, component);
    }

    public abstract void setItemState(@Nullable FooterItemState itemState);

    public abstract void setViewModel(@Nullable AreaOfCareViewModel viewModel);

}
