/*
 * Binds item_state_sort_options_view, keeping a radio button and a root view, to a
 * SortOptionsItemState and a SortListViewModel. inflate adds the default binding component and
 * calls ViewDataBinding.inflateInternal, which creates the views and the concrete binding. That
 * binding also implements the abstract setters for the two state values.
 */
package org.kp.m.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.m.pharmacy.R;
import org.kp.m.pharmacy.sortlist.viewmodel.SortListViewModel;
import org.kp.m.pharmacy.sortlist.viewmodel.itemstate.SortOptionsItemState;

public abstract class SortOptionsViewBinding extends ViewDataBinding {
    public SortOptionsItemState itemState;
    @NonNull
    public final AppCompatRadioButton radioButton;
    /**
     * Set from the constructor's second View argument, separately from the View passed to super.
     */
    @NonNull
    public final View root;
    public SortListViewModel viewModel;

    @NonNull
    public static SortOptionsViewBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static SortOptionsViewBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        return (SortOptionsViewBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_state_sort_options_view, viewGroup, z, obj);
    }

    public SortOptionsViewBinding(Object obj, View view, int i, View view2, AppCompatRadioButton appCompatRadioButton) {
        super(obj, view, i);
        this.root = view2;
        this.radioButton = appCompatRadioButton;
    }

    /**
     * Declared to accept null; writing the public itemState field directly does not pass through
     * this setter.
     */
    public abstract void setItemState(@Nullable SortOptionsItemState sortOptionItemState);

    public abstract void setViewModel(@Nullable SortListViewModel sortListViewModel);
}
