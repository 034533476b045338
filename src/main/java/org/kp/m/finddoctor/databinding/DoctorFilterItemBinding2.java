/*
 * Wraps the doctor filter item layout, whose only exposed view is a ChipsInput, together with a
 * DoctorSearchFilterItemState field. Instances come from the static inflate pair, which supplies
 * the default binding component and calls ViewDataBinding.inflateInternal on item_doctor_filter.
 */
package org.kp.m.finddoctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.m.finddoctor.R;
import org.kp.m.finddoctor.doctorsearch.viewmodel.itemstate.DoctorSearchFilterItemState;
import org.kp.m.finddoctor.presentation.view.chips.ChipsInput;

public abstract class DoctorFilterItemBinding2 extends ViewDataBinding {

    public final ChipsInput chipsInput;

    /**
     * This is assigned directly with no setter here, so changing it does not by itself refresh the
     * chips view.
     */
    public DoctorSearchFilterItemState mItemState;

    public DoctorFilterItemBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , ChipsInput chipsInput) {
        super(_bindingComponent, _root, _localFieldCount);
        this.chipsInput = chipsInput;
    }
    @NonNull
    public static DoctorFilterItemBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static DoctorFilterItemBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The generic argument types the result. If the layout produced a different binding class,
        // the assignment would fail with a cast error at run time.
        return ViewDataBinding.<DoctorFilterItemBinding2>inflateInternal(inflater, R.layout.item_doctor_filter, root, attachToRoot, component);
    }
}
