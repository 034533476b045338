/*
 * Holds a teen card, the icons on either side of its text and the text itself, with item-state and
 * view-model fields for the medication list; static inflate methods build it from item_teen and
 * subclasses implement the two setters.
 */
package org.kp.m.pharmacy.databinding;

import org.kp.m.pharmacy.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;


public abstract class ItemTeenBinding extends ViewDataBinding {

    @NonNull
    public final CardView teenCard;

    @NonNull
    public final AppCompatImageView teenIconLeft;

    @NonNull
    public final AppCompatImageView teenIconRight;

    @NonNull
    public final AppCompatTextView teenText;

    public org.kp.m.pharmacy.medicationlist.viewmodel.itemstate.TeenItemState mItemState;

    public org.kp.m.pharmacy.medicationlist.viewmodel.MedicationListViewModel mViewModel;

    /**
     * Arguments: card, left icon, right icon, text; the two icons share a type, so their order
     * matters. i is the observed-field count.
     */
    public ItemTeenBinding(Object obj, View view, int i, CardView cardView, AppCompatImageView appCompatImageView, AppCompatImageView appCompatImageView2, AppCompatTextView appCompatTextView) {
        super(obj, view, i);
        this.teenCard = cardView;
        this.teenIconLeft = appCompatImageView;
        this.teenIconRight = appCompatImageView2;
        this.teenText = appCompatTextView;
    }

    @NonNull
    public static ItemTeenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemTeenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast assumes item_teen's binding is of this type.
        return (ItemTeenBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_teen, root, attachToRoot, component);
    }

    /**
     * Both setters accept null and take the types of mItemState and mViewModel.
     */
    public abstract void setItemState(@Nullable org.kp.m.pharmacy.medicationlist.viewmodel.itemstate.TeenItemState tVar);

    public abstract void setViewModel(@Nullable org.kp.m.pharmacy.medicationlist.viewmodel.MedicationListViewModel a0Var);
}
