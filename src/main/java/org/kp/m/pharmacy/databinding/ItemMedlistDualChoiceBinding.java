/*
 * Binds a medication-list row that exposes one view, choiceRoot, and is driven by a
 * DualChoiceItemState. The row is inflated from item_medlist_dual_choice. The short inflate passes
 * the default binding component to the longer one, and the state is then supplied through the
 * abstract setter.
 */
package org.kp.m.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.m.pharmacy.R;
import org.kp.m.pharmacy.medicationlist.viewmodel.itemstate.DualChoiceItemState;

public abstract class ItemMedlistDualChoiceBinding extends ViewDataBinding {

    @NonNull
    public final View choiceRoot;

    /**
     * Public and mutable; setItemState is the declared way to supply this variable.
     */
    public DualChoiceItemState itemState;

    public ItemMedlistDualChoiceBinding(Object _bindingComponent, View _root, int _localFieldCount, View choiceRoot) {
        super(_bindingComponent, _root, _localFieldCount);
        this.choiceRoot = choiceRoot;
    }

    /**
     * Implemented by a concrete subclass; null is accepted.
     */
    public abstract void setItemState(@Nullable DualChoiceItemState dualChoiceItemState);

    @NonNull
    public static ItemMedlistDualChoiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemMedlistDualChoiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast holds only if this class is the binding type mapped to
        // R.layout.item_medlist_dual_choice.
        return (ItemMedlistDualChoiceBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_medlist_dual_choice, root, attachToRoot, component);
    }
}
