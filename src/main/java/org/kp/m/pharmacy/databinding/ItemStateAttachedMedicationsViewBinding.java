/*
 * Binds one attached-medication row. inflate loads the item_state_attached_medications_view layout
 * through data binding, and the constructor keeps the label and value text views. A concrete
 * subclass implements setItemState to supply the AttachedMedicationsItemState the row shows.
 */
package org.kp.m.pharmacy.databinding;

import org.kp.m.pharmacy.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.m.pharmacy.updatereminder.viewmodel.itemstate.AttachedMedicationsItemState;

public abstract class ItemStateAttachedMedicationsViewBinding extends ViewDataBinding {
    public final TextView medicationLabel;
    public final TextView medicationValue;
    public AttachedMedicationsItemState itemState;

    /**
     * The first three arguments go unchanged to ViewDataBinding, and the two text views are
     * assigned by position: label first, then value.
     */
    public ItemStateAttachedMedicationsViewBinding(Object obj, View view, int i, TextView textView, TextView textView2) {
        super(obj, view, i);
        this.medicationLabel = textView;
        this.medicationValue = textView2;
    }

    @NonNull
    public static ItemStateAttachedMedicationsViewBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemStateAttachedMedicationsViewBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        // The cast assumes the layout's binding is this class; any other binding class fails here
        // with a ClassCastException.
        return (ItemStateAttachedMedicationsViewBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_state_attached_medications_view, viewGroup, z, obj);
    }

    public abstract void setItemState(@Nullable AttachedMedicationsItemState itemState);
}
