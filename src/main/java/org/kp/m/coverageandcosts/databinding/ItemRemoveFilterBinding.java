/*
 * Declares the view references for the removable filter tag layout, item_remove_filter_ps: a
 * remove icon button and a filter text view, plus public fields for the tag state and the view
 * model. The static inflate pair creates the binding. The three-argument form supplies the default
 * component, and the four-argument form passes it to the library's inflater. Both setters are
 * abstract, so the concrete class decides what marks views dirty.
 */
package org.kp.m.coverageandcosts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.m.coverageandcosts.R;
import org.kp.m.coverageandcosts.viewmodel.CostForCareServicesViewModel;
import org.kp.m.coverageandcosts.viewmodel.RemoveTagItemState;

public abstract class ItemRemoveFilterBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageButton removeIcon;
    @NonNull
    public final AppCompatTextView filterText;
    /**
     * Tag state for this row; it is null until the concrete setInfoItem stores it.
     */
    public RemoveTagItemState infoItem;
    public CostForCareServicesViewModel viewModel;

    public ItemRemoveFilterBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageButton removeIcon, AppCompatTextView filterText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.removeIcon = removeIcon;
        this.filterText = filterText;
    }

    public abstract void setInfoItem(@Nullable RemoveTagItemState InfoItem);

    public abstract void setViewModel(@Nullable CostForCareServicesViewModel viewModel);

    @NonNull
    public static ItemRemoveFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component so that callers do not have to pass one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The component is typed as Object and passed unchanged to inflateInternal.
     */
    @Deprecated
    @NonNull
    public static ItemRemoveFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the fixed layout id; attachToRoot decides, as it does for LayoutInflater,
        // whether the new view is added to root.
        return ViewDataBinding.<ItemRemoveFilterBinding>inflateInternal(inflater, R.layout.item_remove_filter_ps, root, attachToRoot, component);
    }

}
