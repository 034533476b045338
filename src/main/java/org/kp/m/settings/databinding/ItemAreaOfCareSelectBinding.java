/*
 * Abstract binding for one row of the area-of-care selection list. It holds the row's checkable
 * text view and the item state the row displays, and its inflate helpers load
 * item_area_of_care_select.
 */
package org.kp.m.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.m.settings.addareaofcare.viewmodel.itemstate.AreaOfCareItemState;
import org.kp.m.settings.R;

public abstract class ItemAreaOfCareSelectBinding extends ViewDataBinding {

    /**
     * The concrete setter assigns this field and also schedules a rebind; assigning the field
     * directly schedules nothing.
     */
    public AreaOfCareItemState areaOfCareItemState;
    public final AppCompatCheckedTextView checkedTextView;

    public ItemAreaOfCareSelectBinding(Object obj, View view, int localFieldCount, AppCompatCheckedTextView appCompatCheckedTextView) {
        super(obj, view, localFieldCount);
        this.checkedTextView = appCompatCheckedTextView;
    }

    /**
     * Inflates item_area_of_care_select with an explicit component object; the shorter overload
     * below passes the default component.
     */
    @Deprecated
    @NonNull
    public static ItemAreaOfCareSelectBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent, @Nullable Object obj) {
        return (ItemAreaOfCareSelectBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_area_of_care_select, viewGroup, attachToParent, obj);
    }

    @NonNull
    public static ItemAreaOfCareSelectBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }
}
